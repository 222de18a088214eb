/*
 * Defines two holder kinds, personal and business, each carrying its string; value() returns that
 * string and fromValue looks it up again, returning null when nothing matches.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>FundingAccountHolderType</h1> With possible values
 * <ul>
 * <li>personal</li>
 * <li>business</li>
 * </ul>
 *
 */
public enum FundingAccountHolderType {

	PERSONAL("personal"),
	BUSINESS("business");

	private String value;

	FundingAccountHolderType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static FundingAccountHolderType fromValue(String value) {
		FundingAccountHolderType response = null;
		for (FundingAccountHolderType accountHolderType : FundingAccountHolderType.values()) {
			// A null argument fails every equals test and leads to a null return.
			if (accountHolderType.value.equals(value)) {
				response = accountHolderType;
				break;
			}
		}
		return response;
	}
}
