/*
 * Fetches one page of funding accounts, selected by query id and index range, and returns it as a
 * FundingAccounts wrapper. A new ApiClient is configured for each call from the wrapper's endpoint
 * and the credential entries of baseMap. Header values from baseMap and paging values from the
 * wrapper are then passed to FundingAccountApi.retrieveFundingAccountsPage. The typed body, the
 * response headers and the status code are merged through JSON into the returned wrapper. Failures
 * become VelmelixApiException, and the client is shut down in the finally block.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.FundingAccounts;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.models.FundingAccountsResponse;

import java.util.Map;

public class RetrieveFundingAccountsPageHandler {

	private static final AppLogger LOG = LogUtil.getLogger(RetrieveFundingAccountsPageHandler.class);
	
	/**
	 * Null fields are kept in the serialized JSON so the response model is carried into the
	 * wrapper field by field.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();
    
    
    /**
     * Returns a non-null wrapper or throws. Absent baseMap keys become null arguments, and a null
     * argument such as fundingAccounts fails inside the try with code 0.
     */
    public  FundingAccounts process(FundingAccounts fundingAccounts, Map<String, Object> baseMap)
            throws VelmelixApiException {
    	
    	 ApiClient apiClient = null;
		 try {
			 // Created before anything else can fail, so the finally block has a client to shut
			 // down.
			 apiClient = new ApiClient();
			 apiClient.setBasePath(fundingAccounts.getApiEndPoint());
	    	 
	    	 // Values are cast to String. A wrong type becomes an VelmelixApiException with code 0
	    	 // through the generic catch.
	    	 if (baseMap.containsKey("secret")) {
	    		 apiClient.setSecret((String)baseMap.get("secret"));
	    	 }
	    	 if (baseMap.containsKey("apiKey")) {
	    		 apiClient.setClientApiKey((String)baseMap.get("apiKey"));
	    	 }
	    	 if (baseMap.containsKey("authScheme")) {
	    		 apiClient.setAlgorithm((String)baseMap.get("authScheme"));
	    	 }
	    	 
	         com.velmelix.paymentsapi.internal.api.FundingAccountApi apiInstance = new com.velmelix.paymentsapi.internal.api.FundingAccountApi(apiClient);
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
	         

	         // Generated only when the key is absent; a key present with a null value passes null.
	         String timestamp = null;
	         if (baseMap.containsKey("timestamp")) {
	        	 timestamp = (String)baseMap.get("timestamp");
	         }else {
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
	         

	         String ID_CUSTOMER = null;
	         if (fundingAccounts.getIDCUSTOMER() != null) {
	        	 ID_CUSTOMER = fundingAccounts.getIDCUSTOMER();
	         }
	         

	         // The query id, customer id, page size and both indices all come from fundingAccounts
	         // rather than baseMap.
	         String queryId = null;
	         if (fundingAccounts.getQueryId() != null) {
	        	 queryId = fundingAccounts.getQueryId();
	         }
	         

	         String xOPAYHeaders = null;
	         if (baseMap.containsKey("xOPAYHeaders")) {
	        	 xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
	         }
	         

	         String traceId = null;
	         if (baseMap.containsKey("traceId")) {
	        	 traceId = (String)baseMap.get("traceId");
	         }
	         

	         String pageSize = null;
	         if (fundingAccounts.getPageSize() != null) {
	        	 pageSize = fundingAccounts.getPageSize();
	         }
	         

	         // The indices are forwarded as strings unchanged; this method does no numeric parsing
	         // or range check.
	         String fromIndex = null;
	         if (fundingAccounts.getFromIndex() != null) {
	        	 fromIndex = fundingAccounts.getFromIndex();
	         }
	         

	         String toIndex = null;
	         if (fundingAccounts.getToIndex() != null) {
	        	 toIndex = fundingAccounts.getToIndex();
	         }
	         

	         // Positional call: the order must match retrieveFundingAccountsPage, because any two
	         // String values can be swapped without a compile error.
	         ApiResponse<FundingAccountsResponse> result  = apiInstance.retrieveFundingAccountsPage(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_CUSTOMER, queryId, xOPAYHeaders, traceId, pageSize, fromIndex, toIndex);
	         // Headers and status are logged unmasked, and only the body goes through the masking
	         // helper.
	         if (LOG.isDebugEnabled()) {
	        	 LOG.debug("Status code :"+result.getStatusCode());
	        	 LOG.debug("Response Headers :"+result.getHeaders());
	        	 if (result.getData() != null) {
	        		 LOG.debug("MASKED Response Body :"+CommonUtil.maskSensitiveData(result.getData()));
	        	 }else {
	        		 LOG.debug("No Response Body Received");
	        	 }
	           }
	         FundingAccounts response = null;
	         
	         JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
	         // Works when the body is null, because wrapResponse falls back to an empty JSON
	         // object.
	         response =  wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
	         if (response == null) {
		        	 response = new FundingAccounts();
		         }
	         
	         return response;
	       
         } catch (ApiException e) {
        	 // The HTTP code, headers and body of the failed call are preserved.
        	 throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		 } catch (Exception e) {
	        	 throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
          } finally {
			 // The null check covers a throw from the ApiClient constructor before assignment.
			 if (apiClient != null)
				 apiClient.shutdown();
		   }
         
    	
    }
    
    
    /**
     * Round-trips the model through JSON, sets "invocation_context" and "http_status_code", and
     * reads the result as FundingAccounts. For example, an empty body with status 204 gives a
     * wrapper holding only the headers and the code 204.
     */
    private FundingAccounts wrapResponse(FundingAccountsResponse fundingAccountsResponse, JsonObject headers,
                                   int statusCode) {
        String json = gson.toJson(fundingAccountsResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);
        FundingAccounts fundingAccounts = gson.fromJson(json,
                new TypeToken<FundingAccounts>() {}.getType());
        return fundingAccounts;
    }
    
    
    


}
