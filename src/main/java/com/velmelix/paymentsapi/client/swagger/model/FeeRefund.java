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

  /**
   * The refunded fee amount, up to 2 decimal places.
   * @return feeRefundAmount
  **/
  @ApiModelProperty(value = "The refunded fee amount, up to 2 decimal places.")
  public String getFeeRefundAmount() {
    return feeRefundAmount;
  }

  /**
   * How the fee is charged: added to the amount paid, or billed separately.
   * @return feeType
  **/
  @ApiModelProperty(value = "How the fee is charged: added to the amount paid, or billed separately.")
  public String getFeeType() {
    return feeType;
  }

}
