/*
 * Holds the fee part of a refund response as a string amount and a fee type. RefundCreator fills
 * it through the protected setters, which it can reach because it is in the same package.
 */
package com.velmelix.paymentsapi.client.refunds.model;

import com.velmelix.paymentsapi.client.enums.FeeType;

public class FeeRefund {

    private String feeRefundAmount = null;
    private FeeType feeType = null;


    public String getFeeRefundAmount() {
        return feeRefundAmount;
    }

    protected void setFeeRefundAmount(String feeRefundAmount) {
        this.feeRefundAmount = feeRefundAmount;
    }

    /**
     * @return the feeType
     */
    public FeeType getFeeType() {
        return feeType;
    }

    /**
     * @param feeType the feeType to set
     */
    protected void setFeeType(FeeType feeType) {
        this.feeType = feeType;
    }

}
