/*
 * Pairs each constant with a lowercase string; value() returns it, and fromValue scans the
 * constants to turn a string back into a constant.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>ACHEligibleFlag</h1> With possible values
 * <ul>
 * <li>yes</li>
 * <li>no</li>
 * </ul>
 *
 */
public enum ACHEligibleFlag {

	YES("yes"),
	NO("no");

    private String value;

    ACHEligibleFlag(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static ACHEligibleFlag fromValue(String value) {
    	ACHEligibleFlag response = null;
        for (ACHEligibleFlag achEligibleFlag : ACHEligibleFlag.values()) {
            // The match is exact and case-sensitive, so "Yes" or a null argument finds nothing and
            // the method returns null rather than throwing.
            if (achEligibleFlag.value.equals(value)) {
            	response = achEligibleFlag;
                break;
            }
        }
        return response;
    }
}
