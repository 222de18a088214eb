/*
 * Fetches payment setups from the remote API and returns them as a PaymentSetups wrapper. process
 * builds a new ApiClient for each call, reads connection and header values from baseMap and filter
 * values from the incoming wrapper, and passes them by position to
 * PaymentSetupApi.retrievePaymentSetups. It then hands the response body, a JsonObject built from
 * the response headers, and the status code to wrapResponse. wrapResponse turns the response model
 * into the wrapper through a JSON round trip using the gson field. The client is shut down in a
 * finally block, and any failure leaves the method as a VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.PaymentSetups;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentSetupApi;
import com.velmelix.paymentsapi.internal.models.PaymentSetupsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handler class to process the RetrievePaymentSetups API call
 *
 */
public class RetrievePaymentSetupsHandler {
	private static final AppLogger LOG = LogUtil.getLogger(RetrievePaymentSetupsHandler.class);
	
    /**
     * serializeNulls keeps null model fields as explicit JSON nulls in wrapResponse's intermediate
     * object; pretty printing changes only that intermediate text, not the parsed result.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Process http request, handle response/exception and transform response
     *
     * @param paymentSetups                 Input contains all the parameters required to process request
     * @param baseMap                       Input contains all the parameters required to generate authentication header
     * @return PaymentSetups                Expected output
     * @throws VelmelixApiException          Will be thrown when unexpected data happens
     */
    public PaymentSetups process(PaymentSetups paymentSetups,
         Map<String, Object> baseMap) throws VelmelixApiException {
        // Declared outside the try so the finally block can reach it; it stays null if the
        // ApiClient constructor throws, and shutdown is then skipped.
        ApiClient apiClient = null;
        try {
           	apiClient = new ApiClient();
            // The endpoint comes from the wrapper, not from baseMap; a null paymentSetups throws a
            // NullPointerException here, which the generic catch turns into a VelmelixApiException
            // with code 0.
            apiClient.setBasePath(paymentSetups.getApiEndPoint());
            // Only keys present in baseMap override the client; a missing key leaves the ApiClient
            // default. A non-String value fails the cast and surfaces as an VelmelixApiException
            // with code 0.
            if (baseMap.containsKey("secret")) {
	            apiClient.setSecret((String)baseMap.get("secret"));
            }
            if (baseMap.containsKey("apiKey")) {
	            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
            }
            if (baseMap.containsKey("authScheme")) {
	            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
            }
           	// Built after the client is configured, so the API object uses the base path and
           	// credentials set above.
           	PaymentSetupApi apiInstance = new PaymentSetupApi(apiClient);
            // The per-request header values follow the same containsKey pattern; a missing key
            // passes null to the API call.
            String channel = null;
            if (baseMap.containsKey("channel")) {
            	channel = (String)baseMap.get("channel");
            }
            String clientKey = null;
            if (baseMap.containsKey("clientKey")) {
            	clientKey = (String)baseMap.get("clientKey");
            }
            String product = null;
            if (baseMap.containsKey("product")) {
            	product = (String)baseMap.get("product");
            }
            String timestamp = null;
            // Only a missing key triggers the generated value: a baseMap without "timestamp" gets
            // CommonUtil.getTimestamp(), but a "timestamp" key mapped to null passes null, because
            // containsKey is still true.
            if (baseMap.containsKey("timestamp")) {
            	timestamp = (String)baseMap.get("timestamp");
            } 
            else {
            	timestamp = CommonUtil.getTimestamp();
            }
            
            String idempotentRequestKey = null;
            if (baseMap.containsKey("idempotentRequestKey")) {
            	idempotentRequestKey = (String)baseMap.get("idempotentRequestKey");
            }
            String requestorType = null;
            if (baseMap.containsKey("requestorType")) {
            	requestorType = (String)baseMap.get("requestorType");
            }
            String requestor = null;
            if (baseMap.containsKey("requestor")) {
            	requestor = (String)baseMap.get("requestor");
            }
            String authorization = null;
            if (baseMap.containsKey("authorization")) {
            	authorization = (String)baseMap.get("authorization");
            }
            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
            	xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
            }
            String traceId = null;
            if (baseMap.containsKey("traceId")) {
            	traceId = (String)baseMap.get("traceId");
            }
            String idCustomer = null;
            // The filter values come from the wrapper itself, and a null getter result stays null
            // in the call.
            if (paymentSetups.getIdCustomer() != null) {
              	 idCustomer = paymentSetups.getIdCustomer();
            }
            String idFundingAccount = null;
            if (paymentSetups.getIdFundingAccount() != null) {
              	 idFundingAccount = paymentSetups.getIdFundingAccount();
            }
            String idCustomerAccount = null;
            if (paymentSetups.getIdCustomerAccount() != null) {
              	 idCustomerAccount = paymentSetups.getIdCustomerAccount();
            }
            String confirmationNumber = null;
            if (paymentSetups.getConfirmationNumber() != null) {
              	 confirmationNumber = paymentSetups.getConfirmationNumber();
            }
            // The list is rebuilt without null elements, so ["A", null, "B"] becomes ["A", "B"];
            // an empty list stays empty rather than becoming null, and a null list stays null.
            List<String> status = null;
            if (paymentSetups.getStatus() != null) {
                status = new ArrayList<String>();
                for (int i = 0; i < paymentSetups.getStatus().size(); i++) {
                    if(paymentSetups.getStatus().get(i) != null) {
                    	status.add(paymentSetups.getStatus().get(i));
                    }
                }
            }
            // Uses the same null-dropping copy as status.
            List<String> paymentSetupScheduleType = null;
            if (paymentSetups.getPaymentSetupScheduleType() != null) {
                paymentSetupScheduleType = new ArrayList<String>();
                for (int i = 0; i < paymentSetups.getPaymentSetupScheduleType().size(); i++) {
                    if(paymentSetups.getPaymentSetupScheduleType().get(i) != null) {
                    	paymentSetupScheduleType.add(paymentSetups.getPaymentSetupScheduleType().get(i));
                    }
                }
            }
            String fromDate = null;
            if (paymentSetups.getFromDate() != null) {
              	 fromDate = paymentSetups.getFromDate();
            }
            String toDate = null;
            if (paymentSetups.getToDate() != null) {
              	 toDate = paymentSetups.getToDate();
            }
            String pageSize = null;
            if (paymentSetups.getPageSize() != null) {
              	 pageSize = paymentSetups.getPageSize();
            }
            String queryId = null;
            if (paymentSetups.getQueryId() != null) {
              	 queryId = paymentSetups.getQueryId();
            }
            String fromIndex = null;
            if (paymentSetups.getFromIndex() != null) {
              	 fromIndex = paymentSetups.getFromIndex();
            }
            String toIndex = null;
            if (paymentSetups.getToIndex() != null) {
              	 toIndex = paymentSetups.getToIndex();
            }
            // The arguments are positional and mostly String, so swapping two of them still
            // compiles; their order must match the 22-parameter retrievePaymentSetups signature.
            ApiResponse<PaymentSetupsResponse> result = apiInstance.retrievePaymentSetups(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, idCustomer, idFundingAccount, idCustomerAccount, confirmationNumber, status, paymentSetupScheduleType, fromDate, toDate, pageSize, queryId, fromIndex, toIndex);
            // The guard skips building the log strings and masking the body when debug is off;
            // only the body goes through CommonUtil.maskSensitiveData before it is logged.
            if(LOG.isDebugEnabled()) {
	            LOG.debug("Status code :" + result.getStatusCode());
	            LOG.debug("Response Headers :" + result.getHeaders());
	            if (result.getData() != null) LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
	            else LOG.debug("No Response Body Received");
            }
            PaymentSetups response = null;
            // The response headers become the object that wrapResponse stores under
            // invocation_context.
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
            // Falling back to an empty wrapper means a successful call never returns null.
            if (response == null){
                response = new PaymentSetups();
            }
            return response;
        } catch (ApiException e) {
            // Carries the HTTP code, response headers and body of the failed call to the caller.
            throw new VelmelixApiException(e.getMessage(),e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception ex) {
            // Any other failure, such as a cast error, null input or a conversion error, gets code
            // 0 and no headers or body.
            throw new VelmelixApiException(ex.getMessage(), ex, 0, null, null);
        } finally {
            // Runs on success and on both error paths, after the response has already been
            // converted.
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }

    /**
     * Convert response query object to wrapper
     *
     * @param paymentSetupsResponse         Http response object to process
     * @param headers                       Headers got after making http call
     * @param statusCode                    Http Status for the method response
     * @return PaymentSetups                Expected output
     */
    private PaymentSetups wrapResponse(PaymentSetupsResponse paymentSetupsResponse, JsonObject headers, int statusCode) {
        String json = gson.toJson(paymentSetupsResponse);
        // If parsing yields null, an empty object is used so the headers and status code can still
        // be attached.
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Any invocation_context or http_status_code already in the response model is discarded
        // and replaced by this call's header object and status code.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        // The enriched object is serialized again and read as the wrapper type; Gson matches
        // fields by name, so only response fields that have a counterpart in PaymentSetups carry
        // over.
        json = gson.toJson(jsonObj);
        PaymentSetups paymentSetups = gson.fromJson(json, new TypeToken<PaymentSetups>(){}.getType());
        return paymentSetups;
    }
}
