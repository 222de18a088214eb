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
