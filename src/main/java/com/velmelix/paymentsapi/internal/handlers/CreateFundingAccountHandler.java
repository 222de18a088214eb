/*
 * Creates a funding account in one outbound call. process builds a fresh ApiClient from the
 * wrapper's endpoint and the credential entries of baseMap, and reads the optional header values
 * from baseMap. populateBody turns the FundingAccount wrapper into an AddFundingAccountRequest by
 * a Gson JSON round trip, and FundingAccountApi sends it. wrapResponse folds the reply body,
 * headers and status code into a new FundingAccount. Each call owns its client, and finally shuts
 * it down on every path once it has been built.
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
import com.velmelix.paymentsapi.internal.models.AddFundingAccountRequest;
import com.velmelix.paymentsapi.internal.models.FundingAccountResponse;

import java.util.Map;

public class CreateFundingAccountHandler {
	private static final AppLogger LOG = LogUtil.getLogger(CreateFundingAccountHandler.class);
	
	/**
	 * serializeNulls makes both conversions write every field, nulls included, as explicit JSON
	 * null; pretty printing only changes the layout of the intermediate strings, which this class
	 * never logs.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Every failure leaves as VelmelixApiException. Code 0 with null headers and body marks one
	 * raised outside an HTTP reply, such as a null baseMap or a non-String map value.
	 */
	public FundingAccount process(FundingAccount fundingAccount,Map<String, Object> baseMap) throws VelmelixApiException{
		// Declared outside the try so that finally can reach it; it stays null if the constructor
		// throws, and the null check in finally covers that case.
		ApiClient apiClient = null;
		try {

           apiClient = new ApiClient();
		
		    apiClient.setBasePath(fundingAccount.getApiEndPoint());
		
		    // A credential is applied only when its key is present, and a key mapped to null still
		    // passes containsKey and sets null. A non-String value fails the cast with
		    // ClassCastException, which the generic catch reports with code 0.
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
			
			// Only timestamp has a fallback: when the key is absent, CommonUtil.getTimestamp()
			// supplies a fresh value; when the key is present, its value is used as is, so
			// {"timestamp": null} sends null rather than a generated time.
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
			
			String ID_CUSTOMER = null;
			if(fundingAccount.getIDCUSTOMER() != null){
				 ID_CUSTOMER = fundingAccount.getIDCUSTOMER();
			}
			
         	// The body is built from the whole wrapper, so one object supplies both the separate
         	// ID_CUSTOMER argument and every body field.
         	AddFundingAccountRequest addFundingAccountRequest = populateBody(fundingAccount);
			
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")){
			   xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			
			
			// Every argument here is a String passed by position, so swapping two of them still
			// compiles; the order must follow the parameter list of createFundingAccount.
			ApiResponse<FundingAccountResponse> result =   apiInstance.createFundingAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, ID_CUSTOMER, addFundingAccountRequest, xOPAYHeaders);

			// Only the body goes through maskSensitiveData before logging; the status code and
			// headers are logged as received.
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
			// The status code is always present, but the body may be null; wrapResponse then
			// builds a wrapper holding just the headers and status.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			if (response == null) {
				response = new FundingAccount();
		}
			return response;
			
		
		} catch (ApiException e){
		 // An HTTP-level failure keeps the server's status code, response headers and response
		 // body on the wrapped exception.
		 throw new VelmelixApiException(e.getMessage(),e,e.getCode(),e.getResponseHeaders(),e.getResponseBody());
		} catch (Exception e)
		{
		 throw new VelmelixApiException(e.getMessage(),e,0,null,null);
		} finally {
			// Runs after a return and after either catch, so the client is shut down before the
			// result or exception reaches the caller.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
		/**
		 * Conversion matches JSON member names: Gson skips wrapper fields whose names the request
		 * model lacks, and model fields missing from the wrapper keep their defaults. Renaming a
		 * field on either side silently drops it from the body.
		 */
		private AddFundingAccountRequest populateBody(FundingAccount fundingAccount) {
			String fundingAccountJson =   gson.toJson(fundingAccount);

			AddFundingAccountRequest addFundingAccountRequest = gson.fromJson(fundingAccountJson, new TypeToken<AddFundingAccountRequest>() {
			 }.getType());
		return addFundingAccountRequest;
	}
	
	private FundingAccount wrapResponse(FundingAccountResponse fundingAccountResponse, JsonObject headers, int statusCode) {
		// Put the response headers and status code into the response body
		// and convert it to the FundingAccount wrapper
		String json =	gson.toJson(fundingAccountResponse);
		// A null response serializes to the JSON literal null, which parses back to null; the
		// check below then starts from an empty object, so a reply without a body still yields a
		// wrapper.
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Removes any members the reply body already had under these two names, so the
		// transport-level values added next are the ones the wrapper gets.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		// Fills wrapper fields by name from the merged object, including invocation_context and
		// http_status_code wherever the wrapper declares fields with those serialized names.
		FundingAccount fundingAccount = gson.fromJson(json, new TypeToken<FundingAccount>() {
		}.getType());
		return fundingAccount;
	}
	
}
