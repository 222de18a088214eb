package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an update customer request. The customer reference cannot be changed.
 */
public class UpdateCustomerRequest extends CustomerDetailsRequest<UpdateCustomerAccountRequest> {
  @SerializedName("status")
  private String status = null;

  public void setStatus(String status) {
    this.status = status;
  }

}
