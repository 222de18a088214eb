package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * Refers to an existing customer by its id.
 */
public class CustomerMinimalRequest {
  @SerializedName("id")
  private String id = null;

  public CustomerMinimalRequest id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier assigned by the server to the customer.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier assigned by the server to the customer.")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

}
