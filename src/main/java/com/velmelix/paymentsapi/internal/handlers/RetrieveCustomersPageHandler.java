/*
 * Calls the customer-page retrieval endpoint and turns its result into a Customers wrapper.
 * process builds a new ApiClient from the wrapper's endpoint and the credentials in baseMap. It
 * reads header values from baseMap and paging values from the wrapper, then calls CustomerApi. The
 * returned body, headers and status code go to wrapResponse, which merges them through a Gson JSON
 * round trip. Exceptions are rethrown as VelmelixApiException, and a created client is shut down
 * whether the call succeeds or fails.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Customers;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerApi;
import com.velmelix.paymentsapi.internal.models.CustomersResponse;

import java.util.Map;

/**
 * This class is a wrapper around the API method for Retrieve-Customers-Page.
 */
public class RetrieveCustomersPageHandler {

	private static final AppLogger LOG = LogUtil.getLogger(RetrieveCustomersPageHandler.class);

	/**
	 * Null fields are written as explicit JSON nulls during the round trip in wrapResponse, and
	 * this Gson instance is reused for every call on this handler.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * customers and baseMap must be non-null; otherwise the resulting NullPointerException is
	 * rethrown as VelmelixApiException with code 0. Any baseMap key that is absent leaves its
	 * argument null.
	 */
	public Customers process(Customers customers, Map<String, Object> baseMap) throws VelmelixApiException {
		ApiClient apiClient = null;
		try {

			apiClient = new ApiClient();
			apiClient.setBasePath(customers.getApiEndPoint());

			// baseMap values are cast to String, so a value of another type throws
			// ClassCastException and is rethrown as VelmelixApiException with code 0.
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

			// Timestamp is the only value with a default; without a "timestamp" entry it comes
			// from CommonUtil.getTimestamp().
			String timestamp = null;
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

			// The query id and paging values come from the customers wrapper rather than baseMap,
			// and stay null when the wrapper leaves them unset.
			String queryId = null;
			if (customers.getQueryId() != null) {
				queryId = customers.getQueryId();
			}

			String requestor = null;
			if (baseMap.containsKey("requestor")) {
				requestor = (String) baseMap.get("requestor");
			}

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}

			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			String pageSize = null;
			if (customers.getPageSize() != null) {
				pageSize = customers.getPageSize();
			}

			String fromIndex = null;
			if (customers.getFromIndex() != null) {
				fromIndex = customers.getFromIndex();
			}

			String toIndex = null;
			if (customers.getToIndex() != null) {
				toIndex = customers.getToIndex();
			}

			// Every argument is a String, so a swap in this order still compiles; the order must
			// match retrieveCustomersPage's parameter list exactly.
			ApiResponse<CustomersResponse> result = apiInstance.retrieveCustomersPage(channel, clientKey, product, timestamp, idempotentRequestKey,
					requestorType, queryId, requestor, xOPAYHeaders, traceId, pageSize, fromIndex, toIndex);

			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());

				if (result.getData() != null) {
					// The body is logged only after maskSensitiveData, and only when debug logging
					// is on.
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData())); 
				} else {
					LOG.debug("No Response Body Received");
				}
			}

			Customers response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());

			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

			if (response == null) {
				response = new Customers();
			}

			return response;

		} catch (ApiException e) {
			// An ApiException keeps the server's status code, headers and body, while other
			// exceptions get code 0 and null headers and body.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}

	/**
	 * Serializes the body, replaces invocation_context and http_status_code with this call's
	 * values, and reads the result back as Customers. For example, a status of 200 yields
	 * http_status_code 200 whatever the body held.
	 */
	private Customers wrapResponse(CustomersResponse customersResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(customersResponse);
		// A null body would serialize to the JSON literal null, so an empty object is used
		// instead; the result then holds only the two added fields.
		JsonObject jsonObj = customersResponse != null ? gson.fromJson(json, JsonObject.class) : new JsonObject();
		// Any server-sent values under these names are dropped, so the headers and status from
		// this call take their place.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		Customers customers = gson.fromJson(json, new TypeToken<Customers>() {
		}.getType());
		
		return customers;
	}

}
