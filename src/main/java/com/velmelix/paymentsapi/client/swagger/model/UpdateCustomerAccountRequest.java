package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * A customer account sent with a customer update: the fields of a new one, plus its status.
 */
public class UpdateCustomerAccountRequest extends CustomerAccountRequest {
  @SerializedName("status")
  private String status = null;

  public void setStatus(String status) {
    this.status = status;
  }

}
