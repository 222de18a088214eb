/*
 * Defines six customer statuses and their strings; value() gives the string and fromValue resolves
 * a string to its constant by comparing it with each one in declaration order.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>CustomerStatus</h1> With possible values
 * <ul>
 * <li>active</li>
 * <li>disabled</li>
 * <li>voluntary_cancellation</li>
 * <li>revoked</li>
 * <li>suspended</li>
 * <li>inactive</li>
 * </ul>
 *
 */
public enum CustomerStatus {

	ACTIVE("active"),
	DISABLED("disabled"),
	VOLUNTARY_CANCELLATION("voluntary_cancellation"),
	REVOKED("revoked"),
	SUSPENDED("suspended"),
	INACTIVE("inactive");

	private String value;

	CustomerStatus(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static CustomerStatus fromValue(String value) {
		CustomerStatus response = null;
		for (CustomerStatus customerStatus : CustomerStatus.values()) {
			// "voluntary_cancellation" maps to VOLUNTARY_CANCELLATION; any unknown string yields
			// null.
			if (customerStatus.value.equals(value)) {
				response = customerStatus;
				break;
			}
		}
		return response;
	}
}
