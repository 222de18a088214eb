package com.velmelix.paymentsapi.client.swagger;

import java.util.List;
import java.util.Map;

/**
 * A call that could not be made or read: no HTTP response (code 0, the transport error as the
 * cause), a success body that is not the expected JSON, or, on the async path only, a non-2xx
 * status. The synchronous path returns a non-2xx status as an ErrorsResponse instead.
 */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private int code = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable throwable, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message, throwable);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
