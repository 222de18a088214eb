/*
 * Holds the details of a refund as exchanged in JSON and extends BaseResponse. Gson reads and
 * writes each field under the key in its @SerializedName annotation. Every field starts as null
 * and is filled either by Gson or by callers. Most fields have a chainable setter that returns
 * this, plus a plain getter and setter. equals, hashCode and toString all cover the same twelve
 * fields declared here, so a new field must be added to all three to keep them consistent.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class RefundResponse extends BaseResponse {

    /**
     * Gson matches this field against the JSON key in the annotation, not the Java name, so
     * renaming the field is harmless but changing the key changes the payload format.
     */
    @SerializedName("refund_reference")
    private String refundReference = null;

    @SerializedName("id")
    private String id = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("refund_type")
    private String refundType = null;

    /**
     * Kept as a String rather than a number, so text from the payload such as "101.05" passes
     * through unchanged, with no parsing, rounding or scale change.
     */
    @SerializedName("refund_amount")
    private String refundAmount = null;

    /**
     * The chainable setter for this field is named refudedFee, while the getter and setter use
     * feeRefund. All three read or write this one field, which is serialized as fee_refund.
     */
    @SerializedName("fee_refund")
    private FeeRefund feeRefund = null;

    @SerializedName("status")
    private String status = null;

    @SerializedName("confirmation_number")
    private String confirmationNumber = null;

    /**
     * Stored as raw text. Nothing in this class parses or checks the YYYY-MM-DD form described on
     * the getter, so a malformed date is carried as is.
     */
    @SerializedName("expected_refund_settlement_date")
    private String expectedRefundSettlementDate = null;

    @SerializedName("source_payment")
    private SourcePayment sourcePayment = null;

    @SerializedName("custom_fields")
    private CustomFields customFields = null;

    @SerializedName("payment_network_response")
    private PaymentNetworkResponse paymentNetworkResponse = null;

    /**
     * Sets the field and returns this so calls can be chained, e.g. new
     * RefundResponse().id("1").status("scheduled"). The other chainable methods below follow the
     * same pattern.
     */
    public RefundResponse paymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
        this.paymentNetworkResponse = paymentNetworkResponse;
        return this;
    }

    /**
     * Get paymentNetworkResponse
     *
     * @return paymentNetworkResponse
     **/
    @ApiModelProperty(value = "")
    public PaymentNetworkResponse getPaymentNetworkResponse() {
        return paymentNetworkResponse;
    }

    public void setPaymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
        this.paymentNetworkResponse = paymentNetworkResponse;
    }

    /**
     * Unlike most fields, customFields has only a plain getter and setter and no chainable form.
     */
    public CustomFields getCustomFields() {
        return customFields;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    public RefundResponse refundReference(String refundReference) {
        this.refundReference = refundReference;
        return this;
    }

    /**
     * The unique identifier in the client system for the refund.
     *
     * @return refundReference
     **/
    @ApiModelProperty(value = "The unique identifier in the client system for the refund.")
    public String getRefundReference() {
        return refundReference;
    }

    public void setRefundReference(String refundReference) {
        this.refundReference = refundReference;
    }

    public RefundResponse id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The unique identifier assigned by VelmeLix to the refund.
     *
     * @return id
     **/
    @ApiModelProperty(example = "123456789", value = "The unique identifier assigned by VelmeLix to the refund.")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RefundResponse url(String url) {
        this.url = url;
        return this;
    }

    /**
     * This URL fetches the details of refund.
     *
     * @return url
     **/
    @ApiModelProperty(example = "/refunds/{ID_REFUND}", value = "This URL fetches the details of refund.")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RefundResponse refundType(String refundType) {
        this.refundType = refundType;
        return this;
    }

    /**
     * The portion of the payment amount that is to be or has been refunded. The original payment can be refunded fully including the amount and the fee components,
     * or partially, for just the amount or the fee component. Refund can also be initiated for an arbitrary amount limited by the original payment amount.
     *
     * @return refundType
     **/
    @ApiModelProperty(example = "payment_and_fee", value = "The portion of the payment amount that is to be or has been refunded. The original payment can be refunded fully including the amount and the fee components, or partially, for just the amount or the fee component. Refund can also be initiated for an arbitrary amount limited by the original payment amount.")
    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public RefundResponse refundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
        return this;
    }

    /**
     * The refund amount upto 2 decimal places.
     *
     * @return refundAmount
     **/
    @ApiModelProperty(example = "101.05", value = "The refund amount upto 2 decimal places.")
    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Chainable counterpart of setFeeRefund under a different name. It writes feeRefund, the field
     * serialized as fee_refund.
     */
    public RefundResponse refudedFee(FeeRefund refudedFee) {
        this.feeRefund = refudedFee;
        return this;
    }

    /**
     * Get feeRefund
     *
     * @return feeRefund
     **/
    @ApiModelProperty(value = "")
    public FeeRefund getFeeRefund() {
        return feeRefund;
    }

    public void setFeeRefund(FeeRefund refudedFee) {
        this.feeRefund = refudedFee;
    }

    public RefundResponse status(String status) {
        this.status = status;
        return this;
    }

    /**
     * The status of the refund.
     *
     * @return status
     **/
    @ApiModelProperty(example = "scheduled", value = "The status of the refund.")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RefundResponse confirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
        return this;
    }

    /**
     * The confirmation number or reference provided to the customer for the refund.
     *
     * @return confirmationNumber
     **/
    @ApiModelProperty(value = "The confirmation number or reference provided to the customer for the refund.")
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public RefundResponse expectedRefundSettlementDate(String expectedRefundSettlementDate) {
        this.expectedRefundSettlementDate = expectedRefundSettlementDate;
        return this;
    }

    /**
     * The date by which the credits would be posted to the original funding account. ISO8601 full-date format, YYYY-MM-DD
     *
     * @return expectedRefundSettlementDate
     **/
    @ApiModelProperty(value = "The date by which the credits would be posted to the original funding account. ISO8601 full-date format, YYYY-MM-DD")
    public String getExpectedRefundSettlementDate() {
        return expectedRefundSettlementDate;
    }

    public void setExpectedRefundSettlementDate(String expectedRefundSettlementDate) {
        this.expectedRefundSettlementDate = expectedRefundSettlementDate;
    }

    public RefundResponse sourcePayment(SourcePayment sourcePayment) {
        this.sourcePayment = sourcePayment;
        return this;
    }

    /**
     * Get sourcePayment
     *
     * @return sourcePayment
     **/
    @ApiModelProperty(value = "")
    public SourcePayment getSourcePayment() {
        return sourcePayment;
    }

    public void setSourcePayment(SourcePayment sourcePayment) {
        this.sourcePayment = sourcePayment;
    }


    /**
     * Two responses are equal only when they have exactly the same runtime class and all twelve
     * fields declared here match under Objects.equals, where two nulls count as equal. There is no
     * call to the superclass equals, so any state held by BaseResponse plays no part in the
     * result.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison, rather than instanceof, means an instance of a subclass is
        // never equal to a plain RefundResponse, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RefundResponse refundResponse = (RefundResponse) o;
        return Objects.equals(this.refundReference, refundResponse.refundReference) &&
                Objects.equals(this.id, refundResponse.id) &&
                Objects.equals(this.url, refundResponse.url) &&
                Objects.equals(this.refundType, refundResponse.refundType) &&
                Objects.equals(this.refundAmount, refundResponse.refundAmount) &&
                Objects.equals(this.feeRefund, refundResponse.feeRefund) &&
                Objects.equals(this.status, refundResponse.status) &&
                Objects.equals(this.confirmationNumber, refundResponse.confirmationNumber) &&
                Objects.equals(this.expectedRefundSettlementDate, refundResponse.expectedRefundSettlementDate) &&
                Objects.equals(this.sourcePayment, refundResponse.sourcePayment) &&
                Objects.equals(this.customFields, refundResponse.customFields) &&
                Objects.equals(this.paymentNetworkResponse, refundResponse.paymentNetworkResponse);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal objects get equal hash codes. A
     * field added to equals must be added here too, or the object will misbehave as a hash-map
     * key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(refundReference, id, url, refundType, refundAmount, feeRefund, status, confirmationNumber, expectedRefundSettlementDate, sourcePayment, customFields, paymentNetworkResponse);
    }


    /**
     * Builds a multi-line dump with one field per line, passing nested objects through
     * toIndentedString so their own lines are indented.
     */
    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RefundResponse {\n");
        sb.append("    refundReference: ").append(toIndentedString(refundReference)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    url: ").append(toIndentedString(url)).append("\n");
        sb.append("    refundType: ").append(toIndentedString(refundType)).append("\n");
        sb.append("    refundAmount: ").append(toIndentedString(refundAmount)).append("\n");
        // The feeRefund field is printed under the label refudedFee, matching its chainable setter
        // rather than the field name.
        sb.append("    refudedFee: ").append(toIndentedString(feeRefund)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    confirmationNumber: ").append(toIndentedString(confirmationNumber)).append("\n");
        sb.append("    expectedRefundSettlementDate: ").append(toIndentedString(expectedRefundSettlementDate)).append("\n");
        sb.append("    sourcePayment: ").append(toIndentedString(sourcePayment)).append("\n");
        sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
        sb.append("    paymentNetworkResponse: ").append(toIndentedString(paymentNetworkResponse)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field is printed as the text null, so toString never throws on an unset field.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, so a nested object's multi-line
        // toString lines up under its label, e.g. "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
