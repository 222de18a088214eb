/*
 * Carries the fields a caller sends to change a payment, and Gson serializes each one under the
 * key in its @SerializedName. Every field starts as null except customFields, which starts as a
 * new CustomFields instance. Fields are set through chainable methods that return this or through
 * plain setters. equals and hashCode cover all nine fields. toString prints eight of them, masking
 * the card verification number and omitting customFields.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

public class UpdatePaymentRequest {

    @SerializedName("amount")
    private String amount = null;

    /**
     * Held as a BigDecimal rather than text. toString replaces any non-null value with ***, so the
     * number itself never appears in that output.
     */
    @SerializedName("card_cvv_number")
    private BigDecimal cardCvvNumber = null;

    @SerializedName("payment_date")
    private String paymentDate = null;

    @SerializedName("payment_amount_type")
    private String paymentAmountType = null;

    @SerializedName("payment_request_date")
    private String paymentRequestDate = null;

    /**
     * Starts as a new object rather than null, so on a request built with new, getCustomFields
     * returns an instance callers can fill in directly. setCustomFields can still replace it with
     * another instance or with null.
     */
    @SerializedName("custom_fields")
    private CustomFields customFields = new CustomFields();

    @SerializedName("fee")
    private FeeRequest fee = null;

    public CustomFields getCustomFields() {
        return customFields;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    public FeeRequest getFee() {
        return fee;
    }

    public void setFee(FeeRequest fee) {
        this.fee = fee;
    }

    @SerializedName("funding_account")
    private FundingAccountMinimalRequest fundingAccount = null;

    @SerializedName("comments")
    private String comments = null;

    /**
     * Sets the amount and returns this so calls can be chained. The other chainable methods below
     * work the same way.
     */
    public UpdatePaymentRequest amount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getPaymentAmountType() {
        return paymentAmountType;
    }

    /**
     * The parameter name differs from the field name, but this sets paymentAmountType, which is
     * serialized as payment_amount_type.
     */
    public void setPaymentAmountType(String recurPymntAmtType) {
        this.paymentAmountType = recurPymntAmtType;
    }

    public String getPaymentRequestDate() {
        return paymentRequestDate;
    }

    /**
     * Despite the parameter name, this writes paymentRequestDate, which is serialized as
     * payment_request_date.
     */
    public void setPaymentRequestDate(String txnRequestDate) {
        this.paymentRequestDate = txnRequestDate;
    }

    /**
     * The payment amount upto 2 decimal places.
     *
     * @return amount
     **/
    @ApiModelProperty(example = "null", value = "The payment amount upto 2 decimal places.")
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public UpdatePaymentRequest cardCvvNumber(BigDecimal cardCvvNumber) {
        this.cardCvvNumber = cardCvvNumber;
        return this;
    }

    /**
     * The Verification Code or CVV/CVV2 number is conditional and needs to be passed during make payment with a Card as a funding source.
     *
     * @return cardCvvNumber
     **/
    @ApiModelProperty(example = "321.0", value = "The Verification Code or CVV/CVV2 number is conditional and needs to be passed during make payment with a Card as a funding source.")
    public BigDecimal getCardCvvNumber() {
        return cardCvvNumber;
    }

    public void setCardCvvNumber(BigDecimal cardCvvNumber) {
        this.cardCvvNumber = cardCvvNumber;
    }

    public UpdatePaymentRequest paymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
        return this;
    }

    /**
     * ISO8601 full-date format, YYYY-MM-DD
     *
     * @return paymentDate
     **/
    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public UpdatePaymentRequest fundingAccount(FundingAccountMinimalRequest fundingAccount) {
        this.fundingAccount = fundingAccount;
        return this;
    }

    /**
     * Get fundingAccount
     *
     * @return fundingAccount
     **/
    @ApiModelProperty(example = "null", value = "")
    public FundingAccountMinimalRequest getFundingAccount() {
        return fundingAccount;
    }

    public void setFundingAccount(FundingAccountMinimalRequest fundingAccount) {
        this.fundingAccount = fundingAccount;
    }

    public UpdatePaymentRequest comments(String comments) {
        this.comments = comments;
        return this;
    }

    /**
     * Get comments
     *
     * @return comments
     **/
    @ApiModelProperty(example = "null", value = "")
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }


    /**
     * Equal only for the same runtime class with all nine fields matching under Objects.equals,
     * including customFields, which toString does not show.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdatePaymentRequest updatePaymentRequest = (UpdatePaymentRequest) o;
        return Objects.equals(this.amount, updatePaymentRequest.amount) &&
                Objects.equals(this.cardCvvNumber, updatePaymentRequest.cardCvvNumber) &&
                Objects.equals(this.paymentDate, updatePaymentRequest.paymentDate) &&
                Objects.equals(this.fee, updatePaymentRequest.fee) &&
                Objects.equals(this.fundingAccount, updatePaymentRequest.fundingAccount) &&
                Objects.equals(this.paymentAmountType, updatePaymentRequest.paymentAmountType) &&
                Objects.equals(this.paymentRequestDate, updatePaymentRequest.paymentRequestDate) &&
                Objects.equals(this.comments, updatePaymentRequest.comments) &&
                Objects.equals(this.customFields, updatePaymentRequest.customFields);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps equal requests with equal
        // hash codes.
        return Objects.hash(amount, cardCvvNumber, paymentDate, fee, fundingAccount, paymentAmountType, paymentRequestDate, comments, customFields);
    }


    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UpdatePaymentRequest {\n");
        sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
        // A null CVV prints as null. Any other value, zero included, prints as ***, so the number
        // never reaches text built from toString.
        sb.append("    cardCvvNumber: ").append(toIndentedString(cardCvvNumber == null ? null : "***")).append("\n");
        sb.append("    paymentDate: ").append(toIndentedString(paymentDate)).append("\n");
        // From here, fee, paymentAmountType and paymentRequestDate are printed under the labels
        // feeAmount, recurPymntAmtType and txnRequestDate rather than their field names.
        sb.append("    feeAmount: ").append(toIndentedString(fee)).append("\n");
        sb.append("    fundingAccount: ").append(toIndentedString(fundingAccount)).append("\n");
        sb.append("    recurPymntAmtType: ").append(toIndentedString(paymentAmountType)).append("\n");
        sb.append("    txnRequestDate: ").append(toIndentedString(paymentRequestDate)).append("\n");
        sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field is printed as the text null rather than causing an exception.
        if (o == null) {
            return "null";
        }
        // Indents each line after the first by four spaces so nested objects such as fee or
        // fundingAccount line up under their label.
        return o.toString().replace("\n", "\n    ");
    }
}
