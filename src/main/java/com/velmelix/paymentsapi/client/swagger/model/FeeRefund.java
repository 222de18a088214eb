package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * The fee part of a refund.
 */
public class FeeRefund {
  @SerializedName("fee_refund_amount")
  private String feeRefundAmount = null;

  @SerializedName("fee_type")
  private String feeType = null;

  public FeeRefund feeRefundAmount(String feeRefundAmount) {
    this.feeRefundAmount = feeRefundAmount;
    return this;
  }

  /**
   * The refunded fee amount, up to 2 decimal places.
   * @return feeRefundAmount
  **/
  @ApiModelProperty(value = "The refunded fee amount, up to 2 decimal places.")
  public String getFeeRefundAmount() {
    return feeRefundAmount;
  }

  public void setFeeRefundAmount(String feeRefundAmount) {
    this.feeRefundAmount = feeRefundAmount;
  }

  public FeeRefund feeType(String feeType) {
    this.feeType = feeType;
    return this;
  }

  /**
   * How the fee is charged: added to the amount paid, or billed separately.
   * @return feeType
  **/
  @ApiModelProperty(value = "How the fee is charged: added to the amount paid, or billed separately.")
  public String getFeeType() {
    return feeType;
  }

  public void setFeeType(String feeType) {
    this.feeType = feeType;
  }

}
