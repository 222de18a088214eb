/*
 * Sends one update for a funding account. process reads client settings and header values from
 * baseMap, copies the wrapper into the request body through a JSON round trip, and makes a single
 * call. It then folds the response body, headers and HTTP status into a new wrapper. Each call
 * builds its own ApiClient and shuts it down in finally. The shared Gson instance is used by
 * populateBody and wrapResponse, which carry over only fields whose serialized names match between
 * classes.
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
import com.velmelix.paymentsapi.internal.models.UpdateFundingAccountRequest;

import java.util.Map;

public class UpdateFundingAccountHandler {

    private static final AppLogger LOG = LogUtil.getLogger(UpdateFundingAccountHandler.class);

    /**
     * serializeNulls writes null wrapper fields as explicit JSON nulls in the intermediate
     * strings; pretty printing only changes their layout.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Every failure leaves as VelmelixApiException, including a null argument or a non-String value
     * in baseMap. Keys absent from baseMap become null arguments, except timestamp.
     */
    public FundingAccount process(FundingAccount fundingAccount, Map<String, Object> baseMap)
            throws VelmelixApiException {

        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();
            apiClient.setBasePath(fundingAccount.getApiEndPoint());
            // Only keys present in baseMap reach the client, so an absent key leaves the ApiClient
            // default, while a key mapped to null passes null to the setter.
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

            String timestamp = null;
            // containsKey decides here, not a null check: {"timestamp": null} sends a null
            // timestamp, and only an absent key falls back to CommonUtil.getTimestamp().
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

            // Path identifiers come from the wrapper rather than baseMap. populateBody serializes
            // the same wrapper, so these values also appear in the body wherever the request model
            // declares matching fields.
            String ID_FUNDING_ACCOUNT = null;
            if (fundingAccount.getIDFUNDINGACCOUNT() != null) {
                ID_FUNDING_ACCOUNT = fundingAccount.getIDFUNDINGACCOUNT();
            }

            String ID_CUSTOMER = null;
            if (fundingAccount.getIDCUSTOMER() != null) {
                ID_CUSTOMER = fundingAccount.getIDCUSTOMER();
            }

            String contentType = null;
            if (baseMap.containsKey("contentType")) {
                contentType = (String) baseMap.get("contentType");
            }

            UpdateFundingAccountRequest updateFundingAccountRequest = populateBody(fundingAccount);

            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }

            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            ApiResponse<FundingAccountResponse> result = apiInstance.updateFundingAccount(channel, clientKey, product,
                    timestamp, idempotentRequestKey, requestorType, requestor, authorization, ID_FUNDING_ACCOUNT,
                    ID_CUSTOMER, contentType, updateFundingAccountRequest, xOPAYHeaders, traceId);

            // The guard means maskSensitiveData and the string building run only when debug output
            // is on.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            FundingAccount response = null;

            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

            if (response == null) {
                response = new FundingAccount();
            }
            return response;
        } catch (ApiException e) {
            // HTTP failures keep the server's status code, headers and body for the caller.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            // A code of 0 with no headers or body marks failures that produced no ApiException,
            // such as a ClassCastException from a baseMap value.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }

    /**
     * Fields are matched by serialized name. Gson ignores properties the request model lacks, and
     * model fields with no counterpart keep their defaults.
     */
    private UpdateFundingAccountRequest populateBody(FundingAccount fundingAccount) {
        String fundingAccountJson = gson.toJson(fundingAccount);
        UpdateFundingAccountRequest updateFundingAccountRequest = gson.fromJson(fundingAccountJson,
                new TypeToken<UpdateFundingAccountRequest>() {
                }.getType());
        return updateFundingAccountRequest;
    }

    private FundingAccount wrapResponse(FundingAccountResponse fundingAccountResponse,
            JsonObject headers, int statusCode) {
        // A null response body serializes to the JSON literal null, which parses back as a null
        // JsonObject. The fallback swaps in an empty object, so headers and status are still
        // carried.
        String json = gson.toJson(fundingAccountResponse);
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Removing first discards same-named properties from the response body, so the values
        // added next come only from this call's headers and status.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        // For example, a 200 reply with no body becomes {"invocation_context": {...},
        // "http_status_code": 200}, and every other wrapper field stays at its default.
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);
        FundingAccount fundingAccount = gson.fromJson(json,
                new TypeToken<FundingAccount>() {
                }.getType());
        return fundingAccount;
    }
}
