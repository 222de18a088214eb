package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.CustomerAccountResponse;
import com.velmelix.paymentsapi.internal.models.CustomerAccountsResponse;
import com.velmelix.paymentsapi.internal.models.RenewCustomerAccountRequest;
import com.squareup.okhttp.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the customer account endpoints. Each operation builds its request and runs it at
 * once; the parameters follow the handlers' argument order, which puts the account id before the
 * customer id. The contentType arguments are accepted but not used: the Content-Type header is
 * always the one the operation selects.
 */
public class CustomerAccountApi {

    private static final AppLogger LOG = LogUtil.getLogger(CustomerAccountApi.class);
    private ApiClient apiClient;

    public CustomerAccountApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Get a customer account.
     * GET /customers/{ID_CUSTOMER}/customeraccounts/{ID_CUSTOMER_ACCOUNT}
     * @param ID_CUSTOMER_ACCOUNT the customer account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @return ApiResponse&lt;CustomerAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerAccountResponse> getCustomerAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER_ACCOUNT, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = customerAccountPath(ID_CUSTOMER_ACCOUNT, ID_CUSTOMER, "");
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", new ArrayList<Pair>(), null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerAccountResponse>(){}.getType());
    }

    /**
     * Get a customer account: the older signature, without authorization and traceId, of
     * {@link #getCustomerAccount}, which it calls with null for both.
     * GET /customers/{ID_CUSTOMER}/customeraccounts/{ID_CUSTOMER_ACCOUNT}
     * @param ID_CUSTOMER_ACCOUNT the customer account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @return ApiResponse&lt;CustomerAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerAccountResponse> retrieveCustomerAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String ID_CUSTOMER_ACCOUNT, String ID_CUSTOMER, String xOPAYHeaders) throws ApiException {
        return getCustomerAccount(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, null, ID_CUSTOMER_ACCOUNT, ID_CUSTOMER, xOPAYHeaders, null);
    }

    /**
     * Renew a customer account.
     * POST /customers/{ID_CUSTOMER}/customeraccounts/{ID_CUSTOMER_ACCOUNT}/renew with a JSON body.
     * The path follows its siblings; the code shows none.
     * @param ID_CUSTOMER_ACCOUNT the customer account (required)
     * @param ID_CUSTOMER the customer that holds it (required)
     * @param renewCustomerAccountRequest the renewal details
     * @return ApiResponse&lt;CustomerAccountResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerAccountResponse> renewCustomerAccount(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER_ACCOUNT, String ID_CUSTOMER, RenewCustomerAccountRequest renewCustomerAccountRequest, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = customerAccountPath(ID_CUSTOMER_ACCOUNT, ID_CUSTOMER, "/renew");
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", new ArrayList<Pair>(), renewCustomerAccountRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerAccountResponse>(){}.getType());
    }

    /**
     * Search for a customer's accounts; the first page of the result comes back with a query id
     * for the others.
     * POST /customers/{ID_CUSTOMER}/customeraccounts/lists with the criteria as form fields
     * account_number and status (repeated), and page_size in the query.
     * @param ID_CUSTOMER the customer (required)
     * @return ApiResponse&lt;CustomerAccountsResponse&gt;
     * @throws ApiException If ID_CUSTOMER is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerAccountsResponse> retrieveCustomerAccounts(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER, String contentType, String xOPAYHeaders, String traceId, String pageSize, String accountNumber, List<String> status) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/customeraccounts/lists"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
        localVarFormParams.put("account_number", accountNumber);
        localVarFormParams.put("status", status);
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/x-www-form-urlencoded");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, null, localVarHeaderParams, localVarFormParams, new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerAccountsResponse>(){}.getType());
    }

    /**
     * Get another page of an earlier customer account search.
     * GET /customers/{ID_CUSTOMER}/customeraccounts/lists with query query_id, from_index, to_index
     * and page_size.
     * @param ID_CUSTOMER the customer (required)
     * @param queryId the query id of the earlier search (required)
     * @return ApiResponse&lt;CustomerAccountsResponse&gt;
     * @throws ApiException If ID_CUSTOMER or queryId is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerAccountsResponse> retrieveCustomerAccountsPage(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER, String queryId, String xOPAYHeaders, String traceId, String pageSize, String fromIndex, String toIndex) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        if (queryId == null || queryId.length() == 0) {
            LOG.error("Missing the required parameter queryId");
            throw new ApiException("Missing the required parameter queryId");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/customeraccounts/lists"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_index", toIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerAccountsResponse>(){}.getType());
    }

    /**
     * Checks both ids and gives /customers/{ID_CUSTOMER}/customeraccounts/{ID_CUSTOMER_ACCOUNT}
     * followed by suffix; shared by get and renew.
     */
    private String customerAccountPath(String ID_CUSTOMER_ACCOUNT, String ID_CUSTOMER, String suffix) throws ApiException {
        if (ID_CUSTOMER_ACCOUNT == null || ID_CUSTOMER_ACCOUNT.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER_ACCOUNT");
            throw new ApiException("Missing the required parameter ID_CUSTOMER_ACCOUNT");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        return ("/customers/{ID_CUSTOMER}/customeraccounts/{ID_CUSTOMER_ACCOUNT}" + suffix)
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_CUSTOMER_ACCOUNT" + "\\}", apiClient.escapeString(ID_CUSTOMER_ACCOUNT.toString()));
    }
}
