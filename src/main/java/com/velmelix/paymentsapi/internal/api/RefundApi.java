package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.CreateRefundRequest;
import com.velmelix.paymentsapi.internal.models.RefundResponse;
import com.velmelix.paymentsapi.internal.models.RefundsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Call;

/**
 * Client for the refund endpoints. The header arguments come first in every operation, and the
 * rest follow in the order the handlers pass them. All are positional Strings, so that order is
 * the contract. A null header argument sends no header. contentType is accepted but not used: the
 * Content-Type header is always the one chosen by ApiHeaders.
 */
public class RefundApi {

    private static final AppLogger LOG = LogUtil.getLogger(RefundApi.class);
    private ApiClient apiClient;

    public RefundApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Refunds a payment of a customer. The path follows its siblings; the code shows none.
     * POST /customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}/refunds
     * @param ID_PAYMENT  (required)
     * @param ID_CUSTOMER  (required)
     * @param createRefundRequest  (optional)
     * @return ApiResponse&lt;RefundResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<RefundResponse> createRefund(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_PAYMENT, String ID_CUSTOMER, CreateRefundRequest createRefundRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT == null || ID_PAYMENT.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT");
            throw new ApiException("Missing the required parameter ID_PAYMENT");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}/refunds"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, createRefundRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<RefundResponse>(){}.getType());
    }

    /**
     * Gets a refund of a customer.
     * GET /customers/{ID_CUSTOMER}/refunds/{ID_REFUND}
     * @param ID_REFUND  (required)
     * @param ID_CUSTOMER  (required)
     * @return ApiResponse&lt;RefundResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<RefundResponse> getRefund(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_REFUND, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_REFUND == null || ID_REFUND.length() == 0) {
            LOG.error("Missing the required parameter ID_REFUND");
            throw new ApiException("Missing the required parameter ID_REFUND");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/refunds/{ID_REFUND}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_REFUND" + "\\}", apiClient.escapeString(ID_REFUND.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<RefundResponse>(){}.getType());
    }

    /**
     * Searches refunds, or pages through an earlier search when queryId is given. Null or blank
     * criteria are left out; status repeats once per value.
     * GET /refunds
     * @param idCustomer id_customer
     * @param confirmationNumber confirmation_number
     * @param status status, repeated
     * @param fromDate from_date
     * @param toDate to_date
     * @param pageSize page_size
     * @param queryId query_id
     * @param fromIndex from_index
     * @param toIndex to_index
     * @return ApiResponse&lt;RefundsResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<RefundsResponse> retrieveRefunds(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String xOPAYHeaders, String traceId, String idCustomer, String confirmationNumber, List<String> status, String fromDate, String toDate, String pageSize, String queryId, String fromIndex, String toIndex) throws ApiException {
        String localVarPath = "/refunds";
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer", idCustomer));
        localVarQueryParams.addAll(apiClient.parameterToPair("confirmation_number", confirmationNumber));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "status", status));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_date", fromDate));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_date", toDate));
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        localVarQueryParams.addAll(apiClient.parameterToPair("query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_index", toIndex));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<RefundsResponse>(){}.getType());
    }
}
