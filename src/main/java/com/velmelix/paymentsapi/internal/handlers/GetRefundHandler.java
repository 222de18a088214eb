/*
 * Fetches one refund from the payments API and returns it as the client-side Refund wrapper.
 * process sets up a new ApiClient from the refund's endpoint and the baseMap credentials, takes
 * header values from baseMap and the refund and customer identifiers from the wrapper, and calls
 * RefundApi.getRefund. wrapResponse combines the response body with the headers and status code
 * and deserializes the result as Refund through Gson. The ApiClient is used for this one call only
 * and is shut down in finally.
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
import com.velmelix.paymentsapi.internal.models.RefundResponse;

import java.util.Map;

public class GetRefundHandler {

	private static final AppLogger LOG = LogUtil.getLogger(GetRefundHandler.class);
	/**
	 * serializeNulls writes null model fields as explicit JSON nulls during wrapResponse's round
	 * trip.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    /**
     * Pretty printing only shapes whitespace; every wrapResponse call on this handler shares this
     * instance.
     */
    Gson gson = builder.setPrettyPrinting().create();
    
	/**
	 * All baseMap values read here must be Strings. Anything else ends in an VelmelixApiException
	 * with code 0 from the cast failure.
	 */
	public Refund process(Refund refund,Map<String, Object> baseMap) 
			throws VelmelixApiException {

		// Held outside the try so finally can close it; still null if construction throws.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();

			// A null refund makes this call throw, and the generic catch turns it into code 0.
			apiClient.setBasePath(refund.getApiEndPoint());

			// Credential setters run only for keys present in baseMap.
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

			// A present but null "timestamp" entry is sent as null; the generated timestamp
			// applies only when the key is absent.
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
			// Identifiers come from the refund wrapper; nulls are passed to the request as they
			// are.
			String ID_REFUND = null;
			if (refund.getIDREFUND() != null) {
				ID_REFUND = refund.getIDREFUND();
			}
			String ID_CUSTOMER = null;
			if (refund.getIDCUSTOMER() != null) {
				ID_CUSTOMER = refund.getIDCUSTOMER();
			}

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// Arguments are positional Strings, so their order must match getRefund's parameter
			// list.
			ApiResponse<RefundResponse> result = apiInstance.getRefund(channel, clientKey, product, timestamp,
					idempotentRequestKey, requestorType, requestor, authorization, ID_REFUND, ID_CUSTOMER, xOPAYHeaders, traceId);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				
				// Only a masked body is logged, or a placeholder when none arrived.
				if(result.getData() != null) {
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				}else {
					LOG.debug("No Response Body Received");
				}

				
			}
			Refund response = null;
			// Becomes the invocation_context member of the returned wrapper.
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			// The caller is always handed a Refund, never null.
			if (response == null) {
				response = new Refund();
			}
			return response;

		}  catch (ApiException e) {
			// Preserves the HTTP code, headers and body of the failed call for the caller.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Without an HTTP response there is no status, so code 0 with null headers and body is
			// reported.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Closes the per-call client on every exit from process.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
	/**
	 * Maps the model into Refund by JSON field name, with invocation_context and http_status_code
	 * set from this call.
	 */
	private Refund wrapResponse(RefundResponse refundResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(refundResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		// A null response round-trips to null here; the empty object leaves only the two metadata
		// fields in the wrapper.
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Clearing these first means body values under the same names never survive; a body
		// reporting 500 on a 200 response gives 200.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		Refund refund = gson.fromJson(json, new TypeToken<Refund>(){}.getType());
		
		return refund;
	}


}
