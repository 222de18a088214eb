/*
 * Fetches one payment from the payments API and returns it as the client-side Payment wrapper.
 * process configures a new ApiClient from the wrapper's endpoint and baseMap credentials, reads
 * the header values from baseMap and the payment and customer identifiers from the wrapper, and
 * calls PaymentApi.getPayment. wrapResponse merges the returned model with the response headers
 * and status code and converts the result to Payment through Gson. Every ApiClient lives for one
 * call and is shut down in finally.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Payment;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.PaymentResponse;

import java.util.Map;

public class GetPaymentHandler {

	private static final AppLogger LOG = LogUtil.getLogger(GetPaymentHandler.class);
	/**
	 * With serializeNulls, null model fields are written as explicit JSON nulls in wrapResponse's
	 * first serialization.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    /**
     * Pretty printing affects only whitespace; the handler's wrapResponse calls share this Gson
     * instance.
     */
    Gson gson = builder.setPrettyPrinting().create();
    
	/**
	 * Every baseMap value read here must be a String. A value of another type fails the cast and
	 * surfaces as an VelmelixApiException with code 0.
	 */
	public Payment process(Payment payment,Map<String, Object> baseMap) 
			throws VelmelixApiException {

		// Kept outside the try so finally can shut it down; it is still null if construction
		// fails, hence the null check there.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();

			// A null payment throws a NullPointerException here, which the generic catch reports
			// with code 0.
			apiClient.setBasePath(payment.getApiEndPoint());

			// Each credential setter runs only if its key exists in baseMap; absent keys leave the
			// client as constructed.
			if (baseMap.containsKey("secret")) {
				apiClient.setSecret((String) baseMap.get("secret"));
			}
			if (baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String) baseMap.get("apiKey"));
			}
			if (baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String) baseMap.get("authScheme"));
			}

			PaymentApi apiInstance = new PaymentApi(apiClient);

			// var for header params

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

			// An explicit "timestamp" key wins even when its value is null; the generated
			// timestamp is used only when the key is missing.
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
			String requestor = null;
			if (baseMap.containsKey("requestor")) {
				requestor = (String) baseMap.get("requestor");
			}
			String authorization = null;
			if (baseMap.containsKey("authorization")) {
				authorization = (String) baseMap.get("authorization");
			}
			// Both identifiers are read from the payment wrapper; null getter results pass through
			// to the request as null.
			String ID_PAYMENT = null;
			if (payment.getIDPAYMENT() != null) {
				ID_PAYMENT = payment.getIDPAYMENT();
			}
			String ID_CUSTOMER = null;
			if (payment.getIDCUSTOMER() != null) {
				ID_CUSTOMER = payment.getIDCUSTOMER();
			}

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// Twelve positional String arguments: the order must match getPayment's signature,
			// since a swap would still compile.
			ApiResponse<PaymentResponse> result = apiInstance.getPayment(channel, clientKey, product, timestamp,
					idempotentRequestKey, requestorType, requestor, authorization, ID_PAYMENT, ID_CUSTOMER, xOPAYHeaders, traceId);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				
				// Logs the body only in masked form, or a placeholder when there is none.
				if(result.getData() != null) {
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				}else {
					LOG.debug("No Response Body Received");
				}

				
			}
			Payment response = null;
			// The headers converted here become the invocation_context member of the returned
			// wrapper.
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			// The caller always gets a Payment object, never null.
			if (response == null) {
				response = new Payment();
			}
			return response;

		}  catch (ApiException e) {
			// Keeps the HTTP code, response headers and response body from the failed call.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// No HTTP response exists on this path, so the code is 0 with null headers and body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Runs on every exit path, so the per-call client is always shut down once created.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
	/**
	 * Builds the wrapper by field name through JSON: the model's fields, plus invocation_context
	 * and http_status_code set from this call, deserialized as Payment.
	 */
	private Payment wrapResponse(PaymentResponse paymentResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(paymentResponse);
		// Checks the model rather than the parse result: a null response skips parsing and starts
		// from an empty object, so the wrapper carries only the two metadata fields.
		JsonObject jsonObj = paymentResponse == null ? new JsonObject() : gson.fromJson(json, JsonObject.class);
		// Removing before adding drops any body values under these names; a body reporting
		// http_status_code 404 on a 200 response yields 200.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		Payment payment = gson.fromJson(json, new TypeToken<Payment>(){}.getType());
		
		return payment;
	}


}
