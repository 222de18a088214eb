/*
 * Checked exception that carries either a plain message or a structured ErrorResponse describing a
 * failed authentication.
 */
package com.velmelix.paymentsapi.client.exception;

import com.velmelix.paymentsapi.client.error.ErrorResponse;

public class AuthenticationException extends Exception {

    private ErrorResponse errorResponse;

    /**
     * Sets only the message; errorResponse stays null until setErrorResponse is called.
     */
    public AuthenticationException(final String message) {
        super(message);
    }

    /**
     * The superclass no-arg constructor runs here, so getMessage() returns null and details come
     * only from getErrorResponse().
     */
    public AuthenticationException(final ErrorResponse errorResp) {
        this.errorResponse = errorResp;
    }

    public ErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public void setErrorResponse(final ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
