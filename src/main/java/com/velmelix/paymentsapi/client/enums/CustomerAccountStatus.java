/*
 * Lists six customer account statuses with their lowercase strings and adds validation beside the
 * lookup. isValidCustomerAccountStatusValue tests one string against every constant's value(), and
 * isValidCustomerAccountStatusValues applies that test to each member of a set. fromValue returns
 * the matching constant or null.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>CustomerAccountStatus</h1> With possible values
 * <ul>
 * <li>active</li>
 * <li>inactive</li>
 * <li>suspended</li>
 * <li>deleted</li>
 * <li>unverified</li>
 * <li>unusable</li>
 * </ul>
 *
 */
public enum CustomerAccountStatus {

	ACTIVE("active"),
	INACTIVE("inactive"),
	SUSPENDED("suspended"),
	DELETED("deleted"),
	UNVERIFIED("unverified"),
	UNUSABLE("unusable");

	private String value;

	CustomerAccountStatus(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static boolean isValidCustomerAccountStatusValues(Set<String> customerAccountStatusValues) {

		boolean isValidCustomerAccountStatusValues = true;

		// An empty set skips the loop and returns true, and a null set throws NullPointerException
		// here; the first unknown entry ends the scan with false.
		for (String value : customerAccountStatusValues) {

			if (!isValidCustomerAccountStatusValue(value)) {
				isValidCustomerAccountStatusValues = false;
				break;
			}
		}

		return isValidCustomerAccountStatusValues;
	}

	public static boolean isValidCustomerAccountStatusValue(String value) {

		boolean isValidCustomerAccountStatusValue = false;

		for (CustomerAccountStatus status : CustomerAccountStatus.values()) {
			// The comparison is case-sensitive and a null value matches no constant, so a set
			// holding "active" and null makes the set check false.
			if (status.value().equals(value)) {
				isValidCustomerAccountStatusValue = true;
				break;
			}
		}

		return isValidCustomerAccountStatusValue;
	}

	public static CustomerAccountStatus fromValue(String value) {
		CustomerAccountStatus response = null;
		for (CustomerAccountStatus customerStatus : CustomerAccountStatus.values()) {
			if (customerStatus.value.equals(value)) {
				response = customerStatus;
				break;
			}
		}
		return response;
	}
}
