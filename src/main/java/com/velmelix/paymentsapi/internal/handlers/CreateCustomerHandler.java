/*
 * Sends one create-customer call and returns the outcome as a Customer wrapper. process creates a
 * fresh ApiClient from the wrapper's endpoint and the credentials in baseMap, reads header values
 * from the same map, and converts the wrapper into a CreateCustomerRequest in populateBody, which
 * also reduces the customer accounts to a bare JSON array. wrapResponse merges the response body,
 * headers and status into a new Customer. The Gson held by this handler instance does every
 * conversion, and the client is shut down in finally.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Customer;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.CustomerApi;
import com.velmelix.paymentsapi.internal.models.CreateCustomerRequest;
import com.velmelix.paymentsapi.internal.models.CustomerResponse;

import java.util.Map;

public class CreateCustomerHandler {
    private  static final AppLogger LOG = LogUtil.getLogger(CreateCustomerHandler.class);
    /**
     * Explicit nulls mean unset fields set their targets to null during each JSON round-trip
     * instead of being left out.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * A missing baseMap key leaves its argument null, except timestamp, which is generated.
     * ApiException is caught before the general catch so its status code, response headers and
     * body reach VelmelixApiException; any other failure, including a ClassCastException from a
     * non-String map value, becomes one with code 0 and no headers or body.
     */
    public Customer process(Customer customer, Map<String,Object> baseMap) throws VelmelixApiException{

        // Declared outside the try so finally can shut it down; null only if construction throws.
        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            apiClient.setBasePath(customer.getApiEndPoint());
            if(baseMap.containsKey("secret")){
                apiClient.setSecret((String) baseMap.get("secret"));
            }
            if(baseMap.containsKey("apiKey")){
                apiClient.setClientApiKey((String) baseMap.get("apiKey"));
            }
            if(baseMap.containsKey("authScheme")){
                apiClient.setAlgorithm((String) baseMap.get("authScheme"));
            }
            CustomerApi apiInstance = new CustomerApi(apiClient);

            String channel = null;
            if(baseMap.containsKey("channel")){
                channel = (String) baseMap.get("channel");
            }
            String clientKey = null;
            if(baseMap.containsKey("clientKey")){
                clientKey = (String) baseMap.get("clientKey");
            }
            String product = null;
            if(baseMap.containsKey("product")){
                product = (String) baseMap.get("product");
            }
            String timestamp = null;
            if(baseMap.containsKey("timestamp")){
                timestamp = (String) baseMap.get("timestamp");
            } else {
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = null;
            if(baseMap.containsKey("idempotentRequestKey")){
                idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
            }
            String requestorType = null;
            if(baseMap.containsKey("requestorType")){
                requestorType = (String) baseMap.get("requestorType");
            }
            String authorization = null;
            if(baseMap.containsKey("authorization")){
                authorization = (String) baseMap.get("authorization");
            }
            String contentType = null;
            if(baseMap.containsKey("contentType")){
                contentType = (String) baseMap.get("contentType");
            }
            String requestor = null;
            if(baseMap.containsKey("requestor")){
                requestor = (String) baseMap.get("requestor");
            }
            // Conversion happens inside the try, so a Gson failure here lands in the code-0 catch.
            CreateCustomerRequest createCustomerRequest = populateBody(customer);

            String xOPAYHeaders = null;
            if(baseMap.containsKey("xOPAYHeaders")){
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }
            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            // Positional String arguments: here requestor comes after contentType, while the
            // funding-account call takes it before authorization; keep this order when editing.
            ApiResponse<CustomerResponse> result = apiInstance.createCustomer(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, authorization, contentType, requestor, createCustomerRequest,  xOPAYHeaders, traceId);

            if(LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    // Only the masked body is logged, and only with debug on.
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            Customer response = null;
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(),headersJsonObject, result.getStatusCode());
            // Falls back to an empty wrapper so a successful call never returns null.
            if(response == null) {
                response = new Customer();
            }
            return response;
        } catch (ApiException e) {
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if(apiClient != null) {
                // Runs on success and on every exception path.
                apiClient.shutdown();
            }
        }
    }

    private CreateCustomerRequest populateBody(Customer customer) {

        String customerJson = gson.toJson(customer);

        // When the accounts wrapper and its list are both present, whatever Gson wrote under
        // customer_accounts is replaced by the list alone, so the request receives a plain array
        // such as [account1, account2]; if either is null the JSON is used unchanged.
        if(customer.getCustomerAccounts() != null && customer.getCustomerAccounts().getList() != null) {  // only list elements
            JsonObject jsonObj = gson.fromJson(customerJson, JsonObject.class);
            jsonObj.remove("customer_accounts");
            String json = gson.toJson(customer.getCustomerAccounts().getList());
            JsonArray jsonArray = gson.fromJson(json, JsonArray.class);
            jsonObj.add("customer_accounts", jsonArray);
            customerJson = gson.toJson(jsonObj);
        }

        // Members are mapped by JSON name; ones the request model lacks are ignored.
        CreateCustomerRequest createCustomerRequest = gson.fromJson(customerJson, new TypeToken<CreateCustomerRequest>(){}.getType());
        return createCustomerRequest;
    }

    private Customer wrapResponse(CustomerResponse customerResponse, JsonObject headers, int statusCode) {

        String json = gson.toJson(customerResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        // A null response body serializes to JSON null and parses back to null, so an empty object
        // stands in and headers and status still arrive.
        if(jsonObj == null) {
            jsonObj = new JsonObject();
        }

        // Any members of these names in the body are dropped so this call's headers and status
        // take their place.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");

        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);

        json = gson.toJson(jsonObj);

        // The merged JSON is read back as the Customer wrapper.
        Customer customer = gson.fromJson(json, new TypeToken<Customer>(){}.getType());
        return customer;
    }
}
