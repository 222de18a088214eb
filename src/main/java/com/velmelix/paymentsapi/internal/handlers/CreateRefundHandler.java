/*
 * Sends a create-refund call for a Refund wrapper and turns the reply back into a Refund. process
 * builds a new ApiClient from the wrapper's endpoint and the credentials in baseMap. It reads the
 * other request values from baseMap and passes them, with the payment and customer IDs and a
 * request body, to RefundApi.createRefund. populateBody and wrapResponse both convert objects
 * through JSON using the shared gson instance, which writes null fields out instead of omitting
 * them.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Refund;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.RefundApi;
import com.velmelix.paymentsapi.internal.models.CreateRefundRequest;
import com.velmelix.paymentsapi.internal.models.RefundResponse;

import java.util.Map;

public class CreateRefundHandler {

	private static final AppLogger LOG = LogUtil.getLogger(CreateRefundHandler.class);
	GsonBuilder builder = new GsonBuilder().serializeNulls();;
	Gson gson = builder.setPrettyPrinting().create(); 
	
	/**
	 * Every failure leaves as VelmelixApiException. This includes a null refund or baseMap, a
	 * non-String value under a known key, and an unusable response body.
	 */
	public Refund process(Refund refund, Map<String, Object> baseMap) throws VelmelixApiException {

		// Declared outside the try so the finally block can reach it; it stays null if the
		// constructor throws, which the null check before shutdown covers.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			apiClient.setBasePath(refund.getApiEndPoint());
			// Only these three keys configure the client itself; every other key read below
			// becomes its own argument to createRefund.
			if (baseMap.containsKey("secret")) {
				apiClient.setSecret((String) baseMap.get("secret"));
			}
			if (baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String) baseMap.get("apiKey"));
			}
			if (baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String) baseMap.get("authScheme"));
			}
			
			RefundApi apiInstance = new RefundApi(apiClient);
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
			// timestamp is the only value with a fallback, a fresh CommonUtil.getTimestamp() when
			// the key is absent; a key present with a null value still passes null, because
			// containsKey is true.
			String timestamp = null;
			if (baseMap.containsKey("timestamp")) {
				timestamp = (String) baseMap.get("timestamp");
			}else {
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
			String contentType = null;
			if (baseMap.containsKey("contentType")) {
				contentType = (String) baseMap.get("contentType");
			}
			
			
			String ID_PAYMENT = null;
			if(refund.getIDPAYMENT()!= null) {
				ID_PAYMENT=refund.getIDPAYMENT();
			}
			String ID_CUSTOMER = null;
			if(refund.getIDCUSTOMER()!= null) {
				ID_CUSTOMER= refund.getIDCUSTOMER();
			}
			
			
			CreateRefundRequest createRefundRequest = populateBody(refund);
			
			
			
			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// Arguments are positional and nearly all Strings, so a swap still compiles; the order
			// must match createRefund, which takes contentType before the two IDs, unlike the
			// delete handlers.
			ApiResponse<RefundResponse> result = apiInstance.createRefund(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_PAYMENT, ID_CUSTOMER, createRefundRequest, xOPAYHeaders, traceId);

			// Headers are logged as received, while the body goes through
			// CommonUtil.maskSensitiveData first; nothing is built unless debug logging is on.
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					LOG.debug("MASKED Response Body :"+ CommonUtil.maskSensitiveData(result.getData()));
				} else {
					LOG.debug("No Response Body Received");
				}
			}
			Refund response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(),headersJsonObject,result.getStatusCode());
			
			
			// Backs the non-null return: a null from wrapResponse becomes an empty Refund.
			if (response == null) {
				response = new Refund();
			}

			return response;

		} catch (ApiException e) {
			// The HTTP code, response headers and body of the ApiException carry over, so callers
			// can inspect the server's reply.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Any other failure has no server reply, hence code 0 and null headers and body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Runs after success and after every failure, so each call's client is shut down and
			// never reused.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}

	
	
	
	
	/**
	 * Copies fields from the wrapper into the request model by writing it to JSON and reading it
	 * back, matching by JSON name; names CreateRefundRequest lacks are ignored by Gson's default
	 * reading.
	 */
	private CreateRefundRequest populateBody(Refund refund) {

		String refundJson = gson.toJson(refund);
		CreateRefundRequest createRefundRequest = gson.fromJson(refundJson, new TypeToken<CreateRefundRequest>() {}.getType());
		return createRefundRequest;
	}



	/**
	 * A null refundResponse serializes to the text null, which reads back as null, so an empty
	 * JsonObject stands in. Any invocation_context or http_status_code in the body is removed and
	 * replaced by the response headers and status code. For example, a status of 200 ends up as
	 * "http_status_code": 200 before the object is read into a Refund.
	 */
	private Refund wrapResponse(RefundResponse refundResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(refundResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		Refund refund = gson.fromJson(json, new TypeToken<Refund>() {}.getType());

		return refund;

	}

	


}
