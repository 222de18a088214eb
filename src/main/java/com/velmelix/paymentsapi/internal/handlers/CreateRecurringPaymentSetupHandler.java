/*
 * Creates a recurring payment setup through the remote API. process configures a new ApiClient
 * from the wrapper's endpoint and optional baseMap entries, converts the PaymentSetup wrapper to
 * CreatePaymentSetupRequest by a JSON round trip, and calls
 * PaymentSetupApi.createRecurringPaymentSetup. wrapResponse then rebuilds a PaymentSetup from the
 * response body plus headers and status code. The client is shut down in finally, and every
 * exception is rethrown as VelmelixApiException.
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
import com.velmelix.paymentsapi.internal.models.CreatePaymentSetupRequest;
import com.velmelix.paymentsapi.internal.models.PaymentSetupResponse;

import java.util.Map;

public class CreateRecurringPaymentSetupHandler {

	private static final AppLogger LOG = LogUtil
			.getLogger(CreateRecurringPaymentSetupHandler.class);

	/**
	 * serializeNulls keeps null fields as JSON nulls during the two conversions, and pretty
	 * printing affects only their layout.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Either returns a non-null PaymentSetup or throws VelmelixApiException.
	 */
	public PaymentSetup process(PaymentSetup paymentSetup,
			Map<String, Object> baseMap) throws VelmelixApiException {

		ApiClient apiClient = null;
		try {
			// A client is created per call and released in the finally block.
			apiClient = new ApiClient();
			apiClient.setBasePath(paymentSetup.getApiEndPoint());
			// Every map entry is optional, and a missing key leaves its value null. A present key
			// whose value is not a String causes a ClassCastException, reported as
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

			PaymentSetupApi apiInstance = new PaymentSetupApi(apiClient);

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

			if (baseMap.containsKey("timestamp")) {
				timestamp = (String) baseMap.get("timestamp");
			} else {
				// Only the timestamp has a default, used when the key is absent. A key mapped to
				// null passes null through.
				timestamp = CommonUtil.getTimestamp();
			}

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

			// The customer id is read from the PaymentSetup wrapper, not from baseMap, and travels
			// as its own argument apart from the body.
			String ID_CUSTOMER = null;
			if (paymentSetup.getIDCUSTOMER() != null) {
				ID_CUSTOMER = paymentSetup.getIDCUSTOMER();
			}

			// Wrapper fields with no same-named field in CreatePaymentSetupRequest are ignored by
			// Gson and do not reach the body.
			CreatePaymentSetupRequest createPaymentSetupRequest = populateBody(paymentSetup);

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}

			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}
			// The argument order must follow the generated method's parameters. Since most are
			// Strings, a swap would still compile.
			ApiResponse<PaymentSetupResponse> result = apiInstance
					.createRecurringPaymentSetup(channel, clientKey, product,
							timestamp, idempotentRequestKey, requestorType,
							requestor, authorization, contentType, ID_CUSTOMER,
							createPaymentSetupRequest, xOPAYHeaders, traceId);

			// The response body is logged only in masked form, and only at debug level.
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

			PaymentSetup response = null;
			
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			
			// Runs even when getData() is null, producing a wrapper with just the invocation
			// context and status code.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			
			// Keeps the return non-null if wrapResponse yields null.
			if (response == null) {
				response = new PaymentSetup();
			}
			return response;

		} catch (ApiException e) {
			// API errors keep their HTTP code, headers and body.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(),
					e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Other failures, such as a ClassCastException from baseMap or a Gson error, become
			// code 0 with no headers or body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// The check skips shutdown when the ApiClient constructor threw before assignment.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}

	}

	private CreatePaymentSetupRequest populateBody(PaymentSetup paymentSetup) {

		String paymentSetupJson = gson.toJson(paymentSetup);
		CreatePaymentSetupRequest createPaymentSetupRequest = gson.fromJson(
				paymentSetupJson,
				new TypeToken<CreatePaymentSetupRequest>() {
				}.getType());
		return createPaymentSetupRequest;
	}

	/**
	 * Builds the result on a JsonObject so that two members absent from the response model can be
	 * added. A null result serializes to "null" and parses to a null object, which is replaced by
	 * an empty one.
	 */
	private PaymentSetup wrapResponse(PaymentSetupResponse result, JsonObject headers, int statusCode) {
		String json = gson.toJson(result);

		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Any body members with these names are dropped, so the real headers and status code
		// always win.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		
		jsonObj.add("invocation_context", headers);
		// For example, a 201 response leaves http_status_code set to 201 on the returned
		// PaymentSetup.
		jsonObj.addProperty("http_status_code", statusCode);
		
		json = gson.toJson(jsonObj);

		PaymentSetup paymentSetup = gson.fromJson(json,
				new TypeToken<PaymentSetup>() {
				}.getType());
		return paymentSetup;
	}

}
