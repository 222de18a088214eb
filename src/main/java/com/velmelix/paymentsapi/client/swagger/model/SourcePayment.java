package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * The payment that a refund refers to.
 */
public class SourcePayment {
  @SerializedName("id")
  private String id = null;

  @SerializedName("url")
  private String url = null;

  /**
   * The identifier of the refunded payment.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier of the refunded payment.")
  public String getId() {
    return id;
  }

  /**
   * This URL fetches the refunded payment.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the refunded payment.")
  public String getUrl() {
    return url;
  }

}
