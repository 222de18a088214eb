package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

import io.swagger.annotations.ApiModelProperty;

/**
 * The body of a create refund request.
 */
public class CreateRefundRequest {
  @SerializedName("refund_reference")
  private String refundReference = null;

  @SerializedName("refund_type")
  private String refundType = null;

  @SerializedName("refund_amount")
  private String refundAmount = null;

  @SerializedName("comments")
  private String comments = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  public CreateRefundRequest refundReference(String refundReference) {
    this.refundReference = refundReference;
    return this;
  }

  /**
   * The identifier of the refund in the client system.
   * @return refundReference
  **/
  @ApiModelProperty(value = "The identifier of the refund in the client system.")
  public String getRefundReference() {
    return refundReference;
  }

  public void setRefundReference(String refundReference) {
    this.refundReference = refundReference;
  }

  public CreateRefundRequest refundType(String refundType) {
    this.refundType = refundType;
    return this;
  }

  /**
   * The part of the payment that is refunded: payment_and_fee, payment_only, fee_only or other.
   * @return refundType
  **/
  @ApiModelProperty(value = "The part of the payment that is refunded: payment_and_fee, payment_only, fee_only or other.")
  public String getRefundType() {
    return refundType;
  }

  public void setRefundType(String refundType) {
    this.refundType = refundType;
  }

  public CreateRefundRequest refundAmount(String refundAmount) {
    this.refundAmount = refundAmount;
    return this;
  }

  /**
   * The refund amount, up to 2 decimal places.
   * @return refundAmount
  **/
  @ApiModelProperty(value = "The refund amount, up to 2 decimal places.")
  public String getRefundAmount() {
    return refundAmount;
  }

  public void setRefundAmount(String refundAmount) {
    this.refundAmount = refundAmount;
  }

  public CreateRefundRequest comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Comments on the operation. They must not carry sensitive information.
   * @return comments
  **/
  @ApiModelProperty(value = "Comments on the operation. They must not carry sensitive information.")
  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public CreateRefundRequest customFields(CustomFields customFields) {
    this.customFields = customFields;
    return this;
  }

  /**
   * Additional fields that the client has configured with the server.
   * @return customFields
  **/
  @ApiModelProperty(value = "Additional fields that the client has configured with the server.")
  public CustomFields getCustomFields() {
    return customFields;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

}
