package com.velmelix.paymentsapi.internal.models;

/**
 * A page of a customer's customer accounts returned by a search.
 */
public class CustomerAccountsResponse extends PageResponse<CustomerAccountResponse> {
}
