package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

/**
 * The body of an add funding account request. The account type is not sent.
 */
public class AddFundingAccountRequest {
  @SerializedName("aba_routing_number")
  private String abaRoutingNumber = null;

  @SerializedName("account_holder_name")
  private String accountHolderName = null;

  @SerializedName("account_holder_type")
  private String accountHolderType = null;

  @SerializedName("account_number")
  private String accountNumber = null;

  @SerializedName("account_subtype")
  private String accountSubtype = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("card_cvv_number")
  private String cardCvvNumber = null;

  @SerializedName("comments")
  private String comments = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  @SerializedName("expiry_date")
  private String expiryDate = null;

  @SerializedName("nickname")
  private String nickname = null;

  public AddFundingAccountRequest abaRoutingNumber(String abaRoutingNumber) {
    this.abaRoutingNumber = abaRoutingNumber;
    return this;
  }

  /**
   * The ABA routing number of the bank account.
   * @return abaRoutingNumber
  **/
  @ApiModelProperty(value = "The ABA routing number of the bank account.")
  public String getAbaRoutingNumber() {
    return abaRoutingNumber;
  }

  public void setAbaRoutingNumber(String abaRoutingNumber) {
    this.abaRoutingNumber = abaRoutingNumber;
  }

  public AddFundingAccountRequest accountHolderName(String accountHolderName) {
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

  public AddFundingAccountRequest accountHolderType(String accountHolderType) {
    this.accountHolderType = accountHolderType;
    return this;
  }

  /**
   * The type of ownership of a bank funding account, e.g. personal.
   * @return accountHolderType
  **/
  @ApiModelProperty(value = "The type of ownership of a bank funding account, e.g. personal.")
  public String getAccountHolderType() {
    return accountHolderType;
  }

  public void setAccountHolderType(String accountHolderType) {
    this.accountHolderType = accountHolderType;
  }

  public AddFundingAccountRequest accountNumber(String accountNumber) {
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

  public AddFundingAccountRequest accountSubtype(String accountSubtype) {
    this.accountSubtype = accountSubtype;
    return this;
  }

  /**
   * The subtype of the funding account, e.g. savings or checking.
   * @return accountSubtype
  **/
  @ApiModelProperty(value = "The subtype of the funding account, e.g. savings or checking.")
  public String getAccountSubtype() {
    return accountSubtype;
  }

  public void setAccountSubtype(String accountSubtype) {
    this.accountSubtype = accountSubtype;
  }

  public AddFundingAccountRequest address(Address address) {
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

  public AddFundingAccountRequest cardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
    return this;
  }

  /**
   * The CVV of a card funding account. It is sent, never returned.
   * @return cardCvvNumber
  **/
  @ApiModelProperty(value = "The CVV of a card funding account. It is sent, never returned.")
  public String getCardCvvNumber() {
    return cardCvvNumber;
  }

  public void setCardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
  }

  public AddFundingAccountRequest comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Comments on the operation. They must not carry sensitive information.
   * @return comments
  **/
  @ApiModelProperty(value = "Comments on the operation. They must not carry sensitive information.")
  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public AddFundingAccountRequest customFields(CustomFields customFields) {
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

  public AddFundingAccountRequest expiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }

  /**
   * The expiry date of the card, as MM/YY.
   * @return expiryDate
  **/
  @ApiModelProperty(value = "The expiry date of the card, as MM/YY.")
  public String getExpiryDate() {
    return expiryDate;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public AddFundingAccountRequest nickname(String nickname) {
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

}
