package com.velmelix.paymentsapi.internal.models;

/**
 * A page of payment setups returned by a search.
 */
public class PaymentSetupsResponse extends PageResponse<PaymentSetupResponse> {
}
