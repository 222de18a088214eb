/*
 * Enumerates the kinds of refund, each paired with a lowercase string; value() and fromValue
 * convert between a constant and its string.
 */
package com.velmelix.paymentsapi.client.enums;

public enum RefundType {
    PAYMENT_AND_FEE("payment_and_fee"),
    PAYMENT_ONLY("payment_only"),
    FEE_ONLY("fee_only"),
    OTHER("other");

    private String value;

    private RefundType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup over values(). An unmatched or null input returns null rather
     * than throwing, so callers must check the result.
     */
    public static RefundType fromValue(String value) {
        RefundType response = null;

        for (RefundType feeType : values()) {
            if (feeType.value.equals(value)) {
                response = feeType;
                break;
            }
        }
        return response;
    }
}
