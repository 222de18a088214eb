/*
 * Wraps three customer-account endpoints of a payments HTTP API on top of a shared ApiClient:
 * fetching one account, listing a customer's accounts, and fetching a further page of a listing.
 * Each endpoint follows the same chain. A public blocking method unwraps the result of its
 * WithHttpInfo variant. That variant, like the Async variant, first calls a ValidateBeforeCall
 * method that rejects null required arguments and then hands off to a private Call builder, which
 * fills path, query, header and form parameters and passes them to ApiClient.buildCall. Blocking
 * requests run through apiClient.execute with the idempotency key, and asynchronous ones through
 * apiClient.executeAsync with progress listeners bridged to the callback.
 */
package com.velmelix.paymentsapi.client.swagger.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.swagger.ApiCallback;
import com.velmelix.paymentsapi.client.swagger.ApiClient;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.ApiResponse;
import com.velmelix.paymentsapi.client.swagger.Configuration;
import com.velmelix.paymentsapi.client.swagger.Pair;
import com.velmelix.paymentsapi.client.swagger.ProgressRequestBody;
import com.velmelix.paymentsapi.client.swagger.ProgressResponseBody;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountsResponse;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-request state beyond apiClient, so one instance can serve many requests; every
 * request method builds a fresh OkHttp Call rather than reusing one.
 */
public class CustomerAccountApi {
    /**
     * Escapes path segments, converts header values, and builds and runs calls. It can be replaced
     * through setApiClient, and each request method reads the field when it runs, so a replacement
     * affects only requests started afterwards.
     */
    private ApiClient apiClient;

    /**
     * Binds to the client returned by Configuration.getDefaultApiClient(), so instances made with
     * this constructor share that default client and its settings.
     */
    public CustomerAccountApi() {
        this(Configuration.getDefaultApiClient());
    }

