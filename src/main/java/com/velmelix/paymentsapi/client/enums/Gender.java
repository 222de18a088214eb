package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>Gender</h1> With possible values
 * <ul>
 * <li>male</li>
 * <li>female</li>
 * </ul>
 *
 */
public enum Gender {

	MALE("male"),
	FEMALE("female");

	private String value;

	Gender(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
}
