/*
 * Replaces one funding account through FundingAccountApi and returns the result as a
 * FundingAccount. process fills an ApiClient and the call's header values from baseMap and takes
 * the funding account and customer identifiers from the wrapper. It builds a
 * ReplaceFundingAccountRequest via populateBody. wrapResponse merges the response body, headers
 * and status into a new wrapper, and the client is shut down whether the call succeeds or fails.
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
import com.velmelix.paymentsapi.internal.models.ReplaceFundingAccountRequest;

import java.util.Map;

public class ReplaceFundingAccountHandler {
	 private static final AppLogger LOG = LogUtil.getLogger(ReplaceFundingAccountHandler.class);
	 /**
	  * One Gson per handler instance, used for both directions of conversion; null fields are
	  * written out rather than skipped.
	  */
	 GsonBuilder builder = new GsonBuilder().serializeNulls();
	 Gson gson = builder.setPrettyPrinting().create();

	 /**
	  * Missing baseMap keys become null arguments. Values are cast to String, and a wrong type
	  * ends as VelmelixApiException with code 0.
	  */
	 public FundingAccount process(FundingAccount fundingAccount, Map<String, Object> baseMap) throws VelmelixApiException {
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			apiClient.setBasePath(fundingAccount.getApiEndPoint());
			// Credentials are applied only when their keys are present; an absent key skips its
			// setter.
			if(baseMap.containsKey("secret")) {
				apiClient.setSecret((String)baseMap.get("secret"));
			}
			if(baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String)baseMap.get("apiKey"));
			}
			if(baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String)baseMap.get("authScheme"));
			}
			FundingAccountApi apiInstance = new FundingAccountApi(apiClient);
			String channel = null;
			if(baseMap.containsKey("channel")) {
				channel = (String)baseMap.get("channel");
			}
			String clientKey = null;
			if(baseMap.containsKey("clientKey")) {
				clientKey = (String)baseMap.get("clientKey");
			}
			 String product = null;
			 if(baseMap.containsKey("product")) {
				product = (String)baseMap.get("product");
		    }
			// A timestamp is generated only when the key is absent, not when it maps to null.
			String timestamp = null;
			if(baseMap.containsKey("timestamp")) {
				timestamp = (String)baseMap.get("timestamp");
			}else {
				timestamp = CommonUtil.getTimestamp();
			}
			String idempotentRequestKey = null;
			if(baseMap.containsKey("idempotentRequestKey")) {
				idempotentRequestKey = (String)baseMap.get("idempotentRequestKey");
			}
			String requestorType = null;
			if(baseMap.containsKey("requestorType")) {
				requestorType = (String)baseMap.get("requestorType");
			}
			String requestor = null;
			if(baseMap.containsKey("requestor")) {
				requestor = (String)baseMap.get("requestor");
			}
			String authorization = null;
			if(baseMap.containsKey("authorization")) {
				authorization = (String)baseMap.get("authorization");
			}
			String contentType = null;
			if(baseMap.containsKey("contentType")) {
				contentType = (String)baseMap.get("contentType");
			}
			// Both identifiers are read from the wrapper and passed as null when it lacks them.
			String ID_FUNDING_ACCOUNT = null;
			if(fundingAccount.getIDFUNDINGACCOUNT() != null) {
				ID_FUNDING_ACCOUNT = fundingAccount.getIDFUNDINGACCOUNT();
			}
			String ID_CUSTOMER = null;
			if(fundingAccount.getIDCUSTOMER() != null) {
				ID_CUSTOMER = fundingAccount.getIDCUSTOMER();
			}
			ReplaceFundingAccountRequest replaceFundingAccountRequest = populateBody(fundingAccount);
			
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if(baseMap.containsKey("traceId")) {
				traceId = (String)baseMap.get("traceId");
			}
			// Order must match replaceFundingAccount's parameters, because the same-typed Strings
			// would compile in any order.
			ApiResponse<FundingAccountResponse> result = apiInstance.replaceFundingAccount(channel,clientKey, product,timestamp,idempotentRequestKey,requestorType,requestor,authorization,contentType,
												ID_FUNDING_ACCOUNT, ID_CUSTOMER,replaceFundingAccountRequest,xOPAYHeaders,traceId);
			if(LOG.isDebugEnabled()) {
				LOG.debug("Status code :" +  result.getStatusCode());
				LOG.debug("Response Headers :" +  result.getHeaders());
				if(result.getData() != null)
				LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				else
				LOG.debug("No Response Body Received");
			}
			FundingAccount response = null;
			// The headers go into the wrapper as invocation_context, together with the status
			// code.
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(),headersJsonObject,result.getStatusCode());
			// A successful call never returns null to the caller.
			if(response == null)
				response = new FundingAccount();
			return response;
		} 
		catch(ApiException e) {
			// Keeps the API's status code, headers and body; this clause must stay ahead of the
			// Exception clause.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		}
		catch(Exception e) {
			// Casting errors, a null wrapper or map, and conversion failures all arrive here with
			// code 0.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
		finally  {
			// apiClient is null here only when its constructor threw, so there is nothing to shut
			// down.
			if(apiClient != null)
			apiClient.shutdown();
		}
	}
	private ReplaceFundingAccountRequest populateBody(FundingAccount fundingAccount) {
		// The wrapper is written to JSON and read back as the request model, so only properties
		// whose names match carry over; a null wrapper field stays null in the request.
		String fundingAccountJson = gson.toJson(fundingAccount);
		ReplaceFundingAccountRequest replaceFundingAccountRequest = gson.fromJson(fundingAccountJson, new TypeToken<ReplaceFundingAccountRequest>() {}.getType());
		return replaceFundingAccountRequest;
	}
	/*Response Wrapper Method*/
	private FundingAccount wrapResponse(FundingAccountResponse fundingAccountResponse,JsonObject headers,int statusCode) {
		String json = gson.toJson(fundingAccountResponse);
		// With no response body this parses to null, and an empty object is used so status and
		// headers still come back.
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class); 
		if(jsonObj == null)
			jsonObj = new JsonObject();
		// Removing first drops any same-named values the response body carried.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		
		// Example: status 204 with no body gives a FundingAccount whose only values are
		// invocation_context and http_status_code 204; JSON properties without a matching field
		// are ignored.
		FundingAccount fundingAccount = gson.fromJson(json, new TypeToken<FundingAccount>() {}.getType());
		return fundingAccount;
	}
}
