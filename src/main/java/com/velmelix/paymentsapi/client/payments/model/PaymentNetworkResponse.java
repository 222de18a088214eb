/*
 * Plain mutable holder for a payment's network result: an authorization code, a response code and
 * a response message, each a nullable String exposed through a getter and a setter.
 */
package com.velmelix.paymentsapi.client.payments.model;

public class PaymentNetworkResponse {
	private String paymentAuthCode;
	private String paymentResponseCode;
	private String paymentResponseMsg;
	
	public String getPaymentAuthCode() {
		return paymentAuthCode;
	}
	public void setPaymentAuthCode(String paymentAuthCode) {
		this.paymentAuthCode = paymentAuthCode;
	}
	public String getPaymentResponseCode() {
		return paymentResponseCode;
	}
	public void setPaymentResponseCode(String paymentResponseCode) {
		this.paymentResponseCode = paymentResponseCode;
	}
	public String getPaymentResponseMsg() {
		return paymentResponseMsg;
	}
	public void setPaymentResponseMsg(String paymentResponseMsg) {
		this.paymentResponseMsg = paymentResponseMsg;
	}
	
	
}
