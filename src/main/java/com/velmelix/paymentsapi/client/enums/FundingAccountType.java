/*
 * Defines three funding account types, bank, debit card and credit card, each tied to its string,
 * with validators for one value or a set and a fromValue lookup. The set validator runs the
 * single-value validator over each element and fails at the first miss.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>FundingAccountType</h1> With possible values
 * <ul>
 * <li>bank</li>
 * <li>debit_card</li>
 * <li>credit_card</li>
 * </ul>
 *
 */
public enum FundingAccountType {

	BANK("bank"),
	DEBIT_CARD("debit_card"),
	CREDIT_CARD("credit_card");

	private String value;

	FundingAccountType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Validate set of funding account type values
	 */
	public static boolean isValidFundingAccountTypeValues(Set<String> accountTypeValues) {

		boolean isValidFundAccountTypes = true;

		// An empty set has no element to miss, so it passes; passing null instead of a set throws
		// NullPointerException.
		for (String value : accountTypeValues) {

			if (!isValidFundingAccountTypeValue(value)) {
				isValidFundAccountTypes = false;
				break;

			}

		}

		return isValidFundAccountTypes;
	}

	/**
	 * Validate single funding account type value
	 */
	public static boolean isValidFundingAccountTypeValue(String value) {

		boolean isValidFundingAccountTypeValue = false;

		for (FundingAccountType fundingAccountType : FundingAccountType.values()) {

			// "debit_card" passes, while "debit card" and "DEBIT_CARD" do not.
			if (fundingAccountType.value().equals(value)) {
				isValidFundingAccountTypeValue = true;
				break;

			}

		}

		return isValidFundingAccountTypeValue;
	}

	public static FundingAccountType fromValue(String value) {
		FundingAccountType response = null;
		for (FundingAccountType accountType : FundingAccountType.values()) {
			if (accountType.value.equals(value)) {
				response = accountType;
				break;
			}
		}
		return response;
	}
}
