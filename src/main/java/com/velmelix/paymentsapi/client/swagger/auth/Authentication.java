package com.velmelix.paymentsapi.client.swagger.auth;

import com.velmelix.paymentsapi.client.swagger.Pair;

import java.util.List;
import java.util.Map;

/**
 * An interface for all different Authentication schemes
 */
public interface Authentication {
    /**
     * Apply authentication settings to query and header params
     *  @param queryParams List of query parameters
     *  @param headerParams Map of header parameters
     */
    void applyToParams(List<Pair> queryParams, Map<String, String> headerParams);
}
