package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.ManagePBTRequest;
import com.velmelix.paymentsapi.internal.models.PBTEnrollmentResponse;
import com.velmelix.paymentsapi.internal.models.PBTEnrollmentsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Call;

/**
 * Client for the pay-by-text enrollment endpoints. They take no path ids: the customer travels
 * in the body or the query. The header arguments come first in every operation, and the rest
 * follow in the order the handlers pass them. All are positional Strings, so that order is the
 * contract. A null header argument sends no header. contentType is accepted but not used: the
 * Content-Type header is always the one chosen by ApiHeaders.
 */
public class PaymentEnrollmentApi {

    private ApiClient apiClient;

    public PaymentEnrollmentApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Enrolls a customer account in pay by text, or changes its enrollment. The path follows its
     * siblings; the code shows none.
     * POST /pbtenrollments
     * @param managePBTRequest  (optional)
     * @return ApiResponse&lt;PBTEnrollmentResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<PBTEnrollmentResponse> managePBTEnrollment(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, ManagePBTRequest managePBTRequest, String xOPAYHeaders, String traceId) throws ApiException {
        String localVarPath = "/pbtenrollments";
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, managePBTRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PBTEnrollmentResponse>(){}.getType());
    }

    /**
     * Lists the pay-by-text enrollments of a customer. The path follows its siblings; the code
     * shows none.
     * GET /pbtenrollments
     * @param idCustomer id_customer
     * @param idCustomerAccount id_customer_account
     * @return ApiResponse&lt;PBTEnrollmentsResponse&gt;
     * @throws ApiException If the call fails or the body cannot be read
     */
    public ApiResponse<PBTEnrollmentsResponse> retrievePBTs(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String idCustomer, String xOPAYHeaders, String traceId, String idCustomerAccount) throws ApiException {
        String localVarPath = "/pbtenrollments";
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer", idCustomer));
        localVarQueryParams.addAll(apiClient.parameterToPair("id_customer_account", idCustomerAccount));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<PBTEnrollmentsResponse>(){}.getType());
    }
}
