package com.velmelix.paymentsapi.internal.auth;

import com.velmelix.paymentsapi.internal.Pair;

import java.util.List;
import java.util.Map;

/**
 * Implementations add their credentials by changing the lists passed in. Nothing is returned.
 */
public interface Authentication {
    /**
     * Apply authentication settings to header and query params.
     *
     * @param queryParams List of query parameters
     * @param headerParams Map of header parameters
     */
    void applyToParams(List<Pair> queryParams, Map<String, String> headerParams);
}
