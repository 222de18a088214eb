package com.velmelix.paymentsapi.internal.models;

/**
 * A page of refunds returned by a search.
 */
public class RefundsResponse extends PageResponse<RefundResponse> {
}
