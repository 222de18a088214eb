/*
 * Updates one customer remotely and returns the result as a Customer wrapper. process collects
 * connection settings and header values from baseMap, takes the customer id from the wrapper,
 * builds an UpdateCustomerRequest in populateBody, calls CustomerApi.updateCustomer, and merges
 * the response body, headers and status code in wrapResponse. Both conversions serialize one type
 * with the shared Gson and parse the JSON as another, so they rely on matching field names.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Customer;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerApi;
import com.velmelix.paymentsapi.internal.models.CustomerResponse;
import com.velmelix.paymentsapi.internal.models.UpdateCustomerRequest;

import java.util.Map;

public class UpdateCustomerHandler {

	private static final AppLogger LOG = LogUtil.getLogger(UpdateCustomerHandler.class);
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	/**
	 * serializeNulls writes null fields as explicit JSON nulls in both round trips; pretty
	 * printing only affects layout.
	 */
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Each call owns its ApiClient and shuts it down in finally. Absent baseMap keys give null
	 * arguments, except timestamp, which is generated. A non-String value ends up as
	 * VelmelixApiException with code 0.
	 */
	public Customer process(Customer customer, Map<String, Object> baseMap) throws VelmelixApiException {

		ApiClient apiClient = null;
		try {

			apiClient = new ApiClient();
			// The endpoint is read from the customer wrapper; a null customer fails here and is
			// reported with code 0.
			apiClient.setBasePath(customer.getApiEndPoint());
			if (baseMap.containsKey("secret")) {
				apiClient.setSecret((String) baseMap.get("secret"));
			}
			if (baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String) baseMap.get("apiKey"));
			}
			if (baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String) baseMap.get("authScheme"));
			}
			CustomerApi apiInstance = new CustomerApi(apiClient);
			String channel = null;
			if (baseMap.containsKey("channel")) {
				channel = (String) baseMap.get("channel");
			}
			String clientKey = null;
			if (baseMap.containsKey("clientKey")) {
				clientKey = (String) baseMap.get("clientKey");
			}
			String product = null;
			if (baseMap.containsKey("product")) {
				product = (String) baseMap.get("product");
			}

			String timestamp = null;
			// A timestamp key mapped to null is sent as null; only an absent key makes
			// CommonUtil.getTimestamp() supply one.
			if (baseMap.containsKey("timestamp")) {
				timestamp = (String) baseMap.get("timestamp");
			} else {
				timestamp = CommonUtil.getTimestamp();
			}
			String idempotentRequestKey = null;
			if (baseMap.containsKey("idempotentRequestKey")) {
				idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
			}
			String requestorType = null;
			if (baseMap.containsKey("requestorType")) {
				requestorType = (String) baseMap.get("requestorType");
			}
			String requestor = null;
			if (baseMap.containsKey("requestor")) {
				requestor = (String) baseMap.get("requestor");
			}
			String authorization = null;
			if (baseMap.containsKey("authorization")) {
				authorization = (String) baseMap.get("authorization");
			}

			String ID_CUSTOMER = null;
			// The customer id travels as its own updateCustomer argument, separate from the body
			// built below, and stays null when the wrapper has none.
			if (customer.getIDCUSTOMER() != null) {
				ID_CUSTOMER = customer.getIDCUSTOMER();
			}

			String contentType = null;
			if (baseMap.containsKey("contentType")) {
				contentType = (String) baseMap.get("contentType");
			}
			UpdateCustomerRequest updateCustomerRequest = populateBody(customer);
			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			ApiResponse<CustomerResponse> result = apiInstance.updateCustomer(channel, clientKey, product, timestamp,
					idempotentRequestKey, requestorType, requestor, authorization, ID_CUSTOMER, contentType,
					updateCustomerRequest, xOPAYHeaders, traceId);

			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					// The body is logged only through CommonUtil.maskSensitiveData and only at
					// debug level.
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				} else {
					LOG.debug("No Response Body Received");
				}
			}
			Customer response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			// CustomerResponse data may be null; wrapResponse still returns a Customer carrying
			// headers and status then.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			if (response == null) {
				response = new Customer();
			}
			return response;
		} catch (ApiException e) {
			// The HTTP code, headers and body of a failed call are kept; other exceptions below
			// get code 0 with null headers and body.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			if (apiClient != null) {
				apiClient.shutdown();
			}

		}
	}

	private UpdateCustomerRequest populateBody(Customer customer) {
		String customerJson = gson.toJson(customer);
		// Both checks must pass; with no accounts object or a null list, the serialized
		// customer_accounts value from the wrapper is left unchanged.
		if (customer.getCustomerAccounts() != null) {
			if (customer.getCustomerAccounts().getList() != null) {
				{
					JsonObject jsonObj = gson.fromJson(customerJson, JsonObject.class);
					// The customer_accounts entry is replaced by a JSON array of getList()
					// elements, so an accounts object holding two entries becomes a two-element
					// customer_accounts array in the request.
					jsonObj.remove("customer_accounts");
					String json = gson.toJson(customer.getCustomerAccounts().getList());
					JsonArray jsonArray = gson.fromJson(json, JsonArray.class);
					jsonObj.add("customer_accounts", jsonArray);
					customerJson = gson.toJson(jsonObj);
				}
			}
		}

		UpdateCustomerRequest updateCustomerRequest = gson.fromJson(customerJson,
				new TypeToken<UpdateCustomerRequest>() {
				}.getType());
		return updateCustomerRequest;
	}

	private Customer wrapResponse(CustomerResponse customerResponse, JsonObject headers, int statusCode) {
		String json = gson.toJson(customerResponse);
		{
			// A null CustomerResponse serializes to the JSON null literal and parses to a null
			// JsonObject, so the guard starts from an empty object instead.
			JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
			if (jsonObj == null) {
				jsonObj = new JsonObject();
			}
			// Body fields with these names are overwritten by this call's headers and status code.
			jsonObj.remove("invocation_context");
			jsonObj.remove("http_status_code");
			jsonObj.add("invocation_context", headers);
			jsonObj.addProperty("http_status_code", statusCode);
			json = gson.toJson(jsonObj);
		}
		Customer customer = gson.fromJson(json, new TypeToken<Customer>() {
		}.getType());
		return customer;
	}

}
