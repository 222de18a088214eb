package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * The body of a delete request: only the comments. The ids travel in the path.
 */
public class DeleteFundingAccountRequest {
  @SerializedName("comments")
  private String comments = null;

  public DeleteFundingAccountRequest comments(String comments) {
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

}
