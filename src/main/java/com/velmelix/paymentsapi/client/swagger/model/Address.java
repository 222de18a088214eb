package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * A postal address, as sent to and received from the server.
 */
public class Address {
  @SerializedName("address_line1")
  private String addressLine1 = null;

  @SerializedName("address_line2")
  private String addressLine2 = null;

  @SerializedName("address_city")
  private String addressCity = null;

  @SerializedName("address_state")
  private String addressState = null;

  @SerializedName("address_country")
  private String addressCountry = null;

  @SerializedName("address_zip1")
  private String addressZip1 = null;

  @SerializedName("address_zip2")
  private String addressZip2 = null;

  public Address addressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
    return this;
  }

  /**
   * Line one of the address.
   * @return addressLine1
  **/
  @ApiModelProperty(value = "Line one of the address.")
  public String getAddressLine1() {
    return addressLine1;
  }

  public void setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
  }

  public Address addressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
    return this;
  }

  /**
   * Line two of the address.
   * @return addressLine2
  **/
  @ApiModelProperty(value = "Line two of the address.")
  public String getAddressLine2() {
    return addressLine2;
  }

  public void setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
  }

  public Address addressCity(String addressCity) {
    this.addressCity = addressCity;
    return this;
  }

  /**
   * The city of the address.
   * @return addressCity
  **/
  @ApiModelProperty(value = "The city of the address.")
  public String getAddressCity() {
    return addressCity;
  }

  public void setAddressCity(String addressCity) {
    this.addressCity = addressCity;
  }

  public Address addressState(String addressState) {
    this.addressState = addressState;
    return this;
  }

  /**
   * The state or province code as per ISO 3166-2.
   * @return addressState
  **/
  @ApiModelProperty(value = "The state or province code as per ISO 3166-2.")
  public String getAddressState() {
    return addressState;
  }

  public void setAddressState(String addressState) {
    this.addressState = addressState;
  }

  public Address addressCountry(String addressCountry) {
    this.addressCountry = addressCountry;
    return this;
  }

  /**
   * The three-letter country code as per ISO 3166-1 alpha-3.
   * @return addressCountry
  **/
  @ApiModelProperty(value = "The three-letter country code as per ISO 3166-1 alpha-3.")
  public String getAddressCountry() {
    return addressCountry;
  }

  public void setAddressCountry(String addressCountry) {
    this.addressCountry = addressCountry;
  }

  public Address addressZip1(String addressZip1) {
    this.addressZip1 = addressZip1;
    return this;
  }

  /**
   * The postal code of the address.
   * @return addressZip1
  **/
  @ApiModelProperty(value = "The postal code of the address.")
  public String getAddressZip1() {
    return addressZip1;
  }

  public void setAddressZip1(String addressZip1) {
    this.addressZip1 = addressZip1;
  }

  public Address addressZip2(String addressZip2) {
    this.addressZip2 = addressZip2;
    return this;
  }

  /**
   * The four-digit add-on to the five-digit US postal code.
   * @return addressZip2
  **/
  @ApiModelProperty(value = "The four-digit add-on to the five-digit US postal code.")
  public String getAddressZip2() {
    return addressZip2;
  }

  public void setAddressZip2(String addressZip2) {
    this.addressZip2 = addressZip2;
  }

}
