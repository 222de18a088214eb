package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.CreatePaymentSetupRequest;
import com.velmelix.paymentsapi.internal.models.DeletePaymentSetupRequest;
import com.velmelix.paymentsapi.internal.models.DeleteResponse;
import com.velmelix.paymentsapi.internal.models.PaymentSetupResponse;
import com.velmelix.paymentsapi.internal.models.PaymentSetupsResponse;
import com.velmelix.paymentsapi.internal.models.UpdatePaymentSetupRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Call;

/**
 * Client for the payment setup (recurring payment) endpoints. The header arguments come first in
 * every operation, and the rest follow in the order the handlers pass them. All are positional
 * Strings, so that order is the contract. A null header argument sends no header. contentType is
 * accepted but not used: the Content-Type header is always the one chosen by ApiHeaders.
 */
public class PaymentSetupApi {

    private static final AppLogger LOG = LogUtil.getLogger(PaymentSetupApi.class);
    private ApiClient apiClient;

    public PaymentSetupApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Creates a payment setup with the older argument list, which has no authorization,
     * contentType or traceId. Hands on to createRecurringPaymentSetup with nulls for those.
     * POST /customers/{ID_CUSTOMER}/paymentsetups
     * @param ID_CUSTOMER  (required)
     * @param createPaymentSetupRequest  (optional)
     * @return ApiResponse&lt;PaymentSetupResponse&gt;
     * @throws ApiException If the id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentSetupResponse> createPaymentSetup(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String ID_CUSTOMER, CreatePaymentSetupRequest createPaymentSetupRequest, String xOPAYHeaders) throws ApiException {
        return createRecurringPaymentSetup(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, null, null, ID_CUSTOMER, createPaymentSetupRequest, xOPAYHeaders, null);
    }

    /**
     * Creates a payment setup for a customer.
     * POST /customers/{ID_CUSTOMER}/paymentsetups
     * @param ID_CUSTOMER  (required)
     * @param createPaymentSetupRequest  (optional)
     * @return ApiResponse&lt;PaymentSetupResponse&gt;
     * @throws ApiException If the id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentSetupResponse> createRecurringPaymentSetup(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, CreatePaymentSetupRequest createPaymentSetupRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, createPaymentSetupRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentSetupResponse>(){}.getType());
    }

    /**
     * Deletes a payment setup of a customer. The comments travel in a JSON body.
     * DELETE /customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}
     * @param ID_PAYMENT_SETUP  (required)
     * @param ID_CUSTOMER  (required)
     * @param deletePaymentSetupRequest  (optional)
     * @return ApiResponse&lt;DeleteResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<DeleteResponse> deletePaymentSetup(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_PAYMENT_SETUP, String ID_CUSTOMER, String contentType, DeletePaymentSetupRequest deletePaymentSetupRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT_SETUP == null || ID_PAYMENT_SETUP.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT_SETUP");
            throw new ApiException("Missing the required parameter ID_PAYMENT_SETUP");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT_SETUP" + "\\}", apiClient.escapeString(ID_PAYMENT_SETUP.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, deletePaymentSetupRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<DeleteResponse>(){}.getType());
    }

    /**
     * Gets a payment setup of a customer.
     * GET /customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}
     * @param ID_PAYMENT_SETUP  (required)
     * @param ID_CUSTOMER  (required)
     * @return ApiResponse&lt;PaymentSetupResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentSetupResponse> getPaymentSetup(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_PAYMENT_SETUP, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT_SETUP == null || ID_PAYMENT_SETUP.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT_SETUP");
            throw new ApiException("Missing the required parameter ID_PAYMENT_SETUP");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT_SETUP" + "\\}", apiClient.escapeString(ID_PAYMENT_SETUP.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentSetupResponse>(){}.getType());
    }

    /**
     * Searches payment setups, or pages through an earlier search when queryId is given. Null or
     * blank criteria are left out; the lists repeat their parameter once per value.
     * GET /paymentsetups
     * @param idCustomer id_customer
     * @param idFundingAccount id_funding_account
     * @param idCustomerAccount id_customer_account
     * @param confirmationNumber confirmation_number
     * @param status status, repeated
     * @param paymentSetupScheduleType payment_setup_schedule_type, repeated
     * @param fromDate from_date
     * @param toDate to_date
     * @param pageSize page_size
     * @param queryId query_id
     * @param fromIndex from_index
     * @param toIndex to_index
     * @return ApiResponse&lt;PaymentSetupsResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<PaymentSetupsResponse> retrievePaymentSetups(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String xOPAYHeaders, String traceId, String idCustomer, String idFundingAccount, String idCustomerAccount, String confirmationNumber, List<String> status, List<String> paymentSetupScheduleType, String fromDate, String toDate, String pageSize, String queryId, String fromIndex, String toIndex) throws ApiException {
        String localVarPath = "/paymentsetups";
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer", idCustomer));
        localVarQueryParams.addAll(apiClient.parameterToPair("id_funding_account", idFundingAccount));
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer_account", idCustomerAccount));
        localVarQueryParams.addAll(apiClient.parameterToPair("confirmation_number", confirmationNumber));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "status", status));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "payment_setup_schedule_type", paymentSetupScheduleType));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_date", fromDate));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_date", toDate));
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        localVarQueryParams.addAll(apiClient.parameterToPair("query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_index", toIndex));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentSetupsResponse>(){}.getType());
    }

    /**
     * Updates a payment setup of a customer.
     * PUT /customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}
     * @param ID_PAYMENT_SETUP  (required)
     * @param ID_CUSTOMER  (required)
     * @param updatePaymentSetupRequest  (optional)
     * @return ApiResponse&lt;PaymentSetupResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentSetupResponse> updatePaymentSetup(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_PAYMENT_SETUP, String ID_CUSTOMER, String contentType, UpdatePaymentSetupRequest updatePaymentSetupRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT_SETUP == null || ID_PAYMENT_SETUP.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT_SETUP");
            throw new ApiException("Missing the required parameter ID_PAYMENT_SETUP");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT_SETUP" + "\\}", apiClient.escapeString(ID_PAYMENT_SETUP.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "PUT", localVarQueryParams, updatePaymentSetupRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentSetupResponse>(){}.getType());
    }
}
