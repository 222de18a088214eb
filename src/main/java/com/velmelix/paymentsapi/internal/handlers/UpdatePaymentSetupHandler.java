/*
 * Sends one update for a payment setup. process configures a per-call ApiClient from baseMap and
 * collects header values, taking the setup and customer identifiers from the wrapper. It maps the
 * wrapper into the request model through JSON and invokes the update once. It returns a
 * PaymentSetup rebuilt from the response body plus the reply's headers and status code. finally
 * always shuts down a client that was created. Both private helpers share the Gson instance and
 * copy data only between fields with the same serialized names.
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
import com.velmelix.paymentsapi.internal.models.UpdatePaymentSetupRequest;

import java.util.Map;

public class UpdatePaymentSetupHandler {

    private static final AppLogger LOG = LogUtil.getLogger(UpdatePaymentSetupHandler.class);

    /**
     * serializeNulls keeps null fields as explicit JSON nulls in the intermediate text, and pretty
     * printing changes only its formatting.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * All failures are rethrown as VelmelixApiException, including a null argument or a non-String
     * value in baseMap. Missing baseMap keys become null arguments, except timestamp.
     */
    public PaymentSetup process(PaymentSetup paymentSetup, Map<String, Object> baseMap)
            throws VelmelixApiException {

        // It is declared before try so finally can reach it. It remains null only when the
        // ApiClient constructor itself throws, which the check in finally allows for.
        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            apiClient.setBasePath(paymentSetup.getApiEndPoint());
            // Each setter runs only if its key exists. A mapped null is passed through as null,
            // while a missing key leaves the client default.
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
            // Presence, not value, picks the branch: {"timestamp": null} sends null, and
            // CommonUtil.getTimestamp() is used only when the key is absent.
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

            // These identifiers come from the wrapper, not from baseMap. The same wrapper is
            // serialized into the body, so the values are duplicated there when
            // UpdatePaymentSetupRequest declares matching fields.
            String ID_PAYMENT_SETUP = null;
            if (paymentSetup.getIDPAYMENTSETUP() != null) {
                ID_PAYMENT_SETUP = paymentSetup.getIDPAYMENTSETUP();
            }

            String ID_CUSTOMER = null;
            if (paymentSetup.getIDCUSTOMER() != null) {
                ID_CUSTOMER = paymentSetup.getIDCUSTOMER();
            }

            String contentType = null;
            if (baseMap.containsKey("contentType")) {
                contentType = (String) baseMap.get("contentType");
            }

            UpdatePaymentSetupRequest updatePaymentSetupRequest = populateBody(paymentSetup);

            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }

            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            ApiResponse<PaymentSetupResponse> result = apiInstance.updatePaymentSetup(channel, clientKey, product,
                    timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_PAYMENT_SETUP,
                    ID_CUSTOMER, contentType, updatePaymentSetupRequest, xOPAYHeaders, traceId);

            // The body is masked before logging, and none of this work happens unless debug output
            // is enabled.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            PaymentSetup response = null;

            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

            if (response == null) {
                response = new PaymentSetup();
            }
            return response;
        } catch (ApiException e) {
            // An HTTP failure keeps the server's code, headers and response body.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            // Every other exception, such as a ClassCastException from baseMap, is given code 0
            // and no headers or body, which distinguishes it from HTTP errors.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }

    /**
     * Gson matches fields by serialized name. Properties without a counterpart in
     * UpdatePaymentSetupRequest are ignored, and unmatched request fields keep their defaults.
     */
    private UpdatePaymentSetupRequest populateBody(PaymentSetup paymentSetup) {
        String paymentSetupJson = gson.toJson(paymentSetup);
        UpdatePaymentSetupRequest updatePaymentSetupRequest = gson.fromJson(paymentSetupJson,
                new TypeToken<UpdatePaymentSetupRequest>() {
                }.getType());
        return updatePaymentSetupRequest;
    }

    private PaymentSetup wrapResponse(PaymentSetupResponse paymentSetupResponse,
            JsonObject headers, int statusCode) {
        // A null response body serializes to "null", which parses back to a null JsonObject. Using
        // an empty object instead still lets the status and headers be returned.
        String json = gson.toJson(paymentSetupResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Any same-named properties from the response body are dropped, so the values added next
        // reflect only this call.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        // For example, a 200 reply with an empty body gives {"invocation_context": {...},
        // "http_status_code": 200}, and other PaymentSetup fields stay at their defaults.
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);
        PaymentSetup paymentSetup = gson.fromJson(json,
                new TypeToken<PaymentSetup>() {
                }.getType());
        return paymentSetup;
    }
}
