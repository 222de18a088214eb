package com.velmelix.paymentsapi.internal.models;

/**
 * A page of customers returned by a search.
 */
public class CustomersResponse extends PageResponse<CustomerResponse> {
}
