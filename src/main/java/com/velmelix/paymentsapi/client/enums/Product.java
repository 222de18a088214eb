/*
 * Has a single constant with its string; value() returns that string, and fromValue returns the
 * constant only when given exactly that string, otherwise null.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>Product</h1> With possible values
 * <ul>
 * <li>velmelix_payments</li>
 * </ul>
 *
 */
public enum Product {

	VELMELIX_PAYMENTS("velmelix_payments");

	private String value;

	Product(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static Product fromValue(String value) {
		Product response = null;
		for (Product product : Product.values()) {
			if (product.value.equals(value)) {
				response = product;
				break;
			}
		}
		return response;
	}
}
