package com.velmelix.paymentsapi.client.swagger.model;

/**
 * One page of customer search results.
 */
public class CustomersResponse extends PageResponse<CustomerResponse> {
}
