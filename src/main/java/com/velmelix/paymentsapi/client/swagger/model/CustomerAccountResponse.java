package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

/**
 * A customer account as returned by the server, alone or inside a customer or payment.
 */
public class CustomerAccountResponse extends BaseResponse {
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

  @SerializedName("status")
  private String status = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  /**
   * The name as specified on the account.
   * @return accountHolderName
  **/
  @ApiModelProperty(value = "The name as specified on the account.")
  public String getAccountHolderName() {
    return accountHolderName;
  }

  /**
   * The nickname by which the customer identifies the account.
   * @return nickname
  **/
  @ApiModelProperty(value = "The nickname by which the customer identifies the account.")
  public String getNickname() {
    return nickname;
  }

  /**
   * The number that the customer uses to identify the account.
   * @return accountNumber
  **/
  @ApiModelProperty(value = "The number that the customer uses to identify the account.")
  public String getAccountNumber() {
    return accountNumber;
  }

  /**
   * The identifier of the customer account in the client system.
   * @return customerAccountReference
  **/
  @ApiModelProperty(value = "The identifier of the customer account in the client system.")
  public String getCustomerAccountReference() {
    return customerAccountReference;
  }

  /**
   * The current balance on the customer account.
   * @return currentBalance
  **/
  @ApiModelProperty(value = "The current balance on the customer account.")
  public String getCurrentBalance() {
    return currentBalance;
  }

  /**
   * The balance on the customer account as of the last statement.
   * @return currentStatementBalance
  **/
  @ApiModelProperty(value = "The balance on the customer account as of the last statement.")
  public String getCurrentStatementBalance() {
    return currentStatementBalance;
  }

  /**
   * The minimum payment due on the customer account.
   * @return minimumPaymentDue
  **/
  @ApiModelProperty(value = "The minimum payment due on the customer account.")
  public String getMinimumPaymentDue() {
    return minimumPaymentDue;
  }

  /**
   * The amount due from past statements on the customer account.
   * @return pastAmountDue
  **/
  @ApiModelProperty(value = "The amount due from past statements on the customer account.")
  public String getPastAmountDue() {
    return pastAmountDue;
  }

  /**
   * The date by which the dues on the customer account must be paid, as YYYY-MM-DD.
   * @return paymentDueDate
  **/
  @ApiModelProperty(value = "The date by which the dues on the customer account must be paid, as YYYY-MM-DD.")
  public String getPaymentDueDate() {
    return paymentDueDate;
  }

  /**
   * The date on which the statement of the customer account is generated, as YYYY-MM-DD.
   * @return billingDate
  **/
  @ApiModelProperty(value = "The date on which the statement of the customer account is generated, as YYYY-MM-DD.")
  public String getBillingDate() {
    return billingDate;
  }

  /**
   * The status of the customer account.
   * @return status
  **/
  @ApiModelProperty(value = "The status of the customer account.")
  public String getStatus() {
    return status;
  }

  /**
   * The identifier assigned by the server to the customer account.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier assigned by the server to the customer account.")
  public String getId() {
    return id;
  }

  /**
   * This URL fetches the customer account.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the customer account.")
  public String getUrl() {
    return url;
  }

  /**
   * The postal address.
   * @return address
  **/
  @ApiModelProperty(value = "The postal address.")
  public Address getAddress() {
    return address;
  }

  /**
   * Additional fields that the client has configured with the server.
   * @return customFields
  **/
  @ApiModelProperty(value = "Additional fields that the client has configured with the server.")
  public CustomFields getCustomFields() {
    return customFields;
  }

}
