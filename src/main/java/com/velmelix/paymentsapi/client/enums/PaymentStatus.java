/*
 * Uses the same eight status strings as PaymentSetupStatus, combining a lookup with checks on one
 * value or a whole set. The set check hands each element to isValidPaymentStatusValue and returns
 * false at the first element that matches no constant.
 */
package com.velmelix.paymentsapi.client.enums;

import java.util.Set;

/**
 * <h1>PaymentStatus</h1> With possible values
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
public enum PaymentStatus {

	SCHEDULED("scheduled"),
	CANCELLED("cancelled"),
	PROCESSED("processed"),
	PROCESSING("processing"),
	RETURNED("returned"),
	DECLINED("declined"),
	DISPUTED("disputed"),
	REFUNDED("refunded");

	private String value;

	PaymentStatus(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Validate payment status values
	 */
	public static boolean isValidPaymentStatusValues(Set<String> paymentStatusValues) {

		boolean isValidPaymentStatusValues = true;

		// For "processed" and "refunded" both entries match and the result is true; an empty set
		// also returns true, while a null set throws NullPointerException.
		for (String value : paymentStatusValues) {

			if (!isValidPaymentStatusValue(value)) {
				isValidPaymentStatusValues = false;
				break;
			}
		}

		return isValidPaymentStatusValues;
	}

	public static boolean isValidPaymentStatusValue(String value) {

		boolean isValidPaymentStatusValue = false;

		for (PaymentStatus paymentStatus : PaymentStatus.values()) {
			if (paymentStatus.value().equals(value)) {
				isValidPaymentStatusValue = true;
				break;
			}
		}

		return isValidPaymentStatusValue;
	}

	public static PaymentStatus fromValue(String value) {
		PaymentStatus response = null;
		for (PaymentStatus paymentStatus : PaymentStatus.values()) {
			// Unknown, differently cased or null input leaves response null, so the caller gets
			// null instead of an exception.
			if (paymentStatus.value.equals(value)) {
				response = paymentStatus;
				break;
			}
		}
		return response;
	}
}
