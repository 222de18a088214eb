/*
 * Holds the JSON body for adding a funding account. Each setter stores one value, and Gson writes
 * each field under its @SerializedName key, so accountNumber is sent as account_number. The class
 * has no getters, no checks and only the default constructor, so a caller fills it field by field
 * and passes it on as it stands. Fields start as null, and with Gson's default settings a null
 * field is left out of the JSON rather than sent as null.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

/**
 * The body of an add funding account request. The account type is not sent.
 */
public class AddFundingAccountRequest {
  /**
   * Bank fields and card fields sit side by side here; nothing in the class ties them together, so
   * every one that is set is sent.
   */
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

  public void setAbaRoutingNumber(String abaRoutingNumber) {
    this.abaRoutingNumber = abaRoutingNumber;
  }

  public void setAccountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
  }

  public void setAccountHolderType(String accountHolderType) {
    this.accountHolderType = accountHolderType;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setAccountSubtype(String accountSubtype) {
    this.accountSubtype = accountSubtype;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public void setCardCvvNumber(String cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

}
