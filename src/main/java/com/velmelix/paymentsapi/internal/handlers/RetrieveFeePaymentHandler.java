/*
 * Retrieves one fee payment for a customer, identified by a fee id and a customer id taken from
 * the FeePayment wrapper. process configures an ApiClient from the wrapper's endpoint and
 * baseMap's credentials, collects header values from baseMap and calls
 * PaymentApi.retrieveFeePayment once. wrapResponse converts the PaymentResponse body into a
 * FeePayment through JSON after replacing its invocation context and status code with the HTTP
 * response's values. Errors come out as VelmelixApiException, and the client is shut down on every
 * exit.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.FeePayment;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.PaymentResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class RetrieveFeePaymentHandler {
    private static final AppLogger LOG = LogUtil.getLogger(RetrieveFeePaymentHandler.class);
    /**
     * serializeNulls keeps null fields of PaymentResponse as explicit nulls in the JSON that
     * wrapResponse reparses.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Credentials, channel and trace values come from baseMap; the ids and endpoint come from the
     * wrapper. A missing value leaves that argument null. Every failure leaves as
     * VelmelixApiException.
     */
    public FeePayment process(FeePayment feePayment, Map<String,Object> baseMap) throws VelmelixApiException { 
        // Outside the try so finally can see it; it remains null if the constructor throws.
        ApiClient apiClient = null;
        try{
            apiClient = new ApiClient(); 
            apiClient.setBasePath(feePayment.getApiEndPoint()); 
            // Only keys present in baseMap change the client's credentials.
            if(baseMap.containsKey("secret")){ apiClient.setSecret((String) baseMap.get("secret")); }
                if(baseMap.containsKey("apiKey")){ apiClient.setClientApiKey((String) baseMap.get("apiKey")); }
                if(baseMap.containsKey("authScheme")){ apiClient.setAlgorithm((String) baseMap.get("authScheme")); }
                PaymentApi apiInstance = new PaymentApi(apiClient);
                String channel = null;
                if( baseMap.containsKey("channel") ){
                    // A non-String map value throws ClassCastException here, which ends as an
                    // VelmelixApiException with code 0.
                    channel = (String) baseMap.get("channel");
                }
                String clientKey = null;
                if( baseMap.containsKey("clientKey") ){
                    clientKey = (String) baseMap.get("clientKey");
                }
                String product = null;
                if( baseMap.containsKey("product") ){
                    product = (String) baseMap.get("product");
                }
                String timestamp = null;
                // The fallback timestamp applies only when the key is absent; a null value under
                // the key is passed as null.
                if( baseMap.containsKey("timestamp") ){
                    timestamp = (String) baseMap.get("timestamp");
                } else {
                    timestamp = CommonUtil.getTimestamp();

                }
                String idempotentRequestKey = null;
                if( baseMap.containsKey("idempotentRequestKey") ){
                    idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
                }
                String requestorType = null;
                if( baseMap.containsKey("requestorType") ){
                    requestorType = (String) baseMap.get("requestorType");
                }
                String requestor = null;
                if( baseMap.containsKey("requestor") ){
                    requestor = (String) baseMap.get("requestor");
                }
                String authorization = null;
                if( baseMap.containsKey("authorization") ){
                    authorization = (String) baseMap.get("authorization");
                }
                // Both ids come from the wrapper and are passed as null when their getters return
                // null.
                String ID_FEE = null;
                if(feePayment.getIDFEE() != null){
                    ID_FEE = (String) feePayment.getIDFEE();
                }
                String ID_CUSTOMER = null;
                if(feePayment.getIDCUSTOMER() != null){
                    ID_CUSTOMER = (String) feePayment.getIDCUSTOMER();
                }
                String xOPAYHeaders = null;
                if( baseMap.containsKey("xOPAYHeaders") ){
                    xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
                }
                String traceId = null;
                if( baseMap.containsKey("traceId") ){
                    traceId = (String) baseMap.get("traceId");
                }
                
                // Twelve String arguments whose order must match retrieveFeePayment exactly, since
                // a swap still compiles.
                ApiResponse<PaymentResponse> result = apiInstance.retrieveFeePayment(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_FEE, ID_CUSTOMER, xOPAYHeaders, traceId);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Status code :" + result.getStatusCode());
                    LOG.debug("Response Headers :" + result.getHeaders());

                    if (result.getData() != null) {
                        // Only the body is masked for logging; status and headers are logged as
                        // received.
                        LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData((Object) result.getData()));
                    } else {
                        LOG.debug("No Response Body Received");
                    }
                }
            FeePayment response = null;
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
                response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
            // Guarantees the caller a non-null FeePayment.
            if (response == null) {
                response = new FeePayment();
            }
            return response;
        } catch(ApiException e){
            // Placed before the general catch so API errors keep their HTTP code, headers and
            // body; anything else becomes code 0 with no headers or body.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }
    /**
     * A PaymentResponse becomes a FeePayment by JSON name: serialize, overwrite two keys, then
     * parse as the wrapper type.
     */
    private FeePayment wrapResponse(PaymentResponse paymentResponse, JsonObject headers, int statusCode) {

        String json = gson.toJson(paymentResponse);

        // Replace the body's invocation context and status code with the values from the HTTP response
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        // gson.toJson(null) gives "null", which parses back to null; the empty object still
        // receives the headers and status code.
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        // Values from the HTTP response replace anything the body carried under these keys.
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);

        json = gson.toJson(jsonObj);

        Type type = new TypeToken<FeePayment>() {
        }.getType();
        FeePayment feePayment = gson.fromJson(json, type);
        return feePayment;

    }
}
