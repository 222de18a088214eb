package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.CreatePaymentRequest;
import com.velmelix.paymentsapi.internal.models.DeletePaymentRequest;
import com.velmelix.paymentsapi.internal.models.DeleteRecordedPaymentRequest;
import com.velmelix.paymentsapi.internal.models.DeleteResponse;
import com.velmelix.paymentsapi.internal.models.GetRecordedPaymentResponse;
import com.velmelix.paymentsapi.internal.models.PaymentResponse;
import com.velmelix.paymentsapi.internal.models.PaymentsResponse;
import com.velmelix.paymentsapi.internal.models.RecordPaymentRequest;
import com.velmelix.paymentsapi.internal.models.RecordedPaymentResponse;
import com.velmelix.paymentsapi.internal.models.RecordedPaymentsResponse;
import com.velmelix.paymentsapi.internal.models.SimplePaymentRequest;
import com.velmelix.paymentsapi.internal.models.SimplePaymentResponse;
import com.velmelix.paymentsapi.internal.models.UpdatePaymentRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Call;

/**
 * Client for the payment endpoints, including the recorded payments, which are handed on to
 * RecordedPaymentApi. The header arguments come first in every operation, and the rest follow in
 * the order the handlers pass them. All are positional Strings, so that order is the contract. A
 * null header argument sends no header. contentType is accepted but not used: the Content-Type
 * header is always the one chosen by ApiHeaders.
 */
public class PaymentApi {

    private static final AppLogger LOG = LogUtil.getLogger(PaymentApi.class);
    private ApiClient apiClient;

