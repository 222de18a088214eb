package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * The fee sent with a payment or payment setup. Only the amount is sent.
 */
public class FeeRequest {
  @SerializedName("fee_amount")
  private String feeAmount = null;

  public void setFee_amount(String feeAmount) {
    this.feeAmount = feeAmount;
  }

}
