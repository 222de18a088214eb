/*
 * Holds five filter keys for customer searches, each bound to its string; value() reads it back
 * and fromValue scans the constants for an equal string, giving null when none matches.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>CustomerFilter</h1> With possible values
 * <ul>
 * <li>customer_reference</li>
 * <li>account_number</li>
 * <li>ssn</li>
 * <li>email</li>
 * <li>page_size</li>
 * </ul>
 *
 */
public enum CustomerFilter {

	CUSTOMER_REFERENCE("customer_reference"),
	ACCOUNT_NUMBER("account_number"),
	SSN("ssn"),
	EMAIL("email"),
	PAGE_SIZE("page_size");

	private String value;

	CustomerFilter(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static CustomerFilter fromValue(String value) {
		CustomerFilter response = null;
		for (CustomerFilter customerFilter : CustomerFilter.values()) {
			// For example "email" returns EMAIL, while "Email" returns null.
			if (customerFilter.value.equals(value)) {
				response = customerFilter;
				break;
			}
		}
		return response;
	}
}
