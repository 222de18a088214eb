/*
 * Fetches a customer account with one call to retrieveCustomerAccount. process builds a per-call
 * ApiClient from the wrapper's endpoint and the credential keys of baseMap, and takes optional
 * header values from baseMap. It reads both identifiers from the CustomerAccount wrapper and sends
 * no request body. wrapResponse adds the reply headers and status code to the response JSON and
 * converts it into a new CustomerAccount. The client is shut down in finally after success or
 * failure.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.CustomerAccount;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerAccountApi;
import com.velmelix.paymentsapi.internal.models.CustomerAccountResponse;

import java.util.Map;

public class RetrieveCustomerAccountHandler {
	private static final AppLogger LOG = LogUtil.getLogger(RetrieveCustomerAccountHandler.class);
	
	/**
	 * serializeNulls keeps null fields as explicit JSON nulls during the response conversion;
	 * pretty printing changes only the layout of the intermediate string.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Any exception, including a null baseMap or a non-String value under a used key, surfaces as
	 * VelmelixApiException; only ApiException keeps HTTP details.
	 */
	public CustomerAccount process(CustomerAccount customerAccount,Map<String, Object> baseMap) throws VelmelixApiException{
		// Declared before the try so finally can see it; if the constructor throws, it stays null
		// and the shutdown is skipped.
		ApiClient apiClient = null;
		try {

           apiClient = new ApiClient();
		
		    apiClient.setBasePath(customerAccount.getApiEndPoint());
		
		    // Each credential is set only when its key is present; a key mapped to null sets null,
		    // and a non-String value fails the cast.
		    if(baseMap.containsKey("secret")){
			    apiClient.setSecret((String) baseMap.get("secret"));
				
		    }		
			
		    if(baseMap.containsKey("apiKey")){
			    apiClient.setClientApiKey((String) baseMap.get("apiKey"));
				
		    }		
			
		    if(baseMap.containsKey("authScheme")){
			    apiClient.setAlgorithm((String) baseMap.get("authScheme"));
				
		    }		
			 
			CustomerAccountApi apiInstance = new CustomerAccountApi(apiClient);
			
			String channel = null;
			if(baseMap.containsKey("channel")){
					channel = (String)baseMap.get("channel");
			}		
			
			String clientKey = null;
			if(baseMap.containsKey("clientKey")){
					clientKey = (String)baseMap.get("clientKey");
			}		
			
			String product = null;
			if(baseMap.containsKey("product")){
					product = (String)baseMap.get("product");
			}		
			
			// Only the timestamp falls back to a generated value, from CommonUtil.getTimestamp(),
			// and only when the key is absent; {"timestamp": null} sends null.
			String timestamp = null;
			if(baseMap.containsKey("timestamp")){
					timestamp = (String)baseMap.get("timestamp");
			}else{
				timestamp = CommonUtil.getTimestamp();
			}		
			
			String idempotentRequestKey = null;
			if(baseMap.containsKey("idempotentRequestKey")){
					idempotentRequestKey = (String)baseMap.get("idempotentRequestKey");
			}		
			
			String requestorType = null;
			if(baseMap.containsKey("requestorType")){
					requestorType = (String)baseMap.get("requestorType");
			}		
			
			String requestor = null;
			if(baseMap.containsKey("requestor")){
					requestor = (String)baseMap.get("requestor");
			}		
			
			// Both identifiers come from the wrapper and stay null when unset; they are passed
			// account first, then customer.
			String ID_CUSTOMER_ACCOUNT = null;
			if(customerAccount.getIDCUSTOMERACCOUNT() != null){
				 ID_CUSTOMER_ACCOUNT = customerAccount.getIDCUSTOMERACCOUNT();
			}
			
			
			String ID_CUSTOMER = null;
			if(customerAccount.getIDCUSTOMER() != null){
				 ID_CUSTOMER = customerAccount.getIDCUSTOMER();
			}
			
			
			
			
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")){
			   xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			
			
			// All ten arguments are Strings passed by position, so the compiler does not catch a
			// swap; this order must track retrieveCustomerAccount's parameters.
			ApiResponse<CustomerAccountResponse> result =   apiInstance.retrieveCustomerAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, ID_CUSTOMER_ACCOUNT, ID_CUSTOMER, xOPAYHeaders);

			// The body is masked before logging, but the status and headers are logged as they
			// arrive.
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				}
		else {
					LOG.debug("No Response Body Received");
				}
			}

			CustomerAccount response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			// A null body is allowed here; wrapResponse then returns a CustomerAccount holding
			// only the headers and status code.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			if (response == null) {
				response = new CustomerAccount();
		}
			return response;
			
		
		} catch (ApiException e){
		 // Keeps the HTTP status, headers and body of a server-side failure for the caller.
		 throw new VelmelixApiException(e.getMessage(),e,e.getCode(),e.getResponseHeaders(),e.getResponseBody());
		} catch (Exception e)
		{
		 throw new VelmelixApiException(e.getMessage(),e,0,null,null);
		} finally {
			// Runs on every exit from the try, including both rethrows, so the client is always
			// shut down once built.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
		/**
		 * Merges transport details into the payload: the response is serialized, the two reserved
		 * members are replaced, and the result is parsed back into the wrapper type.
		 */
		private CustomerAccount wrapResponse(CustomerAccountResponse customerAccountResponse, JsonObject headers, int statusCode) {
		// Put the response headers and status code into the response body
		// and convert it to the CustomerAccount wrapper
		String json =	gson.toJson(customerAccountResponse);
		// Serializing a null response gives the literal null, which parses to null; the check
		// below swaps in an empty object.
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Drops any members the payload already had under these names, so only the HTTP-level
		// header object and status code remain.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		// Fills wrapper fields by JSON member name; a wrapper field under any other name stays at
		// its default.
		CustomerAccount customerAccount = gson.fromJson(json, new TypeToken<CustomerAccount>() {
		}.getType());
		return customerAccount;
	}
	
}
