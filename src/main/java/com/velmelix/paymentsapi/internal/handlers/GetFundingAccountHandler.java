/*
 * Fetches one funding account from the payments API and returns it as the client-side
 * FundingAccount wrapper. process builds a fresh ApiClient from the wrapper's endpoint and the
 * credential entries in baseMap, gathers header values from baseMap and the two identifiers from
 * the wrapper, and calls FundingAccountApi.getFundingAccount. wrapResponse then copies the
 * response body, headers and status code into the wrapper through a Gson JSON round trip. Each
 * call owns its ApiClient and shuts it down before returning or throwing.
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

public class GetFundingAccountHandler {

	private static final AppLogger LOG = LogUtil.getLogger(GetFundingAccountHandler.class);
	/**
	 * serializeNulls keeps null-valued model fields as explicit JSON nulls when wrapResponse
	 * serializes the response.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    /**
     * Pretty printing only changes whitespace in the intermediate strings; this instance is per
     * handler and reused by every wrapResponse call on it.
     */
    Gson gson = builder.setPrettyPrinting().create();
    
	/**
	 * Every baseMap value read here must be a String. Any other type fails the cast and is
	 * rethrown as an VelmelixApiException with code 0.
	 */
	public FundingAccount process(FundingAccount fundingAccount,Map<String, Object> baseMap) 
			throws VelmelixApiException {

		// Declared outside the try so finally can reach it; it stays null if the constructor
		// throws, which the null check in finally handles.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();

			// The endpoint comes from the input wrapper, so a null fundingAccount fails here with
			// a NullPointerException and surfaces as a code-0 VelmelixApiException.
			apiClient.setBasePath(fundingAccount.getApiEndPoint());

			// Each credential is set only when its key is present; an absent key leaves that
			// ApiClient setting untouched.
			if (baseMap.containsKey("secret")) {
				apiClient.setSecret((String) baseMap.get("secret"));
			}
			if (baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String) baseMap.get("apiKey"));
			}
			if (baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String) baseMap.get("authScheme"));
			}

			FundingAccountApi apiInstance = new FundingAccountApi(apiClient);

			// var for header params

			String channel = null;
			if (baseMap.containsKey("channel")) {
				channel = (String) baseMap.get("channel");
			}
			String clientKey = null;
			if (baseMap.containsKey("clientKey")) {
				clientKey = (String) baseMap.get("clientKey");
			}
			String product = null;
			if (baseMap.containsKey("product")) {
				product = (String) baseMap.get("product");
			}

			// containsKey decides, not the value: a "timestamp" key mapped to null sends null, and
			// only an absent key uses the generated CommonUtil.getTimestamp() value.
			String timestamp = null;
			if (baseMap.containsKey("timestamp")) {
				timestamp = (String) baseMap.get("timestamp");
			} else {
				timestamp = CommonUtil.getTimestamp();
			}
			String idempotentRequestKey = null;
			if (baseMap.containsKey("idempotentRequestKey")) {
				idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
			}
			String requestorType = null;
			if (baseMap.containsKey("requestorType")) {
				requestorType = (String) baseMap.get("requestorType");
			}
			String requestor = null;
			if (baseMap.containsKey("requestor")) {
				requestor = (String) baseMap.get("requestor");
			}
			String authorization = null;
			if (baseMap.containsKey("authorization")) {
				authorization = (String) baseMap.get("authorization");
			}
			// The identifiers come from the wrapper, not baseMap; a null getter result is passed
			// on to the API call as null.
			String ID_FUNDING_ACCOUNT = null;
			if (fundingAccount.getIDFUNDINGACCOUNT() != null) {
				ID_FUNDING_ACCOUNT = fundingAccount.getIDFUNDINGACCOUNT();
			}
			String ID_CUSTOMER = null;
			if (fundingAccount.getIDCUSTOMER() != null) {
				ID_CUSTOMER = fundingAccount.getIDCUSTOMER();
			}

			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// All arguments are Strings passed by position, so their order must match
			// getFundingAccount's parameter list; a swap would still compile.
			ApiResponse<FundingAccountResponse> result = apiInstance.getFundingAccount(channel, clientKey, product, timestamp,
					idempotentRequestKey, requestorType, requestor, authorization, ID_FUNDING_ACCOUNT, ID_CUSTOMER, xOPAYHeaders, traceId);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				
				// Only the masked body is logged; a null body logs a placeholder instead.
				if(result.getData() != null) {
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				}else {
					LOG.debug("No Response Body Received");
				}

				
			}
			FundingAccount response = null;
			// The response headers become the JsonObject that wrapResponse stores under
			// invocation_context.
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(), headersJsonObject,  result.getStatusCode());
			// Makes sure the caller never receives null.
			if (response == null) {
				response = new FundingAccount();
			}
			return response;

		}  catch (ApiException e) {
			// Forwards the HTTP status code, response headers and body of the failed call so
			// callers can inspect them.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Other failures have no HTTP response, so the code is 0 and headers and body are
			// null.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Runs after success and after either rethrow, so the client is shut down whichever
			// way process exits.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
	/**
	 * Copies the model into the wrapper by JSON field name: serialize, parse as a generic
	 * JsonObject, overwrite two metadata members, then deserialize as FundingAccount.
	 */
	private FundingAccount wrapResponse(FundingAccountResponse fundingAccountResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(fundingAccountResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		// Gson writes a null response as the literal null, which parses back to null, so a missing
		// body yields a wrapper holding only the two metadata fields.
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Dropping these first discards any same-named fields from the body, so a body with
		// http_status_code 500 on a 200 response ends with 200.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		FundingAccount fundingAccount = gson.fromJson(json, new TypeToken<FundingAccount>(){}.getType());
		
		return fundingAccount;
	}


}