    public PaymentApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Creates a payment for a customer.
     * POST /customers/{ID_CUSTOMER}/payments
     * @param ID_CUSTOMER  (required)
     * @param createPaymentRequest  (optional)
     * @return ApiResponse&lt;PaymentResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentResponse> createPayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, CreatePaymentRequest createPaymentRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/payments"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, createPaymentRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentResponse>(){}.getType());
    }

    /**
     * Deletes a payment of a customer. The comments travel in a JSON body.
     * DELETE /customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}
     * @param ID_PAYMENT  (required)
     * @param ID_CUSTOMER  (required)
     * @param deletePaymentRequest  (optional)
     * @return ApiResponse&lt;DeleteResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<DeleteResponse> deletePayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_PAYMENT, String ID_CUSTOMER, String contentType, DeletePaymentRequest deletePaymentRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT == null || ID_PAYMENT.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT");
            throw new ApiException("Missing the required parameter ID_PAYMENT");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, deletePaymentRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<DeleteResponse>(){}.getType());
    }

    /**
     * Deletes a recorded payment, through RecordedPaymentApi. That class sends no Authorization
     * or trace_id header, so authorization and traceId are dropped here.
     * DELETE /recordedpayments/{ID_PAYMENT}
     * @param ID_PAYMENT  (required)
     * @param deleteRecordedPaymentRequest  (optional)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If the id is missing or the call fails
     */
    public ApiResponse<Void> deleteRecordPayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_PAYMENT, DeleteRecordedPaymentRequest deleteRecordedPaymentRequest, String xOPAYHeaders, String traceId) throws ApiException {
        return new RecordedPaymentApi(apiClient).deleteRecordPayment(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, ID_PAYMENT, deleteRecordedPaymentRequest, requestor, xOPAYHeaders);
    }

    /**
     * Gets a payment of a customer.
     * GET /customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}
     * @param ID_PAYMENT  (required)
     * @param ID_CUSTOMER  (required)
     * @return ApiResponse&lt;PaymentResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentResponse> getPayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_PAYMENT, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT == null || ID_PAYMENT.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT");
            throw new ApiException("Missing the required parameter ID_PAYMENT");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentResponse>(){}.getType());
    }

    /**
     * Gets a recorded payment, through RecordedPaymentApi. That class sends no trace_id header,
     * so traceId is dropped here.
     * GET /recordedpayments/{ID_PAYMENT}
     * @param ID_PAYMENT  (required)
     * @return ApiResponse&lt;GetRecordedPaymentResponse&gt;
     * @throws ApiException If the id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<GetRecordedPaymentResponse> getRecordPayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String ID_PAYMENT, String requestor, String xOPAYHeaders, String traceId) throws ApiException {
        return new RecordedPaymentApi(apiClient).getRecordPayment(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, ID_PAYMENT, requestor, xOPAYHeaders);
    }

    /**
     * Records a payment made outside the API, through RecordedPaymentApi. That class sends no
     * Authorization or trace_id header, so authorization and traceId are dropped here.
     * POST /recordedpayments
     * @param recordPaymentRequest  (optional)
     * @return ApiResponse&lt;RecordedPaymentResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<RecordedPaymentResponse> recordPayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, RecordPaymentRequest recordPaymentRequest, String xOPAYHeaders, String traceId) throws ApiException {
        return new RecordedPaymentApi(apiClient).recordPayment(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, recordPaymentRequest, requestor, xOPAYHeaders);
    }

    /**
     * Gets a fee of a customer, in the shape of a payment.
     * GET /customers/{ID_CUSTOMER}/fees/{ID_FEE}
     * @param ID_FEE  (required)
     * @param ID_CUSTOMER  (required)
     * @return ApiResponse&lt;PaymentResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentResponse> retrieveFeePayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_FEE, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_FEE == null || ID_FEE.length() == 0) {
            LOG.error("Missing the required parameter ID_FEE");
            throw new ApiException("Missing the required parameter ID_FEE");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/fees/{ID_FEE}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_FEE" + "\\}", apiClient.escapeString(ID_FEE.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentResponse>(){}.getType());
    }

    /**
     * Searches payments, or pages through an earlier search when queryId is given. Null or blank
     * criteria are left out; the lists repeat their parameter once per value.
     * GET /payments
     * @param idCustomer id_customer
     * @param idFundingAccount id_funding_account
     * @param idCustomerAccount id_customer_account
     * @param confirmationNumber confirmation_number
     * @param status status, repeated
     * @param paymentScheduleType payment_schedule_type, repeated
     * @param paymentMethod payment_method, repeated
     * @param fromDate from_date
     * @param toDate to_date
     * @param pageSize page_size
     * @param queryId query_id
     * @param fromIndex from_index
     * @param toIndex to_index
     * @return ApiResponse&lt;PaymentsResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<PaymentsResponse> retrievePayments(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String xOPAYHeaders, String traceId, String idCustomer, String idFundingAccount, String idCustomerAccount, String confirmationNumber, List<String> status, List<String> paymentScheduleType, List<String> paymentMethod, String fromDate, String toDate, String pageSize, String queryId, String fromIndex, String toIndex) throws ApiException {
        String localVarPath = "/payments";
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer", idCustomer));
        localVarQueryParams.addAll(apiClient.parameterToPair("id_funding_account", idFundingAccount));
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer_account", idCustomerAccount));
        localVarQueryParams.addAll(apiClient.parameterToPair("confirmation_number", confirmationNumber));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "status", status));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "payment_schedule_type", paymentScheduleType));
        localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "payment_method", paymentMethod));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_date", fromDate));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_date", toDate));
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        localVarQueryParams.addAll(apiClient.parameterToPair("query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_index", toIndex));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentsResponse>(){}.getType());
    }

    /**
     * Searches recorded payments, through RecordedPaymentApi. That class sends no trace_id
     * header, so traceId is dropped here.
     * GET /recordedpayments
     * @param idCustomer id_customer
     * @param idCustomerAccount id_customer_account
     * @param confirmationNumber confirmation_number
     * @param paymentMethod payment_method, repeated
     * @param status status, repeated
     * @param fromDate from_date
     * @param toDate to_date
     * @param pageSize page_size
     * @param queryId query_id
     * @param fromIndex from_index
     * @param toIndex to_index
     * @return ApiResponse&lt;RecordedPaymentsResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<RecordedPaymentsResponse> retrieveRecordPayments(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String idCustomer, String requestor, String xOPAYHeaders, String traceId, String idCustomerAccount, String confirmationNumber, List<String> paymentMethod, List<String> status, String fromDate, String toDate, String pageSize, String queryId, String fromIndex, String toIndex) throws ApiException {
        return new RecordedPaymentApi(apiClient).retrieveRecordPayments(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, idCustomer, requestor, xOPAYHeaders, idCustomerAccount, confirmationNumber, paymentMethod, status, fromDate, toDate, pageSize, queryId, fromIndex, toIndex);
    }

    /**
     * Makes a one-shot payment. The path follows its siblings; the code shows none.
     * POST /payments?save_funding_account=...
     * @param simplePaymentRequest  (optional)
     * @param saveFundingAccount save_funding_account; left out when null or blank
     * @return ApiResponse&lt;SimplePaymentResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<SimplePaymentResponse> simplePayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, SimplePaymentRequest simplePaymentRequest, String xOPAYHeaders, String traceId, String saveFundingAccount) throws ApiException {
        String localVarPath = "/payments";
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("save_funding_account", saveFundingAccount));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, simplePaymentRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<SimplePaymentResponse>(){}.getType());
    }

    /**
     * Updates a payment of a customer.
     * PUT /customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}
     * @param ID_PAYMENT  (required)
     * @param ID_CUSTOMER  (required)
     * @param updatePaymentRequest  (optional)
     * @return ApiResponse&lt;PaymentResponse&gt;
     * @throws ApiException If an id is missing, the call fails or the body cannot be read
     */
    public ApiResponse<PaymentResponse> updatePayment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_PAYMENT, String ID_CUSTOMER, String contentType, UpdatePaymentRequest updatePaymentRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_PAYMENT == null || ID_PAYMENT.length() == 0) {
            LOG.error("Missing the required parameter ID_PAYMENT");
            throw new ApiException("Missing the required parameter ID_PAYMENT");
        }
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
            .replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "PUT", localVarQueryParams, updatePaymentRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PaymentResponse>(){}.getType());
    }
}
