/*
 * Defines four payment schedule types with their strings, plus validation for a single value or a
 * set and a lookup. isValidPaymentScheduleTypeValues calls isValidPaymentScheduleTypeValue for
 * each element, and that method tests for equality with each constant's value(). fromValue returns
 * the constant itself instead of a boolean.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>PaymentScheduleType</h1> With possible values
 * <ul>
 * <li>one_time_payment</li>
 * <li>autopay_generated_payment</li>
 * <li>variable_recurring_generated_payment</li>
 * <li>payment_plan_generated</li>
 * </ul>
 *
 */
public enum PaymentScheduleType {

	ONE_TIME_PAYMENT("one_time_payment"),
	AUTOPAY_GENERATED_PAYMENT("autopay_generated_payment"),
	VARIABLE_RECURRING_GENERATED_PAYMENT("variable_recurring_generated_payment"),
	PAYMENT_PLAN_GENERATED("payment_plan_generated");

	private String value;

	PaymentScheduleType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static boolean isValidPaymentScheduleTypeValues(Set<String> paymentScheduleTypeValues) {

		boolean isValidPaymentScheduleTypeValues = true;

		// An empty set passes as true and a null set throws NullPointerException; the first
		// unknown entry ends the loop with false.
		for (String value : paymentScheduleTypeValues) {

			if (!isValidPaymentScheduleTypeValue(value)) {
				isValidPaymentScheduleTypeValues = false;
				break;
			}
		}

		return isValidPaymentScheduleTypeValues;
	}

	public static boolean isValidPaymentScheduleTypeValue(String value) {

		boolean isValidPaymentScheduleTypeValue = false;

		for (PaymentScheduleType scheduleType : PaymentScheduleType.values()) {
			// For example "one_time_payment" is valid, while "one_time" and null are not.
			if (scheduleType.value().equals(value)) {
				isValidPaymentScheduleTypeValue = true;
				break;
			}
		}

		return isValidPaymentScheduleTypeValue;
	}

	public static PaymentScheduleType fromValue(String value) {
		PaymentScheduleType response = null;
		for (PaymentScheduleType paymentScheduleType : PaymentScheduleType.values()) {
			if (paymentScheduleType.value.equals(value)) {
				response = paymentScheduleType;
				break;
			}
		}
		return response;
	}
}
