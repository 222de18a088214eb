/*
 * Starts contact verification for a customer contact and hands back the HTTP outcome as a
 * CustomerContact wrapper. process reads credentials and header values from the caller's map, has
 * populateBody turn the wrapper into the request model through a JSON round trip, and calls
 * CustomerApi. wrapResponse then builds a fresh wrapper that holds only the response header
 * context and status code. Both helpers use the one Gson built in the constructor, while each
 * process call creates its own ApiClient and shuts it down, so no connection state carries from
 * one call to the next.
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
import com.velmelix.paymentsapi.internal.models.InitiateContactVerificationRequest;

import java.util.Map;

public class InitiateContactVerificationHandler {
	private static final AppLogger LOG = LogUtil.getLogger(InitiateContactVerificationHandler.class);
    GsonBuilder builder;
    Gson gson;
    
    public InitiateContactVerificationHandler() {
        // serializeNulls writes null fields as explicit JSON nulls in the intermediate strings,
        // and pretty printing changes only their layout, not what fromJson reads back.
        builder = new GsonBuilder().serializeNulls();
        gson = builder.setPrettyPrinting().create();
    }

    /**
     * Each call builds and shuts down its own ApiClient. Every failure leaves as
     * VelmelixApiException, including a null argument or a non-String value under one of the read
     * keys.
     */
    public CustomerContact process(CustomerContact customerContact, Map<String, Object> baseMap)
            throws VelmelixApiException {
        ApiClient apiClient = null;
        ApiResponse<Void> result;
        try {
            // Initialize ApiClient
             apiClient = new ApiClient();
             // The endpoint comes from the wrapper, not from baseMap. The three credential keys
             // that follow are optional, and an absent key leaves whatever the new ApiClient
             // already holds.
             apiClient.setBasePath(customerContact.getApiEndPoint());
            if (baseMap.containsKey("secret"))
                apiClient.setSecret((String)baseMap.get("secret"));
            if (baseMap.containsKey("apiKey"))
                apiClient.setClientApiKey((String)baseMap.get("apiKey"));
            if (baseMap.containsKey("authScheme"))
                apiClient.setAlgorithm((String)baseMap.get("authScheme"));

            CustomerApi apiInstance = new CustomerApi(apiClient);
            // Each header value is taken only when its key is present. An absent key and a key
            // mapped to null both pass null to the call.
            String channel = null ;
            if (baseMap.containsKey("channel")) {
            	channel = (String)baseMap.get("channel");
            }
            String clientKey = null ;
            if (baseMap.containsKey("clientKey")) {
            	clientKey = (String)baseMap.get("clientKey");
            }
            String product = null ;
            if (baseMap.containsKey("product")) {
            	product = (String)baseMap.get("product");
            }
            // timestamp is the only value with a fallback. An absent key gets
            // CommonUtil.getTimestamp(), but a key present with a null value still sends null,
            // because containsKey returns true.
            String timestamp = null ;
            if (baseMap.containsKey("timestamp")) {
                timestamp = (String)baseMap.get("timestamp");
            } else {
            	timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = null ;
            if (baseMap.containsKey("idempotentRequestKey")) {
            	idempotentRequestKey = (String)baseMap.get("idempotentRequestKey");
            }
            String requestorType = null ;
            if (baseMap.containsKey("requestorType")) {
            	requestorType = (String)baseMap.get("requestorType");
            }
            String requestor = null ;
            if (baseMap.containsKey("requestor")) {
            	requestor = (String)baseMap.get("requestor");
            }
            String authorization = null ;
            if (baseMap.containsKey("authorization")) {
            	authorization = (String)baseMap.get("authorization");
            }
            String contentType = null ;
            if (baseMap.containsKey("contentType")) {
            	contentType = (String)baseMap.get("contentType");
            }
            // A conversion failure here happens before any request goes out and is wrapped with
            // code 0.
            InitiateContactVerificationRequest initiateContactVerificationRequest = populateBody(customerContact);
            String xOPAYHeaders = null ;
            if (baseMap.containsKey("xOPAYHeaders")) {
            	xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
            }
            String traceId = null ;
            if (baseMap.containsKey("traceId")) {
            	traceId = (String)baseMap.get("traceId");
            }
            // All twelve arguments are positional, so two swapped String values would still
            // compile but would fill the wrong slots.
            result = apiInstance.initiateContactVerification(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, initiateContactVerificationRequest, xOPAYHeaders, traceId);
            // The guard keeps masking and string building off the normal path. ApiResponse<Void>
            // can only carry null data, so this branch always logs that no body was received.
            if (LOG.isDebugEnabled())
            {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            CustomerContact response = null;
            // The reply headers become the JSON object that wrapResponse stores under
            // invocation_context.
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            // The call has no response body, so an empty object carries the headers and status
            response = wrapResponse(new Object(), headersJsonObject, result.getStatusCode());
            // This keeps the caller from receiving null when the conversion yields nothing.
            if (null == response) {
            	response = new CustomerContact();
            }
            return response;
        } catch (ApiException e) {
            // A server-side error keeps its HTTP code, headers and body in the wrapped exception.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            // Any other failure, such as a ClassCastException from a non-String map value or a
            // Gson error, gets code 0 and no headers or body.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            // This runs on success and on every failure. The null check covers the case where the
            // ApiClient constructor threw before the variable was assigned.
            if (apiClient != null)
            {
                apiClient.shutdown();
            }
        }
    }

    private InitiateContactVerificationRequest populateBody(CustomerContact customerContact) {
        // Fields are copied by serialized JSON name, so only wrapper fields whose names match the
        // request model arrive there. Gson by default skips names that the model lacks.
        String customerContactJson = gson.toJson(customerContact);
        InitiateContactVerificationRequest initiateContactVerificationRequest = gson.fromJson(customerContactJson, new TypeToken<InitiateContactVerificationRequest>(){}.getType());
        return initiateContactVerificationRequest;
    }

    private CustomerContact wrapResponse(Object object, JsonObject headers, int statusCode) {
        // new Object() serializes to {}, so the JSON read back holds only the two added entries.
        // For a 202 reply that is {"invocation_context": {...}, "http_status_code": 202}, and only
        // CustomerContact fields mapped to those names get filled.
        String json = gson.toJson(object);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);
        CustomerContact customerContact = gson.fromJson(json, new TypeToken<CustomerContact>(){}.getType());
        return customerContact;
    }

}
