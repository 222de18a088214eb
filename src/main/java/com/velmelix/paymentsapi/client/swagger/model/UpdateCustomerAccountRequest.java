package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

/**
 * A customer account sent with a customer update.
 */
public class UpdateCustomerAccountRequest {
  @SerializedName("account_holder_name")
  private String accountHolderName = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("account_number")
  private String accountNumber = null;

  @SerializedName("customer_account_reference")
  private String customerAccountReference = null;

  @SerializedName("current_balance")
  private String currentBalance = null;

  @SerializedName("current_statement_balance")
  private String currentStatementBalance = null;

  @SerializedName("minimum_payment_due")
  private String minimumPaymentDue = null;

  @SerializedName("past_amount_due")
  private String pastAmountDue = null;

  @SerializedName("payment_due_date")
  private String paymentDueDate = null;

  /**
   * Called billingDate in Java only: on the wire this is the customer account's statement_date.
   */
  @SerializedName("statement_date")
  private String billingDate = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  @SerializedName("status")
  private String status = null;

  public UpdateCustomerAccountRequest accountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
    return this;
  }

  /**
   * The name as specified on the account.
   * @return accountHolderName
  **/
  @ApiModelProperty(value = "The name as specified on the account.")
  public String getAccountHolderName() {
    return accountHolderName;
  }

  public void setAccountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
  }

  public UpdateCustomerAccountRequest nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  /**
   * The nickname by which the customer identifies the account.
   * @return nickname
  **/
  @ApiModelProperty(value = "The nickname by which the customer identifies the account.")
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public UpdateCustomerAccountRequest accountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
    return this;
  }

  /**
   * The number that the customer uses to identify the account.
   * @return accountNumber
  **/
  @ApiModelProperty(value = "The number that the customer uses to identify the account.")
  public String getAccountNumber() {
    return accountNumber;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public UpdateCustomerAccountRequest customerAccountReference(String customerAccountReference) {
    this.customerAccountReference = customerAccountReference;
    return this;
  }

  /**
   * The identifier of the customer account in the client system.
   * @return customerAccountReference
  **/
  @ApiModelProperty(value = "The identifier of the customer account in the client system.")
  public String getCustomerAccountReference() {
    return customerAccountReference;
  }

  public void setCustomerAccountReference(String customerAccountReference) {
    this.customerAccountReference = customerAccountReference;
  }

  public UpdateCustomerAccountRequest currentBalance(String currentBalance) {
    this.currentBalance = currentBalance;
    return this;
  }

  /**
   * The current balance on the customer account.
   * @return currentBalance
  **/
  @ApiModelProperty(value = "The current balance on the customer account.")
  public String getCurrentBalance() {
    return currentBalance;
  }

  public void setCurrentBalance(String currentBalance) {
    this.currentBalance = currentBalance;
  }

  public UpdateCustomerAccountRequest currentStatementBalance(String currentStatementBalance) {
    this.currentStatementBalance = currentStatementBalance;
    return this;
  }

  /**
   * The balance on the customer account as of the last statement.
   * @return currentStatementBalance
  **/
  @ApiModelProperty(value = "The balance on the customer account as of the last statement.")
  public String getCurrentStatementBalance() {
    return currentStatementBalance;
  }

  public void setCurrentStatementBalance(String currentStatementBalance) {
    this.currentStatementBalance = currentStatementBalance;
  }

  public UpdateCustomerAccountRequest minimumPaymentDue(String minimumPaymentDue) {
    this.minimumPaymentDue = minimumPaymentDue;
    return this;
  }

  /**
   * The minimum payment due on the customer account.
   * @return minimumPaymentDue
  **/
  @ApiModelProperty(value = "The minimum payment due on the customer account.")
  public String getMinimumPaymentDue() {
    return minimumPaymentDue;
  }

  public void setMinimumPaymentDue(String minimumPaymentDue) {
    this.minimumPaymentDue = minimumPaymentDue;
  }

  public UpdateCustomerAccountRequest pastAmountDue(String pastAmountDue) {
    this.pastAmountDue = pastAmountDue;
    return this;
  }

  /**
   * The amount due from past statements on the customer account.
   * @return pastAmountDue
  **/
  @ApiModelProperty(value = "The amount due from past statements on the customer account.")
  public String getPastAmountDue() {
    return pastAmountDue;
  }

  public void setPastAmountDue(String pastAmountDue) {
    this.pastAmountDue = pastAmountDue;
  }

  public UpdateCustomerAccountRequest paymentDueDate(String paymentDueDate) {
    this.paymentDueDate = paymentDueDate;
    return this;
  }

  /**
   * The date by which the dues on the customer account must be paid, as YYYY-MM-DD.
   * @return paymentDueDate
  **/
  @ApiModelProperty(value = "The date by which the dues on the customer account must be paid, as YYYY-MM-DD.")
  public String getPaymentDueDate() {
    return paymentDueDate;
  }

  public void setPaymentDueDate(String paymentDueDate) {
    this.paymentDueDate = paymentDueDate;
  }

  public UpdateCustomerAccountRequest billingDate(String billingDate) {
    this.billingDate = billingDate;
    return this;
  }

  /**
   * The date on which the statement of the customer account is generated, as YYYY-MM-DD.
   * @return billingDate
  **/
  @ApiModelProperty(value = "The date on which the statement of the customer account is generated, as YYYY-MM-DD.")
  public String getBillingDate() {
    return billingDate;
  }

  public void setBillingDate(String billingDate) {
    this.billingDate = billingDate;
  }

  public UpdateCustomerAccountRequest address(Address address) {
    this.address = address;
    return this;
  }

  /**
   * The postal address.
   * @return address
  **/
  @ApiModelProperty(value = "The postal address.")
  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public UpdateCustomerAccountRequest customFields(CustomFields customFields) {
    this.customFields = customFields;
    return this;
  }

  /**
   * Additional fields that the client has configured with the server.
   * @return customFields
  **/
  @ApiModelProperty(value = "Additional fields that the client has configured with the server.")
  public CustomFields getCustomFields() {
    return customFields;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

  public UpdateCustomerAccountRequest status(String status) {
    this.status = status;
    return this;
  }

  /**
   * The status of the customer account.
   * @return status
  **/
  @ApiModelProperty(value = "The status of the customer account.")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

}
