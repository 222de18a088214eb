/*
 * Retrieves enrollments for a customer, and optionally a customer account, through
 * PaymentEnrollmentApi.retrievePBTs, and returns them as a PBTs wrapper. A new ApiClient takes its
 * endpoint from the wrapper and its credentials from baseMap. Header values come from baseMap,
 * while the customer and account ids come from the wrapper. The enrollment body, the response
 * headers and the status code are merged through JSON into the returned wrapper. Errors surface as
 * VelmelixApiException, and the client is shut down afterwards.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.PBTs;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.models.PBTEnrollmentsResponse;

import java.util.Map;

public class RetrievePBTsHandler {

	private static final AppLogger LOG = LogUtil.getLogger(RetrievePBTsHandler.class);
	
	/**
	 * Keeps null fields in the JSON so they reach the wrapper as explicit nulls.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();
    
    
    /**
     * Returns a non-null PBTs or throws. Missing baseMap keys leave their arguments null, and a
     * null pBTs or baseMap surfaces with code 0.
     */
    public  PBTs process(PBTs pBTs, Map<String, Object> baseMap)
            throws VelmelixApiException {
    	
    	 ApiClient apiClient = null;
		 try {
			 // Assigned inside the try so the finally block can shut the client down after any
			 // later failure.
			 apiClient = new ApiClient();
			 apiClient.setBasePath(pBTs.getApiEndPoint());
	    	 
	    	 // A non-String value here throws ClassCastException, which surfaces as an
	    	 // VelmelixApiException with code 0.
	    	 if (baseMap.containsKey("secret")) {
	    		 apiClient.setSecret((String)baseMap.get("secret"));
	    	 }
	    	 if (baseMap.containsKey("apiKey")) {
	    		 apiClient.setClientApiKey((String)baseMap.get("apiKey"));
	    	 }
	    	 if (baseMap.containsKey("authScheme")) {
	    		 apiClient.setAlgorithm((String)baseMap.get("authScheme"));
	    	 }
	    	 
	         com.velmelix.paymentsapi.internal.api.PaymentEnrollmentApi apiInstance = new com.velmelix.paymentsapi.internal.api.PaymentEnrollmentApi(apiClient);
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
	         

	         // Only key presence is checked, so a key mapped to null sends null rather than a
	         // generated timestamp.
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
	         

	         // The customer and account ids are the only request values read from pBTs apart from
	         // the endpoint.
	         String idCustomer = null;
	         if (pBTs.getIdCustomer() != null) {
	        	 idCustomer = pBTs.getIdCustomer();
	         }
	         

	         String xOPAYHeaders = null;
	         if (baseMap.containsKey("xOPAYHeaders")) {
	        	 xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
	         }
	         

	         String traceId = null;
	         if (baseMap.containsKey("traceId")) {
	        	 traceId = (String)baseMap.get("traceId");
	         }
	         

	         String idCustomerAccount = null;
	         if (pBTs.getIdCustomerAccount() != null) {
	        	 idCustomerAccount = pBTs.getIdCustomerAccount();
	         }
	         

	         // Arguments are passed by position and must follow the parameter order of
	         // retrievePBTs.
	         ApiResponse<PBTEnrollmentsResponse> result  = apiInstance.retrievePBTs(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, idCustomer, xOPAYHeaders, traceId, idCustomerAccount);
	         if (LOG.isDebugEnabled()) {
	        	 LOG.debug("Status code :"+result.getStatusCode());
	        	 LOG.debug("Response Headers :"+result.getHeaders());
	        	 if (result.getData() != null) {
	        		 LOG.debug("MASKED Response Body :"+CommonUtil.maskSensitiveData(result.getData()));
	        	 }else {
	        		 LOG.debug("No Response Body Received");
	        	 }
	           }
	         PBTs response = null;
	         
	         JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
	         // A null body still produces a wrapper carrying the headers and status.
	         response =  wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
	         if (response == null) {
		        	 response = new PBTs();
		         }
	         
	         return response;
	       
         } catch (ApiException e) {
        	 // The HTTP code, headers and body from the failed call are passed on.
        	 throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		 } catch (Exception e) {
	        	 // Non-API failures carry code 0 with no headers or body.
	        	 throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
          } finally {
			 if (apiClient != null)
				 apiClient.shutdown();
		   }
         
    	
    }
    
    
    /**
     * Serializes the enrollment response and parses it back as a JsonObject, falling back to an
     * empty one when the body is null. It then sets "invocation_context" and "http_status_code"
     * and deserializes the object as PBTs, so wrapper field names must match the response's JSON
     * names.
     */
    private PBTs wrapResponse(PBTEnrollmentsResponse pbTEnrollmentsResponse, JsonObject headers,
                                   int statusCode) {
        String json = gson.toJson(pbTEnrollmentsResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);
        PBTs pBTs = gson.fromJson(json,
                new TypeToken<PBTs>() {}.getType());
        return pBTs;
    }
    
    
    


}
