/*
 * Checked exception for a rejected request, holding either a message or a structured
 * ErrorResponse.
 */
package com.velmelix.paymentsapi.client.exception;

import com.velmelix.paymentsapi.client.error.ErrorResponse;

public class InvalidRequestException  extends Exception{


	private static final long serialVersionUID = 1L;

	private ErrorResponse errorResponse;

	/**
	 * Only the message is set; getErrorResponse() returns null unless set later.
	 */
	public InvalidRequestException(String message) {
		super(message);
	}
	/**
	 * No message is passed to the superclass, so getMessage() is null; read the ErrorResponse
	 * instead.
	 */
	public InvalidRequestException(ErrorResponse errorResp) {
		this.errorResponse = errorResp;
	}

	public ErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(ErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

}
