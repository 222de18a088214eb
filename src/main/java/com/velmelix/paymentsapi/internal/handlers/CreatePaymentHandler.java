/*
 * Creates a payment through the remote API. process sets up a new ApiClient from the wrapper's
 * endpoint and optional baseMap entries, copies the Payment wrapper into CreatePaymentRequest by a
 * JSON round trip in populateBody, and calls PaymentApi.createPayment. wrapResponse then merges
 * the response body, headers and status code into a Payment. The client is shut down in the
 * finally block, and every failure is rethrown as VelmelixApiException.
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
import com.velmelix.paymentsapi.internal.models.CreatePaymentRequest;
import com.velmelix.paymentsapi.internal.models.PaymentResponse;

import java.util.Map;

public class CreatePaymentHandler {

	private static final AppLogger LOG = LogUtil
			.getLogger(CreatePaymentHandler.class);

	/**
	 * With serializeNulls, null fields are kept as JSON nulls in the intermediate strings. Pretty
	 * printing affects only their formatting.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Returns a non-null Payment, or throws VelmelixApiException for any failure.
	 */
	public Payment process(Payment payment, Map<String, Object> baseMap)
			throws VelmelixApiException {

		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			apiClient.setBasePath(payment.getApiEndPoint());
			// Each baseMap entry is optional, and an absent key leaves its value null. A present
			// key holding a non-String throws ClassCastException, which leaves as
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

			PaymentApi apiInstance = new PaymentApi(apiClient);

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
				// The timestamp is the only value with a default, and it is used only when the key
				// is absent. An explicit null in the map is passed as null.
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

			// Unlike the other arguments, the customer id comes from the payment wrapper, not from
			// baseMap, and is passed to createPayment as a separate argument.
			String ID_CUSTOMER = null;
			if (payment.getIDCUSTOMER() != null) {
				ID_CUSTOMER = payment.getIDCUSTOMER();
			}

			// Only wrapper fields whose JSON names match CreatePaymentRequest fields reach the
			// request body.
			CreatePaymentRequest createPaymentRequest = populateBody(payment);

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}

			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}
			// The arguments are all Strings apart from the body, so their order must match
			// createPayment's parameter list exactly.
			ApiResponse<PaymentResponse> result = apiInstance.createPayment(
					channel, clientKey, product, timestamp,
					idempotentRequestKey, requestorType, requestor,
					authorization, contentType, ID_CUSTOMER,
					createPaymentRequest, xOPAYHeaders, traceId);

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

			Payment response = null;

			// The response headers become the invocation_context member that wrapResponse injects.
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

			// Ensures a non-null return even if wrapResponse produced null.
			if (response == null) {
				response = new Payment();
			}
			return response;

		} catch (ApiException e) {
			// Carries the HTTP code, headers and body of the failed call to the caller.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(),
					e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Non-API failures get code 0 with no headers or body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// apiClient is null only when construction failed, and then there is nothing to shut
			// down.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}

	}

	private CreatePaymentRequest populateBody(Payment payment) {

		String paymentJson = gson.toJson(payment);
		CreatePaymentRequest createPaymentRequest = gson.fromJson(paymentJson,
				new TypeToken<CreatePaymentRequest>() {
				}.getType());
		return createPaymentRequest;
	}

	/**
	 * A null response body serializes to "null", which parses to a null JsonObject, so the call
	 * then returns a Payment holding only the context and status code. Any same-named members from
	 * the body are replaced; for example, a 200 response sets http_status_code to 200.
	 */
	private Payment wrapResponse(PaymentResponse result, JsonObject headers, int statusCode) {
		String json = gson.toJson(result);
		
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
				
		json = gson.toJson(jsonObj);

		Payment payment = gson.fromJson(json, new TypeToken<Payment>() {
		}.getType());
		return payment;
	}
}
