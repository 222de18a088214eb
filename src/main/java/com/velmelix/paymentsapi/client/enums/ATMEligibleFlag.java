/*
 * Each constant holds a lowercase string that value() exposes, and fromValue maps a string back to
 * its constant.
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>ATMEligibleFlag</h1> With possible values
 * <ul>
 * <li>yes</li>
 * <li>no</li>
 * </ul>
 *
 */
public enum ATMEligibleFlag {

	YES("yes"),
	NO("no");

    private String value;

    ATMEligibleFlag(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static ATMEligibleFlag fromValue(String value) {
    	ATMEligibleFlag response = null;
        for (ATMEligibleFlag atmEligibleFlag : ATMEligibleFlag.values()) {
            // Matching uses String.equals, so an unknown, differently cased or null argument
            // leaves response null.
            if (atmEligibleFlag.value.equals(value)) {
            	response = atmEligibleFlag;
                break;
            }
        }
        return response;
    }
}
