package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.AddFundingAccountRequest;
import com.velmelix.paymentsapi.internal.models.DeleteFundingAccountRequest;
import com.velmelix.paymentsapi.internal.models.DeleteResponse;
import com.velmelix.paymentsapi.internal.models.FundingAccountResponse;
import com.velmelix.paymentsapi.internal.models.FundingAccountsResponse;
import com.velmelix.paymentsapi.internal.models.ReplaceFundingAccountRequest;
import com.velmelix.paymentsapi.internal.models.UpdateFundingAccountRequest;
import com.squareup.okhttp.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the funding account endpoints. Each operation builds its request and runs it at
 * once; the parameters follow the handlers' argument order, which puts the funding account id
 * before the customer id. The contentType arguments are accepted but not used: the Content-Type
 * header is always the one the operation selects.
 */
public class FundingAccountApi {

    private static final AppLogger LOG = LogUtil.getLogger(FundingAccountApi.class);
    private ApiClient apiClient;

    public FundingAccountApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Add a funding account to a customer.
     * POST /customers/{ID_CUSTOMER}/fundingaccounts with a JSON body.
     * @param ID_CUSTOMER the customer (required)
     * @param addFundingAccountRequest the funding account to add
     * @return ApiResponse&lt;FundingAccountResponse&gt;
     * @throws ApiException If ID_CUSTOMER is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountResponse> addFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, AddFundingAccountRequest addFundingAccountRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", new ArrayList<Pair>(), addFundingAccountRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<FundingAccountResponse>(){}.getType());
    }

    /**
     * Add a funding account to a customer: the older signature, without authorization, contentType
     * and traceId, of {@link #addFundingAccount}, which it calls with null for them.
     * POST /customers/{ID_CUSTOMER}/fundingaccounts with a JSON body.
     * @param ID_CUSTOMER the customer (required)
     * @param addFundingAccountRequest the funding account to add
     * @return ApiResponse&lt;FundingAccountResponse&gt;
     * @throws ApiException If ID_CUSTOMER is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountResponse> createFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String ID_CUSTOMER, AddFundingAccountRequest addFundingAccountRequest, String xOPAYHeaders) throws ApiException {
        return addFundingAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, null, null, ID_CUSTOMER, addFundingAccountRequest, xOPAYHeaders, null);
    }

    /**
     * Delete a funding account.
     * DELETE /customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT} with a JSON body.
     * @param ID_FUNDING_ACCOUNT the funding account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @param deleteFundingAccountRequest the comments on the deletion
     * @return ApiResponse&lt;DeleteResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<DeleteResponse> deleteFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_FUNDING_ACCOUNT, String ID_CUSTOMER, String contentType, DeleteFundingAccountRequest deleteFundingAccountRequest, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = fundingAccountPath(ID_FUNDING_ACCOUNT, ID_CUSTOMER, "");
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "DELETE", new ArrayList<Pair>(), deleteFundingAccountRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<DeleteResponse>(){}.getType());
    }

    /**
     * Get a funding account.
     * GET /customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}
     * @param ID_FUNDING_ACCOUNT the funding account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @return ApiResponse&lt;FundingAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountResponse> getFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_FUNDING_ACCOUNT, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = fundingAccountPath(ID_FUNDING_ACCOUNT, ID_CUSTOMER, "");
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", new ArrayList<Pair>(), null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<FundingAccountResponse>(){}.getType());
    }

    /**
     * Get a funding account: the older signature, without authorization and traceId, of
     * {@link #getFundingAccount}, which it calls with null for both.
     * GET /customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}
     * @param ID_FUNDING_ACCOUNT the funding account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @return ApiResponse&lt;FundingAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountResponse> retrieveFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String ID_FUNDING_ACCOUNT, String ID_CUSTOMER, String xOPAYHeaders) throws ApiException {
        return getFundingAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, null, ID_FUNDING_ACCOUNT, ID_CUSTOMER, xOPAYHeaders, null);
    }

    /**
     * Replace a funding account.
     * POST /customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}/replace with a JSON body.
     * The path follows its siblings; the code shows none.
     * @param ID_FUNDING_ACCOUNT the funding account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @param replaceFundingAccountRequest the replacing details
     * @return ApiResponse&lt;FundingAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountResponse> replaceFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_FUNDING_ACCOUNT, String ID_CUSTOMER, ReplaceFundingAccountRequest replaceFundingAccountRequest, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = fundingAccountPath(ID_FUNDING_ACCOUNT, ID_CUSTOMER, "/replace");
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", new ArrayList<Pair>(), replaceFundingAccountRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<FundingAccountResponse>(){}.getType());
    }

    /**
     * Search for a customer's funding accounts; the first page of the result comes back with a
     * query id for the others.
     * POST /customers/{ID_CUSTOMER}/fundingaccounts/lists with the criteria as form fields
     * account_number, status (repeated), aba_routing_number, account_type (repeated) and
     * account_subtype, and page_size in the query.
     * @param ID_CUSTOMER the customer (required)
     * @return ApiResponse&lt;FundingAccountsResponse&gt;
     * @throws ApiException If ID_CUSTOMER is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountsResponse> retrieveFundingAccounts(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER, String contentType, String xOPAYHeaders, String traceId, String pageSize, String accountNumber, List<String> status, String abaRoutingNumber, List<String> accountType, String accountSubtype) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/lists"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
        localVarFormParams.put("account_number", accountNumber);
        localVarFormParams.put("status", status);
        localVarFormParams.put("aba_routing_number", abaRoutingNumber);
        localVarFormParams.put("account_type", accountType);
        localVarFormParams.put("account_subtype", accountSubtype);
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/x-www-form-urlencoded");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, null, localVarHeaderParams, localVarFormParams, new String[] {}, null);
        return apiClient.execute(call, new TypeToken<FundingAccountsResponse>(){}.getType());
    }

    /**
     * Get another page of an earlier funding account search.
     * GET /customers/{ID_CUSTOMER}/fundingaccounts/lists with query query_id, from_index, to_index
     * and page_size.
     * @param ID_CUSTOMER the customer (required)
     * @param queryId the query id of the earlier search (required)
     * @return ApiResponse&lt;FundingAccountsResponse&gt;
     * @throws ApiException If ID_CUSTOMER or queryId is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountsResponse> retrieveFundingAccountsPage(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER, String queryId, String xOPAYHeaders, String traceId, String pageSize, String fromIndex, String toIndex) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        if (queryId == null || queryId.length() == 0) {
            LOG.error("Missing the required parameter queryId");
            throw new ApiException("Missing the required parameter queryId");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/lists"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_index", toIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<FundingAccountsResponse>(){}.getType());
    }

    /**
     * Update a funding account.
     * PUT /customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT} with a JSON body.
     * @param ID_FUNDING_ACCOUNT the funding account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @param updateFundingAccountRequest the fields to change
     * @return ApiResponse&lt;FundingAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<FundingAccountResponse> updateFundingAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_FUNDING_ACCOUNT, String ID_CUSTOMER, String contentType, UpdateFundingAccountRequest updateFundingAccountRequest, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = fundingAccountPath(ID_FUNDING_ACCOUNT, ID_CUSTOMER, "");
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "PUT", new ArrayList<Pair>(), updateFundingAccountRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<FundingAccountResponse>(){}.getType());
    }

    /**
     * Checks both ids and gives /customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}
     * followed by suffix; shared by get, update, delete and replace.
     */
    private String fundingAccountPath(String ID_FUNDING_ACCOUNT, String ID_CUSTOMER, String suffix) throws ApiException {
        if (ID_FUNDING_ACCOUNT == null || ID_FUNDING_ACCOUNT.length() == 0) {
            LOG.error("Missing the required parameter ID_FUNDING_ACCOUNT");
            throw new ApiException("Missing the required parameter ID_FUNDING_ACCOUNT");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        return ("/customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}" + suffix)
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_FUNDING_ACCOUNT" + "\\}", apiClient.escapeString(ID_FUNDING_ACCOUNT.toString()));
    }
}
