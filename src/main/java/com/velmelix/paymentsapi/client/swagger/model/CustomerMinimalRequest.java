package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * Refers to an existing customer by its id.
 */
public class CustomerMinimalRequest {
  @SerializedName("id")
  private String id = null;

  public void setId(String id) {
    this.id = id;
  }

}
