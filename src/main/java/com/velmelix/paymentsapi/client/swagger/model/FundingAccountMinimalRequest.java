package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * Refers to an existing funding account by its id.
 */
public class FundingAccountMinimalRequest {
  @SerializedName("id")
  private String id = null;

  public void setId(String id) {
    this.id = id;
  }

}
