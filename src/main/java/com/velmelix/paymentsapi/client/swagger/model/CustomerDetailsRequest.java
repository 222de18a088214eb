/*
 * Holds the shared customer fields of the create and update customer bodies, each mapped by Gson
 * to the snake_case name in its annotation. The class has setters only, so a caller fills an
 * instance and hands it to Gson for serialization. Every field starts null, and Gson's default
 * settings leave null fields out of the JSON, so a body carries only the values that were set.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import java.util.List;

/**
 * The customer fields and accounts that the create and update customer request bodies share; A is
 * the type of the accounts they send.
 */
public class CustomerDetailsRequest<A extends CustomerAccountRequest> {
  @SerializedName("first_name")
  private String firstName = null;

  @SerializedName("middle_name")
  private String middleName = null;

  @SerializedName("last_name")
  private String lastName = null;

  /**
   * Held as text; nothing here parses the date or checks its format.
   */
  @SerializedName("date_of_birth")
  private String dateOfBirth = null;

  /**
   * A plain string with no masking or format check in this class.
   */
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

  /**
   * The set of custom fields is defined in the customer model package, not in this swagger
   * package.
   */
  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  @SerializedName("comments")
  private String comments = null;

  /**
   * The element type is bound to CustomerAccountRequest, so a subclass picks which account shape
   * goes out; UpdateCustomerRequest uses UpdateCustomerAccountRequest, which adds a status.
   */
  @SerializedName("customer_accounts")
  private List<A> customerAccounts = null;

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setDateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  public void setSsn(String ssn) {
    this.ssn = ssn;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setHomePhone(String homePhone) {
    this.homePhone = homePhone;
  }

  public void setWorkPhone(String workPhone) {
    this.workPhone = workPhone;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  /**
   * Stores the caller's list itself, so items added to it later still appear when the body is
   * serialized.
   */
  public void setCustomerAccounts(List<A> customerAccounts) {
    this.customerAccounts = customerAccounts;
  }

}
