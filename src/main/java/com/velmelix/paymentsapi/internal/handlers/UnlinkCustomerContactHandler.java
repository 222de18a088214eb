/*
 * Unlinks a contact from a customer and returns a CustomerContact built only from call metadata.
 * process takes connection settings and header values from baseMap, converts the wrapper into an
 * UnlinkCustomerContactRequest through a JSON round trip in populateBody, and calls
 * CustomerApi.unlinkCustomerContact, whose response has no typed body. wrapResponse then builds
 * the result from the response headers and status code alone. Failures reach the caller as
 * VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.CustomerContact;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerApi;
import com.velmelix.paymentsapi.internal.models.UnlinkCustomerContactRequest;

import java.util.Map;

public class UnlinkCustomerContactHandler {
	
	
	private static final AppLogger LOG = LogUtil.getLogger(UnlinkCustomerContactHandler.class);
	GsonBuilder builder = new GsonBuilder().serializeNulls();
    /**
     * Used by both conversions; serializeNulls keeps null wrapper fields as explicit nulls in the
     * JSON that populateBody parses.
     */
    Gson gson = builder.setPrettyPrinting().create();
	/**
	 * Each call uses a fresh ApiClient, which is shut down in finally. Absent baseMap keys become
	 * null arguments, except timestamp. Non-String values fail the cast and surface as
	 * VelmelixApiException with code 0.
	 */
	public CustomerContact process(CustomerContact customerContact,Map<String,Object> baseMap) throws VelmelixApiException {
		 
		 ApiClient apiClient = null;
		 try {
			 
					 apiClient = new ApiClient();
					 // The endpoint comes from the contact wrapper; a null customerContact throws
					 // here and is reported with code 0 by the generic catch.
					 apiClient.setBasePath(customerContact.getApiEndPoint());
					 if(baseMap.containsKey("secret")) {
				            apiClient.setSecret((String)baseMap.get("secret"));
				        }
					 if(baseMap.containsKey("apiKey")) {
				            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
				        }
					 if(baseMap.containsKey("authScheme")) {
				            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
				        }
					CustomerApi apiInstance = new CustomerApi(apiClient);
					 String channel = null;
					 if(baseMap.containsKey("channel")) {
					       channel=(String)baseMap.get("channel");
					     }
					 String clientKey = null;
					 if(baseMap.containsKey("clientKey")) {
					       clientKey=(String)baseMap.get("clientKey");
					     }
					 String product = null;
					 if(baseMap.containsKey("product")) {
					         product=(String)baseMap.get("product");
					       }
					 
					 String timestamp = null;
					 // A timestamp key mapped to null is passed as null; only a missing key
					 // generates one with CommonUtil.getTimestamp().
					 if(baseMap.containsKey("timestamp")) {
						 timestamp=(String)baseMap.get("timestamp");
   					       }
					 else {
						 timestamp = CommonUtil.getTimestamp(); 
					 }
					 String idempotentRequestKey = null;
					 if(baseMap.containsKey("idempotentRequestKey")) {
					        idempotentRequestKey=(String)baseMap.get("idempotentRequestKey");
					      }
					 String requestorType = null;
					 if(baseMap.containsKey("requestorType")) {
					        requestorType=(String)baseMap.get("requestorType");
					      }
					 String requestor = null;
					 if(baseMap.containsKey("requestor")) {
					        requestor=(String)baseMap.get("requestor");
					      }
					 String authorization = null;
					 if(baseMap.containsKey("authorization")) {
					       authorization=(String)baseMap.get("authorization");
					    }
					 
					 
					 String contentType = null;
					 if(baseMap.containsKey("contentType")) {
					       contentType=(String)baseMap.get("contentType");
					    }
					 
					 // Fields are matched by serialized name, so wrapper fields the request model
					 // lacks are dropped silently.
					 UnlinkCustomerContactRequest unlinkCustomerContactRequest = populateBody(customerContact);
					 String xOPAYHeaders = null;
					 if(baseMap.containsKey("xOPAYHeaders")) {
						 xOPAYHeaders=(String)baseMap.get("xOPAYHeaders");
   					    }
					 String traceId = null;
					 if(baseMap.containsKey("traceId")) {
					       traceId=(String)baseMap.get("traceId");
					    }
					
					 // The response type is Void, so there is no body to parse.
					 ApiResponse<Void> result = apiInstance.unlinkCustomerContact(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, unlinkCustomerContactRequest,xOPAYHeaders,traceId);
					 
					 if(LOG.isDebugEnabled()) {
							LOG.debug("Status code :"+result.getStatusCode());
							LOG.debug("Response Headers :"+result.getHeaders());
							// A Void result can only hold null, so this branch in practice logs
							// that no body arrived.
							if(result.getData() != null) {
							LOG.debug("MASKED Response Body :"+CommonUtil.maskSensitiveData(result.getData()));
							}
							else {
							LOG.debug("No Response Body Received"); 
							}
						}
					 		CustomerContact response = null;
							JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
							// new Object() serializes to {}, so the returned contact holds only
							// invocation_context and http_status_code; fields the caller set on
							// customerContact are not echoed back.
							response = wrapResponse(new Object(),headersJsonObject, result.getStatusCode());	
							if(response == null) {
								response = new CustomerContact();
							}
							return response;
			    } 
				catch(ApiException e) {
					// Keeps the HTTP code, headers and body of a failed call; any other exception
					// below becomes code 0 with null headers and body.
					throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
				}
				catch(Exception e) {
					throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
				}
				finally {
					if(apiClient != null) {
						apiClient.shutdown();
					}
					
				}
	 }

	 private UnlinkCustomerContactRequest populateBody(CustomerContact customerContact) {
		 // The wrapper is serialized, then the JSON is parsed as UnlinkCustomerContactRequest.
		 String customerContactJson = gson.toJson(customerContact);
		 UnlinkCustomerContactRequest  unlinkCustomerContactRequest = gson.fromJson(customerContactJson, new TypeToken<UnlinkCustomerContactRequest>(){}.getType());
		 return unlinkCustomerContactRequest;
	 }
		 private CustomerContact wrapResponse(Object object,JsonObject headers,int statusCode) {
		 String json = gson.toJson(object);
		 // The only caller passes new Object(), so this parse gives an empty JsonObject, never
		 // null, with no existing keys to clash with.
		 JsonObject jsonObj = gson.fromJson(json,JsonObject.class);
		 jsonObj.add("invocation_context", headers);
		 // For a 204 reply the JSON becomes an object with invocation_context set to the headers
		 // object and http_status_code 204, which is then parsed as CustomerContact.
		 jsonObj.addProperty("http_status_code", statusCode);
		 json = gson.toJson(jsonObj);
		 CustomerContact  customerContact= gson.fromJson(json,new TypeToken<CustomerContact>(){}.getType());
		 return customerContact;
	 }
	
}
