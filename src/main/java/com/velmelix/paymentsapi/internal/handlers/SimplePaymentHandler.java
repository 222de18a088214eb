/*
 * Sends one simple payment request and turns the reply back into the caller's SimplePayment
 * wrapper. process reads connection settings and header values from baseMap, converts the wrapper
 * into a SimplePaymentRequest with populateBody, calls PaymentApi.simplePayment, and passes the
 * response data, headers and status code to wrapResponse. Both conversions serialize one type with
 * the shared Gson and parse the JSON as another, so they depend on the two types using the same
 * JSON field names.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.SimplePayment;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.SimplePaymentRequest;
import com.velmelix.paymentsapi.internal.models.SimplePaymentResponse;

import java.util.Map;

public class SimplePaymentHandler {
	
	
	private static final AppLogger LOG = LogUtil.getLogger(SimplePaymentHandler.class);
	
	 /**
	  * Nulls are serialized, so null fields travel as explicit JSON nulls through the round trips
	  * in populateBody and wrapResponse; pretty printing only changes layout and has no effect on
	  * parsing.
	  */
	 GsonBuilder builder = new GsonBuilder().serializeNulls();
     Gson gson = builder.setPrettyPrinting().create();
	 /**
	  * Every call builds its own ApiClient and shuts it down in finally, whether the call succeeds
	  * or fails. Keys missing from baseMap become null arguments, except timestamp. Values must be
	  * Strings, or the cast failure surfaces as VelmelixApiException with code 0.
	  */
	 public SimplePayment process(SimplePayment simplePayment,Map<String,Object> baseMap) throws VelmelixApiException {
		 
		 ApiClient apiClient = null;
		 try {
					 apiClient = new ApiClient();
					 // The endpoint comes from the payment wrapper, not baseMap; a null
					 // simplePayment fails here with a NullPointerException, which the generic
					 // catch reports with code 0.
					 apiClient.setBasePath(simplePayment.getApiEndPoint());
					 if(baseMap.containsKey("secret")) {
				            apiClient.setSecret((String)baseMap.get("secret"));
				        }
					 if(baseMap.containsKey("apiKey")) {
				            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
				        }
					 if(baseMap.containsKey("authScheme")) {
				            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
				        }
					 
					PaymentApi apiInstance = new PaymentApi(apiClient);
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
					 // Presence decides, not value: a timestamp key mapped to null is passed on as
					 // null, and only a missing key calls CommonUtil.getTimestamp().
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
					 
					 // populateBody matches fields by serialized name, so a wrapper field with no
					 // same-named request field is dropped without error.
					 SimplePaymentRequest simplePaymentRequest = populateBody(simplePayment);
					 String xOPAYHeaders = null;
					 if(baseMap.containsKey("xOPAYHeaders")) {
						 xOPAYHeaders=(String)baseMap.get("xOPAYHeaders");
   					    }
					 String traceId = null;
					 if(baseMap.containsKey("traceId")) {
					       traceId=(String)baseMap.get("traceId");
					    }
					 
					 String saveFundingAccount = null;
					 // saveFundingAccount is read from the payment wrapper, not baseMap, and goes
					 // to simplePayment as its own argument beside the body.
					 if(simplePayment.getSaveFundingAccount() != null) {
						 saveFundingAccount = simplePayment.getSaveFundingAccount();
					 }
					
					 ApiResponse<SimplePaymentResponse> result = apiInstance.simplePayment(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, simplePaymentRequest,xOPAYHeaders,traceId,saveFundingAccount);
					 
					 // The body is logged only after passing through CommonUtil.maskSensitiveData,
					 // and only when debug logging is on.
					 if(LOG.isDebugEnabled()) {
							LOG.debug("Status code :"+result.getStatusCode());
							LOG.debug("Response Headers :"+result.getHeaders());
							if(result.getData() != null) {
							LOG.debug("MASKED Response Body :"+CommonUtil.maskSensitiveData(result.getData()));
							}
							else {
							LOG.debug("No Response Body Received"); 
							}
						}
					 		SimplePayment response = null;
							JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
							response = wrapResponse(result.getData(),headersJsonObject, result.getStatusCode());	
							// Fallback so process never hands its caller null.
							if(response == null) {
								response = new SimplePayment();
							}
							return response;
			    } 
				catch(ApiException e) {
					// ApiException is caught first so its HTTP code, response headers and body
					// carry over; the branch below has none of these and uses code 0 with null
					// headers and body.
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
	 private SimplePaymentRequest populateBody(SimplePayment simplePayment) {
		 // The wrapper is serialized and the JSON parsed back as SimplePaymentRequest.
		 String simplePaymentJson = gson.toJson(simplePayment);
		 SimplePaymentRequest     simplePaymentRequest = gson.fromJson(simplePaymentJson, new TypeToken< SimplePaymentRequest>(){}.getType());
		 return simplePaymentRequest;
	 }
	 private SimplePayment wrapResponse(SimplePaymentResponse simplePaymentResponse,JsonObject headers,int statusCode) {
		 	// A null response body serializes to the JSON null literal, which parses to a null
		 	// JsonObject; the guard below then starts from an empty object, so a bodiless reply
		 	// still yields a SimplePayment carrying headers and status.
		 	String json = gson.toJson(simplePaymentResponse);
			{
				JsonObject jsonObj = gson.fromJson(json,JsonObject.class);
				if(jsonObj == null) {
					jsonObj = new JsonObject();
				}
				// Any invocation_context or http_status_code the body held is replaced by this
				// call's values; with statusCode 201 the result always reads http_status_code 201.
				jsonObj.remove("invocation_context");
				jsonObj.remove("http_status_code");
				jsonObj.add("invocation_context", headers);
				jsonObj.addProperty("http_status_code", statusCode);
				json = gson.toJson(jsonObj);
			}
			SimplePayment simplePayment = gson.fromJson(json,new TypeToken<SimplePayment>(){}.getType());
			return simplePayment;
		}
}
