/*
 * Names seven payment amount kinds, each with a lowercase string; value() returns the string and
 * fromValue converts a string back by scanning the constants.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>PaymentAmountType</h1> With possible values
 * <ul>
 * <li>current_balance</li>
 * <li>minimum_payment_due</li>
 * <li>past_payment_due</li>
 * <li>statement_balance</li>
 * <li>discounted_amount</li>
 * <li>penalty_amount</li>
 * <li>other</li>
 * </ul>
 *
 */
public enum PaymentAmountType {

	CURRENT_BALANCE("current_balance"),
	MINIMUM_PAYMENT_DUE("minimum_payment_due"),
	PAST_PAYMENT_DUE("past_payment_due"),
	STATEMENT_BALANCE("statement_balance"),
	DISCOUNTED_AMOUNT("discounted_amount"),
	PENALTY_AMOUNT("penalty_amount"),
	OTHER("other");

	private String value;

	PaymentAmountType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static PaymentAmountType fromValue(String value) {
		PaymentAmountType response = null;
		for (PaymentAmountType paymentStatus : PaymentAmountType.values()) {
			// Only whole strings match: "penalty_amount" gives PENALTY_AMOUNT, while "penalty"
			// gives null.
			if (paymentStatus.value.equals(value)) {
				response = paymentStatus;
				break;
			}
		}
		return response;
	}
}
