/*
 * Defines eight payment setup statuses with their strings, plus validators for one value or a set
 * and a string lookup. Each element of a set is passed to isValidPaymentSetupStatusValue, which
 * scans the constants for an equal value(). fromValue does the same scan but returns the constant
 * or null.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>PaymentSetupStatus</h1> With possible values
 * <ul>
 * <li>scheduled</li>
 * <li>cancelled</li>
 * <li>processed</li>
 * <li>processing</li>
 * <li>returned</li>
 * <li>declined</li>
 * <li>disputed</li>
 * <li>refunded</li>
 * </ul>
 *
 */
public enum PaymentSetupStatus {

	SCHEDULED("scheduled"),
	CANCELLED("cancelled"),
	PROCESSED("processed"),
	PROCESSING("processing"),
	RETURNED("returned"),
	DECLINED("declined"),
	DISPUTED("disputed"),
	REFUNDED("refunded");

	private String value;

	PaymentSetupStatus(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Validate payment setup status values
	 */
	public static boolean isValidPaymentSetupStatusValues(Set<String> paymentSetupStatusValues) {

		boolean isValidPaymentSetupStatusValues = true;

		// An empty set yields true and a null set throws NullPointerException; one bad entry such
		// as "canceled" with a single l makes the whole set false.
		for (String value : paymentSetupStatusValues) {

			if (!isValidPaymentSetupStatusValue(value)) {
				isValidPaymentSetupStatusValues = false;
				break;
			}
		}

		return isValidPaymentSetupStatusValues;
	}

	public static boolean isValidPaymentSetupStatusValue(String value) {

		boolean isValidPaymentStatusValue = false;

		for (PaymentSetupStatus paymentSetupStatus : PaymentSetupStatus.values()) {
			// The comparison is exact and case-sensitive; a null value matches nothing and gives
			// false.
			if (paymentSetupStatus.value().equals(value)) {
				isValidPaymentStatusValue = true;
				break;
			}
		}

		return isValidPaymentStatusValue;
	}

	public static PaymentSetupStatus fromValue(String value) {
		PaymentSetupStatus response = null;
		for (PaymentSetupStatus paymentStatus : PaymentSetupStatus.values()) {
			if (paymentStatus.value.equals(value)) {
				response = paymentStatus;
				break;
			}
		}
		return response;
	}
}
