/*
 * Covers seven funding account statuses and their strings, with checks for a single value or a set
 * beside the usual lookup. The set check passes each element to the single-value check, which
 * compares it with every constant's value(). fromValue returns the matching constant or null.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>FundingAccountStatus</h1> With possible values
 * <ul>
 * <li>active</li>
 * <li>inactive</li>
 * <li>frozen</li>
 * <li>suspended</li>
 * <li>deleted</li>
 * <li>unverified</li>
 * <li>unusable</li>
 * </ul>
 *
 */
public enum FundingAccountStatus {

	ACTIVE("active"),
	INACTIVE("inactive"),
	FROZEN("frozen"),
	SUSPENDED("suspended"),
	DELETED("deleted"),
	UNVERIFIED("unverified"),
	UNUSABLE("unusable");

	private String value;

	FundingAccountStatus(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Validate funding account status values set
	 */
	public static boolean isValidFundingAccountStatusValues(Set<String> statusValues) {

		boolean isValidFundingAccountStatusValues = true;

		// The loop stops at the first invalid element; an empty set yields true and a null set
		// throws NullPointerException.
		for (String value : statusValues) {

			if (!isValidFundingAccountStatusValue(value)) {
				isValidFundingAccountStatusValues = false;
				break;
			}
		}

		return isValidFundingAccountStatusValues;
	}

	/**
	 * Validate funding account status value
	 */
	public static boolean isValidFundingAccountStatusValue(String value) {

		boolean isValidFundingAccountStatusValue = false;

		for (FundingAccountStatus status : FundingAccountStatus.values()) {
			// For example "frozen" is valid, while "Frozen" and null are not.
			if (status.value().equals(value)) {
				isValidFundingAccountStatusValue = true;
				break;
			}
		}

		return isValidFundingAccountStatusValue;
	}

	public static FundingAccountStatus fromValue(String value) {

		FundingAccountStatus response = null;
		for (FundingAccountStatus status : FundingAccountStatus.values()) {
			if (status.value.equals(value)) {
				response = status;
				break;
			}
		}
		return response;
	}
}
