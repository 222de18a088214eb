/*
 * Enumerates refund states, each tied to a lowercase string form; value() returns that string and
 * fromValue maps a string back to its constant.
 */
package com.velmelix.paymentsapi.client.enums;

public enum RefundStatus {
    SCHEDULED("scheduled"),
    CANCELLED("cancelled"),
    PROCESSED("processed"),
    PROCESSING("processing"),
    RETURNED("returned"),
    DECLINED("declined"),
    DISPUTED("disputed"),
    REFUNDED("refunded");

    private String value;

    private RefundStatus(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose string matches
     * exactly. The match is case-sensitive, so "Scheduled" gives null, and an unknown or null
     * argument also gives null because equals(null) is false.
     */
    public static RefundStatus fromValue(String value) {
        RefundStatus response = null;

        for (RefundStatus paymentStatus : values()) {
            if (paymentStatus.value.equals(value)) {
                response = paymentStatus;
                break;
            }
        }
        return response;
    }
}
