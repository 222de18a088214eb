/*
 * Defines three schedule types for payment setups, each bound to a lowercase string, with
 * validators for one value or a set and a fromValue lookup. The set validator defers to the
 * single-value validator for each element, which compares the string with every constant's value()
 * and stops at the first equal one.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>PaymentSetupScheduleType</h1> With possible values
 * <ul>
 * <li>variable_recurring_enrollment</li>
 * <li>autopay_enrollment</li>
 * <li>payment_plan</li>
 * </ul>
 *
 */
public enum PaymentSetupScheduleType {

	VARIABLE_RECURRING_ENROLLMENT("variable_recurring_enrollment"),
	AUTOPAY_ENROLLMENT("autopay_enrollment"),
	PAYMENT_PLAN("payment_plan");

	private String value;

	PaymentSetupScheduleType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static boolean isValidPaymentSetupScheduleTypeValues(Set<String> scheduleTypeValues) {

		boolean isValidPaymentSetupScheduleTypeValues = true;

		// Returns true for an empty set, throws NullPointerException for a null set, and returns
		// false at the first unmatched element.
		for (String value : scheduleTypeValues) {

			if (!isValidPaymentSetupScheduleTypeValue(value)) {
				isValidPaymentSetupScheduleTypeValues = false;
				break;
			}
		}

		return isValidPaymentSetupScheduleTypeValues;
	}

	public static boolean isValidPaymentSetupScheduleTypeValue(String value) {

		boolean isValidPaymentSetupScheduleTypeValue = false;

		for (PaymentSetupScheduleType scheduleType : PaymentSetupScheduleType.values()) {

			// "payment_plan" passes; "payment_plan_generated" belongs to PaymentScheduleType and
			// fails here.
			if (scheduleType.value().equals(value)) {
				isValidPaymentSetupScheduleTypeValue = true;
				break;
			}
		}

		return isValidPaymentSetupScheduleTypeValue;
	}

	public static PaymentSetupScheduleType fromValue(String value) {
		PaymentSetupScheduleType response = null;
		for (PaymentSetupScheduleType paymentScheduleType : PaymentSetupScheduleType.values()) {
			if (paymentScheduleType.value.equals(value)) {
				response = paymentScheduleType;
				break;
			}
		}
		return response;
	}
}
