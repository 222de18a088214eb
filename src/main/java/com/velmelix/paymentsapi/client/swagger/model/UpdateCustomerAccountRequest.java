package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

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

  public void setAccountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setCustomerAccountReference(String customerAccountReference) {
    this.customerAccountReference = customerAccountReference;
  }

  public void setCurrentBalance(String currentBalance) {
    this.currentBalance = currentBalance;
  }

  public void setCurrentStatementBalance(String currentStatementBalance) {
    this.currentStatementBalance = currentStatementBalance;
  }

  public void setMinimumPaymentDue(String minimumPaymentDue) {
    this.minimumPaymentDue = minimumPaymentDue;
  }

  public void setPastAmountDue(String pastAmountDue) {
    this.pastAmountDue = pastAmountDue;
  }

  public void setPaymentDueDate(String paymentDueDate) {
    this.paymentDueDate = paymentDueDate;
  }

  public void setBillingDate(String billingDate) {
    this.billingDate = billingDate;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

  public void setStatus(String status) {
    this.status = status;
  }

}
