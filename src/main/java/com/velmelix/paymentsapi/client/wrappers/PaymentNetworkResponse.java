/*
 * Holds the payment network's answer for a payment as three text fields. The class has only
 * getters and the implicit constructor, so the values arrive through JSON rather than from
 * callers. fromJson and toJson use a default Gson and turn any failure into a
 * VelmelixApiException.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

public class PaymentNetworkResponse {
	private final static AppLogger LOG = LogUtil.getLogger(PaymentNetworkResponse.class);
	
/**
 * The auth code, response code and message stay as the raw strings from the response; nothing in
 * this class checks or interprets them.
 */
@SerializedName(value = "payment_auth_code") @Expose()
	private String paymentAuthCode;
@SerializedName(value = "payment_response_code") @Expose()
	private String paymentResponseCode;
@SerializedName(value = "payment_response_msg") @Expose()
	private String paymentResponseMsg;
	
@ApiModelProperty(example = "", value = "The Auth Code returned by the card gateway. This is relevant only for card payments.") 
public String getPaymentAuthCode() {
	return paymentAuthCode;
}

@ApiModelProperty(example = "", value = "This is the ACH return code in the case of a returned payment over the NACHA ACH network. In the case of declined card payment, it's the decline code received from the card issuer or the card processor. In the case of a card chargeback, it's the chargeback code received from the card network.") 
public String getPaymentResponseCode() {
	return paymentResponseCode;
}

@ApiModelProperty(example = "", value = "The text describing the appropriate code captured in the payment_response_code as received from the corresponding payment network.") 
public String getPaymentResponseMsg() {
	return paymentResponseMsg;
}


	/**
	 * Keys other than the three mapped ones are ignored, and a missing key leaves its getter
	 * returning null. Malformed text is wrapped with its parse error as the cause.
	 */
	public static PaymentNetworkResponse fromJson(String json) throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, new TypeToken<PaymentNetworkResponse>() {
			}.getType());
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate PaymentNetworkResponse object from Json String.", e, 0,
					null, null);
		}
	}

	/**
	 * Null fields are left out of the output, so a response holding only a message serializes to a
	 * single key.
	 */
	public String toJson() throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			return gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
		}
	}

}
