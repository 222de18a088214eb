/*
 * Lists three filter keys for customer accounts; each constant keeps its string form, which
 * value() returns, and fromValue turns a key back into its constant.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>CustomerAccountFilter</h1> With possible values
 * <ul>
 * <li>account_number</li>
 * <li>status</li>
 * <li>page_size</li>
 * </ul>
 *
 */
public enum CustomerAccountFilter {

	ACCOUNT_NUMBER("account_number"),
	STATUS("status"),
	PAGE_SIZE("page_size");

	private String value;

	CustomerAccountFilter(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static CustomerAccountFilter fromValue(String value) {
		CustomerAccountFilter response = null;
		for (CustomerAccountFilter customerAccountFilter : CustomerAccountFilter.values()) {
			// A key with no matching constant, such as "page-size", yields null, so callers need a
			// null check before using the result.
			if (customerAccountFilter.value.equals(value)) {
				response = customerAccountFilter;
				break;
			}
		}
		return response;
	}
}
