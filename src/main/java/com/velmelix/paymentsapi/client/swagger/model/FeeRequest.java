package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * The fee sent with a payment or payment setup. Only the amount is sent.
 */
public class FeeRequest {
  @SerializedName("fee_amount")
  private String feeAmount = null;

  public FeeRequest feeAmount(String feeAmount) {
    this.feeAmount = feeAmount;
    return this;
  }

  /**
   * The fee amount, up to 2 decimal places.
   * @return feeAmount
  **/
  @ApiModelProperty(value = "The fee amount, up to 2 decimal places.")
  public String getFee_amount() {
    return feeAmount;
  }

  public void setFee_amount(String feeAmount) {
    this.feeAmount = feeAmount;
  }

}
