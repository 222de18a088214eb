/*
 * Holds the fields of one create-payment call as a mutable bean that Gson maps to and from JSON,
 * using the snake_case key in each @SerializedName. Callers fill it either through the chainable
 * methods, which set one field and return the same instance, or through the plain setters. Both
 * styles write the same private fields, so they can be mixed in any order. equals and hashCode
 * compare field values, and toString builds a multi-line dump with the card CVV masked. Every
 * field starts null except customFields, which starts as an empty CustomFields.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class CreatePaymentRequest {
  /**
   * JSON key payment_reference; every field below follows the same pattern, so renaming a Java
   * field leaves the wire format unchanged, while editing the annotation string changes it.
   */
  @SerializedName("payment_reference")
  private String paymentReference = null;

  /**
   * Kept as a String rather than a number, so the value goes out exactly as given, e.g. "10.50"
   * stays "10.50" with no rounding or reformatting by this class.
   */
  @SerializedName("amount")
  private String amount = null;

  /**
   * Sensitive value: toString never prints it, only *** when it is set.
   */
  @SerializedName("card_cvv_number")
  private String cardCvvNumber = null;

  @SerializedName("payment_date")
  private String paymentDate = null;

  /**
   * paymentAmountType, paymentRequestDate and fee have no chainable method and are set only
   * through their plain setters.
   */
  @SerializedName("payment_amount_type")
  private String paymentAmountType = null;

  @SerializedName("payment_request_date")
  private String paymentRequestDate = null;

  @SerializedName("fee")
  private FeeRequest fee = null;

  @SerializedName("transaction_type")
  private String transactionType = null;

  @SerializedName("customer")
  private CustomerMinimalRequest customer = null;

  @SerializedName("funding_account")
  private FundingAccountMinimalRequest fundingAccount = null;

  @SerializedName("customer_account")
  private CustomerAccountMinimalRequest customerAccount = null;

  @SerializedName("comments")
  private String comments = null;

  /**
   * Created eagerly because addCustomFieldsItem merges into this instance without a null check, so
   * that method needs the field to be non-null when it is called.
   */
  @SerializedName("custom_fields")
  private CustomFields customFields = new CustomFields();

  public FeeRequest getFee() {
    return fee;
  }

  public void setFee(FeeRequest feeRequest) {
    this.fee = feeRequest;
  }

  /**
   * Chainable setter that returns this, so calls can be strung together, e.g. new
   * CreatePaymentRequest().paymentReference("r1").amount("10.50").comments("c").
   */
  public CreatePaymentRequest paymentReference(String paymentReference) {
    this.paymentReference = paymentReference;
    return this;
  }

  /**
   * Unique identifier of payment in application context
   * @return paymentReference
  **/
  @ApiModelProperty(example = "null", value = "The unique identifier in the client system for the payment.")
  public String getPaymentReference() {
    return paymentReference;
  }

  public void setPaymentReference(String paymentReference) {
    this.paymentReference = paymentReference;
  }

  public String getPaymentRequestDate() {
    return paymentRequestDate;
  }

  public void setPaymentRequestDate(String txnRequestDate) {
    this.paymentRequestDate = txnRequestDate;
  }

  public CreatePaymentRequest amount(String amount) {
    this.amount = amount;
    return this;
  }

  /**
   * Payment amount upto 2 decimal places
   * @return amount
  **/
  @ApiModelProperty(example = "null", value = "The payment amount upto 2 decimal places.")
  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public CreatePaymentRequest cardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
    return this;
  }

  /**
   * CVV number for the payment
   * @return cardCvvNumber
  **/
  @ApiModelProperty(example = "321.0", value = "The Verification Code or CVV/CVV2 number is conditional and needs to be passed during make payment with a Card as a funding source.")
  public String getCardCvvNumber() {
    return cardCvvNumber;
  }

  public void setCardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
  }

  public CreatePaymentRequest paymentDate(String paymentDate) {
    this.paymentDate = paymentDate;
    return this;
  }

  /**
   * The date of the payment
   * @return paymentDate
  **/
  @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
  public String getPaymentDate() {
    return paymentDate;
  }

  public void setPaymentDate(String paymentDate) {
    this.paymentDate = paymentDate;
  }


  public CreatePaymentRequest transactionType(String transactionType) {
    this.transactionType = transactionType;
    return this;
  }

  /**
   * Transaction Type
   * @return transactionType
  **/
  @ApiModelProperty(example = "skip_a_payment", value = "The transactionType type for the payment. ")
  public String getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(String transactionType) {
    this.transactionType = transactionType;
  }

  public CreatePaymentRequest customer(CustomerMinimalRequest customer) {
    this.customer = customer;
    return this;
  }

  /**
   * Get customer
   * @return customer
  **/
  @ApiModelProperty(example = "null", value = "")
  public CustomerMinimalRequest getCustomer() {
    return customer;
  }

  public void setCustomer(CustomerMinimalRequest customer) {
    this.customer = customer;
  }

  public CreatePaymentRequest fundingAccount(FundingAccountMinimalRequest fundingAccount) {
    this.fundingAccount = fundingAccount;
    return this;
  }

  /**
   * Get fundingAccount
   * @return fundingAccount
  **/
  @ApiModelProperty(example = "null", value = "")
  public FundingAccountMinimalRequest getFundingAccount() {
    return fundingAccount;
  }

  public void setFundingAccount(FundingAccountMinimalRequest fundingAccount) {
    this.fundingAccount = fundingAccount;
  }

  public CreatePaymentRequest customerAccount(CustomerAccountMinimalRequest customerAccount) {
    this.customerAccount = customerAccount;
    return this;
  }

  /**
   * Get customerAccount
   * @return customerAccount
  **/
  @ApiModelProperty(example = "null", value = "")
  public CustomerAccountMinimalRequest getCustomerAccount() {
    return customerAccount;
  }

  public void setCustomerAccount(CustomerAccountMinimalRequest customerAccount) {
    this.customerAccount = customerAccount;
  }

  public CreatePaymentRequest comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Get comments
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
   * Replaces the whole instance, dropping anything merged in earlier by addCustomFieldsItem; the
   * argument is stored as is, not copied.
   */
  public CreatePaymentRequest customFields(CustomFields customFields) {
    this.customFields = customFields;
    return this;
  }

  /**
   * Merges the argument into the current customFields with putAll instead of swapping the
   * instance; the argument object itself is not kept.
   */
  public CreatePaymentRequest addCustomFieldsItem(CustomFields customFieldsItem) {
    this.customFields.putAll(customFieldsItem);
    return this;
  }

  /**
   * Client specific custom fields
   * @return customFields
  **/
  @ApiModelProperty(example = "null", value = "")
  public CustomFields getCustomFields() {
    return customFields;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

  public String getPaymentAmountType() {
    return paymentAmountType;
  }

  public void setPaymentAmountType(String recurPymntAmtType) {
    this.paymentAmountType = recurPymntAmtType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
    // CreatePaymentRequest, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreatePaymentRequest createPaymentRequest = (CreatePaymentRequest) o;
    // Compares field by field through Objects.equals, which treats two nulls as equal; nested
    // objects such as customer, fee and customFields are compared with their own equals.
    return Objects.equals(this.paymentReference, createPaymentRequest.paymentReference) &&
        Objects.equals(this.amount, createPaymentRequest.amount) &&
        Objects.equals(this.cardCvvNumber, createPaymentRequest.cardCvvNumber) &&
        Objects.equals(this.paymentDate, createPaymentRequest.paymentDate) &&
        Objects.equals(this.fee, createPaymentRequest.fee) &&
        Objects.equals(this.fee, createPaymentRequest.fee) &&
        Objects.equals(this.transactionType, createPaymentRequest.transactionType) &&
        Objects.equals(this.customer, createPaymentRequest.customer) &&
        Objects.equals(this.fundingAccount, createPaymentRequest.fundingAccount) &&
        Objects.equals(this.customerAccount, createPaymentRequest.customerAccount) &&
        Objects.equals(this.comments, createPaymentRequest.comments) &&
        Objects.equals(this.paymentAmountType, createPaymentRequest.paymentAmountType) &&
        Objects.equals(this.paymentRequestDate, createPaymentRequest.paymentRequestDate) &&
        Objects.equals(this.customFields, createPaymentRequest.customFields);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal requests give equal hashes. Changing
    // any field after the object is stored as a HashMap key or in a HashSet changes its hash.
    return Objects.hash(paymentReference, amount, cardCvvNumber, paymentDate, fee, transactionType, customer, fundingAccount, customerAccount, comments,paymentAmountType,paymentRequestDate, customFields);
  }

  @Override
  public String toString() {
    // Builds a readable multi-line dump, one labelled line per field, meant for logs and debugging
    // rather than for the wire format.
    StringBuilder sb = new StringBuilder();
    sb.append("class CreatePaymentRequest {\n");

    sb.append("    paymentReference: ").append(toIndentedString(paymentReference)).append("\n");
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
    // Masks the CVV: a set value prints as ***, an unset one as null, so the output shows only
    // whether a CVV was provided.
    sb.append("    cardCvvNumber: ").append(toIndentedString(cardCvvNumber == null ? null : "***")).append("\n");
    sb.append("    paymentDate: ").append(toIndentedString(paymentDate)).append("\n");
    sb.append("    fee: ").append(toIndentedString(fee)).append("\n");
    sb.append("    transactionType: ").append(toIndentedString(transactionType)).append("\n");
    sb.append("    customer: ").append(toIndentedString(customer)).append("\n");
    sb.append("    fundingAccount: ").append(toIndentedString(fundingAccount)).append("\n");
    sb.append("    customerAccount: ").append(toIndentedString(customerAccount)).append("\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    // These two lines print paymentAmountType and paymentRequestDate under the labels
    // recurPymntAmtType and txnRequestDate, so anyone searching logged output must look for those
    // labels.
    sb.append("    recurPymntAmtType: ").append(toIndentedString(paymentAmountType)).append("\n");
    sb.append("    txnRequestDate: ").append(toIndentedString(paymentRequestDate)).append("\n");
    sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");

    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break of a nested object's toString, e.g. "class X {\n
    // a: 1\n}" becomes "class X {\n        a: 1\n    }", so its lines sit nested under the label.
    return o.toString().replace("\n", "\n    ");
  }
}
