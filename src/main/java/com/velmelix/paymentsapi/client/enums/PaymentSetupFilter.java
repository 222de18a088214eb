/*
 * Holds nine query keys for payment setup searches, each mapped to a string; value() returns the
 * key and fromValue converts a key back, yielding null when none matches.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>PaymentSetupFilter</h1> With possible values
 * <ul>
 * <li>id_customer</li>
 * <li>id_funding_account</li>
 * <li>id_customer_account</li>
 * <li>status</li>
 * <li>confirmation_number</li>
 * <li>payment_setup_schedule_type</li>
 * <li>from_date</li>
 * <li>to_date</li>
 * <li>page_size</li>
 * </ul>
 *
 */
public enum PaymentSetupFilter {

	ID_CUSTOMER("id_customer"),
	ID_FUNDING_ACCOUNT("id_funding_account"),
	ID_CUSTOMER_ACCOUNT("id_customer_account"),
	STATUS("status"),
	CONFIRMATION_NUMBER("confirmation_number"),
	PAYMENT_SETUP_SCHEDULE_TYPE("payment_setup_schedule_type"),
	FROM_DATE("from_date"),
	TO_DATE("to_date"),
	PAGE_SIZE("page_size");

	private String value;

	PaymentSetupFilter(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static PaymentSetupFilter fromValue(String value) {
		PaymentSetupFilter response = null;
		for (PaymentSetupFilter paymentSetupFilter : PaymentSetupFilter.values()) {
			// Most keys are the same as PaymentFilter's, but this enum uses
			// "payment_setup_schedule_type" and has no "payment_schedule_type", so that key
			// returns null here.
			if (paymentSetupFilter.value.equals(value)) {
				response = paymentSetupFilter;
				break;
			}
		}
		return response;
	}
}
