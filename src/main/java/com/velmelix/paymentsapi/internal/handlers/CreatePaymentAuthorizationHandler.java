/*
 * Creates a payment authorization through the remote API. process builds a new ApiClient from the
 * wrapper's endpoint and optional entries in baseMap, then populateBody copies the wrapper into
 * the request model by a JSON round trip. PaymentAuthorizationApi sends the request, and
 * wrapResponse folds the response body, headers and status code back into a PaymentAuthorization.
 * The client is shut down in the finally block after every call, and every exception leaves as
 * VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.PaymentAuthorization;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentAuthorizationApi;
import com.velmelix.paymentsapi.internal.models.CreatePaymentAuthorizationRequest;
import com.velmelix.paymentsapi.internal.models.PaymentAuthorizationResponse;

import java.util.Map;

public class CreatePaymentAuthorizationHandler {

	private static final AppLogger LOG = LogUtil
			.getLogger(CreatePaymentAuthorizationHandler.class);

	/**
	 * serializeNulls writes null fields as explicit JSON nulls in the intermediate strings built
	 * by populateBody and wrapResponse. Pretty printing changes only the whitespace of those
	 * strings.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Every failure leaves as VelmelixApiException, and a successful call never returns null.
	 */
	public PaymentAuthorization process(
			PaymentAuthorization paymentAuthorization,
			Map<String, Object> baseMap) throws VelmelixApiException {

		ApiClient apiClient = null;
		try {
			// A fresh client is built for each call and shut down in finally, so no client state
			// carries over between calls.
			apiClient = new ApiClient();
			apiClient.setBasePath(paymentAuthorization.getApiEndPoint());
			// Each map entry is optional, and an absent key leaves the setting or argument null. A
			// present key holding a non-String throws ClassCastException, which surfaces as
			// VelmelixApiException with code 0.
			if (baseMap.containsKey("secret")) {
				apiClient.setSecret((String) baseMap.get("secret"));
			}
			if (baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String) baseMap.get("apiKey"));
			}
			if (baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String) baseMap.get("authScheme"));
			}

			PaymentAuthorizationApi apiInstance = new PaymentAuthorizationApi(
					apiClient);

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
			
			// Only the timestamp gets a default, from CommonUtil.getTimestamp(), when the key is
			// absent. A key that is present with a null value passes null through, because
			// containsKey is true.
			if (baseMap.containsKey("timestamp")) { timestamp = (String)
			 baseMap.get("timestamp"); } else { timestamp =
			 CommonUtil.getTimestamp(); }
			 

			String idempotentRequestKey = null;
			if (baseMap.containsKey("idempotentRequestKey")) {
				idempotentRequestKey = (String) baseMap
						.get("idempotentRequestKey");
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
			
			// Gson ignores unknown properties by default, so wrapper fields whose JSON names have
			// no counterpart in CreatePaymentAuthorizationRequest are dropped from the request
			// body.
			CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest = populateBody(paymentAuthorization);

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}

			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}
			// Every argument except the body is a String, so swapping two of them would still
			// compile but send wrong values. Keep this order the same as the generated method's
			// parameter list.
			ApiResponse<PaymentAuthorizationResponse> result = apiInstance
					.createPaymentAuthorization(channel, clientKey, product,
							timestamp, idempotentRequestKey, requestorType,
							requestor, authorization, contentType,
							createPaymentAuthorizationRequest, xOPAYHeaders,
							traceId);

			// The body is logged only through maskSensitiveData, and nothing is logged unless
			// debug is enabled.
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					LOG.debug("MASKED Response Body :"
								+ CommonUtil.maskSensitiveData(result.getData()));
				} else {
					LOG.debug("No Response Body Received");
				}
			}

			PaymentAuthorization response = null;
			
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			// wrapResponse runs even when getData() is null. In that case the result carries only
			// the invocation context and the status code.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			
			// Keeps the promise of a non-null return if the conversion in wrapResponse yields
			// null.
			if (response == null) {
				response = new PaymentAuthorization();
			}
			return response;

		} catch (ApiException e) {
			// The HTTP code, response headers and body from the API error are all forwarded to the
			// caller.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(),
					e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Any other failure, such as a ClassCastException from baseMap or a Gson conversion
			// error, is reported with code 0 and no headers or body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// apiClient stays null only if the ApiClient constructor itself threw.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}

	}

	private CreatePaymentAuthorizationRequest populateBody(
			PaymentAuthorization paymentAuthorization) {
		
		String paymentAuthorizationJson = gson.toJson(paymentAuthorization);
		CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest = gson.fromJson(paymentAuthorizationJson, new TypeToken<CreatePaymentAuthorizationRequest>() {}.getType());
		return createPaymentAuthorizationRequest;
	}

	/**
	 * Works on a generic JsonObject so it can add two members that the response model lacks. A
	 * null result serializes to "null", which parses back to a null JsonObject, and the check
	 * below replaces it with an empty one.
	 */
	private PaymentAuthorization wrapResponse(
			PaymentAuthorizationResponse result, JsonObject headers, int statusCode) {
		String json = gson.toJson(result);
		
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Any values the body already had under these names are dropped, so the real headers and
		// status code take their place.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		
		jsonObj.add("invocation_context", headers);
		// For example, a 201 response leaves http_status_code set to 201 in the returned wrapper.
		jsonObj.addProperty("http_status_code", statusCode);
				
		json = gson.toJson(jsonObj);
		
		// Response members whose names have no matching field in PaymentAuthorization are ignored
		// during this conversion.
		PaymentAuthorization paymentAuthorization = gson.fromJson(json, new TypeToken<PaymentAuthorization>() {}.getType());
		return paymentAuthorization;
	}

}
