/*
 * Searches customers by reference, ssn, email or account number and returns one page of results.
 * process configures an ApiClient from the wrapper's endpoint and the credentials in baseMap,
 * takes header values from baseMap and search criteria from the Customers wrapper, and calls
 * CustomerApi.retrieveCustomers once. wrapResponse rewrites the CustomersResponse body through
 * JSON, replacing its invocation context and status code with values from the HTTP response, and
 * parses it as Customers. Any failure is rethrown as VelmelixApiException, and the client is shut
 * down in the finally block.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Customers;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerApi;
import com.velmelix.paymentsapi.internal.models.CustomersResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class RetrieveCustomersHandler {
    private static final AppLogger LOG = LogUtil.getLogger(RetrieveCustomersHandler.class);
    /**
     * With serializeNulls, null fields survive the JSON round trip in wrapResponse as explicit
     * nulls.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    /**
     * Each handler object builds its own Gson; pretty printing affects only the intermediate
     * string, not the parsed wrapper.
     */
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Credentials, channel, content type and trace values come from baseMap. Search criteria
     * (reference, ssn, email, account number, page size) come from the wrapper. A missing value
     * leaves that argument null. Every failure leaves as VelmelixApiException.
     */
    public Customers process(Customers customers, Map<String,Object> baseMap) throws VelmelixApiException { 
        // Kept outside the try so finally can shut it down; it stays null if construction fails,
        // and the null check skips shutdown.
        ApiClient apiClient = null;
        try{
            apiClient = new ApiClient(); 
            // The base path comes from the wrapper, so each request object selects its own
            // endpoint.
            apiClient.setBasePath(customers.getApiEndPoint()); 
            // Credential setters run only for keys present in baseMap.
            if(baseMap.containsKey("secret")){ apiClient.setSecret((String) baseMap.get("secret")); }
                if(baseMap.containsKey("apiKey")){ apiClient.setClientApiKey((String) baseMap.get("apiKey")); }
                if(baseMap.containsKey("authScheme")){ apiClient.setAlgorithm((String) baseMap.get("authScheme")); }
                CustomerApi apiInstance = new CustomerApi(apiClient);
                String channel = null;
                if( baseMap.containsKey("channel") ){
                    // Map values are cast to String. A value of another type throws
                    // ClassCastException, which the generic catch turns into an
                    // VelmelixApiException with code 0.
                    channel = (String) baseMap.get("channel");
                }
                String clientKey = null;
                if( baseMap.containsKey("clientKey") ){
                    clientKey = (String) baseMap.get("clientKey");
                }
                String product = null;
                if( baseMap.containsKey("product") ){
                    product = (String) baseMap.get("product");
                }
                String timestamp = null;
                // A missing key gets a fresh timestamp from CommonUtil; a key present with a null
                // value sends null.
                if( baseMap.containsKey("timestamp") ){
                    timestamp = (String) baseMap.get("timestamp");
                } else {
                    timestamp = CommonUtil.getTimestamp();

                }
                String idempotentRequestKey = null;
                if( baseMap.containsKey("idempotentRequestKey") ){
                    idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
                }
                String requestorType = null;
                if( baseMap.containsKey("requestorType") ){
                    requestorType = (String) baseMap.get("requestorType");
                }
                String authorization = null;
                if( baseMap.containsKey("authorization") ){
                    authorization = (String) baseMap.get("authorization");
                }
                String requestor = null;
                if( baseMap.containsKey("requestor") ){
                    requestor = (String) baseMap.get("requestor");
                }
                // contentType is read only by this handler of the three shown here.
                String contentType = null;
                if( baseMap.containsKey("contentType") ){
                    contentType = (String) baseMap.get("contentType");
                }
                String xOPAYHeaders = null;
                if( baseMap.containsKey("xOPAYHeaders") ){
                    xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
                }
                String traceId = null;
                if( baseMap.containsKey("traceId") ){
                    traceId = (String) baseMap.get("traceId");
                }
                // Search criteria are copied from the wrapper; any left null is passed to the call
                // as null.
                String pageSize = null;
                if(customers.getPageSize() != null){
                    pageSize = (String) customers.getPageSize();
                }
                String customerReference = null;
                if(customers.getCustomerReference() != null){
                    customerReference = (String) customers.getCustomerReference();
                }
                String ssn = null;
                if(customers.getSsn() != null){
                    ssn = (String) customers.getSsn();
                }
                String email = null;
                if(customers.getEmail() != null){
                    email = (String) customers.getEmail();
                }
                String accountNumber = null;
                if(customers.getAccountNumber() != null){
                    accountNumber = (String) customers.getAccountNumber();
                }
                
                // Here authorization comes before requestor, unlike the other handlers, and
                // contentType follows requestor; all parameters are Strings, so this order must
                // match retrieveCustomers exactly.
                ApiResponse<CustomersResponse> result = apiInstance.retrieveCustomers(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, authorization, requestor, contentType, xOPAYHeaders, traceId, pageSize, customerReference, ssn, email, accountNumber);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Status code :" + result.getStatusCode());
                    LOG.debug("Response Headers :" + result.getHeaders());

                    if (result.getData() != null) {
                        // The body is masked before it is logged; the headers on the line above
                        // are not.
                        LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData((Object) result.getData()));
                    } else {
                        LOG.debug("No Response Body Received");
                    }
                }
            Customers response = null;
            // These converted headers replace the body's invocation_context in wrapResponse.
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
                response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
            // Guarantees a non-null Customers for the caller.
            if (response == null) {
                response = new Customers();
            }
            return response;
        } catch(ApiException e){
            // ApiException is caught first to keep its code, headers and body; other exceptions,
            // such as a ClassCastException from the casts above, get code 0 with no headers or
            // body.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }
    /**
     * The model is serialized, two keys are overwritten, and the JSON is parsed into Customers, so
     * model fields reach the wrapper by matching JSON names.
     */
    private Customers wrapResponse(CustomersResponse customersResponse, JsonObject headers, int statusCode) {

        String json = gson.toJson(customersResponse);

        // Replace the body's invocation context and status code with the values from the HTTP response
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        // A null customersResponse serializes to "null" and parses back to null, so an empty
        // object stands in to carry the headers and status code.
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        // The HTTP values take priority over anything the body held under these keys; a null
        // headers object becomes a JSON null.
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);

        json = gson.toJson(jsonObj);

        Type type = new TypeToken<Customers>() {
        }.getType();
        Customers customers = gson.fromJson(json, type);
        return customers;

    }
}
