package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The response received either from ACH or Card networks.
 */
@ApiModel(description = "The response received either from ACH or Card networks.")
public class PaymentNetworkResponse {
  /**
   * This class does not extend BaseResponse. It only holds the three network reply strings, each
   * null until set or read from JSON.
   */
  @SerializedName("payment_auth_code")
  private String paymentAuthCode = null;

  @SerializedName("payment_response_code")
  private String paymentResponseCode = null;

  @SerializedName("payment_response_msg")
  private String paymentResponseMsg = null;

  public PaymentNetworkResponse paymentAuthCode(String paymentAuthCode) {
    this.paymentAuthCode = paymentAuthCode;
    return this;
  }

  /**
   * The Auth Code returned by the card gateway. This is relevant only for card payments.
   * @return paymentAuthCode
  **/
  @ApiModelProperty(example = "", value = "The Auth Code returned by the card gateway. This is relevant only for card payments.")
  public String getPaymentAuthCode() {
    return paymentAuthCode;
  }

  public void setPaymentAuthCode(String paymentAuthCode) {
    this.paymentAuthCode = paymentAuthCode;
  }

  /**
   * Despite the decline name, this writes paymentResponseCode, the same field as
   * setPaymentResponseCode and the JSON key payment_response_code.
   */
  public PaymentNetworkResponse paymentDeclineCode(String paymentDeclineCode) {
    this.paymentResponseCode = paymentDeclineCode;
    return this;
  }

  /**
   * The decline codes received from the card issuer or the card processor, in the event of declined card payments.
   * @return paymentResponseCode
  **/
  @ApiModelProperty(example = "", value = "The decline codes received from the card issuer or the card processor, in the event of declined card payments.")
  public String getPaymentResponseCode() {
    return paymentResponseCode;
  }

  public void setPaymentResponseCode(String paymentResponseCode) {
    this.paymentResponseCode = paymentResponseCode;
  }

  /**
   * Likewise, this writes paymentResponseMsg, the field behind the JSON key payment_response_msg.
   */
  public PaymentNetworkResponse paymentDeclineMsg(String paymentResponseMsg) {
    this.paymentResponseMsg = paymentResponseMsg;
    return this;
  }

  /**
   * The text describing the decline, from the card issuer or the card processor, in the event of declined card payments.
   * @return paymentResponseMsg
  **/
  @ApiModelProperty(example = "", value = "The text describing the decline, from the card issuer or the card processor, in the event of declined card payments.")
  public String getPaymentResponseMsg() {
    return paymentResponseMsg;
  }

  public void setPaymentResponseMsg(String paymentDeclineMsg) {
    this.paymentResponseMsg = paymentDeclineMsg;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PaymentNetworkResponse paymentNetworkResponse = (PaymentNetworkResponse) o;
    // Two responses are equal only when all three strings match, with nulls matching each other.
    return Objects.equals(this.paymentAuthCode, paymentNetworkResponse.paymentAuthCode) &&
        Objects.equals(this.paymentResponseCode, paymentNetworkResponse.paymentResponseCode) &&
        Objects.equals(this.paymentResponseMsg, paymentNetworkResponse.paymentResponseMsg);
  }

  @Override
  public int hashCode() {
    // This must hash the same three fields that equals compares.
    return Objects.hash(paymentAuthCode, paymentResponseCode, paymentResponseMsg);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PaymentNetworkResponse {\n");
    
    sb.append("    paymentAuthCode: ").append(toIndentedString(paymentAuthCode)).append("\n");
    sb.append("    paymentResponseCode: ").append(toIndentedString(paymentResponseCode)).append("\n");
    sb.append("    paymentResponseMsg: ").append(toIndentedString(paymentResponseMsg)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Each newline gains four spaces, so "a\nb" prints as "a\n    b"; the first line is not
    // indented.
    return o.toString().replace("\n", "\n    ");
  }

}
