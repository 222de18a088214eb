package com.velmelix.paymentsapi.client.swagger.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.swagger.ApiClient;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.ApiResponse;
import com.velmelix.paymentsapi.client.swagger.Pair;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CreateRefundRequest;
import com.velmelix.paymentsapi.client.swagger.model.RefundResponse;
import com.squareup.okhttp.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client for the refund endpoint, layered like CustomerApi.
 */
public class RefundApi {
    private ApiClient apiClient;

    public RefundApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    private Call createRefundCall(CreateRefundRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}/refunds".replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER)).replaceAll("\\{ID_PAYMENT\\}", apiClient.escapeString(ID_PAYMENT));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/json");
        return apiClient.buildCall(localVarPath, "POST", new ArrayList<Pair>(), body, localVarHeaderParams, new LinkedHashMap<String, Object>(), new String[]{}, null);
    }

    /**
     * Api for Refunding a Payment: POST /customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}/refunds
     * with the JSON body. The path follows its siblings; the code shows none.
     *
     * @return RefundResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse createRefund(CreateRefundRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = createRefundWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        // As in the other API classes, the status is copied only onto the success type; execute
        // has already put it on an ErrorsResponse.
        if (resp.getData() instanceof RefundResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> createRefundWithHttpInfo(CreateRefundRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = createRefundCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes);
        Type localVarReturnType = new TypeToken<RefundResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }
}
