package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * The answer to a delete request.
 */
public class DeleteResponse extends BaseResponse {
  @SerializedName("deleted")
  private String deleted = null;

  @SerializedName("id")
  private String id = null;

  /**
   * "true" when the resource has been deleted.
   * @return deleted
  **/
  @ApiModelProperty(value = "\"true\" when the resource has been deleted.")
  public String getDeleted() {
    return deleted;
  }

  /**
   * The identifier of the deleted resource.
   * @return id
  **/
  @ApiModelProperty(value = "The identifier of the deleted resource.")
  public String getId() {
    return id;
  }

}
