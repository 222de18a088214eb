/*
 * Lists ten funding account subtypes, bank account kinds and card brands split into credit and
 * debit, each bound to a lowercase string. isValidFundingAccountSubtypeValues checks a whole set
 * by calling isValidFundingAccountSubtypeValue on each entry, which compares the entry with each
 * constant's value(). fromValue resolves one string to its constant.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>FundingAccountSubtype</h1> With possible values
 * <ul>
 * <li>savings</li>
 * <li>checking</li>
 * <li>money_market</li>
 * <li>visa_credit</li>
 * <li>mastercard_credit</li>
 * <li>american_express_credit</li>
 * <li>discover_credit</li>
 * <li>visa_debit</li>
 * <li>mastercard_debit</li>
 * <li>discover_debit</li>
 * </ul>
 *
 */
public enum FundingAccountSubtype {

	SAVINGS("savings"),
	CHECKING("checking"),
	MONEY_MARKET("money_market"),
	VISA_CREDIT("visa_credit"),
	MASTERCARD_CREDIT("mastercard_credit"),
	AMERICAN_EXPRESS_CREDIT("american_express_credit"),
	DISCOVER_CREDIT("discover_credit"),
	VISA_DEBIT("visa_debit"),
	MASTERCARD_DEBIT("mastercard_debit"),
	DISCOVER_DEBIT("discover_debit");

	private String value;

	FundingAccountSubtype(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Validate fund account subtype values set
	 */
	public static boolean isValidFundingAccountSubtypeValues(Set<String> accountSubtypeValues) {

		boolean isValidAccountSubTypeValues = true;

		// With "savings" and "checking" every entry matches and the result is true; adding
		// "prepaid" makes it false and ends the loop. An empty set returns true and a null set
		// throws NullPointerException.
		for (String value : accountSubtypeValues) {

			if (!isValidFundingAccountSubtypeValue(value)) {
				isValidAccountSubTypeValues = false;
				break;
			}
		}

		return isValidAccountSubTypeValues;
	}

	/**
	 * Validate funding account subtype value
	 */
	public static boolean isValidFundingAccountSubtypeValue(String value) {

		boolean isValidFundingAccountSubtypeValue = false;

		for (FundingAccountSubtype fundingAccountSubtype : FundingAccountSubtype.values()) {
			if (fundingAccountSubtype.value().equals(value)) {
				isValidFundingAccountSubtypeValue = true;
				break;
			}
		}

		return isValidFundingAccountSubtypeValue;
	}

	public static FundingAccountSubtype fromValue(String value) {
		FundingAccountSubtype response = null;
		for (FundingAccountSubtype fundingAccountSubType : FundingAccountSubtype.values()) {
			// Unknown or null input returns null rather than throwing.
			if (fundingAccountSubType.value.equals(value)) {
				response = fundingAccountSubType;
				break;
			}
		}
		return response;
	}
}
