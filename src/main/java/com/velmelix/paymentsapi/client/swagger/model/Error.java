package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

/**
 * One error of a server error response. Inside this package the name Error refers to this class,
 * not java.lang.Error.
 */
public class Error {
  @SerializedName("code")
  private String code = null;

  @SerializedName("message")
  private String message = null;

  @SerializedName("field")
  private String field = null;

  @SerializedName("app_error_code")
  private String appErrorCode = null;

  /**
   * A string indicating the error.
   * @return code
  **/
  @ApiModelProperty(value = "A string indicating the error.")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * A human-readable message about the error.
   * @return message
  **/
  @ApiModelProperty(value = "A human-readable message about the error.")
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * The request field that the error refers to, if any.
   * @return field
  **/
  @ApiModelProperty(value = "The request field that the error refers to, if any.")
  public String getField() {
    return field;
  }

  /**
   * The application error code, if the server sends one.
   * @return appErrorCode
  **/
  @ApiModelProperty(value = "The application error code, if the server sends one.")
  public String getAppErrorCode() {
    return appErrorCode;
  }

}
