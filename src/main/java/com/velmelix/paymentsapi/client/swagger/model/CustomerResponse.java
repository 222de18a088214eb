package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * A customer as returned by create, get, update and search. Besides the Customer fields it
 * carries the customer_accounts, funding_accounts, payments and payment_setups objects, which the
 * callers read without null checks, so the server must send all four.
 */
public class CustomerResponse extends Customer {
  @SerializedName("gender")
  private String gender = null;

  @SerializedName("customer_accounts")
  private CustomerAccountsResponse customerAccounts = null;

  @SerializedName("funding_accounts")
  private FundingAccountsResponse fundingAccounts = null;

  @SerializedName("payments")
  private PaymentsResponse payments = null;

  @SerializedName("payment_setups")
  private PaymentsSetupResponse paymentSetups = null;

  /**
   * The gender of the customer.
   * @return gender
  **/
  @ApiModelProperty(value = "The gender of the customer.")
  public String getGender() {
    return gender;
  }

  /**
   * The customer accounts of the customer.
   * @return customerAccounts
  **/
  @ApiModelProperty(value = "The customer accounts of the customer.")
  public CustomerAccountsResponse getCustomerAccounts() {
    return customerAccounts;
  }

  /**
   * The funding accounts of the customer; only the url is read.
   * @return fundingAccounts
  **/
  @ApiModelProperty(value = "The funding accounts of the customer; only the url is read.")
  public FundingAccountsResponse getFundingAccounts() {
    return fundingAccounts;
  }

  /**
   * The payments of the customer; only the url is read.
   * @return payments
  **/
  @ApiModelProperty(value = "The payments of the customer; only the url is read.")
  public PaymentsResponse getPayments() {
    return payments;
  }

  /**
   * The payment setups of the customer; only the url is read.
   * @return paymentSetups
  **/
  @ApiModelProperty(value = "The payment setups of the customer; only the url is read.")
  public PaymentsSetupResponse getPaymentSetups() {
    return paymentSetups;
  }

}
