package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * Refers to an existing customer account by its id.
 */
public class CustomerAccountMinimalRequest {
  @SerializedName("id")
  private String id = null;

  public CustomerAccountMinimalRequest id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier assigned by the server to the customer account.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier assigned by the server to the customer account.")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

}
