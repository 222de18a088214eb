/*
 * Enumerates eleven payment methods, from ACH and check to card brands and cash, each tied to a
 * lowercase string; value() returns that string and fromValue resolves a string back to its
 * constant.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>PaymentMethod</h1> With possible values
 * <ul>
 * <li>ach</li>
 * <li>check</li>
 * <li>visa_debit</li>
 * <li>pinless_debit</li>
 * <li>master_debit</li>
 * <li>amex_credit</li>
 * <li>discover_credit</li>
 * <li>visa_credit</li>
 * <li>master_credit</li>
 * <li>cash</li>
 * <li>discover_debit</li>
 * </ul>
 *
 */
public enum PaymentMethod {

	ACH("ach"),
	CHECK("check"),
	VISA_DEBIT("visa_debit"),
	PINLESS_DEBIT("pinless_debit"),
	MASTER_DEBIT("master_debit"),
	AMEX_CREDIT("amex_credit"),
	DISCOVER_CREDIT("discover_credit"),
	VISA_CREDIT("visa_credit"),
	MASTER_CREDIT("master_credit"),
	CASH("cash"),
	DISCOVER_DEBIT("discover_debit");

	private String value;

	PaymentMethod(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static PaymentMethod fromValue(String value) {
		PaymentMethod response = null;
		for (PaymentMethod paymentMethod : PaymentMethod.values()) {
			// Some strings differ from FundingAccountSubtype's: "master_debit" resolves here,
			// while "mastercard_debit" returns null.
			if (paymentMethod.value.equals(value)) {
				response = paymentMethod;
				break;
			}
		}
		return response;
	}
}
