package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a delete request: only the comments. The ids travel in the path.
 */
public class DeletePaymentRequest {
  @SerializedName("comments")
  private String comments = null;

  public void setComments(String comments) {
    this.comments = comments;
  }

}
