package com.velmelix.paymentsapi.internal.api;

import com.velmelix.paymentsapi.internal.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The header set that every operation of the API classes sends. Each header is put only when its
 * argument is non-null. Accept is JSON, and Content-Type is the one chosen by
 * selectHeaderContentType, whatever content type the caller passed.
 */
final class ApiHeaders {

    private ApiHeaders() {
    }

    static Map<String, String> build(ApiClient apiClient, String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String xOPAYHeaders, String traceId, String... contentTypes) {
        Map<String, String> headers = new HashMap<String, String>();
        put(apiClient, headers, "channel", channel);
        put(apiClient, headers, "client_key", clientKey);
        put(apiClient, headers, "product", product);
        put(apiClient, headers, "timestamp", timestamp);
        put(apiClient, headers, "idempotent_request_key", idempotentRequestKey);
        put(apiClient, headers, "requestor_type", requestorType);
        put(apiClient, headers, "requestor", requestor);
        put(apiClient, headers, "X-OPAY-Headers", xOPAYHeaders);
        put(apiClient, headers, "trace_id", traceId);
        put(apiClient, headers, "Authorization", authorization);
        String accept = apiClient.selectHeaderAccept(new String[] { "application/json" });
        if (accept != null) {
            headers.put("Accept", accept);
        }
        headers.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        return headers;
    }

    private static void put(ApiClient apiClient, Map<String, String> headers, String name, String value) {
        if (value != null) {
            headers.put(name, apiClient.parameterToString(value));
        }
    }
}
