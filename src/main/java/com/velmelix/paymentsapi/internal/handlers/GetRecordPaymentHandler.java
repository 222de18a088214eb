/*
 * Fetches one recorded payment by id. process builds an ApiClient from the wrapper's endpoint and
 * the credentials in baseMap, reads header values from baseMap and the payment id from the
 * wrapper, and calls getRecordPayment. wrapResponse then merges the body, status code and headers
 * into a RecordedPayment. Failures are rethrown as VelmelixApiException, and the client is shut
 * down on every path.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.RecordedPayment;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.GetRecordedPaymentResponse;

import java.util.Map;

public class GetRecordPaymentHandler {
    private static final AppLogger LOG = LogUtil.getLogger(GetRecordPaymentHandler.class);

    /**
     * serializeNulls keeps null fields as explicit nulls in the intermediate JSON of wrapResponse;
     * pretty printing changes layout only.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    public RecordedPayment process(RecordedPayment recordedPayment, Map<String, Object> baseMap)
            throws VelmelixApiException {

        // Declared before the try so the finally block can reach it; it stays null if the
        // constructor throws.
        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            apiClient.setBasePath(recordedPayment.getApiEndPoint());

            // Each baseMap entry is optional and read with an unchecked String cast; a non-String
            // value throws ClassCastException, which ends in the generic catch with code 0.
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

            // Only an absent key falls back to CommonUtil.getTimestamp(); a key present with a
            // null value leaves timestamp null.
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

            // Unlike the header values, the payment id comes from the wrapper and is null when the
            // wrapper has none.
            String ID_PAYMENT = null;
            if (recordedPayment.getIDPAYMENT() != null) {
                ID_PAYMENT = recordedPayment.getIDPAYMENT();
            }

            String requestor = null;
            if (baseMap.containsKey("requestor")) {
                requestor = (String) baseMap.get("requestor");
            }

            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }

            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            ApiResponse<GetRecordedPaymentResponse> result = apiInstance.getRecordPayment(channel, clientKey, product,
                    timestamp, idempotentRequestKey, requestorType, ID_PAYMENT, requestor, xOPAYHeaders, traceId);

            // The guard keeps masking and string building off the normal path; only the body is
            // masked before logging.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            RecordedPayment response = null;
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

            if (response == null) {
                response = new RecordedPayment();
            }

            return response;
        } catch (ApiException e) {
            // API errors keep their HTTP code, response headers and body in the rethrown
            // exception.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            // Any other failure, such as a bad cast above or a null baseMap, is rethrown with code
            // 0 and no headers or body.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            // Runs after a return and after either catch, so the client is released whether the
            // call succeeds or fails.
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }

    }

    // Converts the API model into the client wrapper, replacing invocation context and status code
    private RecordedPayment wrapResponse(GetRecordedPaymentResponse getRecordedPaymentResponse,
            JsonObject headers, int statusCode) {
        // A null model serializes to the JSON literal null, which Gson parses back as a null
        // JsonObject; the check below substitutes an empty object so the result still carries
        // headers and status.
        String json = gson.toJson(getRecordedPaymentResponse);

        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Values the model holds under these keys are discarded, so a 200 response always yields
        // http_status_code 200 and an invocation_context built from the response headers.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);

        // Gson fills the RecordedPayment fields whose JSON names match keys in the merged object
        // and ignores the rest.
        RecordedPayment recordedPayment = gson.fromJson(json, new TypeToken<RecordedPayment>() {
        }.getType());
        return recordedPayment;
    }

}
