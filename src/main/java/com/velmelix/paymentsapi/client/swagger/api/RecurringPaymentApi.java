/*
 * Wraps four HTTP operations on recurring payment setups and sends them through one shared
 * ApiClient: create (POST with a CreatePaymentSetupRequest body), delete (DELETE with a
 * DeletePaymentSetupRequest body), fetch one setup (GET), and list setups (GET with optional query
 * filters). For each operation, control runs from a public entry point into a ValidateBeforeCall
 * method that rejects null required arguments. It then passes to a private Call builder that
 * assembles path, headers and progress hooks and hands them to apiClient.buildCall. Blocking entry
 * points then run apiClient.execute with the response TypeToken, while async ones run
 * apiClient.executeAsync and return the Call. The apiClient field is the only state, and it is
 * read each time a call is built.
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
import com.velmelix.paymentsapi.client.swagger.model.CreatePaymentSetupRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeletePaymentSetupRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeleteResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentSetupResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentsSetupResponse;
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
 * Each of the four operations comes as a blocking method returning BaseResponse, a WithHttpInfo
 * method returning the ApiResponse wrapper, and an Async method returning the OkHttp Call. The
 * blocking method is built on the WithHttpInfo one, so both share validation and request building.
 */
public class RecurringPaymentApi {

    /**
     * Supplies path escaping, header conversion, X-OPAY header building, call construction and
     * execution for every operation; nothing else is kept between calls.
     */
    private ApiClient apiClient;

    /**
     * Stores the reference that Configuration.getDefaultApiClient returns at construction time, so
     * replacing the default client later does not reach an instance already built this way.
     */
    public RecurringPaymentApi() {
        this(Configuration.getDefaultApiClient());
    }

