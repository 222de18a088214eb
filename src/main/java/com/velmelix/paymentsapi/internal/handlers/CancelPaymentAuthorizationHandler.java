/*
 * Sends one cancel-payment-authorization call and returns a PaymentAuthorization wrapper that
 * carries only the call's response headers and HTTP status. process sets up a fresh ApiClient from
 * the wrapper's endpoint and the credentials in baseMap, reads header values from baseMap, takes
 * the customer and authorization IDs from the wrapper, and builds the request body with
 * populateBody. The API returns no body, so wrapResponse fills an otherwise empty wrapper. The
 * Gson held by this handler instance does both JSON round-trips, and the client is shut down in
 * finally on every outcome.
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
import com.velmelix.paymentsapi.internal.models.CancelPaymentAuthorizationRequest;

import java.util.Map;

public class CancelPaymentAuthorizationHandler {
    private  static final AppLogger LOG = LogUtil.getLogger(CancelPaymentAuthorizationHandler.class);
    /**
     * Explicit nulls mean unset wrapper fields set the matching cancel-request fields to null
     * instead of being left out of the copy.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Optional settings come from baseMap. A missing key gives null, except timestamp, which is
     * generated. A non-String value fails its cast and surfaces as VelmelixApiException with code
     * 0. An ApiException keeps its code, headers and body.
     */
    public PaymentAuthorization process(PaymentAuthorization paymentAuthorization, Map<String,Object> baseMap) throws VelmelixApiException{

        // Declared before the try so finally can shut it down; it is null only when the
        // constructor throws.
        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            // The endpoint comes from the wrapper, and each credential is set only when its key is
            // in baseMap.
            apiClient.setBasePath(paymentAuthorization.getApiEndPoint());
            if(baseMap.containsKey("secret")){
                apiClient.setSecret((String) baseMap.get("secret"));
            }
            if(baseMap.containsKey("apiKey")){
                apiClient.setClientApiKey((String) baseMap.get("apiKey"));
            }
            if(baseMap.containsKey("authScheme")){
                apiClient.setAlgorithm((String) baseMap.get("authScheme"));
            }
            PaymentAuthorizationApi apiInstance = new PaymentAuthorizationApi(apiClient);

            String channel = null;
            if(baseMap.containsKey("channel")){
                channel = (String) baseMap.get("channel");
            }
            String clientKey = null;
            if(baseMap.containsKey("clientKey")){
                clientKey = (String) baseMap.get("clientKey");
            }
            String product = null;
            if(baseMap.containsKey("product")){
                product = (String) baseMap.get("product");
            }
            String timestamp = null;
            if(baseMap.containsKey("timestamp")){
                timestamp = (String) baseMap.get("timestamp");
            } else {
                // Without a caller-supplied timestamp, a new one is generated on every call.
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = null;
            if(baseMap.containsKey("idempotentRequestKey")){
                idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
            }
            String requestorType = null;
            if(baseMap.containsKey("requestorType")){
                requestorType = (String) baseMap.get("requestorType");
            }
            String requestor = null;
            if(baseMap.containsKey("requestor")){
                requestor = (String) baseMap.get("requestor");
            }
            String authorization = null;
            if(baseMap.containsKey("authorization")){
                authorization = (String) baseMap.get("authorization");
            }
            String contentType = null;
            if(baseMap.containsKey("contentType")){
                contentType = (String) baseMap.get("contentType");
            }
            String ID_CUSTOMER = null;
            if(paymentAuthorization.getIDCUSTOMER() != null){
                ID_CUSTOMER = paymentAuthorization.getIDCUSTOMER();
            }
            // Both IDs come from the wrapper rather than baseMap and travel as separate arguments
            // beside the body; a null ID is passed through as null.
            String ID_AUTHORIZATION = null;
            if(paymentAuthorization.getIDAUTHORIZATION() != null){
                ID_AUTHORIZATION = paymentAuthorization.getIDAUTHORIZATION();
            }
            // The body is copied from the same wrapper: fields whose JSON names match
            // CancelPaymentAuthorizationRequest go into it and the rest are ignored.
            CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest = populateBody(paymentAuthorization);

            String xOPAYHeaders = null;
            if(baseMap.containsKey("xOPAYHeaders")){
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }
            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            // Arguments are positional Strings: the two IDs follow contentType and precede the
            // body, and a swapped pair would still compile.
            ApiResponse<Void> result = apiInstance.cancelPaymentAuthorization(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_CUSTOMER, ID_AUTHORIZATION, cancelPaymentAuthorizationRequest,  xOPAYHeaders, traceId);

            if(LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                // A Void reference can only hold null, so with debug on this always logs the
                // no-body message.
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            PaymentAuthorization response = null;
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            // the response has no body, so an empty object carries the headers and status
            response = wrapResponse(new Object(),headersJsonObject, result.getStatusCode());
            // Falls back to an empty wrapper so a successful call never returns null.
            if(response == null) {
                response = new PaymentAuthorization();
            }
            return response;
        } catch (ApiException e) {
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if(apiClient != null) {
                // Runs whether the call succeeded or threw, releasing the per-call client.
                apiClient.shutdown();
            }
        }
    }

    private CancelPaymentAuthorizationRequest populateBody(PaymentAuthorization paymentAuthorization) {

        String paymentAuthorizationJson = gson.toJson(paymentAuthorization);

        CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest = gson.fromJson(paymentAuthorizationJson, new TypeToken<CancelPaymentAuthorizationRequest>(){}.getType());
        return cancelPaymentAuthorizationRequest;
    }

    /**
     * Serializing a fieldless Object gives {}, so the result carries just invocation_context and
     * http_status_code, with every other wrapper field left null or at its default.
     */
    private PaymentAuthorization wrapResponse(Object object, JsonObject headers, int statusCode) {

        String json = gson.toJson(object);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);

        // Starting from {} there is nothing to remove first, unlike the handlers that merge a real
        // response body.
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);

        json = gson.toJson(jsonObj);

        // The merged object is read back as the wrapper type, mapping members by their JSON names.
        PaymentAuthorization paymentAuthorization = gson.fromJson(json, new TypeToken<PaymentAuthorization>(){}.getType());
        return paymentAuthorization;
    }
}
