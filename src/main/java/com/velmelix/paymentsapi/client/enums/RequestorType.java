/*
 * Enumerates who made a request, each with a lowercase string form; FeePayment.retrievedBy stores
 * one of these on the invocation context.
 */
package com.velmelix.paymentsapi.client.enums;

public enum RequestorType {
    CUSTOMER("customer"),
    CLIENT_AGENT("client_agent"),
    EXTERNAL_USER("external_user");

    private String value;

    private RequestorType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Returns the constant whose string equals the argument. A null or unknown argument falls
     * through the loop and returns null.
     */
    public static RequestorType fromValue(String value) {
        RequestorType response = null;

        for (RequestorType requestorType : values()) {
            if (requestorType.value.equals(value)) {
                response = requestorType;
                break;
            }
        }
        return response;
    }
}
