/*
 * Defines two fee handling modes, each tied to a lowercase string; value() returns it and
 * fromValue maps a string back, or returns null when the string matches neither.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>FeeType</h1> With possible values
 * <ul>
 * <li>add_to_principal</li>
 * <li>bill_separately</li>
 * </ul>
 *
 */
public enum FeeType {

	ADD_TO_PRINCIPAL("add_to_principal"),
	BILL_SEPARATELY("bill_separately");

	private String value;

	FeeType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static FeeType fromValue(String value) {
		FeeType response = null;
		for (FeeType feeType : FeeType.values()) {
			if (feeType.value.equals(value)) {
				response = feeType;
				break;
			}
		}
		return response;
	}
}
