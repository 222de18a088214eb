/*
 * Holds the fields of a create-payment-setup call, a payment carrying a PaymentSchedule and a
 * schedule type, as a mutable bean that Gson maps through the keys in each @SerializedName. Fields
 * are filled with the chainable methods, which return the same instance, or with plain setters, in
 * any order. Every field starts null, including customFields, which addCustomFieldsItem creates on
 * first use. equals, hashCode and a CVV-masking toString work the same way as in
 * CreatePaymentRequest.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class CreatePaymentSetupRequest {
  /**
   * JSON key payment_setup_reference; as with every field here, the annotation string, not the
   * Java name, decides the key sent.
   */
  @SerializedName("payment_setup_reference")
  private String paymentSetupReference = null;

  /**
   * A String, so the amount goes out exactly as given, e.g. "25.00" is not turned into 25.0.
   */
  @SerializedName("amount")
  private String amount = null;

  /**
   * Sensitive value: toString prints only *** when it is set.
   */
  @SerializedName("card_cvv_number")
  private String cardCvvNumber = null;

  @SerializedName("fee")
  private FeeRequest fee = null;

  @SerializedName("customer")
  private CustomerMinimalRequest customer = null;

  @SerializedName("funding_account")
  private FundingAccountMinimalRequest fundingAccount = null;

  @SerializedName("customer_account")
  private CustomerAccountMinimalRequest customerAccount = null;

  /**
   * Serialized under payment_schedule; what it contains is decided by PaymentSchedule itself.
   */
  @SerializedName("payment_schedule")
  private PaymentSchedule paymentSchedule = null;

  /**
   * Starts null, unlike in CreatePaymentRequest, so getCustomFields returns null until
   * customFields, setCustomFields or addCustomFieldsItem sets it.
   */
  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  @SerializedName("comments")
  private String comments = null;

  /**
   * Has no chainable method, like fee; both are set only through their plain setters.
   */
  @SerializedName("payment_setup_schedule_type")
  private String paymentSetupScheduleType = null;

  public String getPaymentSetupScheduleType() {
    return paymentSetupScheduleType;
  }

  public void setPaymentSetupScheduleType(String paymentSetupScheduleType) {
    this.paymentSetupScheduleType = paymentSetupScheduleType;
  }

  /**
   * Chainable setter that returns this, e.g. new
   * CreatePaymentSetupRequest().paymentSetupReference("s1").amount("25.00").comments("c").
   */
  public CreatePaymentSetupRequest paymentSetupReference(String paymentSetupReference) {
    this.paymentSetupReference = paymentSetupReference;
    return this;
  }

  /**
   * Unique identifier of payment setup in application context
   * @return paymentSetupReference
  **/
  @ApiModelProperty(example = "null", value = "The unique identifier in the client system for the payment.")
  public String getPaymentSetupReference() {
    return paymentSetupReference;
  }

  public void setPaymentSetupReference(String paymentSetupReference) {
    this.paymentSetupReference = paymentSetupReference;
  }

  public CreatePaymentSetupRequest amount(String amount) {
    this.amount = amount;
    return this;
  }

  /**
   * Payment amount upto 2 decimal places.
   * @return amount
  **/
  @ApiModelProperty(example = "null", value = "The payment amount upto 2 decimal places.")
  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public CreatePaymentSetupRequest cardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
    return this;
  }

  /**
   * The Verification Code or CVV/CVV2 number, needed when a Card is the funding source.
   * @return cardCvvNumber
  **/
  @ApiModelProperty(example = "321.0", value = "The Verification Code or CVV/CVV2 number is conditional and needs to be passed during make payment with a Card as a funding source.")
  public String getCardCvvNumber() {
    return cardCvvNumber;
  }

  public void setCardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
  }

  public FeeRequest getFee() {
    return fee;
  }

  public void setFee(FeeRequest feeRequest) {
    this.fee = feeRequest;
  }

  public CreatePaymentSetupRequest customer(CustomerMinimalRequest customer) {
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

  public CreatePaymentSetupRequest fundingAccount(FundingAccountMinimalRequest fundingAccount) {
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

  public CreatePaymentSetupRequest customerAccount(CustomerAccountMinimalRequest customerAccount) {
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

  public CreatePaymentSetupRequest paymentSchedule(PaymentSchedule paymentSchedule) {
    this.paymentSchedule = paymentSchedule;
    return this;
  }

  /**
   * Get paymentSchedule
   * @return paymentSchedule
  **/
  @ApiModelProperty(example = "null", value = "")
  public PaymentSchedule getPaymentSchedule() {
    return paymentSchedule;
  }

  public void setPaymentSchedule(PaymentSchedule paymentSchedule) {
    this.paymentSchedule = paymentSchedule;
  }

  /**
   * Replaces the whole instance, discarding anything merged in earlier; the argument is stored as
   * is, not copied.
   */
  public CreatePaymentSetupRequest customFields(CustomFields customFields) {
    this.customFields = customFields;
    return this;
  }

  public CreatePaymentSetupRequest addCustomFieldsItem(CustomFields customFieldsItem) {
    // Creates an empty CustomFields on first use, so merging into a fresh request does not throw
    // on the initial null.
    if (this.customFields == null) {
      this.customFields = new CustomFields();
    }
    // Merges the argument into the current instance with putAll; the argument object is not kept.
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

  public CreatePaymentSetupRequest comments(String comments) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison, so a subclass instance never equals a plain CreatePaymentSetupRequest.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreatePaymentSetupRequest createPaymentSetupRequest = (CreatePaymentSetupRequest) o;
    // Compares every field with Objects.equals, where two nulls count as equal and nested objects
    // use their own equals.
    return Objects.equals(this.paymentSetupReference, createPaymentSetupRequest.paymentSetupReference) &&
        Objects.equals(this.amount, createPaymentSetupRequest.amount) &&
        Objects.equals(this.cardCvvNumber, createPaymentSetupRequest.cardCvvNumber) &&
        Objects.equals(this.fee, createPaymentSetupRequest.fee) &&
        Objects.equals(this.customer, createPaymentSetupRequest.customer) &&
        Objects.equals(this.fundingAccount, createPaymentSetupRequest.fundingAccount) &&
        Objects.equals(this.customerAccount, createPaymentSetupRequest.customerAccount) &&
        Objects.equals(this.paymentSchedule, createPaymentSetupRequest.paymentSchedule) &&
        Objects.equals(this.customFields, createPaymentSetupRequest.customFields) &&
        Objects.equals(this.comments, createPaymentSetupRequest.comments)&&
        Objects.equals(this.paymentSetupScheduleType, createPaymentSetupRequest.paymentSetupScheduleType);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping the two consistent; mutating a field
    // after the object is used as a hash key changes its hash.
    return Objects.hash(paymentSetupReference, amount, cardCvvNumber, fee, customer, fundingAccount, customerAccount, paymentSchedule, customFields, comments,paymentSetupScheduleType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreatePaymentSetupRequest {\n");

    sb.append("    paymentSetupReference: ").append(toIndentedString(paymentSetupReference)).append("\n");
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
    // Masks the CVV: a set value prints as ***, an unset one as null.
    sb.append("    cardCvvNumber: ").append(toIndentedString(cardCvvNumber == null ? null : "***")).append("\n");
    // Prints the fee object under the label feeAmount, so searches of logged output must use that
    // label rather than fee.
    sb.append("    feeAmount: ").append(toIndentedString(fee)).append("\n");
    sb.append("    customer: ").append(toIndentedString(customer)).append("\n");
    sb.append("    fundingAccount: ").append(toIndentedString(fundingAccount)).append("\n");
    sb.append("    customerAccount: ").append(toIndentedString(customerAccount)).append("\n");
    sb.append("    paymentSchedule: ").append(toIndentedString(paymentSchedule)).append("\n");
    sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    sb.append("    paymentSetupScheduleType: ").append(toIndentedString(paymentSetupScheduleType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break of a nested object's toString, so a multi-line
    // PaymentSchedule or customer dump lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