    /**
     * The client is stored as given with no null check; a null client leads to a
     * NullPointerException once a Call builder dereferences it.
     */
    public RecurringPaymentApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Only calls built after the swap use the new client; a Call already returned by an Async
     * method was built by the client in place at that time.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Builds, but does not run, the POST to /customers/{ID_CUSTOMER}/paymentsetups. It is reached
     * only through createRecurringPaymentSetupValidateBeforeCall, which has already rejected null
     * required arguments, so ID_CUSTOMER.toString() below cannot see null. The progress listeners
     * are null on the blocking path and come from the callback on the async path.
     */
    private Call createRecurringPaymentSetupCall(CreatePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        // The request object goes to buildCall as is, and turning it into JSON is left to the
        // client. For the path, an ID_CUSTOMER of C1 gives /customers/C1/paymentsetups when
        // escapeString leaves it unchanged.
        Object localVarPostBody = body;

        // create path and map variables
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups".replaceAll("\\{format\\}", "json")
                .replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER.toString()));

        // This operation sends no query parameters, but buildCall still takes a list, so an empty
        // one is passed.
        List<Pair> localVarQueryParams = new ArrayList<>();
        // Keys are the header names as sent; a HashMap keeps no order, so no header order is
        // implied by the order of the puts below.
        Map<String, String> localVarHeaderParams = new HashMap<>();

        // Each header is added only when ValidationUtils.isEmpty reports the value as non-empty.
        // Validation rejected only null, so a non-null value that isEmpty treats as empty passes
        // validation and is then left out of the request without any error.
        if (!ValidationUtils.isEmpty(channel)) {
            localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        }

        // The partner argument is sent under the header name client_key, not partner.
        if (!ValidationUtils.isEmpty(partner)) {
            localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        }

        if (!ValidationUtils.isEmpty(product)) {
            localVarHeaderParams.put("product", apiClient.parameterToString(product));
        }

        // The timestamp is forwarded as the caller's string; this class neither formats nor checks
        // its content.
        if (!ValidationUtils.isEmpty(timestamp)) {
            localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        }

        // The idempotency key travels twice: here as a header, and again as the third argument of
        // apiClient.execute on the blocking path.
        if (!ValidationUtils.isEmpty(idempotentRequestKey)) {
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        }

        if (!ValidationUtils.isEmpty(requestor)) {
            localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        }

        if (!ValidationUtils.isEmpty(requestorType)) {
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        }

        // attributes is never null-checked in this class; it goes straight to buildXOPAYHeader,
        // and the X-OPAY-Headers header is set only when that method yields a non-empty string.
        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers)) {
            localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
        }

        // No operation in this class fills form parameters; the empty map only satisfies the
        // buildCall signature.
        Map<String, Object> localVarFormParams = new LinkedHashMap<>();

        String[] localVarAccepts = {
                "application/json"
        };
        // selectHeaderAccept picks from the listed types; the header is set only when it returns
        // non-null, so a null result leaves Accept out rather than storing a null value.
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        String[] localVarContentTypes = {
                "application/json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        // Unlike Accept, Content-Type is put without a null check, so whatever
        // selectHeaderContentType returns, null included, is stored under this key.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // Stays null when no download listener was given, which is the case for every blocking
        // call, so buildCall then receives no interceptor.
        Interceptor localVarProgressInterceptor = null;
        if (progressListener != null) {
            // The interceptor is handed to buildCall, which adds it for this call alone. It
            // replaces the response body with one that reports bytes read to progressListener.
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // chain.proceed sends the request and runs the rest of the chain; newBuilder
                    // keeps the status and headers of the finished response and swaps only its
                    // body.
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            };
        }

        // No authentication scheme names are listed for this operation.
        String[] localVarAuthNames = new String[]{};
        // Returns the prepared Call without executing it; the caller chooses between execute and
        // executeAsync.
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * Checks required arguments one by one and throws ApiException at the first null, before any
     * Call is built. For example, with channel and product both null, the message names channel
     * only, because channel is tested first. body is required as well; attributes and both
     * listeners are not checked.
     */
    private Call createRecurringPaymentSetupValidateBeforeCall(CreatePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling createRecurringPaymentSetup(Async)");
        }

        // Every header argument counts as required here, although the builder would skip empty
        // ones; required means only non-null.
        if (channel == null) {
            throw new ApiException("Missing the required parameter 'channel' when calling createRecurringPaymentSetup(Async)");
        }

        if (partner == null) {
            throw new ApiException("Missing the required parameter 'partner' when calling createRecurringPaymentSetup(Async)");
        }

        if (product == null) {
            throw new ApiException("Missing the required parameter 'product' when calling createRecurringPaymentSetup(Async)");
        }

        if (timestamp == null) {
            throw new ApiException("Missing the required parameter 'timestamp' when calling createRecurringPaymentSetup(Async)");
        }

        if (idempotentRequestKey == null) {
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling createRecurringPaymentSetup(Async)");
        }

        if (requestor == null) {
            throw new ApiException("Missing the required parameter 'requestor' when calling createRecurringPaymentSetup(Async)");
        }

        if (requestorType == null) {
            throw new ApiException("Missing the required parameter 'requestorType' when calling createRecurringPaymentSetup(Async)");
        }

        // This check must stay ahead of the Call builder, which calls ID_CUSTOMER.toString() to
        // fill the path.
        if (ID_CUSTOMER == null) {
            throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling createRecurringPaymentSetup(Async)");
        }

        // Validation and building take the same parameter list and pass it through in the same
        // order, so adding a parameter means changing all five create methods together.
        Call call = createRecurringPaymentSetupCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        return call;

    }

    /**
     * Blocking create: runs the request through createRecurringPaymentSetupWithHttpInfo and
     * returns the deserialized body with response metadata copied onto it.
     */
    public BaseResponse createRecurringPaymentSetup(CreatePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = createRecurringPaymentSetupWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        // Headers are copied onto every returned object, whatever its concrete type.
        base.setHeaders(resp.getHeaders());
        // The HTTP status is copied only when the data is a PaymentSetupResponse, the type this
        // operation asks execute for; any other BaseResponse returned gets no status set here.
        if (resp.getData() instanceof PaymentSetupResponse)
            base.setHttpStatusCode(resp.getHttpStatusCode());
        return base;
    }

    /**
     * Validates, builds with no progress listeners, and runs synchronously; an ApiException from
     * validation is thrown before any network traffic.
     */
    public ApiResponse<BaseResponse> createRecurringPaymentSetupWithHttpInfo(CreatePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = createRecurringPaymentSetupValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, null, null);
        // Gson's TypeToken captures the type through an anonymous subclass; getType yields the
        // Type that execute uses to deserialize the response body.
        Type localVarReturnType = new TypeToken<PaymentSetupResponse>() {
        }.getType();
        // execute receives the idempotency key alongside the Call and the target type.
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Asynchronous create: returns once the request is handed to executeAsync, and results arrive
     * through the callback.
     */
    public Call createRecurringPaymentSetupAsync(CreatePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes, final ApiCallback<PaymentSetupResponse> callback) throws ApiException {

        // Both listeners stay null when no callback is given, so no progress reporting is set up
        // in either direction.
        ProgressResponseBody.ProgressListener progressListener = null;
        ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

        if (callback != null) {
            progressListener = new ProgressResponseBody.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    // Forwards response-body download progress to the callback.
                    callback.onDownloadProgress(bytesRead, contentLength, done);
                }
            };

            progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                    // Forwards request-body upload progress to the callback; this listener goes to
                    // buildCall directly, while the download listener ends up inside the
                    // interceptor made by the Call builder.
                    callback.onUploadProgress(bytesWritten, contentLength, done);
                }
            };
        }

        // Validation runs on the calling thread, so a missing required argument throws
        // ApiException from this method and never reaches the callback.
        Call call = createRecurringPaymentSetupValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<PaymentSetupResponse>() {
        }.getType();
        // The callback is typed for PaymentSetupResponse, matching the TypeToken passed alongside
        // it.
        apiClient.executeAsync(call, localVarReturnType, callback);
        // The same Call handed to executeAsync is returned, giving the caller a handle on the
        // request in flight, for example to cancel it through OkHttp's Call API.
        return call;
    }

    /**
     * Builds the DELETE for one payment setup. It carries a JSON body, the
     * DeletePaymentSetupRequest, and needs both ids to fill the path.
     */
    private Call deleteRecurringPaymentSetupCall(DeletePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        // With ID_CUSTOMER C1 and ID_PAYMENT_SETUP P9, and escapeString leaving both unchanged,
        // the path becomes /customers/C1/paymentsetups/P9. Each placeholder has its own
        // replaceAll, so the order of the two replacements does not matter.
        Object localVarPostBody = body;

        // create path and map variables
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}".replaceAll("\\{format\\}", "json")
                .replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
                .replaceAll("\\{ID_PAYMENT_SETUP\\}", apiClient.escapeString(ID_PAYMENT_SETUP.toString()));

        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();

        if (!ValidationUtils.isEmpty(channel)) {
            localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        }

        if (!ValidationUtils.isEmpty(partner)) {
            // Same header rules as the create builder: partner goes out as client_key, and each
            // header is skipped when isEmpty reports its value empty.
            localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        }

        if (!ValidationUtils.isEmpty(product)) {
            localVarHeaderParams.put("product", apiClient.parameterToString(product));
        }

        if (!ValidationUtils.isEmpty(timestamp)) {
            localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        }

        if (!ValidationUtils.isEmpty(idempotentRequestKey)) {
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        }

        if (!ValidationUtils.isEmpty(requestor)) {
            localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        }

        if (!ValidationUtils.isEmpty(requestorType)) {
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        }

        // Same attributes-to-X-OPAY-Headers step as in create, with the same skip on an empty
        // result.
        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers)) {
            localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
        }

        Map<String, Object> localVarFormParams = new LinkedHashMap<>();

        String[] localVarAccepts = {
                "application/json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        String[] localVarContentTypes = {
                "application/json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is set here too, as this DELETE sends a JSON body.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        Interceptor localVarProgressInterceptor = null;
        if (progressListener != null) {
            // Same per-call download progress wrapper as in the create builder, present only on
            // the async path.
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            };
        }

        String[] localVarAuthNames = new String[]{};
        // The body object goes in as the post body even though the method is DELETE; buildCall
        // receives it the same way as for POST.
        return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * Same first-null-wins checks as create, with ID_PAYMENT_SETUP added. Both path ids must be
     * non-null, because the builder calls toString on each.
     */
    private Call deleteRecurringPaymentSetupValidateBeforeCall(DeletePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {


        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (channel == null) {
            throw new ApiException("Missing the required parameter 'channel' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (partner == null) {
            throw new ApiException("Missing the required parameter 'partner' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (product == null) {
            throw new ApiException("Missing the required parameter 'product' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (timestamp == null) {
            throw new ApiException("Missing the required parameter 'timestamp' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (idempotentRequestKey == null) {
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (requestor == null) {
            throw new ApiException("Missing the required parameter 'requestor' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (requestorType == null) {
            throw new ApiException("Missing the required parameter 'requestorType' when calling deleteRecurringPaymentSetup(Async)");
        }

        // ID_PAYMENT_SETUP is checked before ID_CUSTOMER, so if both are null the message names
        // ID_PAYMENT_SETUP, although the path template lists the customer first.
        if (ID_PAYMENT_SETUP == null) {
            throw new ApiException("Missing the required parameter 'ID_PAYMENT_SETUP' when calling deleteRecurringPaymentSetup(Async)");
        }

        if (ID_CUSTOMER == null) {
            throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling deleteRecurringPaymentSetup(Async)");
        }

        Call call = deleteRecurringPaymentSetupCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        return call;

    }

    /**
     * Blocking delete: same shape as the blocking create, but the status code is copied only for a
     * DeleteResponse.
     */
    public BaseResponse deleteRecurringPaymentSetup(DeletePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = deleteRecurringPaymentSetupWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof DeleteResponse)
            base.setHttpStatusCode(resp.getHttpStatusCode());
        return base;
    }

    /**
     * Deserializes into DeleteResponse, the type the blocking delete tests for before copying the
     * HTTP status.
     */
    public ApiResponse<BaseResponse> deleteRecurringPaymentSetupWithHttpInfo(DeletePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = deleteRecurringPaymentSetupValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes, null, null);
        Type localVarReturnType = new TypeToken<DeleteResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Asynchronous delete; the callback is typed DeleteResponse to match the TypeToken given to
     * executeAsync. Listener wiring and the synchronous throw on a null required argument work as
     * in the create variant.
     */
    public Call deleteRecurringPaymentSetupAsync(DeletePaymentSetupRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes, final ApiCallback<DeleteResponse> callback) throws ApiException {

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

        Call call = deleteRecurringPaymentSetupValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<DeleteResponse>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback);
        return call;
    }

    /**
     * Builds the GET for one payment setup. There is no request body, so localVarPostBody stays
     * null, and the required arguments are the header values plus both path ids.
     */
    private Call getPaymentSetupCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}".replaceAll("\\{format\\}", "json")
                .replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
                .replaceAll("\\{ID_PAYMENT_SETUP\\}", apiClient.escapeString(ID_PAYMENT_SETUP.toString()));

        List<Pair> localVarQueryParams = new ArrayList<>();
        Map<String, String> localVarHeaderParams = new HashMap<>();

        if (!ValidationUtils.isEmpty(channel)) {
            localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        }

        if (!ValidationUtils.isEmpty(partner)) {
            localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        }

        if (!ValidationUtils.isEmpty(product)) {
            localVarHeaderParams.put("product", apiClient.parameterToString(product));
        }

        if (!ValidationUtils.isEmpty(timestamp)) {
            localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        }

        if (!ValidationUtils.isEmpty(idempotentRequestKey)) {
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        }

        if (!ValidationUtils.isEmpty(requestor)) {
            localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        }

        if (!ValidationUtils.isEmpty(requestorType)) {
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        }

        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers)) {
            localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
        }

        Map<String, Object> localVarFormParams = new LinkedHashMap<>();

        String[] localVarAccepts = {
                "application/json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        String[] localVarContentTypes = {
                "application/json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is still set on this bodiless GET, just as on the POST and DELETE builders.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        Interceptor localVarProgressInterceptor = null;
        if (progressListener != null) {
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            };
        }

        String[] localVarAuthNames = new String[]{};
        // Only the verb and the null body differ from the delete builder; path, headers and
        // interceptor are assembled the same way.
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * There is no body check, as this GET carries none. The remaining checks match delete,
     * including ID_PAYMENT_SETUP being tested before ID_CUSTOMER.
     */
    private Call getPaymentSetupValidateBeforeCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

        if (channel == null) {
            throw new ApiException("Missing the required parameter 'channel' when calling getPaymentSetup(Async)");
        }

        if (partner == null) {
            throw new ApiException("Missing the required parameter 'partner' when calling getPaymentSetup(Async)");
        }

        if (product == null) {
            throw new ApiException("Missing the required parameter 'product' when calling getPaymentSetup(Async)");
        }

        if (timestamp == null) {
            throw new ApiException("Missing the required parameter 'timestamp' when calling getPaymentSetup(Async)");
        }

        if (idempotentRequestKey == null) {
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling getPaymentSetup(Async)");
        }

        if (requestor == null) {
            throw new ApiException("Missing the required parameter 'requestor' when calling getPaymentSetup(Async)");
        }

        if (requestorType == null) {
            throw new ApiException("Missing the required parameter 'requestorType' when calling getPaymentSetup(Async)");
        }

        if (ID_PAYMENT_SETUP == null) {
            throw new ApiException("Missing the required parameter 'ID_PAYMENT_SETUP' when calling getPaymentSetup(Async)");
        }

        if (ID_CUSTOMER == null) {
            throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling getPaymentSetup(Async)");
        }

        Call call = getPaymentSetupCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        return call;

    }

    /**
     * Blocking fetch of one setup; the status is copied only for a PaymentSetupResponse, the same
     * type create uses.
     */
    public BaseResponse getPaymentSetup(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = getPaymentSetupWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof PaymentSetupResponse)
            base.setHttpStatusCode(resp.getHttpStatusCode());
        return base;
    }

    public ApiResponse<BaseResponse> getPaymentSetupWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = getPaymentSetupValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes, null, null);
        Type localVarReturnType = new TypeToken<PaymentSetupResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Asynchronous fetch; callback results are typed PaymentSetupResponse.
     */
    public Call getPaymentSetupAsync(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT_SETUP, String ID_CUSTOMER, Attributes attributes, final ApiCallback<PaymentSetupResponse> callback) throws ApiException {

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

        Call call = getPaymentSetupValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_PAYMENT_SETUP, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<PaymentSetupResponse>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback);
        return call;
    }

    /**
     * Builds the GET /paymentsetups listing call. Unlike the other builders, it has no path ids.
     * Selection goes through twelve optional query filters, each added only when present, while
     * the seven header values follow the same rules as elsewhere.
     */
    private Call retrievePaymentSetupsCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId, String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex, String toIndex, String queryId, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/paymentsetups".replaceAll("\\{format\\}", "json");

        // The ArrayList keeps filters in the order they are added below. Argument names differ
        // from the names sent: for instance, billAcct is sent as id_customer_account and custId as
        // id_customer.
        List<Pair> localVarQueryParams = new ArrayList<>();
        // Single-valued filters use an empty collection format and are skipped whenever
        // ValidationUtils.isEmpty reports them empty.
        if (!ValidationUtils.isEmpty(custId))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "id_customer", custId));
        if (!ValidationUtils.isEmpty(fundAcct))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "id_funding_account", fundAcct));
        if (!ValidationUtils.isEmpty(billAcct))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "id_customer_account", billAcct));
        if (!ValidationUtils.isEmpty(confNo))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "confirmation_number", confNo));
        // The two set filters are skipped when null or of size zero. Otherwise each is passed with
        // the "multi" collection format rather than the empty format used for single values; a
        // status set of two entries, for example, goes to parameterToPairs in one call under the
        // name status.
        if (pymntStatus != null && pymntStatus.size() > 0)
            localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "status", pymntStatus));
        if (pymntSchldType != null && pymntSchldType.size() > 0)
            localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "payment_setup_schedule_type", pymntSchldType));
        if (!ValidationUtils.isEmpty(fromDate))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_date", fromDate));
        if (!ValidationUtils.isEmpty(toDate))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_date", toDate));
        // With custId C1 and pageSize 10 and every other filter unset, the list receives the
        // id_customer pairs first and the page_size pairs second, following the order of these
        // tests.
        if (!ValidationUtils.isEmpty(pageSize))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
        if (!ValidationUtils.isEmpty(fromIndex))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_index", fromIndex));
        if (!ValidationUtils.isEmpty(toIndex))
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_index", toIndex));
        // query_id is the only filter tested just for null, so a non-null value that isEmpty would
        // treat as empty is still passed to parameterToPairs.
        if (queryId != null)
            localVarQueryParams.addAll(apiClient.parameterToPairs("", "query_id", queryId));

        // Headers are built after the query list here, but the header names and skip rules match
        // the single-setup builders.
        Map<String, String> localVarHeaderParams = new HashMap<>();

        if (!ValidationUtils.isEmpty(channel))
            localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        if (!ValidationUtils.isEmpty(partner))
            localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
        if (!ValidationUtils.isEmpty(product))
            localVarHeaderParams.put("product", apiClient.parameterToString(product));
        if (!ValidationUtils.isEmpty(timestamp))
            localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        if (!ValidationUtils.isEmpty(idempotentRequestKey))
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        if (!ValidationUtils.isEmpty(requestor))
            localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        if (!ValidationUtils.isEmpty(requestorType))
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));

        // Same X-OPAY-Headers step as in the other builders.
        String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
        if (!ValidationUtils.isEmpty(x_opay_headers))
            localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));

        Map<String, Object> localVarFormParams = new LinkedHashMap<>();

        String[] localVarAccepts = {
                "application/json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        String[] localVarContentTypes = {
                "application/json"
        };
        String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        Interceptor localVarProgressInterceptor = null;
        if (progressListener != null) {
            localVarProgressInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            };
        }

        String[] localVarAuthNames = new String[]{};
        // GET with a null body; the filters reach the server only through the query list.
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }

    /**
     * Only the seven header arguments are required. Every filter, both sets and queryId may be
     * null, which lets a caller list setups with no filter at all.
     */
    private Call retrievePaymentSetupsValidateBeforeCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId, String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex, String toIndex, String queryId, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

        if (channel == null) {
            throw new ApiException("Missing the required parameter 'channel' when calling retrievePaymentSetups(Async)");
        }

        if (partner == null) {
            throw new ApiException("Missing the required parameter 'partner' when calling retrievePaymentSetups(Async)");
        }

        if (product == null) {
            throw new ApiException("Missing the required parameter 'product' when calling retrievePaymentSetups(Async)");
        }

        if (timestamp == null) {
            throw new ApiException("Missing the required parameter 'timestamp' when calling retrievePaymentSetups(Async)");
        }

        if (idempotentRequestKey == null) {
            throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling retrievePaymentSetups(Async)");
        }

        if (requestor == null) {
            throw new ApiException("Missing the required parameter 'requestor' when calling retrievePaymentSetups(Async)");
        }

        if (requestorType == null) {
            throw new ApiException("Missing the required parameter 'requestorType' when calling retrievePaymentSetups(Async)");
        }

        Call call = retrievePaymentSetupsCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus, pymntSchldType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes, progressListener, progressRequestListener);
        return call;

    }

    /**
     * Blocking listing: the status code is copied only when the data is a PaymentsSetupResponse,
     * the plural listing type, not the single PaymentSetupResponse the other reads use.
     */
    public BaseResponse retrievePaymentSetups(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId, String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex, String toIndex, String queryId, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = retrievePaymentSetupsWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus, pymntSchldType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof PaymentsSetupResponse)
            base.setHttpStatusCode(resp.getHttpStatusCode());
        return base;
    }

    public ApiResponse<BaseResponse> retrievePaymentSetupsWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId, String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex, String toIndex, String queryId, Attributes attributes) throws ApiException {
        Call call = retrievePaymentSetupsValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus, pymntSchldType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes, null, null);
        // Must stay in step with the instanceof test in retrievePaymentSetups; a different type
        // here would leave the status unset there.
        Type localVarReturnType = new TypeToken<PaymentsSetupResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * Asynchronous listing with a callback typed PaymentsSetupResponse; as with the other Async
     * methods, a null required header argument throws here before anything is queued.
     */
    public Call retrievePaymentSetupsAsync(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId, String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex, String toIndex, String queryId, Attributes attributes, final ApiCallback<PaymentsSetupResponse> callback) throws ApiException {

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

        Call call = retrievePaymentSetupsValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus, pymntSchldType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes, progressListener, progressRequestListener);
        Type localVarReturnType = new TypeToken<PaymentsSetupResponse>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback);
        return call;
    }
}