    /**
     * Uses the supplied client for every later request made through this instance.
     */
    public CustomerAccountApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Builds, without sending, the GET request for one account of one customer. The two
     * identifiers are escaped by the client and substituted into the path, so C1 and A9, if
     * escapeString leaves them unchanged, give /customers/C1/customeraccounts/A9. No body, query
     * or form data is sent; every caller-supplied value other than the identifiers travels in
     * headers.
     */
    private Call getCustomerAccountCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        Object localVarPostBody = null;
        // replaceAll treats its first argument as a regular expression, which is why the braces in
        // each placeholder are escaped; ID_CUSTOMER and ID_ACCOUNT each occur once in the
        // template.
        String localVarPath = "/customers/{ID_CUSTOMER}/customeraccounts/{ID_ACCOUNT}".replaceAll("\\{format\\}", "json").replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER.toString())).replaceAll("\\{ID_ACCOUNT\\}", apiClient.escapeString(ID_ACCOUNT.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // Headers go into a HashMap, so a second put under the same name replaces the first, and
        // header order is not preserved.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // Each header is added only when its value is not empty by ValidationUtils.isEmpty. The
        // validation step checks only for null, so an empty string passes it and then just leaves
        // its header out. The partner argument is sent under the header name client_key, not
        // partner.
        if (!ValidationUtils.isEmpty(channel)) localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        if (!ValidationUtils.isEmpty(partner)) localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        if (!ValidationUtils.isEmpty(product)) localVarHeaderParams.put("product", apiClient.parameterToString(product));
        if (!ValidationUtils.isEmpty(timestamp)) localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        if (!ValidationUtils.isEmpty(idempotentRequestKey))
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        if (!ValidationUtils.isEmpty(requestor)) localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        if (!ValidationUtils.isEmpty(requestorType))
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        // The client folds the attributes into one X-OPAY-Headers value; when that result is empty
        // the header is left out rather than sent blank.
        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers)) localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
        // Stays empty for this GET; it is created only because buildCall takes a form map.
        Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();
        final String[] localVarAccepts = {"application/json"};
        // selectHeaderAccept may yield null, and only then is Accept left out; Content-Type below
        // is put unconditionally, even though this request carries no body.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);
        final String[] localVarContentTypes = {"application/json"};
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);
        Interceptor localVarProgressInterceptor = null;
        if (progressListener != null) {
            // Wraps the response body in ProgressResponseBody so download progress reaches
            // progressListener. Only the async path reaches this branch, because the synchronous
            // methods pass null listeners.
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // proceed runs the rest of the interceptor chain. The response is then rebuilt
                    // with its status and headers, but with the original body wrapped in a
                    // ProgressResponseBody that receives progressListener.
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
                }
            };
        }
        // An empty array asks buildCall for no named authentication scheme on this endpoint.
        String[] localVarAuthNames = new String[]{};
        // The Call is only built here; sending it is left to execute or executeAsync in the public
        // methods.
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * Shared gate for the blocking and async paths. It checks each required argument for null in a
     * fixed order and throws an ApiException naming the first one missing, so no Call is built
     * while any is absent. With both requestor and ID_ACCOUNT null, for example, the message names
     * requestor. attributes and the two listeners are not checked and pass through as given.
     */
    private Call getCustomerAccountValidateBeforeCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        if (channel == null)
            throw new ApiException("Missing the required parameter 'channel' when calling getCustomerAccount(Async)");
        if (partner == null)
            throw new ApiException("Missing the required parameter 'partner' when calling getCustomerAccount(Async)");
        if (product == null)
            throw new ApiException("Missing the required parameter 'product' when calling getCustomerAccount(Async)");
        if (timestamp == null)
            throw new ApiException("Missing the required parameter 'timestamp' when calling getCustomerAccount(Async)");
        if (idempotentRequestKey == null)
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling getCustomerAccount(Async)");
        if (requestor == null)
            throw new ApiException("Missing the required parameter 'requestor' when calling getCustomerAccount(Async)");
        if (requestorType == null)
            throw new ApiException("Missing the required parameter 'requestorType' when calling getCustomerAccount(Async)");
        if (ID_ACCOUNT == null)
            throw new ApiException("Missing the required parameter 'ID_ACCOUNT' when calling getCustomerAccount(Async)");
        if (ID_CUSTOMER == null)
            throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling getCustomerAccount(Async)");
        // Only reached once all nine required arguments are non-null, so the builder can call
        // toString on both identifiers.
        Call call = getCustomerAccountCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        return call;
    }

    /**
     * Api for Retrieving Customer's Account Details
     *
     * @param ID_ACCOUNT
     * @param ID_CUSTOMER
     * @param attributes
     * @return CustomerAccountResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public BaseResponse getCustomerAccount(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        // Blocking entry point: the WithHttpInfo variant validates, builds and executes the
        // request, and this method unwraps the data from its ApiResponse.
        ApiResponse<BaseResponse> resp = getCustomerAccountWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        // The response headers are attached to the returned body object, so callers that only see
        // a BaseResponse still have them.
        base.setHeaders(resp.getHeaders());
        // The HTTP status code is copied only when the data is a CustomerAccountResponse. Any
        // other BaseResponse subtype returned by execute is handed back without its status being
        // set here, though it gets the headers in both cases.
        if (resp.getData() instanceof CustomerAccountResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    /**
     * Api for Retrieving Customer's Account Details
     *
     * @param ID_ACCOUNT
     * @param ID_CUSTOMER
     * @param attributes
     * @return ApiResponse&lt;CustomerAccountResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<BaseResponse> getCustomerAccountWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        // Passing null for both listeners means the builder installs no progress interceptor and
        // buildCall gets no request listener on the blocking path.
        Call call = getCustomerAccountValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, null, null);
        // The anonymous TypeToken subclass captures CustomerAccountResponse as a runtime Type,
        // which tells execute what class the body should be read into.
        Type localVarReturnType = new TypeToken<CustomerAccountResponse>() {
        }.getType();
        // idempotentRequestKey goes to execute as well as into the idempotent_request_key header;
        // its use there is up to ApiClient.
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Api for Retrieving Customer's Account Details (asynchronously)
     *
     * @param ID_ACCOUNT
     * @param ID_CUSTOMER
     * @param attributes
     * @param callback    The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call getCustomerAccountAsync(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes, final ApiCallback<CustomerAccountResponse> callback) throws ApiException {
        // Both listeners stay null when no callback is given, so the request is then built without
        // any progress reporting.
        ProgressResponseBody.ProgressListener progressListener = null;
        ProgressRequestBody.ProgressRequestListener progressRequestListener = null;
        if (callback != null) {
            // Forwards download progress from the response body to the callback, passing each
            // argument through unchanged.
            progressListener = new ProgressResponseBody.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    callback.onDownloadProgress(bytesRead, contentLength, done);
                }
            };
            // Forwards upload progress of the request body to the callback; buildCall receives it
            // as the request listener.
            progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                    callback.onUploadProgress(bytesWritten, contentLength, done);
                }
            };
        }
        // Validation runs before executeAsync, so a missing required argument throws synchronously
        // here instead of being reported through the callback.
        Call call = getCustomerAccountValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<CustomerAccountResponse>() {
        }.getType();
        // Queued through apiClient with the same CustomerAccountResponse type as the blocking
        // path; the returned Call is the queued one, so the caller can cancel it through OkHttp.
        apiClient.executeAsync(call, localVarReturnType, callback);
        return call;
    }

    /**
     * Builds the POST request that lists one customer's accounts. Unlike the single-account
     * request, the filters go in a form-urlencoded body: account_number from acctNo and status
     * from acctStatus. pageSize is the only query parameter, and every other caller-supplied value
     * apart from ID_CUSTOMER and attributes is sent in a header, as in the single-account builder.
     */
    private Call retrieveCustomerAccountsCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, Set<String> acctStatus, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath = "/customers/{ID_CUSTOMER}/customeraccounts/lists".replaceAll("\\{format\\}", "json").replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // page_size is added only when pageSize is non-empty; an empty collection format is passed
        // because the value is one plain string.
        if (!ValidationUtils.isEmpty(pageSize))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        if (!ValidationUtils.isEmpty(channel)) localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        // partner is again sent under the header name client_key.
        if (!ValidationUtils.isEmpty(partner)) localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        if (!ValidationUtils.isEmpty(product)) localVarHeaderParams.put("product", apiClient.parameterToString(product));
        if (!ValidationUtils.isEmpty(timestamp)) localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));

        if (!ValidationUtils.isEmpty(idempotentRequestKey))
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        if (!ValidationUtils.isEmpty(requestor)) localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        if (!ValidationUtils.isEmpty(requestorType))
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        // Same rule as for the single account: the combined attribute header is added only when
        // buildXOPAYHeader returns something non-empty.
        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers)) localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
        // LinkedHashMap keeps insertion order, so when both filters are given, account_number
        // comes before status in the form data.
        Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();
        // acctNo is optional; null and empty both leave account_number out of the body.
        if (!ValidationUtils.isEmpty(acctNo)) localVarFormParams.put("account_number", acctNo);
        // The whole Set is stored as a single form value. An empty set is treated like null and
        // leaves status out, while a set holding two statuses adds one status entry that holds
        // both.
        if (acctStatus != null && acctStatus.size() > 0) localVarFormParams.put("status", acctStatus);

        final String[] localVarAccepts = {"application/json"};
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);
        // This endpoint declares form-urlencoded content because its filters travel as form
        // parameters; the other two builders declare JSON.
        final String[] localVarContentTypes = {"application/x-www-form-urlencoded"};
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);
        Interceptor localVarProgressInterceptor = null;
        if (progressListener != null) {
            // Same download-progress wrapping as in the single-account builder, installed only
            // when a listener was supplied.
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
                }
            };
        }
        String[] localVarAuthNames = new String[]{};
        // POST is used here, and this is the only one of the three builders whose request carries
        // form data.
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * Checks the eight required arguments for null in order and names the first missing one.
     * acctNo, acctStatus and pageSize are optional filters and are not checked, so null or empty
     * values just leave them out of the request.
     */
    private Call retrieveCustomerAccountsValidateBeforeCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, Set<String> acctStatus, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        if (channel == null)
            throw new ApiException("Missing the required parameter 'channel' when calling retrieveCustomerAccounts(Async)");
        if (partner == null)
            throw new ApiException("Missing the required parameter 'partner' when calling retrieveCustomerAccounts(Async)");
        if (product == null)
            throw new ApiException("Missing the required parameter 'product' when calling retrieveCustomerAccounts(Async)");
        if (timestamp == null)
            throw new ApiException("Missing the required parameter 'timestamp' when calling retrieveCustomerAccounts(Async)");
        if (idempotentRequestKey == null)
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling retrieveCustomerAccounts(Async)");
        if (requestor == null)
            throw new ApiException("Missing the required parameter 'requestor' when calling retrieveCustomerAccounts(Async)");
        if (requestorType == null)
            throw new ApiException("Missing the required parameter 'requestorType' when calling retrieveCustomerAccounts(Async)");
        if (ID_CUSTOMER == null)
            throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling retrieveCustomerAccounts(Async)");
        Call call = retrieveCustomerAccountsCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, pageSize, attributes, progressListener, progressRequestListener);
        return call;
    }

    /**
     * Api for Retrieving Customer's Account Details
     *
     * @param ID_CUSTOMER
     * @param acctNo      (optional)
     * @param acctStatus  (optional)
     * @param pageSize    (optional)
     * @param attributes
     * @return CustomerAccountsResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public BaseResponse retrieveCustomerAccounts(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, Set<String> acctStatus, String pageSize, Attributes attributes) throws ApiException {
        // Same unwrapping as getCustomerAccount, with the list response as the type that receives
        // the status code.
        ApiResponse<BaseResponse> resp = retrieveCustomerAccountsWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, pageSize, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        // The status code is copied only for a CustomerAccountsResponse; the headers are attached
        // whatever subtype comes back.
        if (resp.getData() instanceof CustomerAccountsResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    /**
     * Api for Retrieving Customer's Account Details
     *
     * @param ID_CUSTOMER
     * @param acctNo      (optional)
     * @param acctStatus  (optional)
     * @param pageSize    (optional)
     * @param attributes
     * @return ApiResponse&lt;CustomerAccountsResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<BaseResponse> retrieveCustomerAccountsWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, Set<String> acctStatus, String pageSize, Attributes attributes) throws ApiException {
        // Blocking path: no listeners, so no progress interceptor is installed.
        Call call = retrieveCustomerAccountsValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, pageSize, attributes, null, null);
        // Captures CustomerAccountsResponse, the list response type, rather than the
        // single-account type.
        Type localVarReturnType = new TypeToken<CustomerAccountsResponse>() {
        }.getType();
        // Passes the idempotency key to execute, as the other blocking methods do.
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Api for Retrieving Customer's Account Details (asynchronously)
     *
     * @param ID_CUSTOMER
     * @param acctNo      (optional)
     * @param acctStatus  (optional)
     * @param pageSize    (optional)
     * @param attributes
     * @param callback    The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveCustomerAccountsAsync(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, Set<String> acctStatus, String acctSubtype, String pageSize, Attributes attributes, final ApiCallback<CustomerAccountsResponse> callback) throws ApiException {
        // Listeners are created only when a callback is given; without one the request carries no
        // progress hooks.
        ProgressResponseBody.ProgressListener progressListener = null;
        ProgressRequestBody.ProgressRequestListener progressRequestListener = null;
        if (callback != null) {
            progressListener = new ProgressResponseBody.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    callback.onDownloadProgress(bytesRead, contentLength, done);
                }
            };
            progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                    callback.onUploadProgress(bytesWritten, contentLength, done);
                }
            };
        }
        // Validation throws synchronously here, before anything is queued.
        Call call = retrieveCustomerAccountsValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, pageSize, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<CustomerAccountsResponse>() {
        }.getType();
        // Queued with the list response type; the Call returned to the caller is the same object
        // that was queued.
        apiClient.executeAsync(call, localVarReturnType, callback);
        return call;
    }

    /**
     * Builds the GET request for another page of an earlier listing. It uses the same path as the
     * list builder but sends no form data, and it picks the page through query_id plus optional
     * from_index, to_index and page_size. For example, queryId q1, fromIndex 21, toIndex 40 and an
     * empty pageSize give three query pairs in that order, query_id, from_index and to_index, with
     * page_size left out.
     */
    private Call retrieveCustomerAccountsPageCall(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath = "/customers/{ID_CUSTOMER}/customeraccounts/lists".replaceAll("\\{format\\}", "json").replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // queryId is non-null after validation, but an empty string still drops query_id from the
        // query, because the emptiness check here is separate from the null check.
        if (!ValidationUtils.isEmpty(queryId))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "query_id", queryId));
        if (!ValidationUtils.isEmpty(fromIndex))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_index", fromIndex));
        if (!ValidationUtils.isEmpty(toIndex)) localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_index", toIndex));
        if (!ValidationUtils.isEmpty(pageSize))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
        // Header handling matches the other builders: empty values are left out and partner is
        // sent as client_key.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        if (!ValidationUtils.isEmpty(channel)) localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        if (!ValidationUtils.isEmpty(partner)) localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        if (!ValidationUtils.isEmpty(product)) localVarHeaderParams.put("product", apiClient.parameterToString(product));
        if (!ValidationUtils.isEmpty(timestamp)) localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));

        if (!ValidationUtils.isEmpty(idempotentRequestKey))
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        if (!ValidationUtils.isEmpty(requestor)) localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        if (!ValidationUtils.isEmpty(requestorType))
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers)) localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));

        // The form map stays empty; it is passed only because buildCall takes one.
        Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();
        final String[] localVarAccepts = {"application/json"};
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);
        // A JSON content type is declared although this GET sends no body.
        final String[] localVarContentTypes = {"application/json"};
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);
        Interceptor localVarProgressInterceptor = null;
        // The download-progress interceptor is built only for the async path, which is the only
        // caller that passes a listener.
        if (progressListener != null) {
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
                }
            };
        }
        String[] localVarAuthNames = new String[]{};
        // GET on the same path that the list builder posts to; on the client side, the HTTP method
        // and the query parameters are what set a page fetch apart from a new listing.
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * Requires queryId first, then the same eight arguments as the listing; fromIndex, toIndex and
     * pageSize stay optional. With queryId null, the exception names queryId even if other
     * arguments are missing too.
     */
    private Call retrieveCustomerAccountsPageValidateBeforeCall(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        if (queryId == null)
            throw new ApiException("Missing the required parameter 'queryId' when calling retrieveCustomerAccountsPage(Async)");
        if (channel == null)
            throw new ApiException("Missing the required parameter 'channel' when calling retrieveCustomerAccountsPage(Async)");
        if (partner == null)
            throw new ApiException("Missing the required parameter 'partner' when calling retrieveCustomerAccountsPage(Async)");
        if (product == null)
            throw new ApiException("Missing the required parameter 'product' when calling retrieveCustomerAccountsPage(Async)");
        if (timestamp == null)
            throw new ApiException("Missing the required parameter 'timestamp' when calling retrieveCustomerAccountsPage(Async)");
        if (idempotentRequestKey == null)
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling retrieveCustomerAccountsPage(Async)");
        if (requestor == null)
            throw new ApiException("Missing the required parameter 'requestor' when calling retrieveCustomerAccountsPage(Async)");
        if (requestorType == null)
            throw new ApiException("Missing the required parameter 'requestorType' when calling retrieveCustomerAccountsPage(Async)");
        if (ID_CUSTOMER == null)
            throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling retrieveCustomerAccountsPage(Async)");
        Call call = retrieveCustomerAccountsPageCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes, progressListener, progressRequestListener);
        return call;
    }

    /**
     * Api for Retrieving Customer's Account Details
     *
     * @param queryId
     * @param ID_CUSTOMER
     * @param fromIndex   (optional)
     * @param toIndex     (optional)
     * @param pageSize    (optional)
     * @param attributes
     * @return CustomerAccountsResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public BaseResponse retrieveCustomerAccountsPage(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex, String pageSize, Attributes attributes) throws ApiException {
        // Same unwrapping as the other blocking methods: data from the WithHttpInfo result, with
        // headers attached.
        ApiResponse<BaseResponse> resp = retrieveCustomerAccountsPageWithHttpInfo(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        // The status code is copied only when the data is a CustomerAccountsResponse.
        if (resp.getData() instanceof CustomerAccountsResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    /**
     * Api for Retrieving Customer's Account Details
     *
     * @param queryId
     * @param ID_CUSTOMER
     * @param fromIndex   (optional)
     * @param toIndex     (optional)
     * @param pageSize    (optional)
     * @param attributes
     * @return ApiResponse&lt;CustomerAccountsResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<BaseResponse> retrieveCustomerAccountsPageWithHttpInfo(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex, String pageSize, Attributes attributes) throws ApiException {
        // Blocking path with null listeners, so the page request runs without progress hooks.
        Call call = retrieveCustomerAccountsPageValidateBeforeCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes, null, null);
        // The page result is read into the same CustomerAccountsResponse type as the first
        // listing.
        Type localVarReturnType = new TypeToken<CustomerAccountsResponse>() {
        }.getType();
        // The idempotency key is passed to execute as for the other endpoints.
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Api for Retrieving Customer's Account Details (asynchronously)
     *
     * @param queryId
     * @param ID_CUSTOMER
     * @param fromIndex   (optional)
     * @param toIndex     (optional)
     * @param pageSize    (optional)
     * @param attributes
     * @param callback    The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveCustomerAccountsPageAsync(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex, String pageSize, Attributes attributes, final ApiCallback<CustomerAccountsResponse> callback) throws ApiException {
        // As in the other async methods, both listeners stay null when no callback is given.
        ProgressResponseBody.ProgressListener progressListener = null;
        ProgressRequestBody.ProgressRequestListener progressRequestListener = null;
        if (callback != null) {
            progressListener = new ProgressResponseBody.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    callback.onDownloadProgress(bytesRead, contentLength, done);
                }
            };
            progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                    callback.onUploadProgress(bytesWritten, contentLength, done);
                }
            };
        }
        // A missing queryId or other required argument throws here, before the request is queued.
        Call call = retrieveCustomerAccountsPageValidateBeforeCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<CustomerAccountsResponse>() {
        }.getType();
        // Queued with the list response type, and the same Call is returned so the caller can
        // track or cancel it.
        apiClient.executeAsync(call, localVarReturnType, callback);
        return call;
    }
}
