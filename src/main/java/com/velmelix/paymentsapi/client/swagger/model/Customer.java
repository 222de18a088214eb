package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

/**
 * The customer as embedded in payment and payment setup responses; CustomerResponse adds what
 * create, get, update and search answer besides. The BaseResponse fields are transient, so they
 * are neither read nor written.
 */
public class Customer extends BaseResponse {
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

  @SerializedName("id")
  private String id = null;

  @SerializedName("status")
  private String status = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  /**
   * The identifier of the customer in the client system.
   * @return customerReference
  **/
  @ApiModelProperty(value = "The identifier of the customer in the client system.")
  public String getCustomerReference() {
    return customerReference;
  }

  /**
   * The first name of the customer.
   * @return firstName
  **/
  @ApiModelProperty(value = "The first name of the customer.")
  public String getFirstName() {
    return firstName;
  }

  /**
   * The middle name of the customer.
   * @return middleName
  **/
  @ApiModelProperty(value = "The middle name of the customer.")
  public String getMiddleName() {
    return middleName;
  }

  /**
   * The last name of the customer.
   * @return lastName
  **/
  @ApiModelProperty(value = "The last name of the customer.")
  public String getLastName() {
    return lastName;
  }

  /**
   * The date of birth of the customer, as YYYY-MM-DD.
   * @return dateOfBirth
  **/
  @ApiModelProperty(value = "The date of birth of the customer, as YYYY-MM-DD.")
  public String getDateOfBirth() {
    return dateOfBirth;
  }

  /**
   * The SSN of the customer, or the tax ID for a business.
   * @return ssn
  **/
  @ApiModelProperty(value = "The SSN of the customer, or the tax ID for a business.")
  public String getSsn() {
    return ssn;
  }

  /**
   * The language of the notifications to the customer, e.g. en_US.
   * @return locale
  **/
  @ApiModelProperty(value = "The language of the notifications to the customer, e.g. en_US.")
  public String getLocale() {
    return locale;
  }

  /**
   * The email address of the customer.
   * @return email
  **/
  @ApiModelProperty(value = "The email address of the customer.")
  public String getEmail() {
    return email;
  }

  /**
   * The home phone number of the customer.
   * @return homePhone
  **/
  @ApiModelProperty(value = "The home phone number of the customer.")
  public String getHomePhone() {
    return homePhone;
  }

  /**
   * The work phone number of the customer.
   * @return workPhone
  **/
  @ApiModelProperty(value = "The work phone number of the customer.")
  public String getWorkPhone() {
    return workPhone;
  }

  /**
   * The mobile phone number of the customer.
   * @return mobilePhone
  **/
  @ApiModelProperty(value = "The mobile phone number of the customer.")
  public String getMobilePhone() {
    return mobilePhone;
  }

  /**
   * The identifier assigned by the server to the customer.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier assigned by the server to the customer.")
  public String getId() {
    return id;
  }

  /**
   * The status of the customer.
   * @return status
  **/
  @ApiModelProperty(value = "The status of the customer.")
  public String getStatus() {
    return status;
  }

  /**
   * This URL fetches the customer.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the customer.")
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
