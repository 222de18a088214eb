/*
 * Fetches refunds from the remote API and returns them as a Refunds wrapper. process configures a
 * new ApiClient from the wrapper's endpoint and the credentials in baseMap, then passes the header
 * values from baseMap and the refund filters from the wrapper, in order, to
 * RefundApi.retrieveRefunds. wrapResponse merges the response headers and status code into the
 * body and re-reads it as Refunds using the gson field. The client is shut down in finally, and
 * every failure is rethrown as VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Refunds;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.RefundApi;
import com.velmelix.paymentsapi.internal.models.RefundsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handler class to process the RetrieveRefunds API call
 *
 */
public class RetrieveRefundsHandler {
	private static final AppLogger LOG = LogUtil.getLogger(RetrieveRefundsHandler.class);
	
    /**
     * serializeNulls keeps null response fields visible in the intermediate JSON; pretty printing
     * has no effect on the final object.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Process http request, handle response/exception and transform response
     *
     * @param refunds                      Input contains all the parameters required to process request
     * @param baseMap                       Input contains all the parameters required to generate authentication header
     * @return Refunds                     Expected output
     * @throws VelmelixApiException          Will be thrown when unexpected data happens
     */
    public Refunds process(Refunds refunds,
         Map<String, Object> baseMap) throws VelmelixApiException {
        // Declared before the try so finally can release it; it stays null if construction fails.
        ApiClient apiClient = null;
        try {
           	apiClient = new ApiClient();
            apiClient.setBasePath(refunds.getApiEndPoint());
            // Only keys present in baseMap override the client's defaults; a value that is not a
            // String fails the cast and becomes a VelmelixApiException with code 0.
            if (baseMap.containsKey("secret")) {
	            apiClient.setSecret((String)baseMap.get("secret"));
            }
            if (baseMap.containsKey("apiKey")) {
	            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
            }
            if (baseMap.containsKey("authScheme")) {
	            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
            }
           	RefundApi apiInstance = new RefundApi(apiClient);
            // Header values default to null when their key is absent from baseMap.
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
            // Presence of the key decides the outcome: an absent "timestamp" gets
            // CommonUtil.getTimestamp(), while a key mapped to null sends null.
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
            // Refunds take fewer filters than payments: only the customer, confirmation number,
            // status, dates and paging values.
            String idCustomer = null;
            if (refunds.getIdCustomer() != null) {
              	 idCustomer = refunds.getIdCustomer();
            }
            String confirmationNumber = null;
            if (refunds.getConfirmationNumber() != null) {
              	 confirmationNumber = refunds.getConfirmationNumber();
            }
            // Null entries are dropped, so ["A", null] becomes ["A"]; an empty list stays empty
            // and a null list stays null.
            List<String> status = null;
            if (refunds.getStatus() != null) {
                status = new ArrayList<String>();
                for (int i = 0; i < refunds.getStatus().size(); i++) {
                    if(refunds.getStatus().get(i) != null) {
                    	status.add(refunds.getStatus().get(i));
                    }
                }
            }
            String fromDate = null;
            if (refunds.getFromDate() != null) {
              	 fromDate = refunds.getFromDate();
            }
            String toDate = null;
            if (refunds.getToDate() != null) {
              	 toDate = refunds.getToDate();
            }
            String pageSize = null;
            if (refunds.getPageSize() != null) {
              	 pageSize = refunds.getPageSize();
            }
            String queryId = null;
            if (refunds.getQueryId() != null) {
              	 queryId = refunds.getQueryId();
            }
            String fromIndex = null;
            if (refunds.getFromIndex() != null) {
              	 fromIndex = refunds.getFromIndex();
            }
            String toIndex = null;
            if (refunds.getToIndex() != null) {
              	 toIndex = refunds.getToIndex();
            }
            // The 19 positional arguments must match the retrieveRefunds parameter order; mixing
            // up two String values would still compile.
            ApiResponse<RefundsResponse> result = apiInstance.retrieveRefunds(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, idCustomer, confirmationNumber, status, fromDate, toDate, pageSize, queryId, fromIndex, toIndex);
            // Building and masking the log output is skipped unless debug logging is on.
            if(LOG.isDebugEnabled()) {
	            LOG.debug("Status code :" + result.getStatusCode());
	            LOG.debug("Response Headers :" + result.getHeaders());
	            if (result.getData() != null) LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
	            else LOG.debug("No Response Body Received");
            }
            Refunds response = null;
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
            // Ensures callers get a wrapper object rather than null.
            if (response == null){
                response = new Refunds();
            }
            return response;
        } catch (ApiException e) {
            // Passes on the HTTP code, headers and body of the failed call.
            throw new VelmelixApiException(e.getMessage(),e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception ex) {
            // Non-HTTP failures, such as a null input or a bad cast, are reported with code 0 and
            // no headers or body.
            throw new VelmelixApiException(ex.getMessage(), ex, 0, null, null);
        } finally {
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }

    /**
     * Convert response query object to wrapper
     *
     * @param refundsResponse         Http response object to process
     * @param headers                       Headers got after making http call
     * @param statusCode                    Http Status for the method response
     * @return Refunds                     Expected output
     */
    private Refunds wrapResponse(RefundsResponse refundsResponse, JsonObject headers, int statusCode) {
        String json = gson.toJson(refundsResponse);
        // An empty object replaces a null parse result so the status code and headers can still be
        // added.
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Values for these two keys from the response body are replaced by this call's headers and
        // status code.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        // Gson maps the merged JSON onto Refunds by field name, so response fields with no
        // counterpart in Refunds are dropped.
        json = gson.toJson(jsonObj);
        Refunds refunds = gson.fromJson(json, new TypeToken<Refunds>(){}.getType());
        return refunds;
    }
}
