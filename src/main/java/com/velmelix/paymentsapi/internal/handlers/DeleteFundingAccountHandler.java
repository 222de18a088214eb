/*
 * Sends a delete call for a funding account described by a FundingAccount wrapper and returns the
 * result as a FundingAccount. process creates a new ApiClient per call from the wrapper's endpoint
 * and the secret, apiKey and authScheme entries of baseMap. It collects the other request values
 * from baseMap and the two IDs from the wrapper, then calls
 * FundingAccountApi.deleteFundingAccount. populateBody shapes the body as a
 * DeleteFundingAccountRequest and wrapResponse folds the DeleteResponse, headers and status into a
 * FundingAccount. Both go through the shared gson instance, which keeps null fields.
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
import com.velmelix.paymentsapi.internal.models.DeleteFundingAccountRequest;
import com.velmelix.paymentsapi.internal.models.DeleteResponse;

import java.util.Map;

public class DeleteFundingAccountHandler {

	private static final AppLogger LOG = LogUtil.getLogger(DeleteFundingAccountHandler.class);
	GsonBuilder builder = new GsonBuilder().serializeNulls();;
	Gson gson = builder.setPrettyPrinting().create(); 
	
	
	/**
	 * Returns a non-null FundingAccount or throws VelmelixApiException. A null argument or a
	 * non-String map value surfaces through the generic catch with code 0.
	 */
	public FundingAccount process(FundingAccount fundingAccount, Map<String, Object> baseMap) throws VelmelixApiException {

		// Kept outside the try so the finally block can shut it down; it is still null if
		// construction fails.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			apiClient.setBasePath(fundingAccount.getApiEndPoint());
			// These keys set up the client's authentication; the rest of baseMap is read into
			// separate call arguments.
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
			// Only timestamp gets a default, from CommonUtil.getTimestamp(), and only when the key
			// is missing; a mapped null is passed on as null.
			String timestamp = null;
			if (baseMap.containsKey("timestamp")) {
				timestamp = (String) baseMap.get("timestamp");
			}else {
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
			
			
			// The IDs come from the wrapper, not from baseMap; a null ID is passed to the call as
			// null.
			String ID_FUNDING_ACCOUNT = null;
			if(fundingAccount.getIDFUNDINGACCOUNT()!= null) {
				ID_FUNDING_ACCOUNT=fundingAccount.getIDFUNDINGACCOUNT();
			}
			String ID_CUSTOMER = null;
			if(fundingAccount.getIDCUSTOMER()!= null) {
				ID_CUSTOMER= fundingAccount.getIDCUSTOMER();
			}
			String contentType = null;
			if (baseMap.containsKey("contentType")) {
				contentType = (String) baseMap.get("contentType");
			}
			
			DeleteFundingAccountRequest deleteFundingAccountRequest = populateBody(fundingAccount);
			
			String xOPAYHeaders = null;
			if (baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if (baseMap.containsKey("traceId")) {
				traceId = (String) baseMap.get("traceId");
			}

			// All values are positional Strings, so the order must match deleteFundingAccount,
			// which takes the two IDs before contentType; a swap would still compile.
			ApiResponse<DeleteResponse> result = apiInstance.deleteFundingAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_FUNDING_ACCOUNT, ID_CUSTOMER, contentType, deleteFundingAccountRequest, xOPAYHeaders, traceId);

			// Only the body is masked before logging; headers are printed as received, and only at
			// debug level.
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					LOG.debug("MASKED Response Body :"+ CommonUtil.maskSensitiveData(result.getData()));
				} else {
					LOG.debug("No Response Body Received");
				}
			}
			FundingAccount response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(),headersJsonObject,result.getStatusCode());
			
			
			// Guarantees the documented non-null return when wrapResponse gives null.
			if (response == null) {
				response = new FundingAccount();
			}

			return response;

		} catch (ApiException e) {
			// Keeps the HTTP code, response headers and body of the server's error reply.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		} catch (Exception e) {
			// Failures without a server reply, such as a bad cast or a null argument, get code 0
			// and no headers or body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		} finally {
			// Shuts down the per-call client whether the call succeeded or threw.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}

	
	/**
	 * Maps wrapper fields onto the request model by JSON name through a write-then-read round
	 * trip; fields with no match in DeleteFundingAccountRequest are dropped.
	 */
	private DeleteFundingAccountRequest populateBody(FundingAccount fundingAccount) {

		String fundingAccountJson = gson.toJson(fundingAccount);
		DeleteFundingAccountRequest deleteFundingAccountRequest = gson.fromJson(fundingAccountJson, new TypeToken<DeleteFundingAccountRequest>() {}.getType());
		return deleteFundingAccountRequest;
	}

	/**
	 * A null DeleteResponse becomes the JSON text null, which does not yield a JsonObject. An empty
	 * JsonObject is used in its place.
	 */
	private FundingAccount wrapResponse(DeleteResponse deleteResponse, JsonObject headers, int statusCode) {

		String json = gson.toJson(deleteResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Body fields with these names are discarded so that the response headers and status code
		// are always what the returned FundingAccount carries, e.g. status 204 becomes
		// "http_status_code": 204.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		FundingAccount fundingAccount = gson.fromJson(json, new TypeToken<FundingAccount>() {}.getType());

		return fundingAccount;

	}

	


}
