/*
 * Sends one update for a payment. process builds a dedicated ApiClient from baseMap settings and
 * gathers the header and path arguments. It turns the Payment wrapper into the request body
 * through JSON and calls the payment API once. The response body, headers and status code are
 * merged back into a Payment. The client is shut down on every exit. populateBody and wrapResponse
 * share one Gson instance and rely on matching serialized field names.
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
import com.velmelix.paymentsapi.internal.models.UpdatePaymentRequest;

import java.util.Map;

public class UpdatePaymentHandler {

    private static final AppLogger LOG = LogUtil.getLogger(UpdatePaymentHandler.class);

    /**
     * Null fields are written as explicit JSON nulls during the conversions, and pretty printing
     * affects only the text form.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Every failure surfaces as VelmelixApiException, including a null argument or a non-String
     * value in baseMap. Keys absent from baseMap become null arguments, except timestamp.
     */
    public Payment process(Payment payment, Map<String, Object> baseMap)
            throws VelmelixApiException {

        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            apiClient.setBasePath(payment.getApiEndPoint());
            // A key that is absent leaves the client's own default in place, while a key present
            // with a null value still calls the setter with null.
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
            // A present-but-null timestamp is sent as null; the generated timestamp is used only
            // when the key is missing altogether.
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

            // Both identifiers are read from the payment wrapper, and populateBody serializes that
            // same object, so they can also appear in the body if UpdatePaymentRequest has fields
            // of the same name.
            String ID_PAYMENT = null;
            if (payment.getIDPAYMENT() != null) {
                ID_PAYMENT = payment.getIDPAYMENT();
            }

            String ID_CUSTOMER = null;
            if (payment.getIDCUSTOMER() != null) {
                ID_CUSTOMER = payment.getIDCUSTOMER();
            }

            String contentType = null;
            if (baseMap.containsKey("contentType")) {
                contentType = (String) baseMap.get("contentType");
            }

            UpdatePaymentRequest updatePaymentRequest = populateBody(payment);

            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }

            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            ApiResponse<PaymentResponse> result = apiInstance.updatePayment(channel, clientKey, product, timestamp,
                    idempotentRequestKey, requestorType, requestor, authorization, ID_PAYMENT, ID_CUSTOMER,
                    contentType, updatePaymentRequest, xOPAYHeaders, traceId);

            // Masking and log concatenation are skipped entirely unless debug logging is enabled.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            Payment response = null;

            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

            if (response == null) {
                response = new Payment();
            }
            return response;
        } catch (ApiException e) {
            // The status code, response headers and body of the failed HTTP exchange are passed on
            // unchanged.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            // Non-HTTP problems, such as a cast failure on a baseMap value or a null payment,
            // carry code 0 and null headers and body.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }

    /**
     * The wrapper-to-model copy goes through JSON, so only properties with matching serialized
     * names transfer. Unknown ones are dropped by Gson, and unmatched model fields keep their
     * defaults.
     */
    private UpdatePaymentRequest populateBody(Payment payment) {
        String paymentJson = gson.toJson(payment);
        UpdatePaymentRequest updatePaymentRequest = gson.fromJson(paymentJson,
                new TypeToken<UpdatePaymentRequest>() {
                }.getType());
        return updatePaymentRequest;
    }

    private Payment wrapResponse(PaymentResponse paymentResponse,
            JsonObject headers, int statusCode) {
        // When paymentResponse is null, toJson yields "null", which parses to a null JsonObject.
        // The empty-object fallback keeps the status and headers in the result.
        String json = gson.toJson(paymentResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Clearing these names first ensures that any body properties with the same names cannot
        // survive alongside this call's headers and status.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        // For example, a 204 reply with no body produces a Payment whose only populated values
        // come from invocation_context and http_status_code = 204.
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);
        Payment payment = gson.fromJson(json,
                new TypeToken<Payment>() {
                }.getType());
        return payment;
    }
}
