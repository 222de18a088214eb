/*
 * Enumerates six filter keys for funding account queries with their strings; value() returns the
 * key text and fromValue maps key text back to a constant, returning null for an unrecognized key.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>FundingAccountFilter</h1> With possible values
 * <ul>
 * <li>page_size</li>
 * <li>status</li>
 * <li>account_number</li>
 * <li>aba_routing_number</li>
 * <li>account_type</li>
 * <li>account_subtype</li>
 * </ul>
 *
 */
public enum FundingAccountFilter {

	PAGE_SIZE("page_size"),
	STATUS("status"),
	ACCOUNT_NUMBER("account_number"),
	ABA_ROUTING_NUMBER("aba_routing_number"),
	ACCOUNT_TYPE("account_type"),
	ACCOUNT_SUBTYPE("account_subtype");

	private String value;

	FundingAccountFilter(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static FundingAccountFilter fromValue(String value) {
		FundingAccountFilter response = null;
		for (FundingAccountFilter fundingAccountFilter : FundingAccountFilter.values()) {
			// The lookup is a linear scan over the six constants that stops at the first equal
			// string; since every string is distinct, at most one can match.
			if (fundingAccountFilter.value.equals(value)) {
				response = fundingAccountFilter;
				break;
			}
		}
		return response;
	}
}
