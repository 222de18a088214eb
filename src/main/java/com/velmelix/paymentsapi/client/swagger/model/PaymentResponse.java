/*
 * Holds a payment record that Gson reads from or writes to JSON, on top of whatever BaseResponse
 * carries, with each field bound to the key named in its @SerializedName. Each property has a
 * getter and a void setter, and most also have a fluent method named after the property that
 * assigns the value and returns this, so calls can be chained; paymentAmountType,
 * paymentRequestDate, expectedPaymentSettlementDate and fee have no fluent form. No method here
 * validates input, so amounts, dates and codes stay exactly as the strings received. equals,
 * hashCode and toString cover every field declared in this class, and toString masks the card
 * verification value.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class PaymentResponse extends BaseResponse {
    /**
     * Every field starts as null, and a key absent from the JSON leaves its field null, so callers
     * must check a property before using it.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("status")
    private String status = null;

    @SerializedName("confirmation_number")
    private String confirmationNumber = null;

    /**
     * customFields can be replaced wholesale by the fluent method or the setter, or grown by
     * addCustomFieldsItem, which keeps the current instance and merges into it.
     */
    @SerializedName("custom_fields")
    private CustomFields customFields = null;

    @SerializedName("customer")
    private Customer customer = null;

    @SerializedName("payment_reference")
    private String paymentReference = null;

    /**
     * Nothing in this class checks or normalizes the currency code; whatever string arrives is
     * stored, compared and printed as is.
     */
    @SerializedName("currency_code3d")
    private String currencyCode3d = null;

    /**
     * The amount is kept as text, for example "101.05", so this class never parses or rounds it,
     * and equals compares it character by character: "10.5" and "10.50" are not equal.
     */
    @SerializedName("amount")
    private String amount = null;

    /**
     * The verification value is stored and compared as plain text; only toString hides it.
     */
    @SerializedName("card_cvv_number")
    private String cardCvvNumber = null;

    /**
     * This and the other date fields are plain strings with no parsing, so a caller that needs to
     * order or compare dates must convert them first.
     */
    @SerializedName("payment_date")
    private String paymentDate = null;

    @SerializedName("payment_amount_type")
    private String paymentAmountType = null;

    @SerializedName("payment_request_date")
    private String paymentRequestDate = null;

    @SerializedName("expected_payment_settlement_date")
    private String expectedPaymentSettlementDate = null;

    @SerializedName("payment_method")
    private String paymentMethod = null;

    /**
     * fee, customer, fundingAccount, customerAccount and paymentNetworkResponse are nested model
     * objects that Gson fills from nested JSON objects, and equals and toString delegate to their
     * own implementations.
     */
    @SerializedName("fee")
    private FeeResponse fee = null;

    @SerializedName("payment_schedule_type")
    private String paymentScheduleType = null;

    @SerializedName("payment_entry_date")
    private String paymentEntryDate = null;

    @SerializedName("payment_return_date")
    private String paymentReturnDate = null;

    @SerializedName("return_code")
    private String returnCode = null;

    @SerializedName("funding_account")
    private FundingAccountResponse fundingAccount = null;

    @SerializedName("customer_account")
    private CustomerAccountResponse customerAccount = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("payment_network_response")
    private PaymentNetworkResponse paymentNetworkResponse = null;

    /**
     * The fluent form assigns the value and returns this, so a response can be built in one chain,
     * e.g. new PaymentResponse().id("p1").status("scheduled").
     */
    public PaymentResponse paymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
        this.paymentNetworkResponse = paymentNetworkResponse;
        return this;
    }
    @ApiModelProperty(value = "")
    public PaymentNetworkResponse getPaymentNetworkResponse() {
        return paymentNetworkResponse;
    }

    public void setPaymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
        this.paymentNetworkResponse = paymentNetworkResponse;
    }
    /**
     * These three properties, like fee, have only a getter and a void setter, so a fluent chain
     * has to end before any of them is set.
     */
    public String getPaymentAmountType() { return paymentAmountType; }

    public void setPaymentAmountType(String paymentAmountType) { this.paymentAmountType = paymentAmountType; }

    public String getPaymentRequestDate() { return paymentRequestDate; }

    public void setPaymentRequestDate(String paymentRequestDate) { this.paymentRequestDate = paymentRequestDate; }

    public String getExpectedPaymentSettlementDate() { return expectedPaymentSettlementDate; }

    public void setExpectedPaymentSettlementDate(String expectedPaymentSettlementDate) { this.expectedPaymentSettlementDate = expectedPaymentSettlementDate; }

    public PaymentResponse id(String id) {
        this.id = id;
        return this;
    }
    @ApiModelProperty(example = "null", value = "The unique identifier in the client system for the payment.")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeeResponse getFee() { return fee; }

    public void setFee(FeeResponse fee) { this.fee = fee; }

    public PaymentResponse status(String status) {
        this.status = status;
        return this;
    }


    @ApiModelProperty(example = "scheduled", value = "The status of the payment.")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PaymentResponse confirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
        return this;
    }


    @ApiModelProperty(example = "null", value = "The confirmation number or reference provided to the customer for the payment.")
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * Only the reference is stored, so the object passed in becomes the instance that later
     * addCustomFieldsItem calls write into.
     */
    public PaymentResponse customFields(CustomFields customFields) {
        this.customFields = customFields;
        return this;
    }

    /**
     * Merges the given entries into the existing customFields instead of replacing it,
     * creating an empty customFields first when there is none.
     */
    public PaymentResponse addCustomFieldsItem(CustomFields customFieldsItem) {
        // The container is created on first use so that putAll has a target; on that first call
        // the result holds only the given entries, and every later call reuses the same instance.
        if (this.customFields == null) {
            this.customFields = new CustomFields();
        }
        this.customFields.putAll(customFieldsItem);
        return this;
    }

    @ApiModelProperty(example = "null", value = "")
    public CustomFields getCustomFields() {
        return customFields;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    public PaymentResponse customer(Customer customer) {
        this.customer = customer;
        return this;
    }

    @ApiModelProperty(example = "null", value = "")
    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public PaymentResponse paymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
        return this;
    }

    @ApiModelProperty(example = "null", value = "The unique identifier in the client system for the payment.")
    public String getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public PaymentResponse currencyCode3d(String currencyCode3d) {
        this.currencyCode3d = currencyCode3d;
        return this;
    }

    @ApiModelProperty(example = "null", value = "The three-letter currency code in the ISO4217 format, in uppercase. It must be a currency supported by VelmeLix.")
    public String getCurrencyCode3d() {
        return currencyCode3d;
    }

    public void setCurrencyCode3d(String currencyCode3d) {
        this.currencyCode3d = currencyCode3d;
    }

    public PaymentResponse amount(String amount) {
        this.amount = amount;
        return this;
    }

    @ApiModelProperty(example = "null", value = "The payment amount upto 2 decimal places.")
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public PaymentResponse cardCvvNumber(String cardCvvNumber) {
        this.cardCvvNumber = cardCvvNumber;
        return this;
    }

    @ApiModelProperty(example = "321.0", value = "The Verification Code or CVV/CVV2 number is conditional and needs to be passed during make payment with a Card as a funding source.")
    public String getCardCvvNumber() {
        return cardCvvNumber;
    }

    public void setCardCvvNumber(String cardCvvNumber) {
        this.cardCvvNumber = cardCvvNumber;
    }



    public PaymentResponse paymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
        return this;
    }

    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public PaymentResponse paymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        return this;
    }


    @ApiModelProperty(example = "check", value = "The method for fulfilling the payment.")
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentResponse paymentScheduleType(String paymentScheduleType) {
        this.paymentScheduleType = paymentScheduleType;
        return this;
    }


    @ApiModelProperty(example = "one_time_payment", value = "The schedule type for the payment. For e.g., a one-time payment or a payment created based on an autopay setup.")
    public String getPaymentScheduleType() {
        return paymentScheduleType;
    }

    public void setPaymentScheduleType(String paymentScheduleType) {
        this.paymentScheduleType = paymentScheduleType;
    }

    public PaymentResponse paymentEntryDate(String paymentEntryDate) {
        this.paymentEntryDate = paymentEntryDate;
        return this;
    }

    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentEntryDate() {
        return paymentEntryDate;
    }

    public void setPaymentEntryDate(String paymentEntryDate) {
        this.paymentEntryDate = paymentEntryDate;
    }

    public PaymentResponse paymentReturnDate(String paymentReturnDate) {
        this.paymentReturnDate = paymentReturnDate;
        return this;
    }

    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentReturnDate() {
        return paymentReturnDate;
    }

    public void setPaymentReturnDate(String paymentReturnDate) {
        this.paymentReturnDate = paymentReturnDate;
    }

    public PaymentResponse returnCode(String returnCode) {
        this.returnCode = returnCode;
        return this;
    }


    @ApiModelProperty(example = "null", value = "The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.")
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public PaymentResponse fundingAccount(FundingAccountResponse fundingAccount) {
        this.fundingAccount = fundingAccount;
        return this;
    }

    @ApiModelProperty(example = "null", value = "")
    public FundingAccountResponse getFundingAccount() {
        return fundingAccount;
    }

    public void setFundingAccount(FundingAccountResponse fundingAccount) {
        this.fundingAccount = fundingAccount;
    }

    public PaymentResponse customerAccount(CustomerAccountResponse customerAccount) {
        this.customerAccount = customerAccount;
        return this;
    }

    @ApiModelProperty(example = "null", value = "")
    public CustomerAccountResponse getCustomerAccount() {
        return customerAccount;
    }

    public void setCustomerAccount(CustomerAccountResponse customerAccount) {
        this.customerAccount = customerAccount;
    }

    public PaymentResponse url(String url) {
        this.url = url;
        return this;
    }


    @ApiModelProperty(example = "/payments/{ID_PAYMENT}", value = "This URL fetches the details of payment.")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public boolean equals(Object o) {
        // The identity check returns at once when an object is compared with itself, which skips
        // the field-by-field comparison.
        if (this == o) {
            return true;
        }
        // Because getClass is used rather than instanceof, an instance of any subclass is never
        // equal to a plain PaymentResponse, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentResponse paymentResponse = (PaymentResponse) o;
        // Each field is compared with Objects.equals, which treats two nulls as equal; nested
        // models are compared by their own equals.
        return Objects.equals(this.id, paymentResponse.id) &&
                Objects.equals(this.status, paymentResponse.status) &&
                Objects.equals(this.confirmationNumber, paymentResponse.confirmationNumber) &&
                Objects.equals(this.customFields, paymentResponse.customFields) &&
                Objects.equals(this.customer, paymentResponse.customer) &&
                Objects.equals(this.paymentReference, paymentResponse.paymentReference) &&
                Objects.equals(this.currencyCode3d, paymentResponse.currencyCode3d) &&
                Objects.equals(this.amount, paymentResponse.amount) &&
                Objects.equals(this.cardCvvNumber, paymentResponse.cardCvvNumber) &&
                Objects.equals(this.paymentDate, paymentResponse.paymentDate) &&
                Objects.equals(this.paymentMethod, paymentResponse.paymentMethod) &&
                Objects.equals(this.fee, paymentResponse.fee) &&
                Objects.equals(this.paymentScheduleType, paymentResponse.paymentScheduleType) &&
                Objects.equals(this.paymentEntryDate, paymentResponse.paymentEntryDate) &&
                Objects.equals(this.paymentReturnDate, paymentResponse.paymentReturnDate) &&
                Objects.equals(this.returnCode, paymentResponse.returnCode) &&
                Objects.equals(this.fundingAccount, paymentResponse.fundingAccount) &&
                Objects.equals(this.customerAccount, paymentResponse.customerAccount) &&
                Objects.equals(this.paymentAmountType, paymentResponse.paymentAmountType) &&
                Objects.equals(this.paymentRequestDate, paymentResponse.paymentRequestDate) &&
                Objects.equals(this.expectedPaymentSettlementDate, paymentResponse.expectedPaymentSettlementDate) &&
                Objects.equals(this.url, paymentResponse.url) &&
                Objects.equals(this.paymentNetworkResponse, paymentResponse.paymentNetworkResponse);
    }


    @Override
    public int hashCode() {
        // The hash uses the same 23 fields as equals, so responses that compare equal always hash
        // alike; changing a field after the object has been placed in a HashSet or used as a
        // HashMap key changes its hash and leaves that entry unreachable.
        return Objects.hash(id, status, confirmationNumber, customFields, customer, paymentReference, currencyCode3d, amount, cardCvvNumber, paymentDate, paymentMethod, fee, paymentScheduleType, paymentEntryDate, paymentReturnDate, returnCode, fundingAccount, customerAccount, paymentAmountType, paymentRequestDate, expectedPaymentSettlementDate, url, paymentNetworkResponse);
    }


    @Override
    public String toString() {
        // The output has one "    name: value" line per field, and each value passes through
        // toIndentedString so that the multi-line output of a nested model stays indented under
        // its label.
        StringBuilder sb = new StringBuilder();
        sb.append("class PaymentResponse {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    confirmationNumber: ").append(toIndentedString(confirmationNumber)).append("\n");
        sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
        sb.append("    customer: ").append(toIndentedString(customer)).append("\n");
        sb.append("    paymentReference: ").append(toIndentedString(paymentReference)).append("\n");
        sb.append("    currencyCode3d: ").append(toIndentedString(currencyCode3d)).append("\n");
        sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
        // When a verification value is present it prints as ***, and when it is absent it prints
        // as null, so the output shows only whether a value exists.
        sb.append("    cardCvvNumber: ").append(toIndentedString(cardCvvNumber == null ? null : "***")).append("\n");
        sb.append("    paymentDate: ").append(toIndentedString(paymentDate)).append("\n");
        sb.append("    paymentMethod: ").append(toIndentedString(paymentMethod)).append("\n");
        // Several labels differ from the field names: fee prints as feeAmount, paymentAmountType
        // as recurPymntAmtType, paymentRequestDate as txnRequestDate and
        // expectedPaymentSettlementDate as txnExpStmtDate, so searching logs by field name will
        // miss them.
        sb.append("    feeAmount: ").append(toIndentedString(fee)).append("\n");
        sb.append("    paymentScheduleType: ").append(toIndentedString(paymentScheduleType)).append("\n");
        sb.append("    paymentEntryDate: ").append(toIndentedString(paymentEntryDate)).append("\n");
        sb.append("    paymentReturnDate: ").append(toIndentedString(paymentReturnDate)).append("\n");
        sb.append("    returnCode: ").append(toIndentedString(returnCode)).append("\n");
        sb.append("    fundingAccount: ").append(toIndentedString(fundingAccount)).append("\n");
        sb.append("    customerAccount: ").append(toIndentedString(customerAccount)).append("\n");
        sb.append("    recurPymntAmtType: ").append(toIndentedString(paymentAmountType)).append("\n");
        sb.append("    txnRequestDate: ").append(toIndentedString(paymentRequestDate)).append("\n");
        sb.append("    txnExpStmtDate: ").append(toIndentedString(expectedPaymentSettlementDate)).append("\n");
        sb.append("    url: ").append(toIndentedString(url)).append("\n");
        sb.append("    paymentNetworkResponse: ").append(toIndentedString(paymentNetworkResponse)).append("\n");
        sb.append("}");
        return sb.toString();
    }
    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null value prints as the word null instead of throwing, so an unset field and a field
        // holding the string "null" look the same in the output.
        if (o == null) {
            return "null";
        }
        // Four spaces are added after every newline; for example, a nested value printing "A {\n
        // x: 1\n}" becomes "A {\n        x: 1\n    }", which puts its inner lines one level deeper
        // and lines its closing brace up with this object's labels.
        return o.toString().replace("\n", "\n    ");
    }
}
