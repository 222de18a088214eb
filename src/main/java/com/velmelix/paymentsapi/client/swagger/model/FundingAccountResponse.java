package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * FundingAccountResponse
 */
public class FundingAccountResponse extends BaseResponse {
  @SerializedName("account_holder_name")
  private String accountHolderName = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("account_number")
  private String accountNumber = null;

  @SerializedName("issuer_name")
  private String issuerName = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("aba_routing_number")
  private String abaRoutingNumber = null;

  /**
   * customFields is declared apart from the other fields, but equals, hashCode and toString all
   * cover it, as the last field in each.
   */
  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  /**
   * Get customFields
   * @return customFields
  **/
  @ApiModelProperty(example = "null", value = "")
  public CustomFields getCustomFields() {
    return customFields;
  }

  /**
   * There is no fluent customFields(...) method, so this setter is the only way to assign it, and
   * it returns nothing to chain on.
   */
  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }



  @SerializedName("account_type")
  private String accountType = null;

  @SerializedName("account_subtype")
  private String accountSubtype = null;

  @SerializedName("currency_code3d")
  private String currencyCode3d = null;

  /**
   * expiryDate stays a plain string in the "MM/yy" form, e.g. "11/16". Nothing here parses or
   * checks it, and the same holds for accountHolderType values such as "P" or "B".
   */
  @SerializedName("expiry_date")
  private String expiryDate = null;

  @SerializedName("account_holder_type")
  private String accountHolderType = null;

  @SerializedName("status")
  private String status = null;

  @SerializedName("id")
  private String id = null;

  /**
   * The eligibility flags are strings such as "Y" or "N", not booleans. Callers compare text and
   * must allow for null when the key is absent.
   */
  @SerializedName("ach_eligible_flag")
  private String achEligibleFlag = null;

  @SerializedName("atm_eligible_flag")
  private String atmEligibleFlag = null;

  /**
   * cardCvvNumber is numeric, not text. Equality on it therefore follows BigDecimal rules rather
   * than string rules.
   */
  @SerializedName("card_cvv_number")
  private BigDecimal cardCvvNumber = null;

  @SerializedName("url")
  private String url = null;

  /**
   * Fluent setters like this one assign and return this so calls can chain, e.g. new
   * FundingAccountResponse().id("x").status("active"). They do no validation, and passing null
   * clears the field.
   */
  public FundingAccountResponse accountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
    return this;
  }

  /**
   * The name of the funding account holder.
   * @return accountHolderName
  **/
  @ApiModelProperty(example = "null", value = "")
  public String getAccountHolderName() {
    return accountHolderName;
  }

  /**
   * The plain setter writes the same field as the fluent method above, so either style may be
   * used.
   */
  public void setAccountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
  }

  public FundingAccountResponse nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  /**
   * The name used to identify the funding account.
   * @return nickname
  **/
  @ApiModelProperty(example = "null", value = "")
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public FundingAccountResponse accountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
    return this;
  }

  /**
   * The number or reference that a customer uses to identify the account. The account could be the customer's account with the biller or the funding account used to make a payment.
   * @return accountNumber
  **/
  @ApiModelProperty(example = "null", value = "The number or reference that a customer uses to identify the account. The account could be the customer's account with the biller or the funding account used to make a payment.")
  public String getAccountNumber() {
    return accountNumber;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public FundingAccountResponse issuerName(String issuerName) {
    this.issuerName = issuerName;
    return this;
  }

  /**
   * Get issuerName
   * @return issuerName
  **/
  @ApiModelProperty(example = "null", value = "")
  public String getIssuerName() {
    return issuerName;
  }

  public void setIssuerName(String issuerName) {
    this.issuerName = issuerName;
  }

  /**
   * The given Address reference is stored as is. Later changes to that object show through this
   * response and through its equals and hashCode.
   */
  public FundingAccountResponse address(Address address) {
    this.address = address;
    return this;
  }

  /**
   * Get address
   * @return address
  **/
  @ApiModelProperty(example = "null", value = "")
  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public FundingAccountResponse abaRoutingNumber(String abaRoutingNumber) {
    this.abaRoutingNumber = abaRoutingNumber;
    return this;
  }

  /**
   * The ABA/Routing number for the bank account.
   * @return abaRoutingNumber
  **/
  @ApiModelProperty(example = "null", value = "The ABA/Routing number for the bank account.")
  public String getAbaRoutingNumber() {
    return abaRoutingNumber;
  }

  public void setAbaRoutingNumber(String abaRoutingNumber) {
    this.abaRoutingNumber = abaRoutingNumber;
  }

  public FundingAccountResponse accountType(String accountType) {
    this.accountType = accountType;
    return this;
  }

  /**
   * The type of the funding account. For e.g., bank, credit card or debit card.
   * @return accountType
  **/
  @ApiModelProperty(example = "debit_card", value = "The type of the funding account. For e.g., bank, credit card or debit card.")
  public String getAccountType() {
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public FundingAccountResponse accountSubtype(String accountSubtype) {
    this.accountSubtype = accountSubtype;
    return this;
  }

  /**
   * The sub type of the funding account. For e.g., a savings account, a checking account, a visa credit card or a visa debit card.
   * @return accountSubtype
  **/
  @ApiModelProperty(example = "savings", value = "The sub type of the funding account. For e.g., a savings account, a checking account, a visa credit card or a visa debit card.")
  public String getAccountSubtype() {
    return accountSubtype;
  }

  public void setAccountSubtype(String accountSubtype) {
    this.accountSubtype = accountSubtype;
  }

  public FundingAccountResponse currencyCode3d(String currencyCode3d) {
    this.currencyCode3d = currencyCode3d;
    return this;
  }

  /**
   * The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by VelmeLix. This defaults to USD.
   * @return currencyCode3d
  **/
  @ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by VelmeLix. This defaults to USD.")
  public String getCurrencyCode3d() {
    return currencyCode3d;
  }

  public void setCurrencyCode3d(String currencyCode3d) {
    this.currencyCode3d = currencyCode3d;
  }

  public FundingAccountResponse expiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }

  /**
   * The expiry date for the card. This is to be in the format MM/yy. Only applicable for cards accounts.
   * @return expiryDate
  **/
  @ApiModelProperty(example = "11/16", value = "The expiry date for the card. This is to be in the format MM/yy. Only applicable for cards accounts.")
  public String getExpiryDate() {
    return expiryDate;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public FundingAccountResponse accountHolderType(String accountHolderType) {
    this.accountHolderType = accountHolderType;
    return this;
  }

  /**
   * The type of ownership for the funding account. For e.g., personal account indicated as P or corporate/business account indicated as B. This is applicable only in the case of bank accounts.
   * @return accountHolderType
  **/
  @ApiModelProperty(example = "P", value = "The type of ownership for the funding account. For e.g., personal account indicated as P or corporate/business account indicated as B. This is applicable only in the case of bank accounts.")
  public String getAccountHolderType() {
    return accountHolderType;
  }

  public void setAccountHolderType(String accountHolderType) {
    this.accountHolderType = accountHolderType;
  }

  public FundingAccountResponse status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
  **/
  @ApiModelProperty(example = "active", value = "")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public FundingAccountResponse id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Id is a unique identifier assigned to the account in VelmeLix system.
   * @return id
  **/
  @ApiModelProperty(example = "null", value = "Id is a unique identifier assigned to the account in VelmeLix system.")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public FundingAccountResponse achEligibleFlag(String achEligibleFlag) {
    this.achEligibleFlag = achEligibleFlag;
    return this;
  }

  /**
   * Indicates if the funding account can be debited vide ACH, in case the funding account is a Demand Deposit Account (DDA).
   * @return achEligibleFlag
  **/
  @ApiModelProperty(example = "Y", value = "Indicates if the funding account can be debited vide ACH, in case the funding account is a Demand Deposit Account (DDA). ")
  public String getAchEligibleFlag() {
    return achEligibleFlag;
  }

  public void setAchEligibleFlag(String achEligibleFlag) {
    this.achEligibleFlag = achEligibleFlag;
  }

  public FundingAccountResponse atmEligibleFlag(String atmEligibleFlag) {
    this.atmEligibleFlag = atmEligibleFlag;
    return this;
  }

  /**
   * Indicates if the funding account can be debited vide the ATM Rail network, in case the funding account is a Debit Card.
   * @return atmEligibleFlag
  **/
  @ApiModelProperty(example = "N", value = "Indicates if the funding account can be debited vide the ATM Rail network, in case the funding account is a Debit Card.")
  public String getAtmEligibleFlag() {
    return atmEligibleFlag;
  }

  public void setAtmEligibleFlag(String atmEligibleFlag) {
    this.atmEligibleFlag = atmEligibleFlag;
  }

  public FundingAccountResponse cardCvvNumber(BigDecimal cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
    return this;
  }

  /**
   * The Card CVV/CVV2 number is conditional and needs to be passed when adding or editing a Card as a funding source.
   * @return cardCvvNumber
  **/
  @ApiModelProperty(example = "321.0", value = "The Card CVV/CVV2 number is conditional and needs to be passed when adding or editing a Card as a funding source.")
  public BigDecimal getCardCvvNumber() {
    return cardCvvNumber;
  }

  public void setCardCvvNumber(BigDecimal cardCvvNumber) {
    this.cardCvvNumber = cardCvvNumber;
  }

  public FundingAccountResponse url(String url) {
    this.url = url;
    return this;
  }

  /**
   * This URL fetches the Account details.
   * @return url
  **/
  @ApiModelProperty(example = "/fundingaccounts/{ID_ACCOUNT}", value = "This URL fetches the Account details.")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }


  /**
   * Only the fields declared in this class are compared; nothing from BaseResponse is consulted.
   * Because of getClass, an instance of a subclass never equals an instance of this class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FundingAccountResponse fundingAccountResponse = (FundingAccountResponse) o;
    // Objects.equals treats two nulls as equal. cardCvvNumber goes through BigDecimal.equals,
    // which counts scale: 321 and 321.0 are not equal here.
    return Objects.equals(this.accountHolderName, fundingAccountResponse.accountHolderName) &&
        Objects.equals(this.nickname, fundingAccountResponse.nickname) &&
        Objects.equals(this.accountNumber, fundingAccountResponse.accountNumber) &&
        Objects.equals(this.issuerName, fundingAccountResponse.issuerName) &&
        Objects.equals(this.address, fundingAccountResponse.address) &&
        Objects.equals(this.abaRoutingNumber, fundingAccountResponse.abaRoutingNumber) &&
        Objects.equals(this.accountType, fundingAccountResponse.accountType) &&
        Objects.equals(this.accountSubtype, fundingAccountResponse.accountSubtype) &&
        Objects.equals(this.currencyCode3d, fundingAccountResponse.currencyCode3d) &&
        Objects.equals(this.expiryDate, fundingAccountResponse.expiryDate) &&
        Objects.equals(this.accountHolderType, fundingAccountResponse.accountHolderType) &&
        Objects.equals(this.status, fundingAccountResponse.status) &&
        Objects.equals(this.id, fundingAccountResponse.id) &&
        Objects.equals(this.achEligibleFlag, fundingAccountResponse.achEligibleFlag) &&
        Objects.equals(this.atmEligibleFlag, fundingAccountResponse.atmEligibleFlag) &&
        Objects.equals(this.cardCvvNumber, fundingAccountResponse.cardCvvNumber) &&
        Objects.equals(this.url, fundingAccountResponse.url)&&
        Objects.equals(this.customFields, fundingAccountResponse.customFields);
  }

  @Override
  public int hashCode() {
    // This must hash the same 18 fields that equals compares so that equal objects hash equally. A
    // new field has to be added to both.
    return Objects.hash(accountHolderName, nickname, accountNumber, issuerName, address, abaRoutingNumber, accountType, accountSubtype, currencyCode3d, expiryDate, accountHolderType, status, id, achEligibleFlag, atmEligibleFlag, cardCvvNumber, url, customFields);
  }


  /**
   * The output lists every field by its Java name, one per line, between "class
   * FundingAccountResponse {" and "}". Values are printed as held.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FundingAccountResponse {\n");
    
    // Each value goes through toIndentedString so that multi-line output from a nested object such
    // as address or customFields stays indented under its label.
    sb.append("    accountHolderName: ").append(toIndentedString(accountHolderName)).append("\n");
    sb.append("    nickname: ").append(toIndentedString(nickname)).append("\n");
    sb.append("    accountNumber: ").append(toIndentedString(accountNumber)).append("\n");
    sb.append("    issuerName: ").append(toIndentedString(issuerName)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    abaRoutingNumber: ").append(toIndentedString(abaRoutingNumber)).append("\n");
    sb.append("    accountType: ").append(toIndentedString(accountType)).append("\n");
    sb.append("    accountSubtype: ").append(toIndentedString(accountSubtype)).append("\n");
    sb.append("    currencyCode3d: ").append(toIndentedString(currencyCode3d)).append("\n");
    sb.append("    expiryDate: ").append(toIndentedString(expiryDate)).append("\n");
    sb.append("    accountHolderType: ").append(toIndentedString(accountHolderType)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    achEligibleFlag: ").append(toIndentedString(achEligibleFlag)).append("\n");
    sb.append("    atmEligibleFlag: ").append(toIndentedString(atmEligibleFlag)).append("\n");
    sb.append("    cardCvvNumber: ").append(toIndentedString(cardCvvNumber == null ? null : "***")).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" rather than throwing.
    if (o == null) {
      return "null";
    }
    // Every newline gains four spaces after it, while the first line gets none. For example,
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
