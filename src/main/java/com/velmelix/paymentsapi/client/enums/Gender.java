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

	/**
	 * Returns null when no constant's string equals the argument, including for null.
	 */
	public static Gender fromValue(String value) {
		Gender response = null;
		for (Gender gender : Gender.values()) {
			if (gender.value.equals(value)) {
				response = gender;
				break;
			}
		}
		return response;
	}
}
