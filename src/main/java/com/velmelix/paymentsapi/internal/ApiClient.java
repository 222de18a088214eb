package com.velmelix.paymentsapi.internal;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds, signs and runs the requests of the internal API classes. One client serves one call:
 * the handlers set the base path, the secret, the API key and the auth scheme, then shut it down.
 */
public class ApiClient {

    /** The HMAC algorithm used when no auth scheme is given. */
    private static final String DEFAULT_ALGORITHM = "HmacSHA256";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE = "application/json";

    private String basePath;
    private String secret;
    private String clientApiKey;
    private String algorithm;

    private final OkHttpClient httpClient = new OkHttpClient();
    // No serializeNulls: the request models carry explicit nulls that the server must not receive.
    private final Gson gson = new Gson();

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public ApiClient setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public ApiClient setClientApiKey(String clientApiKey) {
        this.clientApiKey = clientApiKey;
        return this;
    }

    public ApiClient setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    /**
     * Releases the dispatcher threads and the pooled connections of this client. The pool is
     * null while the client uses the shared default one, which stays open for other clients.
     */
    public void shutdown() {
        httpClient.getDispatcher().getExecutorService().shutdown();
        if (httpClient.getConnectionPool() != null) {
            httpClient.getConnectionPool().evictAll();
        }
    }

