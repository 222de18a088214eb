/*
 * Fetches the accounts of one customer through CustomerAccountApi and returns them as a
 * CustomerAccounts wrapper. process reads credentials and header values from baseMap, and the
 * customer id plus paging and filter values from the wrapper. It then calls
 * retrieveCustomerAccounts without building a request model. wrapResponse merges the response
 * body, headers and HTTP status into the returned wrapper, and the client is shut down afterwards
 * in every case.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.CustomerAccounts;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerAccountApi;
import com.velmelix.paymentsapi.internal.models.CustomerAccountsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveCustomerAccountsHandler {
	 private static final AppLogger LOG = LogUtil.getLogger(RetrieveCustomerAccountsHandler.class);
	 /**
	  * serializeNulls makes wrapResponse's round trip carry null fields as explicit JSON nulls.
	  */
	 GsonBuilder builder = new GsonBuilder().serializeNulls();
	 Gson gson = builder.setPrettyPrinting().create();

	 public CustomerAccounts process(CustomerAccounts customerAccounts, Map<String, Object> baseMap) throws VelmelixApiException {
		ApiClient apiClient = null;
		try {
			apiClient = new ApiClient();
			// A null customerAccounts fails here and surfaces as VelmelixApiException with code 0.
			apiClient.setBasePath(customerAccounts.getApiEndPoint());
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
			// An absent key means a generated timestamp; a key present with null keeps null.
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
			 // The customer id comes from the wrapper and is passed as null when unset.
			 String ID_CUSTOMER  =null;
			 if(customerAccounts.getIDCUSTOMER() != null) {
				ID_CUSTOMER = customerAccounts.getIDCUSTOMER();
			  }
			String contentType = null;
			if(baseMap.containsKey("contentType")) {
				contentType = (String)baseMap.get("contentType");
			}
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")) {
				xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			String traceId = null;
			if(baseMap.containsKey("traceId")) {
				traceId = (String)baseMap.get("traceId");
			}
			
			// Paging and filter values are taken from the wrapper, null when unset.
			String pageSize = null;
			if(customerAccounts.getPageSize() != null) {
				pageSize = customerAccounts.getPageSize();
			}		
			String accountNumber = null;
			if(customerAccounts.getAccountNumber() != null) {
				accountNumber = customerAccounts.getAccountNumber();
			}		
			// Copies the status filter without null entries: ["A", null, "B"] becomes ["A", "B"],
			// an empty list stays empty, and a null list is passed as null.
			List<String> status = null;
			if(customerAccounts.getStatus() != null) {
				status = new ArrayList<String>();
				for(int i=0;i<customerAccounts.getStatus().size();i++) {
					if(customerAccounts.getStatus().get(i) != null) {
						status.add(customerAccounts.getStatus().get(i));
					}
				}
			}		
			
			// Here ID_CUSTOMER precedes contentType; the positional order must match
			// retrieveCustomerAccounts, since swapped Strings still compile.
			ApiResponse<CustomerAccountsResponse> result = apiInstance.retrieveCustomerAccounts(channel,clientKey, product,timestamp,idempotentRequestKey,requestorType,requestor,authorization,
												ID_CUSTOMER,contentType,xOPAYHeaders,traceId,pageSize,accountNumber,status);
			// Logging is debug-only, and the body is logged only after masking.
			if(LOG.isDebugEnabled()) {
				LOG.debug("Status code :" +  result.getStatusCode());
				LOG.debug("Response Headers :" +  result.getHeaders());
				if(result.getData() != null)
				LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				else
				LOG.debug("No Response Body Received");
			}
			CustomerAccounts response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			response = wrapResponse(result.getData(),headersJsonObject,result.getStatusCode());	
			// Ensures a non-null result for a successful call.
			if(response == null)
				response = new CustomerAccounts();
			return response;
		} 
		catch(ApiException e) {
			// The API's status code, headers and body are carried into the thrown exception.
			throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
		}
		catch(Exception e) {
			// Any other failure, such as a failed String cast of a baseMap value, is reported with
			// code 0 and no headers or body.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
		finally  {
			// Shuts the client down on both the return and the throw paths.
			if(apiClient != null)
			apiClient.shutdown();
		}
	}
	
		/*Response Wrapper Method*/
		private CustomerAccounts wrapResponse(CustomerAccountsResponse customerAccountsResponse,JsonObject headers,int statusCode) {
			String json = gson.toJson(customerAccountsResponse);
			// A null body serializes to the literal null and parses back to null, hence the
			// empty-object fallback.
			JsonObject jsonObj = gson.fromJson(json, JsonObject.class); 
			if(jsonObj == null)
				jsonObj = new JsonObject();
			// Body values under these keys are dropped; the ones added next come from this HTTP
			// exchange.
			jsonObj.remove("invocation_context");
			jsonObj.remove("http_status_code");
			
			jsonObj.add("invocation_context", headers);
			// Example: status 200 with body {"x":1} becomes that object plus invocation_context
			// and http_status_code 200 before conversion.
			jsonObj.addProperty("http_status_code", statusCode);
			json = gson.toJson(jsonObj);
			
			// Properties without a matching CustomerAccounts field are ignored when reading back.
			CustomerAccounts customerAccounts = gson.fromJson(json, new TypeToken<CustomerAccounts>() {}.getType());
			return customerAccounts;
			
		}
	
}
