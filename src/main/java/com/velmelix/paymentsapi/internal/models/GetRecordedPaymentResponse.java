package com.velmelix.paymentsapi.internal.models;

/**
 * A recorded payment returned by a get; it has the same fields as RecordedPaymentResponse.
 */
public class GetRecordedPaymentResponse extends RecordedPaymentResponse {
}
