/*
 * Renews one customer account through CustomerAccountApi and returns the outcome as a
 * CustomerAccount. process configures an ApiClient from the wrapper's endpoint and the baseMap
 * credentials, then gathers header and path values. It converts the wrapper into the request body
 * with populateBody. wrapResponse then folds the response body, headers and HTTP status into a
 * fresh wrapper, and exceptions leave as VelmelixApiException.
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
import com.velmelix.paymentsapi.internal.models.RenewCustomerAccountRequest;

import java.util.Map;

public class RenewCustomerAccountHandler {
	 private static final AppLogger LOG = LogUtil.getLogger(RenewCustomerAccountHandler.class);
	 /**
	  * serializeNulls keeps null fields as explicit JSON nulls in the round trips below; pretty
	  * printing only changes the layout of the intermediate strings.
	  */
	 GsonBuilder builder = new GsonBuilder().serializeNulls();
	 Gson gson = builder.setPrettyPrinting().create();

	 /**
	  * A baseMap key that is absent, or present with a null value, passes null. A non-String value
	  * fails its cast and surfaces as VelmelixApiException with code 0.
	  */
	 public CustomerAccount process(CustomerAccount customerAccount, Map<String, Object> baseMap) throws VelmelixApiException {
		// Declared outside the try so the finally block can reach it; it is still null there only
		// if the constructor threw.
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			apiClient.setBasePath(customerAccount.getApiEndPoint());
			if(baseMap.containsKey("secret")) {
				apiClient.setSecret((String)baseMap.get("secret"));
			}
			if(baseMap.containsKey("apiKey")) {
				apiClient.setClientApiKey((String)baseMap.get("apiKey"));
			}
			if(baseMap.containsKey("authScheme")) {
				apiClient.setAlgorithm((String)baseMap.get("authScheme"));
			}
			CustomerAccountApi apiInstance = new CustomerAccountApi(apiClient);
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
			// Only an absent key yields a generated timestamp; a key mapped to null leaves
			// timestamp null.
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
			String ID_CUSTOMER_ACCOUNT = null;
			if(customerAccount.getIDCUSTOMERACCOUNT() != null) {
				ID_CUSTOMER_ACCOUNT = customerAccount.getIDCUSTOMERACCOUNT();
			}
			String ID_CUSTOMER = null;
			if(customerAccount.getIDCUSTOMER() != null) {
				ID_CUSTOMER = customerAccount.getIDCUSTOMER();
			}
			RenewCustomerAccountRequest renewCustomerAccountRequest = populateBody(customerAccount);
			
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if(baseMap.containsKey("traceId")) {
				traceId = (String)baseMap.get("traceId");
			}
			// Arguments are positional and mostly Strings, so a reordering still compiles but
			// fills the wrong slots; keep the order of renewCustomerAccount's parameters.
			ApiResponse<CustomerAccountResponse> result = apiInstance.renewCustomerAccount(channel,clientKey, product,timestamp,idempotentRequestKey,requestorType,requestor,authorization,contentType,ID_CUSTOMER_ACCOUNT,ID_CUSTOMER,
												renewCustomerAccountRequest,xOPAYHeaders,traceId);
			// Masking and string building happen only at debug level, and the body is logged only
			// in masked form.
			if(LOG.isDebugEnabled()) {
				LOG.debug("Status code :" +  result.getStatusCode());
				LOG.debug("Response Headers :" +  result.getHeaders());
				if(result.getData() != null)
				LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				else
				LOG.debug("No Response Body Received");
			}
			CustomerAccount response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(),headersJsonObject,result.getStatusCode());	
			if(response == null)
				response = new CustomerAccount();
			return response;
		} 
		catch(ApiException e) {
			// Caught before the general handler so the API's HTTP code, headers and body reach the
			// caller.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		}
		catch(Exception e) {
			// Covers a null customerAccount or baseMap and serialization errors, which carry code
			// 0 and no headers or body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
		finally  {
			// Runs on success and on both error paths.
			if(apiClient != null)
			apiClient.shutdown();
		}
	}
	
	//To Populate body
	private RenewCustomerAccountRequest populateBody(CustomerAccount customerAccount) {
		// Copies fields by JSON name, so wrapper fields with no matching request field are dropped
		// and request fields the wrapper lacks stay unset.
		String customerAccountJson = gson.toJson(customerAccount);
		RenewCustomerAccountRequest renewCustomerAccountRequest = gson.fromJson(customerAccountJson, new TypeToken<RenewCustomerAccountRequest>() {}.getType());
		return renewCustomerAccountRequest;
	}
	
	/*Response Wrapper Method*/
	private CustomerAccount wrapResponse(CustomerAccountResponse customerAccountResponse,JsonObject headers,int statusCode) {
		// A null body serializes to the literal null and reads back as a null JsonObject, so an
		// empty object takes its place.
		String json = gson.toJson(customerAccountResponse);
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class); 
		if(jsonObj == null)
			jsonObj = new JsonObject();
		// Values under these keys in the body are discarded in favour of this exchange's own.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		
		// Example: status 200 with no body yields a wrapper holding only the invocation context
		// and http_status_code 200.
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		
		CustomerAccount customerAccount = gson.fromJson(json, new TypeToken<CustomerAccount>() {}.getType());
		return customerAccount;
		
	}
	
}
