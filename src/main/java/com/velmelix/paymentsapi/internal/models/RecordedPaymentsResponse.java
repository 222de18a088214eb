package com.velmelix.paymentsapi.internal.models;

/**
 * A page of recorded payments returned by a search.
 */
public class RecordedPaymentsResponse extends PageResponse<RecordedPaymentResponse> {
}
