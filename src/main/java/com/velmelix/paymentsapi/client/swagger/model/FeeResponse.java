package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * The fee of a payment or payment setup as returned by the server.
 */
public class FeeResponse {
  @SerializedName("fee_type")
  private String feeType = null;

  @SerializedName("fee_amount")
  private String feeAmount = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("url")
  private String url = null;

  /**
   * How the fee is charged: added to the amount paid, or billed separately.
   * @return feeType
  **/
  @ApiModelProperty(value = "How the fee is charged: added to the amount paid, or billed separately.")
  public String getFee_type() {
    return feeType;
  }

  /**
   * The fee amount, up to 2 decimal places.
   * @return feeAmount
  **/
  @ApiModelProperty(value = "The fee amount, up to 2 decimal places.")
  public String getFee_amount() {
    return feeAmount;
  }

  /**
   * The identifier of the fee, when it is split off as a payment of its own.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier of the fee, when it is split off as a payment of its own.")
  public String getId() {
    return id;
  }

  /**
   * This URL fetches the fee as a payment, when it is split off.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the fee as a payment, when it is split off.")
  public String getUrl() {
    return url;
  }

}
