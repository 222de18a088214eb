package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiCallback;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.ProgressRequestBody;
import com.velmelix.paymentsapi.internal.ProgressResponseBody;
import com.velmelix.paymentsapi.internal.models.CancelPaymentAuthorizationRequest;
import com.velmelix.paymentsapi.internal.models.CreatePaymentAuthorizationRequest;
import com.velmelix.paymentsapi.internal.models.PaymentAuthorizationResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

/**
 * Client for the payment authorization endpoints. Each operation has four layers: a builder
 * (...Call) that assembles the path, headers and body; a private validate wrapper; a blocking
 * method that returns ApiResponse; and an ...Async variant that reports progress through the
 * callback.
 */
public class PaymentAuthorizationApi {

    private static final AppLogger LOG = LogUtil.getLogger(PaymentAuthorizationApi.class);
    private ApiClient apiClient;

    public PaymentAuthorizationApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Replacing the client affects every call built afterwards, because each builder reads
     * apiClient when it runs. Calls that were already built keep the client they were built with.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Build call for cancelPaymentAuthorization
     * @param channel 
     * @param clientKey 
     * @param product 
     * @param timestamp 
     * @param idempotentRequestKey Unique request ID.
     * @param requestorType 
     * @param requestor 
     * @param authorization 
     * @param contentType 
     * @param ID_CUSTOMER  (required)
     * @param ID_AUTHORIZATION  (required)
     * @param cancelPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders 
     * @param traceId 
     * @param progressListener Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call to execute
     * @throws ApiException If fail to serialize the request body object
     */
    public Call cancelPaymentAuthorizationCall(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, String ID_AUTHORIZATION, CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest, String xOPAYHeaders, String traceId, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        // The body may be null because it is optional for cancel. It is passed through as is, and
        // serialization happens in buildCall.
        Object localVarPostBody = cancelPaymentAuthorizationRequest;

        // create path and map variables
        String localVarPath = "/customers/{ID_CUSTOMER}/payments/auth/{ID_AUTHORIZATION}/cancel"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))            .replaceAll("\\{" + "ID_AUTHORIZATION" + "\\}", apiClient.escapeString(ID_AUTHORIZATION.toString()));

        // This operation has no query parameters. The empty list is still required by buildCall.
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        

        // Each header is added only when its argument is non-null, so an omitted argument sends no
        // header at all rather than an empty one. Values are converted with parameterToString.
        // Header names are fixed here and must match what the server expects.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        if (channel != null) {
            localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        }
        if (clientKey != null) {
            localVarHeaderParams.put("client_key", apiClient.parameterToString(clientKey));
        }
        if (product != null) {
            localVarHeaderParams.put("product", apiClient.parameterToString(product));
        }
        if (timestamp != null) {
            localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        }
        if (idempotentRequestKey != null) {
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        }
        if (requestorType != null) {
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        }
        if (requestor != null) {
            localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        }
        if (xOPAYHeaders != null) {
            localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(xOPAYHeaders));
        }
        if (traceId != null) {
            localVarHeaderParams.put("trace_id", apiClient.parameterToString(traceId));
        }
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        if (contentType != null) {
            localVarHeaderParams.put("Content-Type", apiClient.parameterToString(contentType));
        }

        // No form fields are used. The body is sent as JSON instead.
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();


        String[] localVarAccepts = {
            "application/json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when selectHeaderAccept returns a value. Content-Type below, by
        // contrast, is always put.
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        // This put replaces any Content-Type stored from the contentType argument above, so the
        // request always carries the value chosen by selectHeaderContentType and the caller's
        // contentType never reaches buildCall.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        Interceptor localVarProgressInterceptor = null;
        if(progressListener != null) {
            // The interceptor wraps the response body so that progressListener receives
            // download progress. The synchronous methods pass a null
            // listener, so they never add one.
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

        // No auth scheme names are passed. The Authorization header set above is the only
        // credential this method supplies, and it is sent only when the caller gives one.
        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }
    
    @SuppressWarnings("rawtypes")
    private Call cancelPaymentAuthorizationValidateBeforeCall(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, String ID_AUTHORIZATION, CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest, String xOPAYHeaders, String traceId, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        

        // verify the required parameter 'ID_CUSTOMER' is set
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error(("Missing the required parameter ID_CUSTOMER"));
        	throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        

        
        // verify the required parameter 'ID_AUTHORIZATION' is set
        if (ID_AUTHORIZATION == null || ID_AUTHORIZATION.length() == 0) {
            LOG.error(("Missing the required parameter ID_AUTHORIZATION"));
        	throw new ApiException("Missing the required parameter ID_AUTHORIZATION");
        }
        

        
        
        Call call = cancelPaymentAuthorizationCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_CUSTOMER, ID_AUTHORIZATION, cancelPaymentAuthorizationRequest, xOPAYHeaders, traceId, progressListener, progressRequestListener);
        
        
        return call;

        
        
        
        
    }

    /**
     * Cancel a payment authorization
     * Cancel an existing payment authorization
     * @param channel  (optional)
     * @param clientKey  (optional)
     * @param product  (optional)
     * @param timestamp  (optional)
     * @param idempotentRequestKey Unique request ID. (optional)
     * @param requestorType  (optional)
     * @param requestor  (optional)
     * @param authorization  (optional)
     * @param contentType  (optional)
     * @param ID_CUSTOMER  (required)
     * @param ID_AUTHORIZATION  (required)
     * @param cancelPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders  (optional)
     * @param traceId  (optional)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> cancelPaymentAuthorization(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, String ID_AUTHORIZATION, CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest, String xOPAYHeaders, String traceId) throws ApiException {
        // Delegates unchanged to the WithHttpInfo variant, so both methods return the same
        // ApiResponse, including the status and headers.
        return cancelPaymentAuthorizationWithHttpInfo(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_CUSTOMER, ID_AUTHORIZATION, cancelPaymentAuthorizationRequest, xOPAYHeaders, traceId);
    }

    /**
     * Cancel a payment authorization
     * Cancel an existing payment authorization
     * @param channel  (optional)
     * @param clientKey  (optional)
     * @param product  (optional)
     * @param timestamp  (optional)
     * @param idempotentRequestKey Unique request ID. (optional)
     * @param requestorType  (optional)
     * @param requestor  (optional)
     * @param authorization  (optional)
     * @param contentType  (optional)
     * @param ID_CUSTOMER  (required)
     * @param ID_AUTHORIZATION  (required)
     * @param cancelPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders  (optional)
     * @param traceId  (optional)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> cancelPaymentAuthorizationWithHttpInfo(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, String ID_AUTHORIZATION, CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest, String xOPAYHeaders, String traceId) throws ApiException {
        // Both listeners are null, so this blocking path adds no interceptor and reports no
        // progress.
        Call call = cancelPaymentAuthorizationValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_CUSTOMER, ID_AUTHORIZATION, cancelPaymentAuthorizationRequest, xOPAYHeaders, traceId, null, null);
        // No return type is passed, which matches the ApiResponse<Void> result. The cancel
        // operation yields a status and headers but no typed body.
        return apiClient.execute(call);
    }

    /**
     * Cancel a payment authorization (asynchronously)
     * Cancel an existing payment authorization
     * @param channel  (optional)
     * @param clientKey  (optional)
     * @param product  (optional)
     * @param timestamp  (optional)
     * @param idempotentRequestKey Unique request ID. (optional)
     * @param requestorType  (optional)
     * @param requestor  (optional)
     * @param authorization  (optional)
     * @param contentType  (optional)
     * @param ID_CUSTOMER  (required)
     * @param ID_AUTHORIZATION  (required)
     * @param cancelPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders  (optional)
     * @param traceId  (optional)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call cancelPaymentAuthorizationAsync(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, String ID_CUSTOMER, String ID_AUTHORIZATION, CancelPaymentAuthorizationRequest cancelPaymentAuthorizationRequest, String xOPAYHeaders, String traceId, final ApiCallback<Void> callback) throws ApiException {

        ProgressResponseBody.ProgressListener progressListener = null;
        ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

        // With a null callback both listeners stay null. No progress interceptor is added and no
        // upload progress is reported. The call is still validated and handed to executeAsync.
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

        Call call = cancelPaymentAuthorizationValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, ID_CUSTOMER, ID_AUTHORIZATION, cancelPaymentAuthorizationRequest, xOPAYHeaders, traceId, progressListener, progressRequestListener);
        apiClient.executeAsync(call, callback);
        // The returned Call is the one already queued by executeAsync. The caller can use it to
        // cancel the request but must not execute it again.
        return call;
    }
    /**
     * Build call for createPaymentAuthorization
     * @param channel 
     * @param clientKey 
     * @param product 
     * @param timestamp 
     * @param idempotentRequestKey Unique request ID.
     * @param requestorType 
     * @param requestor 
     * @param authorization 
     * @param contentType 
     * @param createPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders 
     * @param traceId 
     * @param progressListener Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call to execute
     * @throws ApiException If fail to serialize the request body object
     */
    public Call createPaymentAuthorizationCall(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest, String xOPAYHeaders, String traceId, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        // The body may be null because it is optional for create. It is passed through as is, and
        // serialization happens in buildCall.
        Object localVarPostBody = createPaymentAuthorizationRequest;

        // create path and map variables
        String localVarPath = "/payments/auth";

        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        

        // Each header is added only when its argument is non-null, so an omitted argument sends no
        // header at all rather than an empty one. Values are converted with parameterToString.
        // Header names are fixed here and must match what the server expects.
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        if (channel != null) {
            localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
        }
        if (clientKey != null) {
            localVarHeaderParams.put("client_key", apiClient.parameterToString(clientKey));
        }
        if (product != null) {
            localVarHeaderParams.put("product", apiClient.parameterToString(product));
        }
        if (timestamp != null) {
            localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
        }
        if (idempotentRequestKey != null) {
            localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
        }
        if (requestorType != null) {
            localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
        }
        if (requestor != null) {
            localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
        }
        if (xOPAYHeaders != null) {
            localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(xOPAYHeaders));
        }
        if (traceId != null) {
            localVarHeaderParams.put("trace_id", apiClient.parameterToString(traceId));
        }
        if (authorization != null) {
            localVarHeaderParams.put("Authorization", apiClient.parameterToString(authorization));
        }
        if (contentType != null) {
            localVarHeaderParams.put("Content-Type", apiClient.parameterToString(contentType));
        }

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();


        String[] localVarAccepts = {
            "application/json"
        };
        String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when selectHeaderAccept returns a value. Content-Type below, by
        // contrast, is always put.
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        // This put replaces any Content-Type stored from the contentType argument above, so the
        // request always carries the value chosen by selectHeaderContentType and the caller's
        // contentType never reaches buildCall.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        Interceptor localVarProgressInterceptor = null;
        if(progressListener != null) {
            // The interceptor wraps the response body so that progressListener receives
            // download progress. The synchronous methods pass a null
            // listener, so they never add one.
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

        // No auth scheme names are passed. The Authorization header set above is the only
        // credential this method supplies, and it is sent only when the caller gives one.
        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
    }
    
    @SuppressWarnings("rawtypes")
    private Call createPaymentAuthorizationValidateBeforeCall(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest, String xOPAYHeaders, String traceId, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
        

        
        
        Call call = createPaymentAuthorizationCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, createPaymentAuthorizationRequest, xOPAYHeaders, traceId, progressListener, progressRequestListener);
        
        
        return call;

        
        
        
        
    }

    /**
     * Creates a payment authorization
     * @param channel  (optional)
     * @param clientKey  (optional)
     * @param product  (optional)
     * @param timestamp  (optional)
     * @param idempotentRequestKey Unique request ID. (optional)
     * @param requestorType  (optional)
     * @param requestor  (optional)
     * @param authorization  (optional)
     * @param contentType  (optional)
     * @param createPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders  (optional)
     * @param traceId  (optional)
     * @return ApiResponse&lt;PaymentAuthorizationResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<PaymentAuthorizationResponse> createPaymentAuthorization(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest, String xOPAYHeaders, String traceId) throws ApiException {
        // Delegates unchanged to the WithHttpInfo variant, so both methods return the same
        // ApiResponse, including the status and headers.
        return createPaymentAuthorizationWithHttpInfo(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, createPaymentAuthorizationRequest, xOPAYHeaders, traceId);
    }

    /**
     * Creates a payment authorization
     * @param channel  (optional)
     * @param clientKey  (optional)
     * @param product  (optional)
     * @param timestamp  (optional)
     * @param idempotentRequestKey Unique request ID. (optional)
     * @param requestorType  (optional)
     * @param requestor  (optional)
     * @param authorization  (optional)
     * @param contentType  (optional)
     * @param createPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders  (optional)
     * @param traceId  (optional)
     * @return ApiResponse&lt;PaymentAuthorizationResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<PaymentAuthorizationResponse> createPaymentAuthorizationWithHttpInfo(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest, String xOPAYHeaders, String traceId) throws ApiException {
        // Both listeners are null, so this blocking path adds no interceptor and reports no
        // progress.
        Call call = createPaymentAuthorizationValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, createPaymentAuthorizationRequest, xOPAYHeaders, traceId, null, null);
        // The anonymous TypeToken subclass records PaymentAuthorizationResponse as a Type that
        // Gson can use at runtime to deserialize the response body.
        Type localVarReturnType = new TypeToken<PaymentAuthorizationResponse>(){}.getType();
        return apiClient.execute(call, localVarReturnType);
    }

    /**
     * Creates a payment authorization (asynchronously)
     * @param channel  (optional)
     * @param clientKey  (optional)
     * @param product  (optional)
     * @param timestamp  (optional)
     * @param idempotentRequestKey Unique request ID. (optional)
     * @param requestorType  (optional)
     * @param requestor  (optional)
     * @param authorization  (optional)
     * @param contentType  (optional)
     * @param createPaymentAuthorizationRequest  (optional)
     * @param xOPAYHeaders  (optional)
     * @param traceId  (optional)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call createPaymentAuthorizationAsync(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, CreatePaymentAuthorizationRequest createPaymentAuthorizationRequest, String xOPAYHeaders, String traceId, final ApiCallback<PaymentAuthorizationResponse> callback) throws ApiException {

        ProgressResponseBody.ProgressListener progressListener = null;
        ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

        // With a null callback both listeners stay null. No progress interceptor is added and no
        // upload progress is reported. The call is still validated and handed to executeAsync.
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

        Call call = createPaymentAuthorizationValidateBeforeCall(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, contentType, createPaymentAuthorizationRequest, xOPAYHeaders, traceId, progressListener, progressRequestListener);
        // The anonymous TypeToken subclass records PaymentAuthorizationResponse as a Type that
        // Gson can use at runtime to deserialize the response body.
        Type localVarReturnType = new TypeToken<PaymentAuthorizationResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback);
        // The returned Call is the one already queued by executeAsync. The caller can use it to
        // cancel the request but must not execute it again.
        return call;
    }
}
