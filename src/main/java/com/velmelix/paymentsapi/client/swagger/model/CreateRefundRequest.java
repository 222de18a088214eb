/*
 * Holds the JSON body that RefundApi.createRefund posts; each setter fills one field, and Gson
 * writes it under its @SerializedName key.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;

/**
 * The body of a create refund request.
 */
public class CreateRefundRequest {
  @SerializedName("refund_reference")
  private String refundReference = null;

  @SerializedName("refund_type")
  private String refundType = null;

  /**
   * The amount is a String, so Gson sends it as a JSON string such as "10.00" rather than a
   * number; nothing here parses it or checks its range.
   */
  @SerializedName("refund_amount")
  private String refundAmount = null;

  @SerializedName("comments")
  private String comments = null;

  @SerializedName("custom_fields")
  private CustomFields customFields = null;

  public void setRefundReference(String refundReference) {
    this.refundReference = refundReference;
  }

  public void setRefundType(String refundType) {
    this.refundType = refundType;
  }

  public void setRefundAmount(String refundAmount) {
    this.refundAmount = refundAmount;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public void setCustomFields(CustomFields customFields) {
    this.customFields = customFields;
  }

}
