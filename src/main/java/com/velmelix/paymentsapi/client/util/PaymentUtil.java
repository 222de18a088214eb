/*
 * Converts the swagger PaymentNetworkResponse into the client's own PaymentNetworkResponse by
 * copying the auth code, response code and message.
 */
package com.velmelix.paymentsapi.client.util;

import com.velmelix.paymentsapi.client.payments.model.PaymentNetworkResponse;

public class PaymentUtil {

	/**
	 * responseFromSwagger must be non-null, since a null argument throws NullPointerException at
	 * the first getter.
	 */
	public static PaymentNetworkResponse getPaymentNetworkResponse(
			final com.velmelix.paymentsapi.client.swagger.model.PaymentNetworkResponse responseFromSwagger) {
		
		PaymentNetworkResponse response = new PaymentNetworkResponse();
		response.setPaymentAuthCode(responseFromSwagger.getPaymentAuthCode());
		response.setPaymentResponseCode(responseFromSwagger.getPaymentResponseCode());
		response.setPaymentResponseMsg(responseFromSwagger.getPaymentResponseMsg());
		return response;
	}
	
}
