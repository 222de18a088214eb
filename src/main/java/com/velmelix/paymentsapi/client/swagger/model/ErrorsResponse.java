package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a server error response, {"errors":[...]}. The response code and text are not part
 * of the body: they come from the response_codes and response_text headers and are kept in the
 * transient header fields of BaseResponse, so both name pairs read and write the same values.
 */
public class ErrorsResponse extends BaseResponse {
  @SerializedName("errors")
  private List<Error> errors = new ArrayList<>();

  /**
   * The errors reported by the server.
   * @return errors
  **/
  @ApiModelProperty(value = "The errors reported by the server.")
  public List<Error> getErrors() {
    return errors;
  }

  public void setErrors(List<Error> errors) {
    this.errors = errors;
  }

  /** First value of the response_codes header. */
  public String getHeaderRespCode() {
    return getHeaderResponseCodes();
  }

  public void setHeaderRespCode(String headerRespCode) {
    setHeaderResponseCodes(headerRespCode);
  }

  /** First value of the response_text header. */
  public String getHeaderRespText() {
    return getHeaderResponseText();
  }

  public void setHeaderRespText(String headerRespText) {
    setHeaderResponseText(headerRespText);
  }

}
