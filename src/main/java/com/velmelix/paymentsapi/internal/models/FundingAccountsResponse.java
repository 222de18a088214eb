package com.velmelix.paymentsapi.internal.models;

/**
 * A page of a customer's funding accounts returned by a search.
 */
public class FundingAccountsResponse extends PageResponse<FundingAccountResponse> {
}
