/*
 * Sends one add-funding-account call and returns the outcome as the caller's FundingAccount
 * wrapper. process builds a fresh ApiClient from the wrapper's endpoint and the credentials in
 * baseMap, gathers header values from the same map, and turns the wrapper into an
 * AddFundingAccountRequest through populateBody before calling FundingAccountApi. wrapResponse
 * then merges the response body, response headers and status code into a new FundingAccount. Both
 * conversions round-trip through JSON with the Gson held by this handler instance, and the client
 * is shut down in finally whatever the outcome.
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
import com.velmelix.paymentsapi.internal.models.AddFundingAccountRequest;
import com.velmelix.paymentsapi.internal.models.FundingAccountResponse;

import java.util.Map;

public class AddFundingAccountHandler {
    private  static final AppLogger LOG = LogUtil.getLogger(AddFundingAccountHandler.class);
    /**
     * Null fields are written as explicit JSON nulls, so in the round-trip conversions they set
     * the matching target field to null rather than leaving any value it was initialized with;
     * pretty printing only changes the spacing of the intermediate strings.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Reads optional settings from baseMap. A missing key leaves that argument null, except
     * timestamp, which is then generated. A non-String value fails the cast and is rethrown as
     * VelmelixApiException with code 0. An ApiException keeps its status code, headers and body.
     */
    public FundingAccount process(FundingAccount fundingAccount, Map<String,Object> baseMap) throws VelmelixApiException{

        // Declared outside the try so the finally block can reach it; it stays null only if the
        // constructor itself throws.
        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            // Each call gets its own client pointed at the endpoint carried by the wrapper, with
            // credentials applied only for keys present in baseMap.
            apiClient.setBasePath(fundingAccount.getApiEndPoint());
            if(baseMap.containsKey("secret")){
                apiClient.setSecret((String) baseMap.get("secret"));
            }
            if(baseMap.containsKey("apiKey")){
                apiClient.setClientApiKey((String) baseMap.get("apiKey"));
            }
            if(baseMap.containsKey("authScheme")){
                apiClient.setAlgorithm((String) baseMap.get("authScheme"));
            }
            FundingAccountApi apiInstance = new FundingAccountApi(apiClient);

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
                // Without a caller-supplied timestamp, a new one is generated on each call.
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
            String requestor = null;
            if(baseMap.containsKey("requestor")){
                requestor = (String) baseMap.get("requestor");
            }
            String authorization = null;
            if(baseMap.containsKey("authorization")){
                authorization = (String) baseMap.get("authorization");
            }
            String contentType = null;
            if(baseMap.containsKey("contentType")){
                contentType = (String) baseMap.get("contentType");
            }
            // Unlike the header values, the customer ID comes from the wrapper, not from baseMap.
            String ID_CUSTOMER = null;
            if(fundingAccount.getIDCUSTOMER() != null){
                ID_CUSTOMER = fundingAccount.getIDCUSTOMER();
            }
            // The copy keeps every field whose JSON name matches a field of the request model;
            // wrapper fields with no match are ignored by Gson.
            AddFundingAccountRequest addFundingAccountRequest = populateBody(fundingAccount);

            String xOPAYHeaders = null;
            if(baseMap.containsKey("xOPAYHeaders")){
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }
            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            // Every header value is a positional String, so swapping two still compiles; here
            // requestor comes before authorization, unlike the customer call.
            ApiResponse<FundingAccountResponse> result = apiInstance.addFundingAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_CUSTOMER, addFundingAccountRequest,  xOPAYHeaders, traceId);

            if(LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    // Only a masked form of the body is logged, and only with debug logging on.
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            FundingAccount response = null;
            // The response headers become the invocation_context object merged into the wrapper.
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(),headersJsonObject, result.getStatusCode());
            // Falls back to an empty wrapper so a successful call never returns null.
            if(response == null) {
                response = new FundingAccount();
            }
            return response;
        } catch (ApiException e) {
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if(apiClient != null) {
                // Runs on success and on every exception path, releasing the per-call client.
                apiClient.shutdown();
            }
        }
    }

    private AddFundingAccountRequest populateBody(FundingAccount fundingAccount) {

        String fundingAccountJson = gson.toJson(fundingAccount);

        AddFundingAccountRequest addFundingAccountRequest = gson.fromJson(fundingAccountJson, new TypeToken<AddFundingAccountRequest>(){}.getType());
        return addFundingAccountRequest;
    }

    private FundingAccount wrapResponse(FundingAccountResponse fundingAccountResponse, JsonObject headers, int statusCode) {

        String json = gson.toJson(fundingAccountResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        // A null response body serializes to JSON null, which parses back to null, so an empty
        // object stands in and the wrapper still gets headers and status.
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }

        // Members of these names coming from the body are dropped so the values from this call
        // take their place.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");

        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);

        json = gson.toJson(jsonObj);

        // The merged object is read back as the wrapper, mapping members by their JSON names.
        FundingAccount fundingAccount = gson.fromJson(json, new TypeToken<FundingAccount>(){}.getType());
        return fundingAccount;
    }
}
