package com.velmelix.paymentsapi.client.swagger.api;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.swagger.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The header set that CustomerApi, FeePaymentApi and RefundApi send on every operation, as the
 * other API classes of this package build it inline: each header only when non-empty, partner
 * under the name client_key, X-OPAY-Headers from the attributes, Accept JSON, and Content-Type
 * always set (GETs included).
 */
final class ApiHeaders {

    private ApiHeaders() {
    }

    static Map<String, String> build(ApiClient apiClient, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, Attributes attributes, String contentType) {
        Map<String, String> headers = new HashMap<String, String>();
        put(apiClient, headers, "channel", channel);
        put(apiClient, headers, "client_key", partner);
        put(apiClient, headers, "product", product);
        put(apiClient, headers, "timestamp", timestamp);
        put(apiClient, headers, "idempotent_request_key", idempotentRequestKey);
        put(apiClient, headers, "requestor", requestor);
        put(apiClient, headers, "requestor_type", requestorType);
        put(apiClient, headers, "X-OPAY-Headers", apiClient.buildXOPAYHeader(attributes));
        String accept = apiClient.selectHeaderAccept(new String[] {"application/json"});
        if (accept != null) {
            headers.put("Accept", accept);
        }
        headers.put("Content-Type", apiClient.selectHeaderContentType(new String[] {contentType}));
        return headers;
    }

    private static void put(ApiClient apiClient, Map<String, String> headers, String name, String value) {
        if (!ValidationUtils.isEmpty(value)) {
            headers.put(name, apiClient.parameterToString(value));
        }
    }
}
