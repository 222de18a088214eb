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
import com.velmelix.paymentsapi.client.swagger.model.AddFundingAccountRequest;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.DeleteFundingAccountRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeleteResponse;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountsResponse;
import com.velmelix.paymentsapi.client.swagger.model.UpdateFundingAccountRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the funding account endpoints under /customers/{ID_CUSTOMER}/fundingaccounts. Each
 * operation has five parts. A private builder assembles the path, headers and body into an OkHttp
 * Call. A private validator rejects null required arguments before anything is built. A blocking
 * method returns the body with headers attached, a WithHttpInfo variant returns the full
 * ApiResponse, and an Async variant reports progress and results through a callback.
 */
public class FundingAccountApi {
  /**
   * Every request in this class is built and executed through this client. Replacing it changes
   * how later calls are built, serialized and sent.
   */
  private ApiClient apiClient;

  public FundingAccountApi() {
    // Uses the default client from Configuration. Instances created this way share that client and
    // its HTTP client with any other code using the default.
    this(Configuration.getDefaultApiClient());
  }

  public FundingAccountApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    // Only calls built after this assignment use the new client.
    this.apiClient = apiClient;
  }

  /* Build call for addFundingAccount */
  private com.squareup.okhttp.Call addFundingAccountCall(AddFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    // Builds the POST that adds a funding account; the request object becomes the JSON body.
    // Callers must go through addFundingAccountValidateBeforeCall first, because a null
    // ID_CUSTOMER would throw on toString below.
    Object localVarPostBody = body;

    // This path has no {format} placeholder, so that first replacement leaves it unchanged. The
    // customer ID is passed through escapeString before it is placed in the path segment.
    String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts".replaceAll("\\{format\\}","json").replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
    List<Pair> localVarQueryParams = new ArrayList<Pair>();


    // Each header is sent only when its value is non-empty. The validator checks only for null, so
    // an empty string is accepted there but produces no header here.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    if (!ValidationUtils.isEmpty(channel)) {
      localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
    }
    if (!ValidationUtils.isEmpty(partner)) {
      // The partner argument is sent under the header name client_key, not partner.
      localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
    }
    if (!ValidationUtils.isEmpty(product)) {
      localVarHeaderParams.put("product", apiClient.parameterToString(product));
    }
    if (!ValidationUtils.isEmpty(timestamp)) {
      localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
    }
    if (!ValidationUtils.isEmpty(idempotentRequestKey)) {
      // The idempotency key is sent as a header on every operation, reads included.
      localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
    }
    if (!ValidationUtils.isEmpty(requestor)) {
      localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
    }
    if (!ValidationUtils.isEmpty(requestorType)) {
      localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
    }
    // Attributes are optional. When buildXOPAYHeader yields an empty value, the X-OPAY-Headers
    // header is left out rather than sent blank.
    String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
    if (!ValidationUtils.isEmpty(x_opay_headers)) {
      localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
    }

    // Stays empty for this JSON endpoint. It exists only because buildCall takes a form map for
    // every request.
    Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is added only when selectHeaderAccept returns a value. With a null result the request
    // goes out without an Accept header.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Unlike Accept, Content-Type is put without a null check, so whatever selectHeaderContentType
    // returns ends up in the map.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // A progress listener is supplied only by the Async entry point; the blocking paths pass null
    // and skip this. The interceptor rebuilds the network response with a wrapped body, so bytes
    // read while the body is consumed are reported to the listener.
    com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
    if (progressListener != null) {
      localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
        @Override
        public com.squareup.okhttp.Response intercept(com.squareup.okhttp.Interceptor.Chain chain) throws IOException {
          com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
          return originalResponse.newBuilder()
            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
            .build();
        }
      };
    }

    // No authentication scheme names are passed to buildCall. The caller is identified to the
    // server only through the headers set above.
    String[] localVarAuthNames = new String[] {  };
    // Returns an unexecuted Call. The blocking and Async variants decide how it is run.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
  }

  /**
   * Checks only for null. An empty string for a required argument passes here and is then dropped
   * from the headers by the builder. The checks run in argument order, so the exception names the
   * first null argument. Attributes and the listeners are not checked.
   */
  private com.squareup.okhttp.Call addFundingAccountValidateBeforeCall(AddFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException("Missing the required parameter 'body' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException("Missing the required parameter 'channel' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'partner' is set
    if (partner == null) {
      throw new ApiException("Missing the required parameter 'partner' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      throw new ApiException("Missing the required parameter 'product' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'timestamp' is set
    if (timestamp == null) {
      throw new ApiException("Missing the required parameter 'timestamp' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'idempotentRequestKey' is set
    if (idempotentRequestKey == null) {
      throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'requestor' is set
    if (requestor == null) {
      throw new ApiException("Missing the required parameter 'requestor' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'requestorType' is set
    if (requestorType == null) {
      throw new ApiException("Missing the required parameter 'requestorType' when calling addFundingAccount(Async)");
    }

    // verify the required parameter 'ID_CUSTOMER' is set
    if (ID_CUSTOMER == null) {
      throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling addFundingAccount(Async)");
    }


    // The call is built only after every check has passed, so a rejected argument never leads to a
    // prepared request.
    com.squareup.okhttp.Call call = addFundingAccountCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    return call;

  }

  /**
   * Adds a new funding account to a customer.
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return BaseResponse
   * @throws ApiException
   */
  public BaseResponse addFundingAccount(AddFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER,
                                        Attributes attributes) throws ApiException {
    // Blocking variant. It unwraps the WithHttpInfo result so callers of the plain method get the
    // body object, with the response headers copied onto it.
    ApiResponse<BaseResponse> resp = addFundingAccountWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
    BaseResponse base = resp.getData();
    // Headers are copied onto the body object so they survive once the ApiResponse wrapper is
    // dropped.
    base.setHeaders(resp.getHeaders());
    // The status code is copied only when the body was deserialized as FundingAccountResponse, the
    // type requested by addFundingAccountWithHttpInfo.
    if (resp.getData() instanceof FundingAccountResponse) {
      base.setHttpStatusCode(resp.getHttpStatusCode());
    }

    return base;
  }

  /**
   * Adds a new funding account to a customer.
   * <p>
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return ApiResponse&lt;BaseResponse&gt;
   * @throws ApiException
   */
  public ApiResponse<BaseResponse> addFundingAccountWithHttpInfo(AddFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
                                                                 String ID_CUSTOMER, Attributes attributes) throws ApiException {
    // Both listeners are null, so a blocking call reports no progress and installs no interceptor.
    com.squareup.okhttp.Call call = addFundingAccountValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, null, null);
    // The anonymous TypeToken subclass keeps FundingAccountResponse as a runtime Type. This lets
    // the client deserialize into that subtype even though the declared data type is BaseResponse.
    Type localVarReturnType = new TypeToken<FundingAccountResponse>() {
    }.getType();
    // The idempotency key is handed to execute as well as being sent in the idempotent_request_key
    // header by the builder.
    return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
  }

  /**
   * (asynchronously)
   * Adds a new funding account to a customer.
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @param callback          The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public com.squareup.okhttp.Call addFundingAccountAsync(AddFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes, final ApiCallback<FundingAccountResponse> callback) throws ApiException {

    // Both listeners stay null when no callback is given. The request is then sent without
    // progress reporting or the response interceptor.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      // Forwards download progress from the response interceptor to the callback with the values
      // unchanged.
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      // Forwards upload progress of the request body to the callback with the values unchanged.
      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // Validation runs synchronously here, so a null required argument throws ApiException from
    // this method rather than reaching the callback.
    com.squareup.okhttp.Call call = addFundingAccountValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<FundingAccountResponse>() {
    }.getType();
    // The outcome of the request is delivered through the callback, not through the return value.
    apiClient.executeAsync(call, localVarReturnType, callback);
    // The queued Call is returned so the caller can cancel it through OkHttp's Call.cancel.
    return call;
  }

  /* Build call for deleteFundingAccount */
  private com.squareup.okhttp.Call deleteFundingAccountCall(DeleteFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    // Builds a DELETE that still carries a JSON body, the DeleteFundingAccountRequest. Both IDs
    // are placed in the path, so both must be non-null by the time this runs.
    Object localVarPostBody = body;

    // ID_ACCOUNT fills the {ID_FUNDING_ACCOUNT} placeholder. The argument and placeholder names
    // differ, so renaming either side must keep this mapping intact.
    String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString())).replaceAll("\\{" + "ID_FUNDING_ACCOUNT" + "\\}", apiClient.escapeString(ID_ACCOUNT.toString()));
    List<Pair> localVarQueryParams = new ArrayList<Pair>();


    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // Same header rules as for adding: sent only when non-empty, with partner mapped to
    // client_key.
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
    // Attributes are optional here too; an empty X-OPAY-Headers value means the header is omitted.
    String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
    if (!ValidationUtils.isEmpty(x_opay_headers)) {
      localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
    }

    Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // JSON content type, because this DELETE sends a body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Installed only for the Async path with a non-null callback.
    com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
    if (progressListener != null) {
      localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
        @Override
        public com.squareup.okhttp.Response intercept(com.squareup.okhttp.Interceptor.Chain chain) throws IOException {
          com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
          return originalResponse.newBuilder()
            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
            .build();
        }
      };
    }

    String[] localVarAuthNames = new String[]{};
    // The body is handed to buildCall together with the DELETE method. Removing it would send the
    // delete without its request object.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
  }

  /**
   * Follows the same null-only rules as the other validators. The funding account ID is also
   * required here because it is part of the path.
   */
  private com.squareup.okhttp.Call deleteFundingAccountValidateBeforeCall(DeleteFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT,
                                                                          String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException("Missing the required parameter 'body' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException("Missing the required parameter 'channel' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'partner' is set
    if (partner == null) {
      throw new ApiException("Missing the required parameter 'partner' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      throw new ApiException("Missing the required parameter 'product' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'timestamp' is set
    if (timestamp == null) {
      throw new ApiException("Missing the required parameter 'timestamp' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'idempotentRequestKey' is set
    if (idempotentRequestKey == null) {
      throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'requestor' is set
    if (requestor == null) {
      throw new ApiException("Missing the required parameter 'requestor' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'requestorType' is set
    if (requestorType == null) {
      throw new ApiException("Missing the required parameter 'requestorType' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'ID_ACCOUNT' is set
    if (ID_ACCOUNT == null) {
      throw new ApiException("Missing the required parameter 'ID_ACCOUNT' when calling deleteFundingAccount(Async)");
    }

    // verify the required parameter 'ID_CUSTOMER' is set
    if (ID_CUSTOMER == null) {
      throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling deleteFundingAccount(Async)");
    }

    // Reached only when all required arguments are non-null. The builder's toString calls on both
    // IDs depend on this.
    com.squareup.okhttp.Call call = deleteFundingAccountCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    return call;

  }

  /**
   * Delete a funding account
   * <p>
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return BaseResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public BaseResponse deleteFundingAccount(DeleteFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER,
                                           Attributes attributes) throws ApiException {
    // Blocking delete. Headers are attached to the body the same way as for the other operations.
    ApiResponse<BaseResponse> resp = deleteFundingAccountWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes);
    BaseResponse base = resp.getData();
    base.setHeaders(resp.getHeaders());
    // The status code is copied only when the body is a DeleteResponse, the type requested by
    // deleteFundingAccountWithHttpInfo.
    if (resp.getData() instanceof DeleteResponse) {
      base.setHttpStatusCode(resp.getHttpStatusCode());
    }

    return base;
  }

  /**
   * Delete a funding account
   * <p>
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return ApiResponse&lt;BaseResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<BaseResponse> deleteFundingAccountWithHttpInfo(DeleteFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT,
                                                                    String ID_CUSTOMER, Attributes attributes) throws ApiException {
    // No progress listeners are used on the blocking path.
    com.squareup.okhttp.Call call = deleteFundingAccountValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, null, null);
    // Delete responses deserialize into DeleteResponse, not FundingAccountResponse. This is why
    // the async callback is typed on DeleteResponse.
    Type localVarReturnType = new TypeToken<DeleteResponse>() {
    }.getType();
    // The idempotency key also accompanies the delete into execute.
    return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
  }

  /**
   * (asynchronously)
   * Delete a funding account
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @param callback          The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public com.squareup.okhttp.Call deleteFundingAccountAsync(DeleteFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT,
                                                            String ID_CUSTOMER, Attributes attributes, final ApiCallback<DeleteResponse> callback) throws ApiException {

    // Listeners are created only when a callback exists to receive their updates.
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

    // Validation happens before anything is queued, so argument errors surface as an exception
    // from this method.
    com.squareup.okhttp.Call call = deleteFundingAccountValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<DeleteResponse>() {
    }.getType();
    // Results and failures of the delete arrive through the callback.
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }

  /* Build call for getFundingAccount */
  private com.squareup.okhttp.Call getFundingAccountCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    // A GET with no body. The post body is null and there is no body argument to validate.
    Object localVarPostBody = null;

    // Same path template as delete and update. ID_ACCOUNT fills {ID_FUNDING_ACCOUNT}.
    String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString())).replaceAll("\\{" + "ID_FUNDING_ACCOUNT" + "\\}", apiClient.escapeString(ID_ACCOUNT.toString()));
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // Each header is sent only when non-empty. An empty required value passes validation but is
    // not transmitted.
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


    Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is still set to JSON even though this GET has no body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // The download progress wrapper is the only progress source that matters here, since a GET
    // uploads no body.
    com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
    if (progressListener != null) {
      localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
        @Override
        public com.squareup.okhttp.Response intercept(com.squareup.okhttp.Interceptor.Chain chain) throws IOException {
          com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
          return originalResponse.newBuilder()
            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
            .build();
        }
      };
    }

    String[] localVarAuthNames = new String[]{};
    // GET with only the path and headers; query and form collections are empty.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
  }

  /**
   * A read takes no body, yet the idempotency key is still required to be non-null. Both IDs are
   * checked because the builder puts them in the path.
   */
  private com.squareup.okhttp.Call getFundingAccountValidateBeforeCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes,
                                                                       final ProgressResponseBody.ProgressListener progressListener,
                                                                       final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException("Missing the required parameter 'channel' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'partner' is set
    if (partner == null) {
      throw new ApiException("Missing the required parameter 'partner' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      throw new ApiException("Missing the required parameter 'product' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'timestamp' is set
    if (timestamp == null) {
      throw new ApiException("Missing the required parameter 'timestamp' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'idempotentRequestKey' is set
    if (idempotentRequestKey == null) {
      throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'requestor' is set
    if (requestor == null) {
      throw new ApiException("Missing the required parameter 'requestor' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'requestorType' is set
    if (requestorType == null) {
      throw new ApiException("Missing the required parameter 'requestorType' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'ID_ACCOUNT' is set
    if (ID_ACCOUNT == null) {
      throw new ApiException("Missing the required parameter 'ID_ACCOUNT' when calling getFundingAccount(Async)");
    }

    // verify the required parameter 'ID_CUSTOMER' is set
    if (ID_CUSTOMER == null) {
      throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling getFundingAccount(Async)");
    }

    // Called only after every required argument is known to be non-null.
    com.squareup.okhttp.Call call = getFundingAccountCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    return call;

  }

  /**
   * Returns the details of a funding Account.
   * <p>
   *
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return BaseResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public BaseResponse getFundingAccount(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
    // Blocking read. The returned object carries the response headers.
    ApiResponse<BaseResponse> resp = getFundingAccountWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes);
    BaseResponse base = resp.getData();
    base.setHeaders(resp.getHeaders());
    // The status code is copied only when the body deserialized as FundingAccountResponse.
    if (resp.getData() instanceof FundingAccountResponse) {
      base.setHttpStatusCode(resp.getHttpStatusCode());
    }

    return base;
  }

  /**
   * Returns the details of a funding Account.
   * <p>
   *
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return ApiResponse&lt;BaseResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<BaseResponse> getFundingAccountWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER,
                                                                 Attributes attributes) throws ApiException {
    // The blocking read installs no progress interceptor.
    com.squareup.okhttp.Call call = getFundingAccountValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, null, null);
    // Read responses deserialize into FundingAccountResponse, the same type used by add and
    // update.
    Type localVarReturnType = new TypeToken<FundingAccountResponse>() {
    }.getType();
    // The idempotency key is passed to execute even for this read.
    return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
  }

  /**
   * (asynchronously)
   * Returns the details of a funding Account.
   *
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @param callback          The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public com.squareup.okhttp.Call getFundingAccountAsync(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER, Attributes attributes,
                                                         final ApiCallback<FundingAccountResponse> callback) throws ApiException {

    // Both listeners stay null without a callback, so no interceptor is installed.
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

    // Argument validation throws here, before anything is queued.
    com.squareup.okhttp.Call call = getFundingAccountValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<FundingAccountResponse>() {
    }.getType();
    // The read's result is delivered through the callback.
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }

  /* Build call for retrieveFundingAccounts */
  private com.squareup.okhttp.Call retrieveFundingAccountsCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, java.util.Set<String> acctStatus, String routingNo, java.util.Set<String> acctType, String acctSubtype, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    // Searches a customer's accounts by filter. This is a POST to /lists with the filters sent as
    // URL-encoded form fields, so the post body stays null.
    Object localVarPostBody = null;

    String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/lists".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // Page size goes in the query string, not the form, even though the request is a POST. It is
    // omitted when empty.
    if (!ValidationUtils.isEmpty(pageSize)) {
      localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // Header rules match the other operations: non-empty values only, with partner sent as
    // client_key.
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

    // LinkedHashMap keeps insertion order, so buildCall receives the form fields in the order they
    // are added below.
    Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();
    // Every filter is optional. A null or empty value means no field is sent for it.
    if (!ValidationUtils.isEmpty(acctNo)) {
      localVarFormParams.put("account_number", acctNo);
    }
    // Both null and empty sets are skipped. A non-empty set is stored as the collection itself,
    // and buildCall decides how its elements are encoded.
    if (acctStatus != null && acctStatus.size() > 0) {
      localVarFormParams.put("status", acctStatus);
    }
    // This if has no braces, so it guards only the next statement. Adding a second statement here
    // needs braces.
    if (!ValidationUtils.isEmpty(routingNo))
      localVarFormParams.put("aba_routing_number", routingNo);
    // Handled like the status set: only a non-empty set is sent, and it is passed as a collection.
    if (acctType != null && acctType.size() > 0) {
      localVarFormParams.put("account_type", acctType);
    }
    // Also braceless: only the following put depends on the check.
    if (!ValidationUtils.isEmpty(acctSubtype))
      localVarFormParams.put("account_subtype", acctSubtype);

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    // This is the only operation here that posts form data. The content type must stay URL-encoded
    // for the fields above to be sent as a form.
    final String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
    if (progressListener != null) {
      localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
        @Override
        public com.squareup.okhttp.Response intercept(com.squareup.okhttp.Interceptor.Chain chain) throws IOException {
          com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
          return originalResponse.newBuilder()
            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
            .build();
        }
      };
    }

    String[] localVarAuthNames = new String[]{};
    // Sends the filters as form fields on a POST; page size travels separately in the query
    // string.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
  }

  /**
   * Only the path and header arguments are required. None of the filters, nor the page size, are
   * checked.
   */
  private com.squareup.okhttp.Call retrieveFundingAccountsValidateBeforeCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, java.util.Set<String> acctStatus, String routingNo, java.util.Set<String> acctType, String acctSubtype, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException("Missing the required parameter 'channel' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'partner' is set
    if (partner == null) {
      throw new ApiException("Missing the required parameter 'partner' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      throw new ApiException("Missing the required parameter 'product' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'timestamp' is set
    if (timestamp == null) {
      throw new ApiException("Missing the required parameter 'timestamp' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'idempotentRequestKey' is set
    if (idempotentRequestKey == null) {
      throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'requestor' is set
    if (requestor == null) {
      throw new ApiException("Missing the required parameter 'requestor' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'requestorType' is set
    if (requestorType == null) {
      throw new ApiException("Missing the required parameter 'requestorType' when calling retrieveFundingAccounts(Async)");
    }

    // verify the required parameter 'ID_CUSTOMER' is set
    if (ID_CUSTOMER == null) {
      throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling retrieveFundingAccounts(Async)");
    }


    // Every filter is passed through unchanged; filtering out empty values is left to the builder.
    com.squareup.okhttp.Call call = retrieveFundingAccountsCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, routingNo, acctType, acctSubtype, pageSize, attributes, progressListener, progressRequestListener);
    return call;

  }

  /**
   * Retrieves the list of bank accounts linked to a customer.
   * <p>
   *
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param acctNo            account number (optional)
   * @param acctStatus        account statuses (optional)
   * @param routingNo         aba routing number (optional)
   * @param acctType          account types (optional)
   * @param acctSubtype       subtype (optional)
   * @param pageSize          Maximum number of items on a page (optional)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return BaseResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public BaseResponse retrieveFundingAccounts(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, java.util.Set<String> acctStatus, String routingNo,
                                              java.util.Set<String> acctType, String acctSubtype, String pageSize, Attributes attributes) throws ApiException {
    // Blocking search. The returned object carries the response headers.
    ApiResponse<BaseResponse> resp = retrieveFundingAccountsWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, routingNo, acctType, acctSubtype, pageSize, attributes);
    BaseResponse base = resp.getData();
    base.setHeaders(resp.getHeaders());
    // The status code is copied only when the body deserialized as FundingAccountsResponse, the
    // list type.
    if (resp.getData() instanceof FundingAccountsResponse) {
      base.setHttpStatusCode(resp.getHttpStatusCode());
    }

    return base;
  }

  /**
   * Retrieves the list of bank accounts linked to a customer.
   * <p>
   *
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param acctNo            account number (optional)
   * @param acctStatus        account statuses (optional)
   * @param routingNo         aba routing number (optional)
   * @param acctType          account types (optional)
   * @param acctSubtype       subtype (optional)
   * @param pageSize          Maximum number of items on a page (optional)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return ApiResponse&lt;BaseResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<BaseResponse> retrieveFundingAccountsWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo,
                                                                       java.util.Set<String> acctStatus, String routingNo, java.util.Set<String> acctType, String acctSubtype, String pageSize, Attributes attributes) throws ApiException {
    // No progress listeners on the blocking search.
    com.squareup.okhttp.Call call = retrieveFundingAccountsValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, routingNo, acctType, acctSubtype, pageSize, attributes, null, null);
    // Search results deserialize into FundingAccountsResponse, the same type used for the paging
    // call.
    Type localVarReturnType = new TypeToken<FundingAccountsResponse>() {
    }.getType();
    // The idempotency key accompanies the search into execute.
    return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
  }

  /**
   * (asynchronously)
   * Retrieves the list of bank accounts linked to a customer.
   *
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param acctNo            account number (optional)
   * @param acctStatus        account statuses (optional)
   * @param routingNo         aba routing number (optional)
   * @param acctType          account types (optional)
   * @param acctSubtype       subtype (optional)
   * @param pageSize          Maximum number of items on a page (optional)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @param callback          The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public com.squareup.okhttp.Call retrieveFundingAccountsAsync(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String acctNo, java.util.Set<String> acctStatus,
                                                               String routingNo, java.util.Set<String> acctType, String acctSubtype, String pageSize, Attributes attributes, final ApiCallback<FundingAccountsResponse> callback) throws ApiException {

    // Without a callback there is nothing to forward progress to, so both listeners stay null.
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

    // Null required arguments throw here, before queueing.
    com.squareup.okhttp.Call call = retrieveFundingAccountsValidateBeforeCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, acctNo, acctStatus, routingNo, acctType, acctSubtype, pageSize, attributes, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<FundingAccountsResponse>() {
    }.getType();
    // The search result is delivered through the callback as a FundingAccountsResponse.
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }

  /* Build call for retrieveFundingAccountsPage */
  private com.squareup.okhttp.Call retrieveFundingAccountsPageCall(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex, String pageSize, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    // Fetches a page of an earlier query identified by queryId. It uses the same /lists path as
    // the search, but as a GET with all paging values in the query string and no body.
    Object localVarPostBody = null;

    String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/lists".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
    List<Pair> localVarQueryParams = new ArrayList<Pair>();

    // Query parameters are appended in the order query_id, from_index, to_index, page_size. Each
    // is sent only when non-empty.
    if (!ValidationUtils.isEmpty(queryId)) {
      localVarQueryParams.addAll(apiClient.parameterToPairs("", "query_id", queryId));
    }

    // The index values are passed through as strings. Nothing here checks that they are numeric or
    // that from_index does not exceed to_index.
    if (!ValidationUtils.isEmpty(fromIndex)) {
      localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_index", fromIndex));
    }
    if (!ValidationUtils.isEmpty(toIndex)) {
      localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_index", toIndex));
    }

    // Page size is optional here, as in the search.
    if (!ValidationUtils.isEmpty(pageSize)) {
      localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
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

    // Stays empty, because paging sends nothing as form fields.
    Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set to JSON although this GET has no body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
    if (progressListener != null) {
      localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
        @Override
        public com.squareup.okhttp.Response intercept(com.squareup.okhttp.Interceptor.Chain chain) throws IOException {
          com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
          return originalResponse.newBuilder()
            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
            .build();
        }
      };
    }

    String[] localVarAuthNames = new String[]{};
    // The GET carries the paging values only in the query string.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
  }

  /**
   * queryId is required to be non-null, but an empty queryId passes here and then no query_id
   * parameter is sent at all. The index and page size arguments are not checked.
   */
  private com.squareup.okhttp.Call retrieveFundingAccountsPageValidateBeforeCall(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex,
                                                                                 String toIndex, String pageSize, Attributes attributes,
                                                                                 final ProgressResponseBody.ProgressListener progressListener,
                                                                                 final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

    // verify the required parameter 'queryId' is set
    if (queryId == null) {
      throw new ApiException("Missing the required parameter 'queryId' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException("Missing the required parameter 'channel' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'partner' is set
    if (partner == null) {
      throw new ApiException("Missing the required parameter 'partner' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      throw new ApiException("Missing the required parameter 'product' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'timestamp' is set
    if (timestamp == null) {
      throw new ApiException("Missing the required parameter 'timestamp' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'idempotentRequestKey' is set
    if (idempotentRequestKey == null) {
      throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'requestor' is set
    if (requestor == null) {
      throw new ApiException("Missing the required parameter 'requestor' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'requestorType' is set
    if (requestorType == null) {
      throw new ApiException("Missing the required parameter 'requestorType' when calling retrieveFundingAccountsPage(Async)");
    }

    // verify the required parameter 'ID_CUSTOMER' is set
    if (ID_CUSTOMER == null) {
      throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling retrieveFundingAccountsPage(Async)");
    }


    // Reached only with non-null required arguments, so the builder's use of ID_CUSTOMER in the
    // path cannot hit a null.
    com.squareup.okhttp.Call call = retrieveFundingAccountsPageCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes, progressListener, progressRequestListener);
    return call;

  }

  /**
   * Retrieves the list of bank accounts linked to a customer.
   * <p>
   *
   * @param queryId           ID of the data query to page through (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param fromIndex         Beginning offset to get paged data (optional)
   * @param toIndex           End offset index to get paged data (optional)
   * @param pageSize          Maximum number of items on a page (optional)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return BaseResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public BaseResponse retrieveFundingAccountsPage(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex, String toIndex,
                                                  String pageSize, Attributes attributes) throws ApiException {
    // Blocking page fetch. The returned object carries the response headers.
    ApiResponse<BaseResponse> resp = retrieveFundingAccountsPageWithHttpInfo(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes);
    BaseResponse base = resp.getData();
    base.setHeaders(resp.getHeaders());
    // The status code is copied only when the body deserialized as FundingAccountsResponse.
    if (resp.getData() instanceof FundingAccountsResponse) {
      base.setHttpStatusCode(resp.getHttpStatusCode());
    }

    return base;
  }

  /**
   * Retrieves the list of bank accounts linked to a customer.
   * <p>
   *
   * @param queryId           ID of the data query to page through (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param fromIndex         Beginning offset to get paged data (optional)
   * @param toIndex           End offset index to get paged data (optional)
   * @param pageSize          Maximum number of items on a page (optional)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return ApiResponse&lt;BaseResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<BaseResponse> retrieveFundingAccountsPageWithHttpInfo(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER,
                                                                           String fromIndex, String toIndex, String pageSize, Attributes attributes) throws ApiException {
    com.squareup.okhttp.Call call = retrieveFundingAccountsPageValidateBeforeCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes, null, null);
    // A page has the same list type as the initial search result.
    Type localVarReturnType = new TypeToken<FundingAccountsResponse>() {
    }.getType();
    // The idempotency key is passed to execute for the page fetch as well.
    return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
  }

  /**
   * (asynchronously)
   * Retrieves the list of bank accounts linked to a customer.
   *
   * @param queryId           ID of the data query to page through (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param fromIndex         Beginning offset to get paged data (optional)
   * @param toIndex           End offset index to get paged data (optional)
   * @param pageSize          Maximum number of items on a page (optional)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @param callback          The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public com.squareup.okhttp.Call retrieveFundingAccountsPageAsync(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, String fromIndex,
                                                                   String toIndex, String pageSize, Attributes attributes,
                                                                   final ApiCallback<FundingAccountsResponse> callback)
    throws ApiException {

    // Listeners are created only when a callback is present.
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

    // Argument validation throws from this method, before anything is queued.
    com.squareup.okhttp.Call call = retrieveFundingAccountsPageValidateBeforeCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, fromIndex, toIndex, pageSize, attributes, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<FundingAccountsResponse>() {
    }.getType();
    // The page is delivered through the callback.
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }

  /* Build call for updateFundingAccount */
  private com.squareup.okhttp.Call updateFundingAccountCall(UpdateFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER,
                                                            Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    // Builds a PUT that updates a funding account, with the UpdateFundingAccountRequest as the
    // JSON body.
    Object localVarPostBody = body;

    // As with get and delete, ID_ACCOUNT fills the {ID_FUNDING_ACCOUNT} placeholder and
    // ID_CUSTOMER fills {ID_CUSTOMER}. Both values are escaped before substitution.
    String localVarPath = "/customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}".replaceAll("\\{format\\}", "json").replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString())).replaceAll("\\{" + "ID_FUNDING_ACCOUNT" + "\\}",
                                                                                                                                                          apiClient.escapeString(
                                                                                                                                                            ID_ACCOUNT
                                                                                                                                                              .toString()));
    List<Pair> localVarQueryParams = new ArrayList<Pair>();


    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // Headers are sent only when non-empty, with partner mapped to client_key.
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


    // Empty, because the update is sent entirely as the JSON body.
    Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // JSON content type, because the update request object is serialized as the body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
    if (progressListener != null) {
      localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
        @Override
        public com.squareup.okhttp.Response intercept(com.squareup.okhttp.Interceptor.Chain chain) throws IOException {
          com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
          return originalResponse.newBuilder()
            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
            .build();
        }
      };
    }

    String[] localVarAuthNames = new String[]{};
    // The body and the PUT method go to buildCall together.
    return apiClient.buildCall(localVarPath, "PUT", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
  }

  /**
   * Requires the body, all header arguments and both IDs to be non-null. Empty strings pass, and
   * attributes are not checked.
   */
  private com.squareup.okhttp.Call updateFundingAccountValidateBeforeCall(UpdateFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER,
                                                                          Attributes attributes, final ProgressResponseBody.ProgressListener progressListener, final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

    // verify the required parameter 'body' is set
    if (body == null) {
      throw new ApiException("Missing the required parameter 'body' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException("Missing the required parameter 'channel' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'partner' is set
    if (partner == null) {
      throw new ApiException("Missing the required parameter 'partner' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      throw new ApiException("Missing the required parameter 'product' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'timestamp' is set
    if (timestamp == null) {
      throw new ApiException("Missing the required parameter 'timestamp' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'idempotentRequestKey' is set
    if (idempotentRequestKey == null) {
      throw new ApiException("Missing the required parameter 'idempotentRequestKey' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'requestor' is set
    if (requestor == null) {
      throw new ApiException("Missing the required parameter 'requestor' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'requestorType' is set
    if (requestorType == null) {
      throw new ApiException("Missing the required parameter 'requestorType' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'ID_ACCOUNT' is set
    if (ID_ACCOUNT == null) {
      throw new ApiException("Missing the required parameter 'ID_ACCOUNT' when calling updateFundingAccount(Async)");
    }

    // verify the required parameter 'ID_CUSTOMER' is set
    if (ID_CUSTOMER == null) {
      throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling updateFundingAccount(Async)");
    }


    // Built only once every check has passed.
    com.squareup.okhttp.Call call = updateFundingAccountCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    return call;

  }

  /**
   * Updates the details of a funding Account.
   * <p>
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return BaseResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public BaseResponse updateFundingAccount(UpdateFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER,
                                           Attributes attributes) throws ApiException {
    // Blocking update. The returned object carries the response headers.
    ApiResponse<BaseResponse> resp = updateFundingAccountWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes);
    BaseResponse base = resp.getData();
    base.setHeaders(resp.getHeaders());
    // The status code is copied only when the body deserialized as FundingAccountResponse, the
    // type requested by updateFundingAccountWithHttpInfo.
    if (resp.getData() instanceof FundingAccountResponse) {
      base.setHttpStatusCode(resp.getHttpStatusCode());
    }

    return base;
  }

  /**
   * Updates the details of a funding Account.
   * <p>
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @return ApiResponse&lt;BaseResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<BaseResponse> updateFundingAccountWithHttpInfo(UpdateFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT,
                                                                    String ID_CUSTOMER, Attributes attributes) throws ApiException {
    // The blocking update installs no progress interceptor.
    com.squareup.okhttp.Call call = updateFundingAccountValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, null, null);
    // Update responses use the same FundingAccountResponse type as add and get.
    Type localVarReturnType = new TypeToken<FundingAccountResponse>() {
    }.getType();
    // The idempotency key is handed to execute as well as sent as a header.
    return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
  }

  /**
   * (asynchronously)
   * Updates the details of a funding Account.
   *
   * @param body              Request body (required)
   * @param channel           Application channel (required)
   * @param partner           Partner identifier (required)
   * @param product           Partner product code (required)
   * @param timestamp         Request timestamp (required)
   * @param idempotentRequestKey Idempotency key of the request (required)
   * @param requestor         Identifies the entity that is requesting the access to API (required)
   * @param requestorType     Requestor type (required)
   * @param ID_ACCOUNT        ID of the funding account (required)
   * @param ID_CUSTOMER       ID of the customer (required)
   * @param attributes        Attributes sent in the X-OPAY-Headers header (optional)
   * @param callback          The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public com.squareup.okhttp.Call updateFundingAccountAsync(UpdateFundingAccountRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_ACCOUNT, String ID_CUSTOMER,
                                                            Attributes attributes, final ApiCallback<FundingAccountResponse> callback) throws ApiException {

    // Both listeners stay null without a callback, so the update then runs without progress
    // reporting.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          // Forwards download progress of the response body to the callback.
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          // Forwards upload progress of the update body to the callback.
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // Validation runs before queueing and throws ApiException on the first null required argument.
    com.squareup.okhttp.Call call = updateFundingAccountValidateBeforeCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_ACCOUNT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<FundingAccountResponse>() {
    }.getType();
    // The result of the update arrives through the callback typed on FundingAccountResponse.
    apiClient.executeAsync(call, localVarReturnType, callback);
    // The queued Call is returned so the caller can cancel the update while it is in flight.
    return call;
  }
}
