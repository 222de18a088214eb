/*
 * Holds the JSON body that RefundApi.createRefund passes unchanged to buildCall for the POST to a
 * payment's refunds path.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.FeeRefund;

import java.util.Map;

/**
 * The request body to refund a payment.
 */
public class CreateRefundRequest {

    @SerializedName("refund_reference")
    @Expose
    private String refundReference = null;
    /**
     * Kept as a String and sent exactly as given; nothing here checks it against the payment or
     * refund_type.
     */
    @SerializedName("refund_amount")
    @Expose
    private String refundAmount = null;
    @SerializedName("refund_type")
    @Expose
    private String refundType = null;
    @SerializedName("fee_refund")
    @Expose
    private FeeRefund feeRefund = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;

}
