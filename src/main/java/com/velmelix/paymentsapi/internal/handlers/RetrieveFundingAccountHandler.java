/*
 * Retrieves a funding account through FundingAccountApi. process creates a per-call ApiClient from
 * the wrapper's endpoint and the credential entries of baseMap, and reads optional header values
 * from baseMap. It takes the funding account and customer identifiers from the FundingAccount
 * wrapper and sends no body. wrapResponse injects the reply headers and status code into the
 * response JSON and rebuilds a FundingAccount. finally shuts down the client on every path.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.FundingAccount;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.FundingAccountApi;
import com.velmelix.paymentsapi.internal.models.FundingAccountResponse;

import java.util.Map;

public class RetrieveFundingAccountHandler {
	private static final AppLogger LOG = LogUtil.getLogger(RetrieveFundingAccountHandler.class);
	
	/**
	 * serializeNulls writes null fields as explicit JSON nulls in the response round trip; pretty
	 * printing alters only whitespace.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Every failure is rethrown as VelmelixApiException. An ApiException keeps its HTTP code,
	 * headers and body; any other exception, such as a null baseMap or a wrongly typed value, gets
	 * code 0.
	 */
	public FundingAccount process(FundingAccount fundingAccount,Map<String, Object> baseMap) throws VelmelixApiException{
		// Held outside the try so finally can shut it down; if construction fails, it remains
		// null.
		ApiClient apiClient = null;
		try {

           apiClient = new ApiClient();
		
		    apiClient.setBasePath(fundingAccount.getApiEndPoint());
		
		    // Keys are applied only when present; a present key with a null value sets null.
		    if(baseMap.containsKey("secret")){
			    apiClient.setSecret((String) baseMap.get("secret"));
				
		    }		
			
		    if(baseMap.containsKey("apiKey")){
			    apiClient.setClientApiKey((String) baseMap.get("apiKey"));
				
		    }		
			
		    if(baseMap.containsKey("authScheme")){
			    apiClient.setAlgorithm((String) baseMap.get("authScheme"));
				
		    }		
			 
			FundingAccountApi apiInstance = new FundingAccountApi(apiClient);
			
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
			
			// The timestamp is generated by CommonUtil.getTimestamp() only when the key is
			// missing; a key mapped to null sends null.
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
			
			// Both identifiers are read from the wrapper and are null when unset; the call takes
			// the funding account id before the customer id.
			String ID_FUNDING_ACCOUNT = null;
			if(fundingAccount.getIDFUNDINGACCOUNT() != null){
				 ID_FUNDING_ACCOUNT = fundingAccount.getIDFUNDINGACCOUNT();
			}
			
			
			String ID_CUSTOMER = null;
			if(fundingAccount.getIDCUSTOMER() != null){
				 ID_CUSTOMER = fundingAccount.getIDCUSTOMER();
			}
			
			
			
			
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")){
			   xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			
			
			// Positional String arguments: a swapped pair still compiles, so this order must
			// follow retrieveFundingAccount.
			ApiResponse<FundingAccountResponse> result =   apiInstance.retrieveFundingAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, ID_FUNDING_ACCOUNT, ID_CUSTOMER, xOPAYHeaders);

			// Only the body is masked before it is logged.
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

			FundingAccount response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			// Also handles a null body, which gives a wrapper carrying just the headers and
			// status.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			if (response == null) {
				response = new FundingAccount();
		}
			return response;
			
		
		} catch (ApiException e){
		 // Passes the server's code, headers and body through to the caller.
		 throw new VelmelixApiException(e.getMessage(),e,e.getCode(),e.getResponseHeaders(),e.getResponseBody());
		} catch (Exception e)
		{
		 throw new VelmelixApiException(e.getMessage(),e,0,null,null);
		} finally {
			// Runs after the return and after both rethrows, so the client never outlives the
			// call.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
		private FundingAccount wrapResponse(FundingAccountResponse fundingAccountResponse, JsonObject headers, int statusCode) {
		// Put the response headers and status code into the response body
		// and convert it to the FundingAccount wrapper
		String json =	gson.toJson(fundingAccountResponse);
		// A null response becomes the JSON literal null and parses back to null, which the check
		// below replaces with an empty object.
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Any members the payload already had under these names are replaced by the HTTP headers
		// and status code.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		// Populates the wrapper by JSON member name; the merged values land only where the wrapper
		// declares matching names.
		FundingAccount fundingAccount = gson.fromJson(json, new TypeToken<FundingAccount>() {
		}.getType());
		return fundingAccount;
	}
	
}
