/*
 * Lists ten query keys for payment searches, each with its exact string, including the
 * leading-underscore key _txn_pymnt_schld_type; value() returns the key and fromValue looks one
 * up.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>PaymentFilter</h1> With possible values
 * <ul>
 * <li>id_customer</li>
 * <li>id_funding_account</li>
 * <li>id_customer_account</li>
 * <li>status</li>
 * <li>confirmation_number</li>
 * <li>payment_schedule_type</li>
 * <li>_txn_pymnt_schld_type</li>
 * <li>from_date</li>
 * <li>to_date</li>
 * <li>page_size</li>
 * </ul>
 *
 */
public enum PaymentFilter {

	ID_CUSTOMER("id_customer"),
	ID_FUNDING_ACCOUNT("id_funding_account"),
	ID_CUSTOMER_ACCOUNT("id_customer_account"),
	STATUS("status"),
	CONFIRMATION_NUMBER("confirmation_number"),
	PAYMENT_SCHEDULE_TYPE("payment_schedule_type"),
	_TXN_PYMNT_SCHLD_TYPE("_txn_pymnt_schld_type"),
	FROM_DATE("from_date"),
	TO_DATE("to_date"),
	PAGE_SIZE("page_size");

	private String value;

	PaymentFilter(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static PaymentFilter fromValue(String value) {
		PaymentFilter response = null;
		for (PaymentFilter paymentFilter : PaymentFilter.values()) {
			// Matching is whole-string and case-sensitive, so "txn_pymnt_schld_type" without the
			// leading underscore does not resolve and the method returns null.
			if (paymentFilter.value.equals(value)) {
				response = paymentFilter;
				break;
			}
		}
		return response;
	}
}
