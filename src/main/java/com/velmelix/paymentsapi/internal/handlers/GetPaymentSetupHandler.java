/*
 * Fetches one payment setup from the payments API and returns it as the client-side PaymentSetup
 * wrapper. process creates an ApiClient aimed at the wrapper's endpoint, applies any credentials
 * in baseMap, collects the header values and the setup and customer identifiers, and calls
 * PaymentSetupApi.getPaymentSetup. The response data, headers and status code then go through
 * wrapResponse, which rebuilds them as PaymentSetup via Gson. A client is created per call and
 * shut down in finally on both success and failure.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.PaymentSetup;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentSetupApi;
import com.velmelix.paymentsapi.internal.models.PaymentSetupResponse;

import java.util.Map;

public class GetPaymentSetupHandler {

	private static final AppLogger LOG = LogUtil.getLogger(GetPaymentSetupHandler.class);
	/**
	 * serializeNulls makes wrapResponse keep null model fields as explicit JSON nulls.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    /**
     * Pretty printing only adds whitespace to the intermediate JSON; all wrapResponse calls on
     * this handler use this Gson.
     */
    Gson gson = builder.setPrettyPrinting().create();
    
	/**
	 * baseMap values are cast to String. A non-String value throws ClassCastException, which is
	 * rethrown as an VelmelixApiException with code 0.
	 */
	public PaymentSetup process(PaymentSetup paymentSetup,Map<String, Object> baseMap) 
			throws VelmelixApiException {

		// Must be visible in finally; null there means construction failed and nothing needs
		// shutting down.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();

			// The request target comes from the paymentSetup wrapper; a null paymentSetup fails
			// here and is reported with code 0.
			apiClient.setBasePath(paymentSetup.getApiEndPoint());

			// Missing keys are skipped, leaving the ApiClient's own setting for that credential.
			if (baseMap.containsKey("secret")) {
				apiClient.setSecret((String) baseMap.get("secret"));
			}
			if (baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String) baseMap.get("apiKey"));
			}
			if (baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String) baseMap.get("authScheme"));
			}

			PaymentSetupApi apiInstance = new PaymentSetupApi(apiClient);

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

			// Presence of the key is what matters: a "timestamp" entry holding null sends null,
			// while a missing entry gets a fresh CommonUtil.getTimestamp() value.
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
			// Identifiers are taken from the wrapper, and null values reach the API call
			// unchanged.
			String ID_PAYMENT_SETUP = null;
			if (paymentSetup.getIDPAYMENTSETUP() != null) {
				ID_PAYMENT_SETUP = paymentSetup.getIDPAYMENTSETUP();
			}
			String ID_CUSTOMER = null;
			if (paymentSetup.getIDCUSTOMER() != null) {
				ID_CUSTOMER = paymentSetup.getIDCUSTOMER();
			}

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// Every argument is a String passed by position, so this order must track
			// getPaymentSetup's parameters exactly.
			ApiResponse<PaymentSetupResponse> result = apiInstance.getPaymentSetup(channel, clientKey, product, timestamp,
					idempotentRequestKey, requestorType, requestor, authorization, ID_PAYMENT_SETUP, ID_CUSTOMER, xOPAYHeaders, traceId);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				
				// The body is logged only after masking; an absent body logs a placeholder line.
				if(result.getData() != null) {
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				}else {
					LOG.debug("No Response Body Received");
				}

				
			}
			PaymentSetup response = null;
			// These headers are stored by wrapResponse under invocation_context.
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			// Ensures a non-null PaymentSetup is returned.
			if (response == null) {
				response = new PaymentSetup();
			}
			return response;

		}  catch (ApiException e) {
			// The HTTP code, headers and body of the failed call travel on to the caller.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Failures without an HTTP response report code 0 and null headers and body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Shutdown happens whether process returns or throws.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
	/**
	 * Transfers the model into PaymentSetup by JSON field name, after replacing the two metadata
	 * members with values from this call.
	 */
	private PaymentSetup wrapResponse(PaymentSetupResponse paymentSetupResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(paymentSetupResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		// A null response serializes to the literal null and parses back to null; starting empty
		// gives a wrapper with just the metadata fields.
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Any body values under these names are discarded, so a body saying http_status_code 500
		// on a 200 response ends up with 200.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		PaymentSetup paymentSetup = gson.fromJson(json, new TypeToken<PaymentSetup>(){}.getType());
		
		return paymentSetup;
	}


}
