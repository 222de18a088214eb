package com.velmelix.paymentsapi.client.swagger;

/**
 * A call that could not be made or read: no HTTP response (the transport error as the cause), a
 * success body that is not the expected JSON, or, on the async path only, a non-2xx status. The
 * synchronous path returns a non-2xx status as an ErrorsResponse instead.
 */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
