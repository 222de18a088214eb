package com.velmelix.paymentsapi.client.swagger;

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
import com.velmelix.paymentsapi.client.base.Attribute;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.constants.ClientConstants;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.Error;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds and runs the requests of the swagger API classes. APIFactory makes one client per call.
 * No signature or Authorization header is sent: the caller is identified by the client_key header
 * that the API classes set.
 */
public class ApiClient {

    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE = "application/json";

    private String basePath;

    private final OkHttpClient httpClient = new OkHttpClient();
    // No serializeNulls: the request models carry explicit nulls that the server must not receive.
    private final Gson gson = new Gson();

    /**
     * A client without a base path, as held by Configuration for the no-argument API constructors;
     * setBasePath gives it one.
     */
    public ApiClient() {
    }

    /**
     * clientKey and clientSignatureKey are not used here: the client key travels in the client_key
     * header set by the API classes, and this generation signs nothing.
     */
    public ApiClient(String clientKey, String clientSignatureKey, String basePath) {
        setBasePath(basePath);
    }

    /**
     * A trailing "/" of the base path is dropped, since every API path starts with one.
     */
    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath != null && basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
        return this;
    }

    /**
     * URL-encodes a path segment, with a space as %20, so the result is also safe as a
     * replaceAll replacement.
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
     * "multi" with a collection gives one pair per element under the same name; anything else gives
     * one pair holding parameterToString(value). A null or blank value gives none.
     */
    public List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();
        if (name == null || name.isEmpty() || value == null || parameterToString(value).trim().isEmpty()) {
            return params;
        }
        if ("multi".equals(collectionFormat) && value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                params.add(new Pair(name, parameterToString(item)));
            }
            return params;
        }
        params.add(new Pair(name, parameterToString(value)));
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
     * The X-OPAY-Headers value: key=value pairs joined by ";", keys trimmed, pairs with a blank key
     * or a null value left out; "" when there is nothing to send.
     */
    public String buildXOPAYHeader(Attributes attributes) {
        StringBuilder b = new StringBuilder();
        if (attributes != null && attributes.getList() != null) {
            for (Attribute attribute : attributes.getList()) {
                if (attribute.getKey() != null && !attribute.getKey().trim().isEmpty() && attribute.getValue() != null) {
                    if (b.length() > 0) {
                        b.append(";");
                    }
                    b.append(attribute.getKey().trim()).append("=").append(attribute.getValue());
                }
            }
        }
        return b.toString();
    }

    /**
     * Builds the request: base path, path and query; the headers given, skipping null values; a
     * form body for the form content type (a collection value is sent as repeated fields), else the
     * body as JSON. GET carries no body and POST or PUT always carries one. authNames is not used.
     * A header or URL that OkHttp rejects is reported as an ApiException.
     */
    public Call buildCall(String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, Object> formParams, String[] authNames, ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        return buildCall(path, method, queryParams, body, headerParams, formParams, authNames, progressRequestListener, null);
    }

    /**
     * A non-null networkInterceptor is added to a copy of the HTTP client that serves this call
     * alone, so the shared client and its other calls never hold it.
     */
    public Call buildCall(String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, Object> formParams, String[] authNames, ProgressRequestBody.ProgressRequestListener progressRequestListener, Interceptor networkInterceptor) throws ApiException {
        try {
            Request.Builder reqBuilder = new Request.Builder().url(buildUrl(path, queryParams));
            for (Map.Entry<String, String> header : headerParams.entrySet()) {
                if (header.getValue() != null) {
                    reqBuilder.header(header.getKey(), header.getValue());
                }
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
     * Runs the call and returns every HTTP status, with the status and headers on the data, which
     * is never null. A 2xx body is deserialized into returnType (response type 1); an empty one is
     * read as "{}" (type 3). Any other status gives an ErrorsResponse (type 2) with at least
     * one error and the response_codes/response_text headers. Throws only when the call or the
     * reading of its body fails, or a 2xx body is not JSON. idempotentRequestKey is not used: the
     * API classes already send it as a header.
     */
    public ApiResponse<BaseResponse> execute(Call call, Type returnType, String idempotentRequestKey) throws ApiException {
        Response response;
        String body;
        try {
            response = call.execute();
            body = response.body().string();
        } catch (IOException e) {
            throw new ApiException(e);
        }
        Map<String, List<String>> headers = headers(response);
        BaseResponse data;
        if (response.isSuccessful()) {
            data = deserialize(body, returnType);
            if (data != null) {
                data.setResponseType(ClientConstants.RESPONSE_TYPE_SUCCESS_RESPONSE);
            } else {
                data = gson.fromJson("{}", returnType);
                data.setResponseType(ClientConstants.RESPONSE_TYPE_NO_RESPONSE_RETURNED);
            }
            data.setSuccessResponse(true);
        } else {
            data = errorsResponse(response, headers, body);
        }
        data.setHttpStatusCode(response.code());
        data.setHeaders(headers);
        return new ApiResponse<BaseResponse>(response.code(), headers, data);
    }

    /**
     * The body's errors; when it has none (empty, not JSON or no errors list), one error whose code
     * is the status and whose message is the reason phrase.
     */
    private ErrorsResponse errorsResponse(Response response, Map<String, List<String>> headers, String body) {
        ErrorsResponse errors = null;
        try {
            errors = gson.fromJson(body, ErrorsResponse.class);
        } catch (JsonParseException e) {
            // Not JSON: the fallback error below stands in for it.
        }
        if (errors == null) {
            errors = new ErrorsResponse();
        }
        if (errors.getErrors() == null || errors.getErrors().isEmpty()) {
            Error error = new Error();
            error.setCode(String.valueOf(response.code()));
            error.setMessage(response.message());
            List<Error> list = new ArrayList<Error>();
            list.add(error);
            errors.setErrors(list);
        }
        errors.setResponseType(ClientConstants.RESPONSE_TYPE_ERROR_RESPONSE);
        errors.setHeaderRespCode(firstHeader(headers, "response_codes"));
        errors.setHeaderRespText(firstHeader(headers, "response_text"));
        return errors;
    }

    private String firstHeader(Map<String, List<String>> headers, String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * Calls back onSuccess with the deserialized 2xx body (null when empty) and onFailure
     * otherwise.
     */
    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Map<String, List<String>> headers = headers(response);
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    callback.onFailure(new ApiException(e), response.code(), headers);
                    return;
                }
                if (!response.isSuccessful()) {
                    callback.onFailure(new ApiException(response.message(), null), response.code(), headers);
                    return;
                }
                T result;
                try {
                    result = deserialize(body, returnType);
                } catch (ApiException e) {
                    callback.onFailure(e, response.code(), headers);
                    return;
                }
                callback.onSuccess(result, response.code(), headers);
            }
        });
    }

    private Map<String, List<String>> headers(Response response) {
        Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(response.headers().toMultimap());
        return Collections.unmodifiableMap(headers);
    }

    /**
     * null for an empty body (or a JSON null).
     */
    private <T> T deserialize(String body, Type returnType) throws ApiException {
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(body, returnType);
        } catch (JsonParseException e) {
            throw new ApiException(e.getMessage(), e);
        }
    }
}
