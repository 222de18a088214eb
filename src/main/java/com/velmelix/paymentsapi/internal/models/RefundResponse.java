/*
 * Holds a refund as Gson reads it from a reply. Fields fill from their named keys, and absent keys
 * leave nulls. RefundsResponse pages this type. The fee part is read into FeeRefund, which is a
 * different type from Fee. The payment it refunds is read into SourcePayment, not into
 * PaymentResponse. The amount and dates are Strings.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;
import com.velmelix.paymentsapi.client.wrappers.FeeRefund;
import com.velmelix.paymentsapi.client.wrappers.SourcePayment;

import java.util.Map;

/**
 * A refund returned by the payments API.
 */
public class RefundResponse {

    @SerializedName("refund_reference")
    @Expose
    private String refundReference = null;
    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("refund_type")
    @Expose
    private String refundType = null;
    /**
     * A String, so partial and full refund amounts keep their exact text. Adding them up needs
     * parsing.
     */
    @SerializedName("refund_amount")
    @Expose
    private String refundAmount = null;
    /**
     * Its own FeeRefund type rather than the Fee used by payments, so the two are not
     * interchangeable.
     */
    @SerializedName("fee_refund")
    @Expose
    private FeeRefund feeRefund = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("confirmation_number")
    @Expose
    private String confirmationNumber = null;
    @SerializedName("refund_date")
    @Expose
    private String refundDate = null;
    @SerializedName("refund_entry_date")
    @Expose
    private String refundEntryDate = null;
    @SerializedName("expected_refund_settlement_date")
    @Expose
    private String expectedRefundSettlementDate = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    /**
     * Read into the SourcePayment wrapper rather than a full PaymentResponse, so it holds only
     * what that wrapper declares.
     */
    @SerializedName("source_payment")
    @Expose
    private SourcePayment sourcePayment = null;
    @SerializedName("payment_network_response")
    @Expose
    private PaymentNetworkResponseVo paymentNetworkResponse = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
