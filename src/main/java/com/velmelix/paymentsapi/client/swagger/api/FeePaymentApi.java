package com.velmelix.paymentsapi.client.swagger.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.swagger.ApiClient;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.ApiResponse;
import com.velmelix.paymentsapi.client.swagger.Pair;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.squareup.okhttp.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client for the fee payment endpoint, layered like CustomerApi. A fee payment comes back in the
 * shape of a payment.
 */
public class FeePaymentApi {
    private ApiClient apiClient;

    public FeePaymentApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    private Call getFeePaymentCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_FEE, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        String localVarPath = "/customers/{ID_CUSTOMER}/fees/{ID_FEE}".replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER)).replaceAll("\\{ID_FEE\\}", apiClient.escapeString(ID_FEE));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/json");
        return apiClient.buildCall(localVarPath, "GET", new ArrayList<Pair>(), null, localVarHeaderParams, new LinkedHashMap<String, Object>(), new String[]{}, null);
    }

    /**
     * Api for Retrieving a Fee Payment: GET /customers/{ID_CUSTOMER}/fees/{ID_FEE}.
     *
     * @return PaymentResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse getFeePayment(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_FEE, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = getFeePaymentWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_FEE, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        // As in the other API classes, the status is copied only onto the success type; execute
        // has already put it on an ErrorsResponse.
        if (resp.getData() instanceof PaymentResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> getFeePaymentWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_FEE, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = getFeePaymentCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_FEE, ID_CUSTOMER, attributes);
        Type localVarReturnType = new TypeToken<PaymentResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }
}
