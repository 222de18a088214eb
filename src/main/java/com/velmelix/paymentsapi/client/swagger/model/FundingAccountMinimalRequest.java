package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * Refers to an existing funding account by its id.
 */
public class FundingAccountMinimalRequest {
  @SerializedName("id")
  private String id = null;

  public FundingAccountMinimalRequest id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier assigned by the server to the funding account.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier assigned by the server to the funding account.")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

}
