package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The body of a create customer request.
 */
public class CreateCustomerRequest {
  @SerializedName("customer_reference")
  private String customerReference = null;

  @SerializedName("first_name")
  private String firstName = null;

  @SerializedName("middle_name")
  private String middleName = null;

  @SerializedName("last_name")
  private String lastName = null;

  @SerializedName("date_of_birth")
  private String dateOfBirth = null;

  @SerializedName("ssn")
  private String ssn = null;

  @SerializedName("locale")
  private String locale = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("home_phone")
  private String homePhone = null;

  @SerializedName("work_phone")
  private String workPhone = null;

  @SerializedName("mobile_phone")
  private String mobilePhone = null;

  @SerializedName("gender")
  private String gender = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  @SerializedName("comments")
  private String comments = null;

  @SerializedName("customer_accounts")
  private List<CustomerAccountRequest> customerAccounts = null;

  public CreateCustomerRequest customerReference(String customerReference) {
    this.customerReference = customerReference;
    return this;
  }

  /**
   * The identifier of the customer in the client system.
   * @return customerReference
  **/
  @ApiModelProperty(value = "The identifier of the customer in the client system.")
  public String getCustomerReference() {
    return customerReference;
  }

  public void setCustomerReference(String customerReference) {
    this.customerReference = customerReference;
  }

  public CreateCustomerRequest firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * The first name of the customer.
   * @return firstName
  **/
  @ApiModelProperty(value = "The first name of the customer.")
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public CreateCustomerRequest middleName(String middleName) {
    this.middleName = middleName;
    return this;
  }

  /**
   * The middle name of the customer.
   * @return middleName
  **/
  @ApiModelProperty(value = "The middle name of the customer.")
  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }

  public CreateCustomerRequest lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  /**
   * The last name of the customer.
   * @return lastName
  **/
  @ApiModelProperty(value = "The last name of the customer.")
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public CreateCustomerRequest dateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
    return this;
  }

  /**
   * The date of birth of the customer, as YYYY-MM-DD.
   * @return dateOfBirth
  **/
  @ApiModelProperty(value = "The date of birth of the customer, as YYYY-MM-DD.")
  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public void setDateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  public CreateCustomerRequest ssn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  /**
   * The SSN of the customer, or the tax ID for a business.
   * @return ssn
  **/
  @ApiModelProperty(value = "The SSN of the customer, or the tax ID for a business.")
  public String getSsn() {
    return ssn;
  }

  public void setSsn(String ssn) {
    this.ssn = ssn;
  }

  public CreateCustomerRequest locale(String locale) {
    this.locale = locale;
    return this;
  }

  /**
   * The language of the notifications to the customer, e.g. en_US.
   * @return locale
  **/
  @ApiModelProperty(value = "The language of the notifications to the customer, e.g. en_US.")
  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public CreateCustomerRequest email(String email) {
    this.email = email;
    return this;
  }

  /**
   * The email address of the customer.
   * @return email
  **/
  @ApiModelProperty(value = "The email address of the customer.")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public CreateCustomerRequest homePhone(String homePhone) {
    this.homePhone = homePhone;
    return this;
  }

  /**
   * The home phone number of the customer.
   * @return homePhone
  **/
  @ApiModelProperty(value = "The home phone number of the customer.")
  public String getHomePhone() {
    return homePhone;
  }

  public void setHomePhone(String homePhone) {
    this.homePhone = homePhone;
  }

  public CreateCustomerRequest workPhone(String workPhone) {
    this.workPhone = workPhone;
    return this;
  }

  /**
   * The work phone number of the customer.
   * @return workPhone
  **/
  @ApiModelProperty(value = "The work phone number of the customer.")
  public String getWorkPhone() {
    return workPhone;
  }

  public void setWorkPhone(String workPhone) {
    this.workPhone = workPhone;
  }

  public CreateCustomerRequest mobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
    return this;
  }

  /**
   * The mobile phone number of the customer.
   * @return mobilePhone
  **/
  @ApiModelProperty(value = "The mobile phone number of the customer.")
  public String getMobilePhone() {
    return mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public CreateCustomerRequest gender(String gender) {
    this.gender = gender;
    return this;
  }

  /**
   * The gender of the customer.
   * @return gender
  **/
  @ApiModelProperty(value = "The gender of the customer.")
  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public CreateCustomerRequest address(Address address) {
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

  public CreateCustomerRequest customFields(CustomFields customFields) {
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

  public CreateCustomerRequest comments(String comments) {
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

  public CreateCustomerRequest customerAccounts(List<CustomerAccountRequest> customerAccounts) {
    this.customerAccounts = customerAccounts;
    return this;
  }

  /**
   * The customer accounts to create with the customer.
   * @return customerAccounts
  **/
  @ApiModelProperty(value = "The customer accounts to create with the customer.")
  public List<CustomerAccountRequest> getCustomerAccounts() {
    return customerAccounts;
  }

  public void setCustomerAccounts(List<CustomerAccountRequest> customerAccounts) {
    this.customerAccounts = customerAccounts;
  }

}
