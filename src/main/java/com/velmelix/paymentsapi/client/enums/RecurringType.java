/*
 * Defines eight recurrence frequencies, each with a lowercase string; value() returns it and
 * fromValue maps a string back by scanning the constants in declaration order.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>RecurringType</h1> With possible values
 * <ul>
 * <li>daily</li>
 * <li>weekly</li>
 * <li>monthly</li>
 * <li>bi_monthly</li>
 * <li>bi_weekly</li>
 * <li>quarterly</li>
 * <li>half_yearly</li>
 * <li>annual</li>
 * </ul>
 *
 */
public enum RecurringType {

	DAILY("daily"),
	WEEKLY("weekly"),
	MONTHLY("monthly"),
	BI_MONTHLY("bi_monthly"),
	BI_WEEKLY("bi_weekly"),
	QUARTERLY("quarterly"),
	HALF_YEARLY("half_yearly"),
	ANNUAL("annual");

	private String value;

	RecurringType(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}

	public static RecurringType fromValue(String value) {
		RecurringType response = null;
		for (RecurringType recurType : RecurringType.values()) {
			// Only exact matches count: "bi_weekly" resolves to BI_WEEKLY, while "biweekly" or
			// "BI_WEEKLY" returns null.
			if (recurType.value.equals(value)) {
				response = recurType;
				break;
			}
		}
		return response;
	}
}
