package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an update funding account request: the add request's fields and the status.
 */
public class UpdateFundingAccountRequest extends AddFundingAccountRequest {
  @SerializedName("status")
  private String status = null;

  public void setStatus(String status) {
    this.status = status;
  }

}