    /**
     * URL-encodes a path segment, with a space as %20.
     */
    public String escapeString(String str) {
        try {
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * null gives "", a collection its elements joined by commas, anything else its toString.
     */
    public String parameterToString(Object param) {
        if (param == null) {
            return "";
        } else if (param instanceof Collection) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Collection<?>) param) {
                if (b.length() > 0) {
                    b.append(",");
                }
                b.append(String.valueOf(o));
            }
            return b.toString();
        }
        return String.valueOf(param);
    }

    /**
     * One query pair, or none when the value is null or blank.
     */
    public List<Pair> parameterToPair(String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();
        if (name == null || name.isEmpty() || value == null || parameterToString(value).trim().isEmpty()) {
            return params;
        }
        params.add(new Pair(name, parameterToString(value)));
        return params;
    }

    /**
     * One pair per element under the same name; every caller passes the "multi" collection format.
     */
    public List<Pair> parameterToPairs(String collectionFormat, String name, Collection<?> value) {
        List<Pair> params = new ArrayList<Pair>();
        if (name == null || name.isEmpty() || value == null) {
            return params;
        }
        for (Object item : value) {
            params.add(new Pair(name, parameterToString(item)));
        }
        return params;
    }

    /**
     * The JSON type when it is listed, else the list joined by commas; null for an empty list.
     */
    public String selectHeaderAccept(String[] accepts) {
        if (accepts.length == 0) {
            return null;
        }
        for (String accept : accepts) {
            if (isJsonMime(accept)) {
                return accept;
            }
        }
        return String.join(",", accepts);
    }

    /**
     * Never null, since the API classes put the result as a header: JSON when the list is empty
     * or holds it, else the first entry.
     */
    public String selectHeaderContentType(String[] contentTypes) {
        if (contentTypes.length == 0) {
            return JSON_CONTENT_TYPE;
        }
        for (String contentType : contentTypes) {
            if (isJsonMime(contentType)) {
                return contentType;
            }
        }
        return contentTypes[0];
    }

    private boolean isJsonMime(String mime) {
        return mime != null && mime.toLowerCase().matches("application/.*json.*");
    }

    /**
     * Builds the request: base path, path and query; the headers given, skipping null values, and
     * the Authorization signature when a secret is set; a form body for the form content type,
     * else the body as JSON. GET carries no body and POST or PUT always carries one.
     * authNames is not used: signing does not depend on it.
     */
    public Call buildCall(String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, Object> formParams, String[] authNames, ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        return buildCall(path, method, queryParams, body, headerParams, formParams, authNames, progressRequestListener, null);
    }

    /**
     * A non-null networkInterceptor is added to a copy of the HTTP client that serves this call
     * alone, so the shared client and its other calls never hold it.
     */
    public Call buildCall(String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, Object> formParams, String[] authNames, ProgressRequestBody.ProgressRequestListener progressRequestListener, Interceptor networkInterceptor) throws ApiException {
        Request.Builder reqBuilder = new Request.Builder().url(buildUrl(path, queryParams));
        for (Map.Entry<String, String> header : headerParams.entrySet()) {
            if (header.getValue() != null) {
                reqBuilder.header(header.getKey(), header.getValue());
            }
        }
        if (secret != null && !headerParams.containsKey("Authorization")) {
            reqBuilder.header("Authorization", authorization(headerParams));
        }

        String contentType = headerParams.get("Content-Type");
        if (contentType == null) {
            contentType = JSON_CONTENT_TYPE;
        }
        RequestBody reqBody = null;
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            if (FORM_CONTENT_TYPE.equals(contentType)) {
                reqBody = buildRequestBodyFormEncoding(formParams);
            } else if (body != null) {
                reqBody = RequestBody.create(MediaType.parse(contentType), gson.toJson(body));
            } else if (!"DELETE".equals(method)) {
                reqBody = RequestBody.create(MediaType.parse(contentType), "");
            }
        }
        if (reqBody != null && progressRequestListener != null) {
            reqBody = new ProgressRequestBody(reqBody, progressRequestListener);
        }
        try {
            OkHttpClient client = httpClient;
            if (networkInterceptor != null) {
                client = httpClient.clone();
                client.networkInterceptors().add(networkInterceptor);
            }
            return client.newCall(reqBuilder.method(method, reqBody).build());
        } catch (IllegalArgumentException e) {
            throw new ApiException(e);
        }
    }

    private String buildUrl(String path, List<Pair> queryParams) {
        StringBuilder url = new StringBuilder();
        url.append(basePath).append(path);
        if (queryParams != null && !queryParams.isEmpty()) {
            String prefix = path.contains("?") ? "&" : "?";
            for (Pair param : queryParams) {
                if (param.getValue() != null) {
                    url.append(prefix).append(escapeString(param.getName())).append("=").append(escapeString(param.getValue()));
                    prefix = "&";
                }
            }
        }
        return url.toString();
    }

    private RequestBody buildRequestBodyFormEncoding(Map<String, Object> formParams) {
        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        for (Map.Entry<String, Object> param : formParams.entrySet()) {
            if (param.getValue() instanceof Collection) {
                for (Object value : (Collection<?>) param.getValue()) {
                    formBuilder.add(param.getKey(), parameterToString(value));
                }
            } else if (param.getValue() != null) {
                formBuilder.add(param.getKey(), parameterToString(param.getValue()));
            }
        }
        return formBuilder.build();
    }

    /**
     * "scheme apiKey:signature", where the signature is the Base64 HMAC, keyed with the secret,
     * of the header values other than Content-Type, Accept and Authorization, taken in header-name
     * order (without regard to case) and joined by newlines.
     */
    private String authorization(Map<String, String> headerParams) throws ApiException {
        Map<String, String> signed = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> header : headerParams.entrySet()) {
            String name = header.getKey();
            if (header.getValue() != null && !"Content-Type".equalsIgnoreCase(name) && !"Accept".equalsIgnoreCase(name)
                    && !"Authorization".equalsIgnoreCase(name)) {
                signed.put(name, header.getValue());
            }
        }
        String scheme = algorithm != null ? algorithm : DEFAULT_ALGORITHM;
        try {
            Mac mac = Mac.getInstance(scheme);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), scheme));
            byte[] signature = mac.doFinal(String.join("\n", signed.values()).getBytes(StandardCharsets.UTF_8));
            return scheme + " " + (clientApiKey != null ? clientApiKey : "") + ":" + Base64.getEncoder().encodeToString(signature);
        } catch (Exception e) {
            throw new ApiException("Cannot sign the request with the auth scheme " + scheme, e, 0, null, null);
        }
    }

    public <T> ApiResponse<T> execute(Call call) throws ApiException {
        return execute(call, null);
    }

    /**
     * Runs the call. A 2xx body is deserialized into returnType (null when empty); any other
     * status throws an ApiException with the status, headers and body; a transport failure throws
     * one whose cause is the IOException.
     */
    public <T> ApiResponse<T> execute(Call call, Type returnType) throws ApiException {
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new ApiException(e);
        }
        T data = handleResponse(response, returnType);
        return new ApiResponse<T>(response.code(), headers(response), data);
    }

    public <T> void executeAsync(Call call, ApiCallback<T> callback) {
        executeAsync(call, null, callback);
    }

    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                T result;
                try {
                    result = handleResponse(response, returnType);
                } catch (ApiException e) {
                    callback.onFailure(e, response.code(), headers(response));
                    return;
                }
                callback.onSuccess(result, response.code(), headers(response));
            }
        });
    }

    private Map<String, List<String>> headers(Response response) {
        Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(response.headers().toMultimap());
        return Collections.unmodifiableMap(headers);
    }

    private <T> T handleResponse(Response response, Type returnType) throws ApiException {
        String body;
        try {
            body = response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            throw new ApiException(e.getMessage(), e, response.code(), headers(response), null);
        }
        if (!response.isSuccessful()) {
            throw new ApiException(response.message(), null, response.code(), headers(response), body);
        }
        if (returnType == null || body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(body, returnType);
        } catch (JsonParseException e) {
            throw new ApiException(e.getMessage(), e, response.code(), headers(response), body);
        }
    }
}
