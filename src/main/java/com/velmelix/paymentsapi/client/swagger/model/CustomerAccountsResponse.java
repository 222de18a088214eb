package com.velmelix.paymentsapi.client.swagger.model;

/**
 * One page of customer accounts, or the accounts embedded in a customer.
 */
public class CustomerAccountsResponse extends PageResponse<CustomerAccountResponse> {
}
