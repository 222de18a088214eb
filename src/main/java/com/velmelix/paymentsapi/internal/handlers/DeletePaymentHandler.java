/*
 * Sends a delete call for a payment described by a Payment wrapper and returns the outcome as a
 * Payment. process builds a fresh ApiClient from the wrapper's endpoint and the credential entries
 * of baseMap. It then gathers the request values from baseMap and the payment and customer IDs
 * from the wrapper, and calls PaymentApi.deletePayment. populateBody turns the wrapper into a
 * DeletePaymentRequest, and wrapResponse turns the DeleteResponse plus headers and status into a
 * Payment. Both use the shared gson instance, which serializes null fields.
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
import com.velmelix.paymentsapi.internal.models.DeletePaymentRequest;
import com.velmelix.paymentsapi.internal.models.DeleteResponse;

import java.util.Map;

public class DeletePaymentHandler {

	private static final AppLogger LOG = LogUtil.getLogger(DeletePaymentHandler.class);
	GsonBuilder builder = new GsonBuilder().serializeNulls();;
	Gson gson = builder.setPrettyPrinting().create(); 
	
	
	/**
	 * Never returns null. Every error, including a null argument or a non-String value in baseMap,
	 * becomes VelmelixApiException.
	 */
	public Payment process(Payment payment, Map<String, Object> baseMap) throws VelmelixApiException {

		// Declared before the try so finally can shut it down; it is null only if the constructor
		// threw.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			apiClient.setBasePath(payment.getApiEndPoint());
			// secret, apiKey and authScheme configure the client; other keys become arguments of
			// deletePayment.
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
			// The one value with a default: a missing key gets CommonUtil.getTimestamp(), but a
			// key mapped to null passes null.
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
			
			
			// Both IDs are taken from the wrapper; when one is null, null is sent.
			String ID_PAYMENT = null;
			if(payment.getIDPAYMENT()!= null) {
				ID_PAYMENT=payment.getIDPAYMENT();
			}
			String ID_CUSTOMER = null;
			if(payment.getIDCUSTOMER()!= null) {
				ID_CUSTOMER= payment.getIDCUSTOMER();
			}
			String contentType = null;
			if (baseMap.containsKey("contentType")) {
				contentType = (String) baseMap.get("contentType");
			}
			
			DeletePaymentRequest deletePaymentRequest = populateBody(payment);
			
			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// Positional String arguments must follow deletePayment's order, with the IDs before
			// contentType; a swap would compile without error.
			ApiResponse<DeleteResponse> result = apiInstance.deletePayment(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_PAYMENT, ID_CUSTOMER, contentType, deletePaymentRequest, xOPAYHeaders, traceId);

			// Response details are logged only at debug level, with the body masked and the
			// headers as received.
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					LOG.debug("MASKED Response Body :"+ CommonUtil.maskSensitiveData(result.getData()));
				} else {
					LOG.debug("No Response Body Received");
				}
			}
			Payment response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(),headersJsonObject,result.getStatusCode());
			
			
			// Ensures the documented non-null result if wrapResponse returns null.
			if (response == null) {
				response = new Payment();
			}

			return response;

		} catch (ApiException e) {
			// Passes on the HTTP code, response headers and body of the failed reply.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Errors with no server reply carry code 0 and null headers and body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Runs on every exit path, so the per-call client is always shut down.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}

	
	/**
	 * Builds the request body by writing the wrapper to JSON and reading it as
	 * DeletePaymentRequest; fields are matched by JSON name and the rest are ignored.
	 */
	private DeletePaymentRequest populateBody(Payment payment) {

		String paymentJson = gson.toJson(payment);
		DeletePaymentRequest deletePaymentRequest = gson.fromJson(paymentJson, new TypeToken<DeletePaymentRequest>() {}.getType());
		return deletePaymentRequest;
	}

	/**
	 * A null deleteResponse becomes the JSON text null, which reads back as null, so an empty
	 * JsonObject is used. Body values under invocation_context and http_status_code are removed
	 * and replaced by the response headers and status code. A reply with status 200, for example,
	 * yields a Payment whose JSON had "http_status_code": 200.
	 */
	private Payment wrapResponse(DeleteResponse deleteResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(deleteResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		Payment payment = gson.fromJson(json, new TypeToken<Payment>() {}.getType());

		return payment;

	}

	


}
