/*
 * Holds one payment setup as returned by the payments API. Gson reads and writes it, and each
 * @SerializedName key maps a snake_case JSON key onto a field. Most properties have three
 * accessors: a fluent method that sets the field and returns this for chaining, a getter carrying
 * Swagger documentation metadata, and a plain setter. Nested parts such as the customer, fee,
 * schedule, accounts and network response are their own model objects, while amounts, dates and
 * codes stay as the strings received. equals, hashCode and toString share one field list, and
 * toString masks the card CVV.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class PaymentSetupResponse extends BaseResponse {

    /**
     * Gson fills fields reflectively by the annotated key, so renaming a Java field leaves the
     * wire format unchanged, but editing the annotation string changes which JSON key is read and
     * written. The explicit null initializers leave a field null whenever its key is absent from
     * the payload.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("status")
    private String status = null;

    @SerializedName("confirmation_number")
    private String confirmationNumber = null;

    @SerializedName("custom_fields")
    private CustomFields customFields = null;

    @SerializedName("customer")
    private Customer customer = null;

    @SerializedName("payment_setup_reference")
    private String paymentSetupReference = null;

    @SerializedName("currency_code3d")
    private String currencyCode3d = null;

    /**
     * Kept as text rather than a number, so the value reaches callers as written in the JSON, e.g.
     * "10.50" keeps its trailing zero; any arithmetic needs parsing at the call site.
     */
    @SerializedName("amount")
    private String amount = null;

    /**
     * The getter, equals and hashCode all use this value unmasked; only toString hides it.
     */
    @SerializedName("card_cvv_number")
    private String cardCvvNumber = null;

    /**
     * Written by both paymentDate(String) and setNextPaymentDate; either way it is sent under the
     * key next_payment_date.
     */
    @SerializedName("next_payment_date")
    private String nextPaymentDate = null;

    @SerializedName("payment_method")
    private String paymentMethod = null;

    @SerializedName("fee")
    private FeeResponse fee = null;

    @SerializedName("payment_schedule")
    private PaymentSchedule paymentSchedule = null;

    /**
     * Its fluent setter is named paymentEntryDate(String) and toString labels it paymentEntryDate,
     * while the JSON key is payment_setup_entry_date.
     */
    @SerializedName("payment_setup_entry_date")
    private String paymentSetupEntryDate = null;

    @SerializedName("funding_account")
    private FundingAccountResponse fundingAccount = null;

    @SerializedName("customer_account")
    private CustomerAccountResponse customerAccount = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("payment_setup_schedule_type")
    private String paymentSetupScheduleType = null;

    @SerializedName("payment_network_response")
    private PaymentNetworkResponse paymentNetworkResponse = null;

    /**
     * Fluent setters like this one return the same instance so a response can be built in one
     * chained expression, e.g. new PaymentSetupResponse().id("p1").status("scheduled"). They store
     * the passed reference as is, so later changes to a passed nested object show through here.
     */
    public PaymentSetupResponse paymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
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
     * Only a plain getter and setter exist for this field.
     */
    public String getPaymentSetupScheduleType() { 
        return paymentSetupScheduleType;
    }

    public void setPaymentSetupScheduleType (String paymentSetupScheduleType) {
        this.paymentSetupScheduleType = paymentSetupScheduleType;
    }

    public PaymentSetupResponse id(String id) {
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

    public PaymentSetupResponse status(String status) {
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

    public PaymentSetupResponse confirmationNumber(String confirmationNumber) {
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

    public PaymentSetupResponse customFields(CustomFields customFields) {
        this.customFields = customFields;
        return this;
    }

    /**
     * Merges the given entries into the existing customFields instead of replacing it,
     * creating an empty customFields first when there is none.
     */
    public PaymentSetupResponse addCustomFieldsItem(CustomFields customFieldsItem) {
        // Lazy creation lets this be the first call on an instance whose custom_fields key was
        // absent. Each later call adds into that one CustomFields object, so an object handed in
        // earlier through customFields(...) or setCustomFields is modified in place.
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

    public PaymentSetupResponse customer(Customer customer) {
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

    /**
     * The parameter is named paymentReference, but it sets paymentSetupReference, which is sent as
     * payment_setup_reference.
     */
    public PaymentSetupResponse paymentSetupReference(String paymentReference) {
        this.paymentSetupReference = paymentReference;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "The unique identifier in the client system for the payment.")
    public String getPaymentSetupReference() {
        return paymentSetupReference;
    }

    public void setPaymentSetupReference(String paymentReference) {
        this.paymentSetupReference = paymentReference;
    }

    public PaymentSetupResponse currencyCode3d(String currencyCode3d) {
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

    public PaymentSetupResponse amount(String amount) {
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

    public PaymentSetupResponse cardCvvNumber(String cardCvvNumber) {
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

    /**
     * This fluent method writes nextPaymentDate; no method named nextPaymentDate(String) exists.
     */
    public PaymentSetupResponse paymentDate(String paymentDate) {
        this.nextPaymentDate = paymentDate;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String paymentDate) {
        this.nextPaymentDate = paymentDate;
    }

    public PaymentSetupResponse paymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        return this;
    }

    
    @ApiModelProperty(example = "check", value = "")
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentSetupResponse paymentSchedule(PaymentSchedule paymentSchedule) {
        this.paymentSchedule = paymentSchedule;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "")
    public PaymentSchedule getPaymentSchedule() {
        return paymentSchedule;
    }

    public void setPaymentSchedule(PaymentSchedule paymentSchedule) {
        this.paymentSchedule = paymentSchedule;
    }

    public PaymentSetupResponse paymentEntryDate(String paymentEntryDate) {
        this.paymentSetupEntryDate = paymentEntryDate;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentSetupEntryDate() {
        return paymentSetupEntryDate;
    }

    public void setPaymentSetupEntryDate(String paymentEntryDate) {
        this.paymentSetupEntryDate = paymentEntryDate;
    }

    public PaymentSetupResponse fundingAccount(FundingAccountResponse fundingAccount) {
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

    public PaymentSetupResponse customerAccount(CustomerAccountResponse customerAccount) {
        this.customerAccount = customerAccount;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "")
    public CustomerAccountResponse getCustomerAccount() {
        return customerAccount;
    }

    /**
     * fee has a getter and setter but no fluent method, and toString prints it under the label
     * feeAmount.
     */
    public FeeResponse getFee() {
        return fee;
    }

    public void setFee(FeeResponse fee) {
        this.fee = fee;
    }

    public void setCustomerAccount(CustomerAccountResponse customerAccount) {
        this.customerAccount = customerAccount;
    }

    public PaymentSetupResponse url(String url) {
        this.url = url;
        return this;
    }

    
    @ApiModelProperty(example = "/paymentssetup/{ID_PAYMENT}", value = "This URL fetches the details of payment setup.")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * PaymentSetupResponse. Fields are compared with Objects.equals, which treats two nulls as
     * equal and otherwise defers to each nested model's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentSetupResponse paymentSetupResponse = (PaymentSetupResponse) o;
        return Objects.equals(this.id, paymentSetupResponse.id) &&
            Objects.equals(this.status, paymentSetupResponse.status) &&
            Objects.equals(this.confirmationNumber, paymentSetupResponse.confirmationNumber) &&
            Objects.equals(this.customFields, paymentSetupResponse.customFields) &&
            Objects.equals(this.customer, paymentSetupResponse.customer) &&
            Objects.equals(this.paymentSetupReference, paymentSetupResponse.paymentSetupReference) &&
            Objects.equals(this.currencyCode3d, paymentSetupResponse.currencyCode3d) &&
            Objects.equals(this.amount, paymentSetupResponse.amount) &&
            Objects.equals(this.cardCvvNumber, paymentSetupResponse.cardCvvNumber) &&
            Objects.equals(this.nextPaymentDate, paymentSetupResponse.nextPaymentDate) &&
            Objects.equals(this.paymentMethod, paymentSetupResponse.paymentMethod) &&
            Objects.equals(this.fee, paymentSetupResponse.fee) &&
            Objects.equals(this.paymentSchedule, paymentSetupResponse.paymentSchedule) &&
            Objects.equals(this.paymentSetupEntryDate, paymentSetupResponse.paymentSetupEntryDate) &&
            Objects.equals(this.fundingAccount, paymentSetupResponse.fundingAccount)&&
            Objects.equals(this.customerAccount, paymentSetupResponse.customerAccount) &&
            Objects.equals(this.url, paymentSetupResponse.url) &&
            Objects.equals(this.paymentNetworkResponse, paymentSetupResponse.paymentNetworkResponse);
    }

    /**
     * Hashes the same fields that equals compares, so equal responses hash alike; a field added to
     * one list must be added to the other. Every field has a setter, so the hash changes after any
     * mutation, which matters while an instance is held in a HashSet or used as a map key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, status, confirmationNumber, customFields, customer, paymentSetupReference, currencyCode3d, amount, cardCvvNumber, nextPaymentDate, paymentMethod, fee, paymentSchedule, paymentSetupEntryDate, fundingAccount, customerAccount, url, paymentNetworkResponse);
    }

    /**
     * Builds a multi-line block with one "name: value" line per field, and nested objects are
     * indented one level by toIndentedString. Some labels differ from the field names
     * (paymentDate, feeAmount, paymentEntryDate), so log searches must use the printed labels.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class PaymentSetupResponse {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    confirmationNumber: ").append(toIndentedString(confirmationNumber)).append("\n");
        sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
        sb.append("    customer: ").append(toIndentedString(customer)).append("\n");
        sb.append("    paymentSetupReference: ").append(toIndentedString(paymentSetupReference)).append("\n");
        sb.append("    currencyCode3d: ").append(toIndentedString(currencyCode3d)).append("\n");
        sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
        // A set CVV always prints as ***, so logs show only whether one is present: "123" prints
        // as ***, and null prints as null.
        sb.append("    cardCvvNumber: ").append(toIndentedString(cardCvvNumber == null ? null : "***")).append("\n");
        sb.append("    paymentDate: ").append(toIndentedString(nextPaymentDate)).append("\n");
        sb.append("    paymentMethod: ").append(toIndentedString(paymentMethod)).append("\n");
        sb.append("    feeAmount: ").append(toIndentedString(fee)).append("\n");
        sb.append("    paymentSchedule: ").append(toIndentedString(paymentSchedule)).append("\n");
        sb.append("    paymentEntryDate: ").append(toIndentedString(paymentSetupEntryDate)).append("\n");
        sb.append("    fundingAccount: ").append(toIndentedString(fundingAccount)).append("\n");
        sb.append("    customerAccount: ").append(toIndentedString(customerAccount)).append("\n");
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
    // A null prints as the text null instead of throwing. Otherwise each newline in the nested
    // text gains four spaces, so a text such as "class Fee {\n    amount: 1\n}" becomes "class Fee
    // {\n        amount: 1\n    }" and lines up under its parent label.
    if (o == null) {
        return "null";
    }
    return o.toString().replace("\n", "\n    ");
    }

}
