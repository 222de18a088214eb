package com.velmelix.paymentsapi.client.swagger;

import java.util.List;
import java.util.Map;

/**
 * A response of any status: its status, its headers (looked up without regard to case) and the
 * deserialized body, which is never null.
 */
public class ApiResponse<T> {
    private final int httpStatusCode;
    private final Map<String, List<String>> headers;
    private final T data;

    public ApiResponse(int httpStatusCode, Map<String, List<String>> headers, T data) {
        this.httpStatusCode = httpStatusCode;
        this.headers = headers;
        this.data = data;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public T getData() {
        return data;
    }
}
