package com.velmelix.paymentsapi.internal.models;

/**
 * The request body to replace a funding account with new account details; it takes the same fields
 * as an add.
 */
public class ReplaceFundingAccountRequest extends AddFundingAccountRequest {
}
