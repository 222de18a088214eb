package com.velmelix.paymentsapi.internal.models;

/**
 * A page of payments returned by a payment search.
 */
public class PaymentsResponse extends PageResponse<PaymentResponse> {
}
