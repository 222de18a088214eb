/*
 * Calls the funding-account listing endpoint and returns the result as a FundingAccounts wrapper.
 * process builds a new ApiClient for each call from the wrapper's endpoint and the credential
 * entries of baseMap. It then gathers header values from baseMap and filter values from the
 * wrapper, and passes them in order to FundingAccountApi.retrieveFundingAccounts. wrapResponse
 * merges the typed body, the response headers and the HTTP status into one JSON object, which is
 * read back as FundingAccounts. Every failure is rethrown as VelmelixApiException, and the client
 * is shut down on every path once it has been created.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveFundingAccountsHandler {

	private static final AppLogger LOG = LogUtil.getLogger(RetrieveFundingAccountsHandler.class);
	
	/**
	 * Writes null fields as JSON null, so every field of the response model appears in the merged
	 * JSON before it is read into the wrapper. Pretty printing only changes the intermediate text.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();
    
    
    /**
     * Each baseMap key is optional and is read only when present; an absent key leaves the
     * matching argument null. A null baseMap or fundingAccounts throws NullPointerException inside
     * the try, so it also reaches the caller as VelmelixApiException with code 0.
     */
    public  FundingAccounts process(FundingAccounts fundingAccounts, Map<String, Object> baseMap)
            throws VelmelixApiException {
    	
    	 ApiClient apiClient = null;
		 try {
			 // Assigned inside the try so the finally block can shut the client down when any
			 // later step throws.
			 apiClient = new ApiClient();
			 apiClient.setBasePath(fundingAccounts.getApiEndPoint());
	    	 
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
	         

	         // A caller-supplied timestamp takes precedence; otherwise one is generated here. Only
	         // key presence is checked, so a "timestamp" key mapped to null yields a null
	         // argument.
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
	         

	         String contentType = null;
	         if (baseMap.containsKey("contentType")) {
	        	 contentType = (String)baseMap.get("contentType");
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
	         

	         String accountNumber = null;
	         if (fundingAccounts.getAccountNumber() != null) {
	        	 accountNumber = fundingAccounts.getAccountNumber();
	         }
	         

	         // Copies the status values and drops null entries: ["A", null, "B"] becomes ["A",
	         // "B"]. An empty list stays empty, and a null list stays null.
	         List<String> status = null;
	         if (fundingAccounts.getStatus() != null) {
	        	 status = new ArrayList<String>();
	        	 for (int i = 0; i < fundingAccounts.getStatus().size(); i++) {
	        		 if (fundingAccounts.getStatus().get(i) != null) {
	        			 status.add(fundingAccounts.getStatus().get(i));
	        		 }
	        	 }
	         }
	         

	         String abaRoutingNumber = null;
	         if (fundingAccounts.getAbaRoutingNumber() != null) {
	        	 abaRoutingNumber = fundingAccounts.getAbaRoutingNumber();
	         }
	         

	         // Uses the same null-dropping copy as status.
	         List<String> accountType = null;
	         if (fundingAccounts.getAccountType() != null) {
	        	 accountType = new ArrayList<String>();
	        	 for (int i = 0; i < fundingAccounts.getAccountType().size(); i++) {
	        		 if (fundingAccounts.getAccountType().get(i) != null) {
	        			 accountType.add(fundingAccounts.getAccountType().get(i));
	        		 }
	        	 }
	         }
	         

	         String accountSubtype = null;
	         if (fundingAccounts.getAccountSubtype() != null) {
	        	 accountSubtype = fundingAccounts.getAccountSubtype();
	         }
	         

	         // Arguments are positional and must follow the parameter order of
	         // retrieveFundingAccounts. Swapping two String values still compiles but sends each
	         // under the other's name.
	         ApiResponse<FundingAccountsResponse> result  = apiInstance.retrieveFundingAccounts(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_CUSTOMER, contentType, xOPAYHeaders, traceId, pageSize, accountNumber, status, abaRoutingNumber, accountType, accountSubtype);
	         // The body goes through the masking helper before logging, while the status and
	         // headers are logged as they are.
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
	         // result.getData() may be null; in that case the wrapper still carries the headers
	         // and status.
	         response =  wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
	         if (response == null) {
		        	 response = new FundingAccounts();
		         }
	         
	         return response;
	       
         } catch (ApiException e) {
        	 // Keeps the HTTP code, headers and body of the failed call for the caller.
        	 throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		 } catch (Exception e) {
	        	 // Any other failure, such as a bad cast or a null input, carries code 0 and no
	        	 // headers or body.
	        	 throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
          } finally {
			 if (apiClient != null)
				 apiClient.shutdown();
		   }
         
    	
    }
    
    
    /**
     * Serializes the model to JSON and parses it back as a JsonObject. It then sets
     * "invocation_context" to the header object and "http_status_code" to the status, and
     * deserializes the whole object as FundingAccounts, so the wrapper's field names must match
     * the model's JSON names. With no body, Gson writes "null", which parses to a null JsonObject;
     * that is why the code falls back to an empty object. With status 200, the result then holds
     * only the headers and http_status_code 200.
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
