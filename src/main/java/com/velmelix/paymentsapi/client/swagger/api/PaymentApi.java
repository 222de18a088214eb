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
import com.velmelix.paymentsapi.client.swagger.model.CreatePaymentRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeletePaymentRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeleteResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentsResponse;
import com.velmelix.paymentsapi.client.swagger.model.UpdatePaymentRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client for the payment endpoints. Each operation has three public forms that share one path. The
 * plain form returns the body with headers attached, the WithHttpInfo form returns the whole
 * ApiResponse, and the Async form hands the result to a callback. Each also has two private
 * helpers. The ValidateBeforeCall helper rejects null required arguments, and the Call helper
 * builds the HTTP request. Every request is built and sent through apiClient.
 */
public class PaymentApi {
	/**
	 * All path escaping, header formatting, call building and execution go through this client. It
	 * is not final, so setApiClient can swap it between operations.
	 */
	private ApiClient apiClient;

	/**
	 * Instances made this way use the client returned by Configuration.getDefaultApiClient(). Any
	 * other code using that default shares its settings.
	 */
	public PaymentApi() {
		this(Configuration.getDefaultApiClient());
	}

	/**
	 * The client is stored as given and null is not checked here. A null client only fails when an
	 * operation first dereferences apiClient.
	 */
	public PaymentApi(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	/**
	 * get apiClient
	 *
	 * @return the API client
	 */
	public ApiClient getApiClient() {
		return apiClient;
	}

	/**
	 * set apiClient
	 *
	 * @param apiClient the API client
	 */
	public void setApiClient(ApiClient apiClient) {
		// Operations started after this call build and execute through the new client.
		this.apiClient = apiClient;
	}

	/**
	 * createPayment
	 * 
	 * @param body               CreatePaymentRequest (required)
	 * @param channel            The system requesting the API. OPAY: Opay Web,
	 *                           OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                           systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                           OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner            This is a unique key that must be passed by the
	 *                           client to identify themselves to the system. The
	 *                           client_key is issued out of band. (required)
	 * @param product            The system requesting the API. NACHA: Batch ACH
	 *                           transactions, OLTP: Single UI ACH transactions. CC:
	 *                           Single UI Credit Card transactions.
	 *                           {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp          The timestamp indicating the instant of the API call
	 *                           initiation {minLength: 29, maxlength: 29,
	 *                           validations: arg must conform to the java date
	 *                           pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request. Retry
	 *                           attempts will be identified by this key. {minLength:
	 *                           36, maxLength: 36, validations: arg must conform to
	 *                           UUID pattern, example: extract 36 position
	 *                           substring of SHA2 output} (required)
	 * @param requestor          The user performing the API request, maps to
	 *                           USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType      The role of the requestor {valid values: [AGENT,
	 *                           CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_CUSTOMER        Opay Customer ID that the payment will paid out to.
	 *                           {maxLength: 50} (required)
	 * @param attributes         Key values pair of attributes (optional)
	 * @return BaseResponse
	 * @throws ApiException if fails to make API call
	 */
	public BaseResponse createPayment(CreatePaymentRequest body, String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER,
			Attributes attributes) throws ApiException {

		// Validation failures and transport failures both reach the caller as ApiException from
		// this call.
		ApiResponse<BaseResponse> resp = createPaymentWithHttpInfo(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
		// The concrete class of the body is chosen by the TypeToken in createPaymentWithHttpInfo.
		// It is only declared as BaseResponse here.
		BaseResponse base = resp.getData();
		// The response headers are copied onto the body so that callers of this plain form can
		// still read them without the ApiResponse wrapper.
		base.setHeaders(resp.getHeaders());
		// This type must match the TypeToken in createPaymentWithHttpInfo, which is
		// PaymentResponse. If one is changed without the other, the status code is never copied,
		// and any other BaseResponse keeps whatever status it already holds.
		if (resp.getData() instanceof PaymentResponse) {
			base.setHttpStatusCode(resp.getHttpStatusCode());
		}

		return base;
	}

	/**
	 * createPayment
	 * 
	 * @param body                 CreatePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return ApiResponse&lt;BaseResponse&gt;
	 * @throws ApiException if fails to make API call
	 */
	public ApiResponse<BaseResponse> createPaymentWithHttpInfo(CreatePaymentRequest body, String channel,
			String partner, String product, String timestamp, String idempotentRequestKey, String requestor,
			String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
		// The synchronous path passes two null listeners. As a result, the Call builder adds no
		// progress interceptor and no upload listener.
		com.squareup.okhttp.Call call = createPaymentValidateBeforeCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, null, null);
		// The empty braces make an anonymous subclass, which Gson needs because the TypeToken
		// constructor is protected. This type decides which class the JSON body is parsed into.
		Type localVarReturnType = new TypeToken<PaymentResponse>() {
		}.getType();
		// The idempotency key is handed to execute as well as being sent in the
		// idempotent_request_key header by createPaymentCall.
		return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
	}

	/**
	 * createPayment (asynchronously)
	 * 
	 * @param body                 CreatePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @param callback             The callback to be executed when the API call
	 *                             finishes
	 * @return The request call
	 * @throws ApiException if fails to make API call
	 */
	public com.squareup.okhttp.Call createPaymentAsync(CreatePaymentRequest body, String channel, String partner,
			String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			String ID_CUSTOMER, Attributes attributes, final ApiCallback<PaymentResponse> callback) throws ApiException {

		// Both listeners stay null when no callback is given. In that case the request is built
		// exactly as in the synchronous path.
		ProgressResponseBody.ProgressListener progressListener = null;
		ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

		if (callback != null) {
			// This forwards each chunk of response-body progress to the callback. The done flag
			// comes from ProgressResponseBody.
			progressListener = new ProgressResponseBody.ProgressListener() {
				@Override
				public void update(long bytesRead, long contentLength, boolean done) {
					callback.onDownloadProgress(bytesRead, contentLength, done);
				}
			};

			// This forwards request-body write progress to the callback. It matters here because
			// createPayment sends a body.
			progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
				@Override
				public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
					callback.onUploadProgress(bytesWritten, contentLength, done);
				}
			};
		}

		// Validation runs before anything is queued. A missing required argument is therefore
		// thrown to the caller as ApiException, and the callback never receives it.
		com.squareup.okhttp.Call call = createPaymentValidateBeforeCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, progressListener,
				progressRequestListener);
		// This type must agree with the callback's type parameter, PaymentResponse, or the
		// callback receives a body of an unexpected class.
		Type localVarReturnType = new TypeToken<PaymentResponse>() {
		}.getType();
		// The outcome is delivered through the callback. Only the call, the type and the callback
		// are passed, and the idempotency key travels in the header set by the Call builder.
		apiClient.executeAsync(call, localVarReturnType, callback);
		// The same Call is returned so that the caller can cancel it or check its state.
		return call;
	}

	/**
	 * deletePayment
	 * 
	 * @param body                 DeletePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return BaseResponse
	 * @throws ApiException if fails to make API call
	 */
	public BaseResponse deletePayment(DeletePaymentRequest body, String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String ID_CUSTOMER, Attributes attributes) throws ApiException {
		// Unlike createPayment, this takes ID_PAYMENT as well, and both ids end up in the request
		// path.
		ApiResponse<BaseResponse> resp = deletePaymentWithHttpInfo(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes);
		// The body is parsed as DeleteResponse by deletePaymentWithHttpInfo and exposed here as
		// its BaseResponse supertype.
		BaseResponse base = resp.getData();
		base.setHeaders(resp.getHeaders());
		// This check must name the same class as the TypeToken in deletePaymentWithHttpInfo,
		// otherwise the status code is never copied.
		if (resp.getData() instanceof DeleteResponse) {
			base.setHttpStatusCode(resp.getHttpStatusCode());
		}

		return base;
	}

	/**
	 * deletePayment
	 * 
	 * @param body                 DeletePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return ApiResponse&lt;BaseResponse&gt;
	 * @throws ApiException if fails to make API call
	 */
	public ApiResponse<BaseResponse> deletePaymentWithHttpInfo(DeletePaymentRequest body, String channel,
			String partner, String product, String timestamp, String idempotentRequestKey, String requestor,
			String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
		// Both ID_PAYMENT and ID_CUSTOMER are checked for null before the path is built. This
		// matters because the path builder calls toString on each.
		com.squareup.okhttp.Call call = deletePaymentValidateBeforeCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, null, null);
		// Delete responses are parsed as DeleteResponse rather than PaymentResponse.
		Type localVarReturnType = new TypeToken<DeleteResponse>() {
		}.getType();
		// As with the other operations, the idempotency key goes to execute as well as into the
		// header.
		return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
	}

	/**
	 * deletePayment (asynchronously)
	 * 
	 * @param body                 DeletePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @param callback             The callback to be executed when the API call
	 *                             finishes
	 * @return The request call
	 * @throws ApiException if fails to make API call
	 */
	public com.squareup.okhttp.Call deletePaymentAsync(DeletePaymentRequest body, String channel, String partner,
			String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes, final ApiCallback<DeleteResponse> callback)
			throws ApiException {

		// When the callback is null, both listeners stay null and no progress wrapping happens.
		ProgressResponseBody.ProgressListener progressListener = null;
		ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

		// The callback's type parameter is DeleteResponse, matching the TypeToken below.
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

		// Any null required argument, including the body, throws here before the call is queued.
		com.squareup.okhttp.Call call = deletePaymentValidateBeforeCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, progressListener,
				progressRequestListener);
		// This must match ApiCallback<DeleteResponse>.
		Type localVarReturnType = new TypeToken<DeleteResponse>() {
		}.getType();
		// The result and any failures after queuing reach the callback.
		apiClient.executeAsync(call, localVarReturnType, callback);
		return call;
	}

	/**
	 * getPayment
	 * 
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return BaseResponse
	 * @throws ApiException if fails to make API call
	 */
	public BaseResponse getPayment(String channel, String partner, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT, String ID_CUSTOMER,
			Attributes attributes) throws ApiException {
		// This sends no request body, so it takes no body argument.
		ApiResponse<BaseResponse> resp = getPaymentWithHttpInfo(channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes);
		// The body is parsed as PaymentResponse by getPaymentWithHttpInfo.
		BaseResponse base = resp.getData();
		base.setHeaders(resp.getHeaders());
		// This check pairs with the PaymentResponse TypeToken in getPaymentWithHttpInfo. Both must
		// change together.
		if (resp.getData() instanceof PaymentResponse) {
			base.setHttpStatusCode(resp.getHttpStatusCode());
		}

		return base;
	}

	/**
	 * getPayment
	 * 
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return ApiResponse&lt;BaseResponse&gt;
	 * @throws ApiException if fails to make API call
	 */
	public ApiResponse<BaseResponse> getPaymentWithHttpInfo(String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String ID_CUSTOMER, Attributes attributes) throws ApiException {
		// Null listeners mean no progress interceptor. There is no request body to report on
		// either way.
		com.squareup.okhttp.Call call = getPaymentValidateBeforeCall(channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, null, null);
		// A single payment is parsed as PaymentResponse, the same class that create and update
		// use.
		Type localVarReturnType = new TypeToken<PaymentResponse>() {
		}.getType();
		// The idempotency key is passed here even though this is a read.
		return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
	}

	/**
	 * getPayment (asynchronously)
	 * 
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @param callback             The callback to be executed when the API call
	 *                             finishes
	 * @return The request call
	 * @throws ApiException if fails to make API call
	 */
	public com.squareup.okhttp.Call getPaymentAsync(String channel, String partner, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT, String ID_CUSTOMER,
			Attributes attributes, String returnExpandedObjects, final ApiCallback<PaymentResponse> callback)
			throws ApiException {

		// With a null callback, neither listener is created.
		ProgressResponseBody.ProgressListener progressListener = null;
		ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

		// Upload progress is still forwarded, although getPayment sends no request body.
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

		// The argument order must match getPaymentValidateBeforeCall exactly. ID_PAYMENT comes
		// before ID_CUSTOMER, and both are plain Strings, so a swap still compiles.
		com.squareup.okhttp.Call call = getPaymentValidateBeforeCall(channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, progressListener,
				progressRequestListener);
		// This must match ApiCallback<PaymentResponse>.
		Type localVarReturnType = new TypeToken<PaymentResponse>() {
		}.getType();
		// Results go to the callback, and the Call is returned for cancellation.
		apiClient.executeAsync(call, localVarReturnType, callback);
		return call;
	}

	/**
	 * retrievePayments
	 * 
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param custId               The customer ID that the payment is paying out to.
	 *                             (optional)
	 * @param fundAcct             The funding account ID that the payment will debit
	 *                             funds out of during settlement. (optional)
	 * @param billAcct             The system generated ID of the customer account
	 *                             that the payment is being applied to. This is the
	 *                             the account that initiated the payment (i.e. the
	 *                             registration object). This is a system generated
	 *                             id that is linked to some other identifier like
	 *                             merchant ID, bill account number, etc... (it is
	 *                             different from a bill account number). This ID is
	 *                             not to be provided by the API caller. (optional)
	 * @param confNo               The Opay payment confirmation number. This is an
	 *                             escaped lower case, URL encoded string.
	 *                             (optional)
	 * @param pymntStatus          Filter results based on payment status
	 *                             {{valid values: [PENDING_PROCESSING, ON_HOLD,
	 *                             SUSPENDED, ACTIVE, SUSPENDED, CANCELED, RECALLED,
	 *                             FAILED, SCHEDULED, NONE]} (optional)
	 * @param pymntSchldType       Filter results based on the payment_schedule_type
	 *                             SINGLE: single payment RECURRING: recurring
	 *                             payment {valid values: [SINGLE, RECURRING, NONE]}
	 *                             (optional)
	 * @param txnPymntSchldType    Filter results based on the
	 *                             transaction_payment_schedule_type SINGLE: single
	 *                             payment RECURRING: recurring payment {valid
	 *                             values: [SINGLE, RECURRING, NONE]} (optional)
	 * @param fromDate             The date to start pulling results from in the
	 *                             format "yyyyMMdd". The results will be inclusive
	 *                             of that date {minLength: 8, validations: arg must
	 *                             conform to the java.net.URLEncoder and
	 *                             java.net.URLDecoder encode and decode methods for
	 *                             field value} (optional)
	 * @param toDate               The date to pull results until in the format
	 *                             "yyyyMMdd". The results will be inclusive of that
	 *                             date {minLength: 8, validations: arg must conform
	 *                             to the java.net.URLEncoder and
	 *                             java.net.URLDecoder encode and decode methods for
	 *                             field value} (optional)
	 * @param pageSize             The number of items per page. must be between 1
	 *                             and 25 {valid values: [1, 25]} (optional)
	 * @param fromIndex            The index of the record to start retrieving from.
	 *                             Used for pagination. {valid values: [0, ...]}
	 *                             (optional)
	 * @param toIndex              The index of the record to stop retrieving from.
	 *                             Used for pagination. {valid values: [1...max_page
	 *                             records{25}]} (optional)
	 * @param queryId              System generated query_id. (optional) N/A
	 * @param attributes           Key values pair of attributes (optional)
	 * @return BaseResponse
	 * @throws ApiException if fails to make API call
	 */
	public BaseResponse retrievePayments(String channel, String partner, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String custId, String fundAcct,
			String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType,
			Set<String> txnPymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex,
			String toIndex, String queryId, Attributes attributes) throws ApiException {
		// Most of these arguments are plain Strings or Set<String> and are matched by position
		// only. Swapping two of them compiles but sends each value under the other's query name.
		ApiResponse<BaseResponse> resp = retrievePaymentsWithHttpInfo(channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus,
				pymntSchldType, txnPymntSchldType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes);
		// The body is parsed as PaymentsResponse, the list type, by retrievePaymentsWithHttpInfo.
		BaseResponse base = resp.getData();
		base.setHeaders(resp.getHeaders());
		// The list endpoint uses PaymentsResponse. This check must stay in step with the TypeToken
		// in retrievePaymentsWithHttpInfo.
		if (resp.getData() instanceof PaymentsResponse) {
			base.setHttpStatusCode(resp.getHttpStatusCode());
		}

		return base;
	}

	/**
	 * retrievePayments
	 * 
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param custId               The customer ID that the payment is paying out to.
	 *                             (optional)
	 * @param fundAcct             The funding account ID that the payment will debit
	 *                             funds out of during settlement. (optional)
	 * @param billAcct             The system generated ID of the customer account
	 *                             that the payment is being applied to. This is the
	 *                             the account that initiated the payment (i.e. the
	 *                             registration object). This is a system generated
	 *                             id that is linked to some other identifier like
	 *                             merchant ID, bill account number, etc... (it is
	 *                             different from a bill account number). This ID is
	 *                             not to be provided by the API caller. (optional)
	 * @param confNo               The Opay payment confirmation number. This is an
	 *                             escaped lower case, URL encoded string.
	 *                             (optional)
	 * @param pymntStatus          Filter results based on payment status
	 *                             {{valid values: [PENDING_PROCESSING, ON_HOLD,
	 *                             SUSPENDED, ACTIVE, SUSPENDED, CANCELED, RECALLED,
	 *                             FAILED, SCHEDULED, NONE]} (optional)
	 * @param pymntSchldType       Filter results based on the payment_schedule_type
	 *                             SINGLE: single payment RECURRING: recurring
	 *                             payment {valid values: [SINGLE, RECURRING, NONE]}
	 *                             (optional)
	 * @param txnPymntSchldType    Filter results based on the
	 *                             transaction_payment_schedule_type SINGLE: single
	 *                             payment RECURRING: recurring payment {valid
	 *                             values: [SINGLE, RECURRING, NONE]} (optional)
	 * @param fromDate             The date to start pulling results from in the
	 *                             format "yyyyMMdd". The results will be inclusive
	 *                             of that date {minLength: 8, validations: arg must
	 *                             conform to the java.net.URLEncoder and
	 *                             java.net.URLDecoder encode and decode methods for
	 *                             field value} (optional)
	 * @param toDate               The date to pull results until in the format
	 *                             "yyyyMMdd". The results will be inclusive of that
	 *                             date {minLength: 8, validations: arg must conform
	 *                             to the java.net.URLEncoder and
	 *                             java.net.URLDecoder encode and decode methods for
	 *                             field value} (optional)
	 * @param pageSize             The number of items per page. must be between 1
	 *                             and 25 {valid values: [1, 25]} (optional)
	 * @param fromIndex            The index of the record to start retrieving from.
	 *                             Used for pagination. {valid values: [0, ...]}
	 *                             (optional)
	 * @param toIndex              The index of the record to stop retrieving from.
	 *                             Used for pagination. {valid values: [1...max_page
	 *                             records{25}]} (optional)
	 * @param queryId              System generated query_id. (optional) N/A
	 * @param attributes           Key values pair of attributes (optional)
	 * @return ApiResponse&lt;BaseResponse&gt;
	 * @throws ApiException if fails to make API call
	 */
	public ApiResponse<BaseResponse> retrievePaymentsWithHttpInfo(String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId,
			String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType,
			Set<String> txnPymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex,
			String toIndex, String queryId, Attributes attributes) throws ApiException {
		// Only the seven header arguments are required for this operation, and every filter may be
		// null.
		com.squareup.okhttp.Call call = retrievePaymentsValidateBeforeCall(channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus,
				pymntSchldType, txnPymntSchldType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes,
				null, null);
		// The list result is parsed as PaymentsResponse, not PaymentResponse.
		Type localVarReturnType = new TypeToken<PaymentsResponse>() {
		}.getType();
		// The idempotency key goes to execute as well as into the header.
		return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
	}

	/**
	 * retrievePayments (asynchronously)
	 * 
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param custId               The customer ID that the payment is paying out to.
	 *                             (optional)
	 * @param fundAcct             The funding account ID that the payment will debit
	 *                             funds out of during settlement. (optional)
	 * @param billAcct             The system generated ID of the customer account
	 *                             that the payment is being applied to. This is the
	 *                             the account that initiated the payment (i.e. the
	 *                             registration object). This is a system generated
	 *                             id that is linked to some other identifier like
	 *                             merchant ID, bill account number, etc... (it is
	 *                             different from a bill account number). This ID is
	 *                             not to be provided by the API caller. (optional)
	 * @param confNo               The Opay payment confirmation number. This is an
	 *                             escaped lower case, URL encoded string.
	 *                             (optional)
	 * @param pymntStatus          Filter results based on payment status
	 *                             {{valid values: [PENDING_PROCESSING, ON_HOLD,
	 *                             SUSPENDED, ACTIVE, SUSPENDED, CANCELED, RECALLED,
	 *                             FAILED, SCHEDULED, NONE]} (optional)
	 * @param pymntSchldType       Filter results based on the payment_schedule_type
	 *                             SINGLE: single payment RECURRING: recurring
	 *                             payment {valid values: [SINGLE, RECURRING, NONE]}
	 *                             (optional)
	 * @param transactionType      Filter results based on the
	 *                             transaction_payment_schedule_type SINGLE: single
	 *                             payment RECURRING: recurring payment {valid
	 *                             values: [SINGLE, RECURRING, NONE]} (optional)
	 * @param fromDate             The date to start pulling results from in the
	 *                             format "yyyyMMdd". The results will be inclusive
	 *                             of that date {minLength: 8, validations: arg must
	 *                             conform to the java.net.URLEncoder and
	 *                             java.net.URLDecoder encode and decode methods for
	 *                             field value} (optional)
	 * @param toDate               The date to pull results until in the format
	 *                             "yyyyMMdd". The results will be inclusive of that
	 *                             date {minLength: 8, validations: arg must conform
	 *                             to the java.net.URLEncoder and
	 *                             java.net.URLDecoder encode and decode methods for
	 *                             field value} (optional)
	 * @param pageSize             The number of items per page. must be between 1
	 *                             and 25 {valid values: [1, 25]} (optional)
	 * @param fromIndex            The index of the record to start retrieving from.
	 *                             Used for pagination. {valid values: [0, ...]}
	 *                             (optional)
	 * @param toIndex              The index of the record to stop retrieving from.
	 *                             Used for pagination. {valid values: [1...max_page
	 *                             records{25}]} (optional)
	 * @param queryId              System generated query_id. (optional) N/A
	 * @param attributes           Key values pair of attributes (optional)
	 * @param callback             The callback to be executed when the API call
	 *                             finishes
	 * @return The request call
	 * @throws ApiException if fails to make API call
	 */
	public com.squareup.okhttp.Call retrievePaymentsAsync(String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId,
			String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType,
			Set<String> transactionType, String fromDate, String toDate, String pageSize, String fromIndex,
			String toIndex, String returnExpandedObjects, String queryId, Attributes attributes,
			final ApiCallback<PaymentsResponse> callback) throws ApiException {

		// Both listeners stay null when no callback is supplied.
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

		// transactionType fills the transaction-schedule-type slot. It is sent under the
		// _txn_pymnt_schld_type query name.
		com.squareup.okhttp.Call call = retrievePaymentsValidateBeforeCall(channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, custId, fundAcct, billAcct, confNo, pymntStatus,
				pymntSchldType, transactionType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes,
				progressListener, progressRequestListener);
		// This must match ApiCallback<PaymentsResponse>.
		Type localVarReturnType = new TypeToken<PaymentsResponse>() {
		}.getType();
		// Results go to the callback, and the Call is returned so the caller can cancel it.
		apiClient.executeAsync(call, localVarReturnType, callback);
		return call;
	}

	/**
	 * updatePayment
	 * 
	 * @param body                 UpdatePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return BaseResponse
	 * @throws ApiException if fails to make API call
	 */
	public BaseResponse updatePayment(UpdatePaymentRequest body, String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String ID_CUSTOMER, Attributes attributes) throws ApiException {
		// This has the same shape as deletePayment, but the body is an UpdatePaymentRequest and
		// the result is PaymentResponse.
		ApiResponse<BaseResponse> resp = updatePaymentWithHttpInfo(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes);
		// The body is parsed as PaymentResponse by updatePaymentWithHttpInfo.
		BaseResponse base = resp.getData();
		base.setHeaders(resp.getHeaders());
		// This check pairs with the PaymentResponse TypeToken in updatePaymentWithHttpInfo.
		if (resp.getData() instanceof PaymentResponse) {
			base.setHttpStatusCode(resp.getHttpStatusCode());
		}

		return base;
	}

	/**
	 * updatePayment
	 * 
	 * @param body                 UpdatePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUSTOMER          Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @return ApiResponse&lt;BaseResponse&gt;
	 * @throws ApiException if fails to make API call
	 */
	public ApiResponse<BaseResponse> updatePaymentWithHttpInfo(UpdatePaymentRequest body, String channel,
			String partner, String product, String timestamp, String idempotentRequestKey, String requestor,
			String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes) throws ApiException {
		// A null body or either null id throws ApiException here, before any request is built.
		com.squareup.okhttp.Call call = updatePaymentValidateBeforeCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, null, null);
		// An updated payment is parsed as PaymentResponse.
		Type localVarReturnType = new TypeToken<PaymentResponse>() {
		}.getType();
		// The idempotency key goes to execute as well as into the header.
		return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
	}

	/**
	 * updatePayment (asynchronously)
	 * 
	 * @param body                 UpdatePaymentRequest (required)
	 * @param channel              The system requesting the API. OPAY: Opay Web,
	 *                             OPAYWM: Opay Mobile, OWD: Web Desktop API_Bridge
	 *                             systems, OPAYISO: Opay ISO {valid values: [OPAY,
	 *                             OPAYWM, OWD, OPAYISO]} (required)
	 * @param partner              This is a unique key that must be passed by the
	 *                             client to identify themselves to the system. The
	 *                             client_key is issued out of band. (required)
	 * @param product              The system requesting the API. NACHA: Batch ACH
	 *                             transactions, OLTP: Single UI ACH transactions.
	 *                             CC: Single UI Credit Card transactions.
	 *                             {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp            The timestamp indicating the instant of the API
	 *                             call initiation {minLength: 29, maxlength: 29,
	 *                             validations: arg must conform to the java date
	 *                             pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey Unique identifier for the idempotent request.
	 *                             Retry attempts will be identified by this key.
	 *                             {minLength: 36, maxLength: 36, validations: arg
	 *                             must conform to UUID pattern, example: extract 36
	 *                             position substring of SHA2 output} (required)
	 * @param requestor            The user performing the API request, maps to
	 *                             USER_ID. {minLength: 1, maxLength: 30} (required)
	 * @param requestorType        The role of the requestor {valid values: [AGENT,
	 *                             CUSTOMER, ADMIN, THIRDPARTY, BATCH]} (required)
	 * @param ID_PAYMENT           System generated payment ID. {maxLength: 50}
	 *                             (required)
	 * @param ID_CUTOMER           Opay Customer ID that the payment will paid out
	 *                             to. {maxLength: 50} (required)
	 * @param attributes           Key values pair of attributes (optional)
	 * @param callback             The callback to be executed when the API call
	 *                             finishes
	 * @return The request call
	 * @throws ApiException if fails to make API call
	 */
	public com.squareup.okhttp.Call updatePaymentAsync(UpdatePaymentRequest body, String channel, String partner,
			String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			String ID_PAYMENT, String ID_CUTOMER, Attributes attributes, final ApiCallback<PaymentResponse> callback)
			throws ApiException {

		// Both listeners stay null when no callback is given.
		ProgressResponseBody.ProgressListener progressListener = null;
		ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

		// Upload progress is reported for the update body.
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

		// ID_CUTOMER is passed in the ID_CUSTOMER position, so it becomes the {ID_CUSTOMER} path
		// segment.
		com.squareup.okhttp.Call call = updatePaymentValidateBeforeCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUTOMER, attributes, progressListener,
				progressRequestListener);
		// This must match ApiCallback<PaymentResponse>.
		Type localVarReturnType = new TypeToken<PaymentResponse>() {
		}.getType();
		// The result and any failures after queuing reach the callback.
		apiClient.executeAsync(call, localVarReturnType, callback);
		return call;
	}

	/**
	 * Build call for createPayment
	 * 
	 * @param body                   CreatePaymentRequest (required)
	 * @param channel                The system requesting the API. OPAY: Opay Web,
	 *                               OPAYWM: Opay Mobile, OWD: Web Desktop
	 *                               API_Bridge systems, OPAYISO: Opay ISO {valid
	 *                               values: [OPAY, OPAYWM, OWD, OPAYISO]}
	 *                               (required)
	 * @param partner                This is a unique key that must be passed by the
	 *                               client to identify themselves to the system.
	 *                               The client_key is issued out of band.
	 *                               (required)
	 * @param product                The system requesting the API. NACHA: Batch ACH
	 *                               transactions, OLTP: Single UI ACH transactions.
	 *                               CC: Single UI Credit Card transactions.
	 *                               {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp              The timestamp indicating the instant of the API
	 *                               call initiation {minLength: 29, maxlength: 29,
	 *                               validations: arg must conform to the java date
	 *                               pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey   Unique identifier for the idempotent request.
	 *                               Retry attempts will be identified by this key.
	 *                               {minLength: 36, maxLength: 36, validations: arg
	 *                               must conform to UUID pattern, example: extract
	 *                               36 position substring of SHA2 output}
	 *                               (required)
	 * @param requestor              The user performing the API request, maps to
	 *                               USER_ID. {minLength: 1, maxLength: 30}
	 *                               (required)
	 * @param requestorType          The role of the requestor {valid values:
	 *                               [AGENT, CUSTOMER, ADMIN, THIRDPARTY, BATCH]}
	 *                               (required)
	 * @param ID_CUSTOMER            Opay Customer ID that the payment will paid out
	 *                               to. {maxLength: 50} (required)
	 * @param attributes             Key values pair of attributes (optional)
	 * @param progressListener       Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 * @throws ApiException if fails to make API call
	 */

	private com.squareup.okhttp.Call createPaymentCall(CreatePaymentRequest body, String channel, String partner,
			String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// The body object is handed to buildCall as the POST body. ID_CUSTOMER is dereferenced
		// with toString in the path below, and that is safe only because
		// createPaymentValidateBeforeCall, the sole caller, has already rejected null. The path
		// comes out as /customers/{escaped ID_CUSTOMER}/payments.
		Object localVarPostBody = body;

		// create path and map variables
		String localVarPath = "/customers/{ID_CUSTOMER}/payments".replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));

		// Create sends no query parameters, so this list stays empty.
		List<Pair> localVarQueryParams = new ArrayList<Pair>();

		// A HashMap keeps one value per header name with no order. A later put under the same name
		// replaces the earlier value.
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		// Null was already rejected by the validator, but a value that ValidationUtils.isEmpty
		// reports as empty passes that check. Such a value is simply left out of the request here.
		if (!ValidationUtils.isEmpty(channel)) {
			localVarHeaderParams.put("channel", apiClient.parameterToString(channel));
		}

		// The partner argument is sent under the client_key header name.
		if (!ValidationUtils.isEmpty(partner)) {
			localVarHeaderParams.put("client_key", apiClient.parameterToString(partner));
		}

		if (!ValidationUtils.isEmpty(product)) {
			localVarHeaderParams.put("product", apiClient.parameterToString(product));
		}

		// The timestamp string is sent exactly as supplied. Its format is not checked in this
		// class.
		if (!ValidationUtils.isEmpty(timestamp)) {
			localVarHeaderParams.put("timestamp", apiClient.parameterToString(timestamp));
		}

		// This is the same key that is passed to execute, sent here as idempotent_request_key.
		if (!ValidationUtils.isEmpty(idempotentRequestKey)) {
			localVarHeaderParams.put("idempotent_request_key", apiClient.parameterToString(idempotentRequestKey));
		}

		if (!ValidationUtils.isEmpty(requestor)) {
			localVarHeaderParams.put("requestor", apiClient.parameterToString(requestor));
		}

		// requestorType is sent under the requestor_type header name.
		if (!ValidationUtils.isEmpty(requestorType)) {
			localVarHeaderParams.put("requestor_type", apiClient.parameterToString(requestorType));
		}

		// attributes is optional. The X-OPAY-Headers header is added only when the string built
		// from it is non-empty.
		String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
		if (!ValidationUtils.isEmpty(x_opay_headers)) {
			localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
		}

		// Form parameters stay empty because the payload goes as the JSON body.
		Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

		// Accept is added only when selectHeaderAccept returns non-null for the JSON list.
		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null) {
			localVarHeaderParams.put("Accept", localVarAccept);
		}

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		// Content-Type is set without a null check, unlike Accept.
		localVarHeaderParams.put("Content-Type", localVarContentType);

		// Only the asynchronous path supplies a listener. The interceptor wraps the network
		// response body so that reads from it report progress.
		com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
		if (progressListener != null) {
			localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
				@Override
				public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
					// The request must proceed first. Only the returned body can be wrapped, and
					// the rest of the response is rebuilt unchanged.
					com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder()
							.body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
				}
			};
		}

		// No auth scheme names are passed. The caller identifies itself through the client_key
		// header instead.
		String[] localVarAuthNames = new String[] {};
		// progressRequestListener is null on the synchronous path. Any upload progress
		// reporting is left to buildCall.
		return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarPostBody,
				localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
	}



	/**
	 * This only checks arguments for null, in parameter order. The first missing one throws, so
	 * the message names only that argument. attributes and both listeners are optional and are not
	 * checked.
	 */
	private com.squareup.okhttp.Call createPaymentValidateBeforeCall(CreatePaymentRequest body, String channel,
			String partner, String product, String timestamp, String idempotentRequestKey, String requestor,
			String requestorType, String ID_CUSTOMER, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

		// verify the required parameter 'body' is set
		if (body == null) {
			// The body is required for create. The path id alone is not enough.
			throw new ApiException("Missing the required parameter 'body' when calling createPayment(Async)");
		}

		// verify the required parameter 'channel' is set
		if (channel == null) {
			throw new ApiException("Missing the required parameter 'channel' when calling createPayment(Async)");
		}

		// verify the required parameter 'partner' is set
		if (partner == null) {
			throw new ApiException("Missing the required parameter 'partner' when calling createPayment(Async)");
		}

		// verify the required parameter 'product' is set
		if (product == null) {
			throw new ApiException("Missing the required parameter 'product' when calling createPayment(Async)");
		}

		// verify the required parameter 'timestamp' is set
		if (timestamp == null) {
			throw new ApiException("Missing the required parameter 'timestamp' when calling createPayment(Async)");
		}

		// verify the required parameter 'idempotentRequestKey' is set
		if (idempotentRequestKey == null) {
			throw new ApiException(
					"Missing the required parameter 'idempotentRequestKey' when calling createPayment(Async)");
		}

		// verify the required parameter 'requestor' is set
		if (requestor == null) {
			throw new ApiException("Missing the required parameter 'requestor' when calling createPayment(Async)");
		}

		// verify the required parameter 'requestorType' is set
		if (requestorType == null) {
			throw new ApiException("Missing the required parameter 'requestorType' when calling createPayment(Async)");
		}

		// verify the required parameter 'ID_CUSTOMER' is set
		if (ID_CUSTOMER == null) {
			// This check keeps ID_CUSTOMER.toString() in createPaymentCall from ever seeing null.
			throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling createPayment(Async)");
		}

		// This point is reached only when every required argument is non-null. Empty strings still
		// get through.
		com.squareup.okhttp.Call call = createPaymentCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes, progressListener,
				progressRequestListener);
		return call;

	}

	/**
	 * Build call for deletePayment
	 * 
	 * @param body                   DeletePaymentRequest (required)
	 * @param channel                The system requesting the API. OPAY: Opay Web,
	 *                               OPAYWM: Opay Mobile, OWD: Web Desktop
	 *                               API_Bridge systems, OPAYISO: Opay ISO {valid
	 *                               values: [OPAY, OPAYWM, OWD, OPAYISO]}
	 *                               (required)
	 * @param partner                This is a unique key that must be passed by the
	 *                               client to identify themselves to the system.
	 *                               The client_key is issued out of band.
	 *                               (required)
	 * @param product                The system requesting the API. NACHA: Batch ACH
	 *                               transactions, OLTP: Single UI ACH transactions.
	 *                               CC: Single UI Credit Card transactions.
	 *                               {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp              The timestamp indicating the instant of the API
	 *                               call initiation {minLength: 29, maxlength: 29,
	 *                               validations: arg must conform to the java date
	 *                               pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey   Unique identifier for the idempotent request.
	 *                               Retry attempts will be identified by this key.
	 *                               {minLength: 36, maxLength: 36, validations: arg
	 *                               must conform to UUID pattern, example: extract
	 *                               36 position substring of SHA2 output}
	 *                               (required)
	 * @param requestor              The user performing the API request, maps to
	 *                               USER_ID. {minLength: 1, maxLength: 30}
	 *                               (required)
	 * @param requestorType          The role of the requestor {valid values:
	 *                               [AGENT, CUSTOMER, ADMIN, THIRDPARTY, BATCH]}
	 *                               (required)
	 * @param ID_PAYMENT             System generated payment ID. {maxLength: 50}
	 *                               (required)
	 * @param ID_CUSTOMER            Opay Customer ID that the payment will paid out
	 *                               to. {maxLength: 50} (required)
	 * @param attributes             Key values pair of attributes (optional)
	 * @param progressListener        Progress listener
	 * @param progressRequestListener   Progress request listener
	 * @return Call to execute
	 * @throws ApiException if fails to make API call
	 */

	private com.squareup.okhttp.Call deletePaymentCall(DeletePaymentRequest body, String channel, String partner,
			String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// A DELETE request with a body: the DeletePaymentRequest is sent as the payload. Both ids
		// are dereferenced below and are guaranteed non-null by deletePaymentValidateBeforeCall.
		// For example, ids C1 and P9, which escapeString leaves as they are, give
		// /customers/C1/payments/P9. ID_CUSTOMER is substituted first, then ID_PAYMENT.
		Object localVarPostBody = body;

		// create path and map variables
		String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}".replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
				.replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));

		// Delete sends no query parameters.
		List<Pair> localVarQueryParams = new ArrayList<Pair>();

		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		// These are the same seven header rules as create. Empty values are left out rather than
		// sent.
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

		// An empty result from buildXOPAYHeader means no X-OPAY-Headers header.
		String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
		if (!ValidationUtils.isEmpty(x_opay_headers)) {
			localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
		}

		Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null) {
			localVarHeaderParams.put("Accept", localVarAccept);
		}

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		// The JSON Content-Type is declared for the DELETE body.
		localVarHeaderParams.put("Content-Type", localVarContentType);

		// This is reached only from deletePaymentAsync with a callback.
		com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
		if (progressListener != null) {
			localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
				@Override
				public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
					com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder()
							.body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
				}
			};
		}

		String[] localVarAuthNames = new String[] {};
		// The DELETE request carries the body and the same header map.
		return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarPostBody,
				localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
	}



	/**
	 * Delete requires the body as well as both path ids.
	 */
	private com.squareup.okhttp.Call deletePaymentValidateBeforeCall(DeletePaymentRequest body, String channel,
			String partner, String product, String timestamp, String idempotentRequestKey, String requestor,
			String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

		// verify the required parameter 'body' is set
		if (body == null) {
			throw new ApiException("Missing the required parameter 'body' when calling deletePayment(Async)");
		}

		// verify the required parameter 'channel' is set
		if (channel == null) {
			throw new ApiException("Missing the required parameter 'channel' when calling deletePayment(Async)");
		}

		// verify the required parameter 'partner' is set
		if (partner == null) {
			throw new ApiException("Missing the required parameter 'partner' when calling deletePayment(Async)");
		}

		// verify the required parameter 'product' is set
		if (product == null) {
			throw new ApiException("Missing the required parameter 'product' when calling deletePayment(Async)");
		}

		// verify the required parameter 'timestamp' is set
		if (timestamp == null) {
			throw new ApiException("Missing the required parameter 'timestamp' when calling deletePayment(Async)");
		}

		// verify the required parameter 'idempotentRequestKey' is set
		if (idempotentRequestKey == null) {
			throw new ApiException(
					"Missing the required parameter 'idempotentRequestKey' when calling deletePayment(Async)");
		}

		// verify the required parameter 'requestor' is set
		if (requestor == null) {
			throw new ApiException("Missing the required parameter 'requestor' when calling deletePayment(Async)");
		}

		// verify the required parameter 'requestorType' is set
		if (requestorType == null) {
			throw new ApiException("Missing the required parameter 'requestorType' when calling deletePayment(Async)");
		}

		// verify the required parameter 'ID_PAYMENT' is set
		if (ID_PAYMENT == null) {
			// Without this check, ID_PAYMENT.toString() in deletePaymentCall would throw
			// NullPointerException instead of a clear ApiException.
			throw new ApiException("Missing the required parameter 'ID_PAYMENT' when calling deletePayment(Async)");
		}

		// verify the required parameter 'ID_CUSTOMER' is set
		if (ID_CUSTOMER == null) {
			throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling deletePayment(Async)");
		}

		// All required arguments are non-null at this point.
		com.squareup.okhttp.Call call = deletePaymentCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, progressListener,
				progressRequestListener);
		return call;

	}

	/**
	 * Build call for getPayment
	 * 
	 * @param channel                The system requesting the API. OPAY: Opay Web,
	 *                               OPAYWM: Opay Mobile, OWD: Web Desktop
	 *                               API_Bridge systems, OPAYISO: Opay ISO {valid
	 *                               values: [OPAY, OPAYWM, OWD, OPAYISO]}
	 *                               (required)
	 * @param partner                This is a unique key that must be passed by the
	 *                               client to identify themselves to the system.
	 *                               The client_key is issued out of band.
	 *                               (required)
	 * @param product                The system requesting the API. NACHA: Batch ACH
	 *                               transactions, OLTP: Single UI ACH transactions.
	 *                               CC: Single UI Credit Card transactions.
	 *                               {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp              The timestamp indicating the instant of the API
	 *                               call initiation {minLength: 29, maxlength: 29,
	 *                               validations: arg must conform to the java date
	 *                               pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey   Unique identifier for the idempotent request.
	 *                               Retry attempts will be identified by this key.
	 *                               {minLength: 36, maxLength: 36, validations: arg
	 *                               must conform to UUID pattern, example: extract
	 *                               36 position substring of SHA2 output}
	 *                               (required)
	 * @param requestor              The user performing the API request, maps to
	 *                               USER_ID. {minLength: 1, maxLength: 30}
	 *                               (required)
	 * @param requestorType          The role of the requestor {valid values:
	 *                               [AGENT, CUSTOMER, ADMIN, THIRDPARTY, BATCH]}
	 *                               (required)
	 * @param ID_PAYMENT             System generated payment ID. {maxLength: 50}
	 *                               (required)
	 * @param ID_CUSTOMER            Opay Customer ID that the payment will paid out
	 *                               to. {maxLength: 50} (required)
	 * @param attributes             Key values pair of attributes (optional)
	 * @param progressListener        Progress listener
	 * @param progressRequestListener   Progress request listener
	 * @return Call to execute
	 * @throws ApiException if fails to make API call
	 */

	private com.squareup.okhttp.Call getPaymentCall(String channel, String partner, String product, String timestamp,
			String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT, String ID_CUSTOMER,
			Attributes attributes, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// GET sends no body, so null is passed to buildCall. The path is built the same way as
		// delete, and both ids are guaranteed non-null by getPaymentValidateBeforeCall.
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}".replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
				.replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));

		// getPayment sends no query parameters. The ids travel only in the path.
		List<Pair> localVarQueryParams = new ArrayList<Pair>();

		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		// These are the same header rules as the other operations. Empty values are omitted.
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

		// attributes may be absent. The header is added only when the built string is non-empty.
		String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
		if (!ValidationUtils.isEmpty(x_opay_headers)) {
			localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
		}

		Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null) {
			localVarHeaderParams.put("Accept", localVarAccept);
		}

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		// Content-Type is still set, even though no body is sent.
		localVarHeaderParams.put("Content-Type", localVarContentType);

		// The listener is non-null only on the async path with a callback.
		com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
		if (progressListener != null) {
			localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
				@Override
				public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
					com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder()
							.body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
				}
			};
		}

		String[] localVarAuthNames = new String[] {};
		// GET with a null body.
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody,
				localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
	}



	/**
	 * There is no body check because getPayment sends none. Both path ids are required.
	 */
	private com.squareup.okhttp.Call getPaymentValidateBeforeCall(String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_PAYMENT,
			String ID_CUSTOMER, Attributes attributes, final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

		// verify the required parameter 'channel' is set
		if (channel == null) {
			throw new ApiException("Missing the required parameter 'channel' when calling getPayment(Async)");
		}

		// verify the required parameter 'partner' is set
		if (partner == null) {
			throw new ApiException("Missing the required parameter 'partner' when calling getPayment(Async)");
		}

		// verify the required parameter 'product' is set
		if (product == null) {
			throw new ApiException("Missing the required parameter 'product' when calling getPayment(Async)");
		}

		// verify the required parameter 'timestamp' is set
		if (timestamp == null) {
			throw new ApiException("Missing the required parameter 'timestamp' when calling getPayment(Async)");
		}

		// verify the required parameter 'idempotentRequestKey' is set
		if (idempotentRequestKey == null) {
			throw new ApiException(
					"Missing the required parameter 'idempotentRequestKey' when calling getPayment(Async)");
		}

		// verify the required parameter 'requestor' is set
		if (requestor == null) {
			throw new ApiException("Missing the required parameter 'requestor' when calling getPayment(Async)");
		}

		// verify the required parameter 'requestorType' is set
		if (requestorType == null) {
			throw new ApiException("Missing the required parameter 'requestorType' when calling getPayment(Async)");
		}

		// verify the required parameter 'ID_PAYMENT' is set
		if (ID_PAYMENT == null) {
			throw new ApiException("Missing the required parameter 'ID_PAYMENT' when calling getPayment(Async)");
		}

		// verify the required parameter 'ID_CUSTOMER' is set
		if (ID_CUSTOMER == null) {
			throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling getPayment(Async)");
		}

		// The argument order matches getPaymentCall exactly. ID_PAYMENT comes before ID_CUSTOMER.
		com.squareup.okhttp.Call call = getPaymentCall(channel, partner, product, timestamp, idempotentRequestKey,
				requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, progressListener, progressRequestListener);
		return call;

	}

	/**
	 * Build call for retrievePayments
	 * 
	 * @param channel                The system requesting the API. OPAY: Opay Web,
	 *                               OPAYWM: Opay Mobile, OWD: Web Desktop
	 *                               API_Bridge systems, OPAYISO: Opay ISO {valid
	 *                               values: [OPAY, OPAYWM, OWD, OPAYISO]}
	 *                               (required)
	 * @param partner                This is a unique key that must be passed by the
	 *                               client to identify themselves to the system.
	 *                               The client_key is issued out of band.
	 *                               (required)
	 * @param product                The system requesting the API. NACHA: Batch ACH
	 *                               transactions, OLTP: Single UI ACH transactions.
	 *                               CC: Single UI Credit Card transactions.
	 *                               {{valid values: [NACHA, OLTP, CC]} (required)
	 * @param timestamp              The timestamp indicating the instant of the API
	 *                               call initiation {minLength: 29, maxlength: 29,
	 *                               validations: arg must conform to the java date
	 *                               pattern of (yyyyMMddHHmmssSSSZ)} (required)
	 * @param idempotentRequestKey   Unique identifier for the idempotent request.
	 *                               Retry attempts will be identified by this key.
	 *                               {minLength: 36, maxLength: 36, validations: arg
	 *                               must conform to UUID pattern, example: extract
	 *                               36 position substring of SHA2 output}
	 *                               (required)
	 * @param requestor              The user performing the API request, maps to
	 *                               USER_ID. {minLength: 1, maxLength: 30}
	 *                               (required)
	 * @param requestorType          The role of the requestor {valid values:
	 *                               [AGENT, CUSTOMER, ADMIN, THIRDPARTY, BATCH]}
	 *                               (required)
	 * @param custId                 The customer ID that the payment is paying out
	 *                               to. (optional)
	 * @param fundAcct               The funding account ID that the payment will
	 *                               debit funds out of during settlement.
	 *                               (optional)
	 * @param billAcct               The system generated ID of the customer account
	 *                               that the payment is being applied to. This is
	 *                               the the account that initiated the payment
	 *                               (i.e. the registration object). This is a
	 *                               system generated id that is linked to some
	 *                               other identifier like merchant ID, bill account
	 *                               number, etc... (it is different from a bill
	 *                               account number). This ID is not to be provided
	 *                               by the API caller. (optional)
	 * @param confNo                 The Opay payment confirmation number. This is
	 *                               an escaped lower case, URL encoded string.
	 *                               (optional)
	 * @param pymntStatus            Filter results based on payment status
	 *                               {{valid values: [PENDING_PROCESSING, ON_HOLD,
	 *                               SUSPENDED, ACTIVE, SUSPENDED, CANCELED,
	 *                               RECALLED, FAILED, SCHEDULED, NONE]} (optional)
	 * @param pymntSchldType         Filter results based on the payment_schedule_type
	 *                               SINGLE: single payment RECURRING: recurring
	 *                               payment {valid values: [SINGLE, RECURRING,
	 *                               NONE]} (optional)
	 * @param txnPymntSchldType      Filter results based on the
	 *                               transaction_payment_schedule_type SINGLE:
	 *                               single payment RECURRING: recurring payment
	 *                               {valid values: [SINGLE, RECURRING, NONE]}
	 *                               (optional)
	 * @param fromDate               The date to start pulling results from in the
	 *                               format "yyyyMMdd". The results will be
	 *                               inclusive of that date {minLength: 8,
	 *                               validations: arg must conform to the
	 *                               java.net.URLEncoder and java.net.URLDecoder
	 *                               encode and decode methods for field value}
	 *                               (optional)
	 * @param toDate                 The date to pull results until in the format
	 *                               "yyyyMMdd". The results will be inclusive of
	 *                               that date {minLength: 8, validations: arg must
	 *                               conform to the java.net.URLEncoder and
	 *                               java.net.URLDecoder encode and decode methods
	 *                               for field value} (optional)
	 * @param pageSize               The number of items per page. must be between 1
	 *                               and 25 {valid values: [1, 25]} (optional)
	 * @param fromIndex              The index of the record to start retrieving
	 *                               from. Used for pagination. {valid values: [0,
	 *                               ...]} (optional)
	 * @param toIndex                The index of the record to stop retrieving
	 *                               from. Used for pagination. {valid values:
	 *                               [1...max_page records{25}]} (optional)
	 * @param queryId                System generated query_id. (optional) N/A
	 * @param attributes             Key values pair of attributes (optional)
	 * @param progressListener        Progress listener
	 * @param progressRequestListener   Progress request listener
	 * @return Call to execute
	 * @throws ApiException if fails to make API call
	 */

	private com.squareup.okhttp.Call retrievePaymentsCall(String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId,
			String fundAcct, String billAcct, String confNo, Set<String> pymntStatus, Set<String> pymntSchldType,
			Set<String> txnPymntSchldType, String fromDate, String toDate, String pageSize, String fromIndex,
			String toIndex, String queryId, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// This is a fixed path with no variables. Customer filtering goes through the optional
		// id_customer query parameter instead.
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/payments".replaceAll("\\{format\\}", "json");

		// Query pairs are appended in this order, and each one only when its argument is set. For
		// example, custId "C1", pymntStatus {ACTIVE, FAILED} and pageSize "10" give id_customer,
		// two status pairs, then page_size.
		List<Pair> localVarQueryParams = new ArrayList<Pair>();

		// custId is sent as id_customer.
		if (!ValidationUtils.isEmpty(custId)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "id_customer", custId));
		}

		// fundAcct is sent as id_funding_account.
		if (!ValidationUtils.isEmpty(fundAcct)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "id_funding_account", fundAcct));
		}

		// billAcct is sent as id_customer_account.
		if (!ValidationUtils.isEmpty(billAcct)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "id_customer_account", billAcct));
		}

		// confNo is sent as confirmation_number. It is passed as given, with no extra encoding in
		// this class.
		if (!ValidationUtils.isEmpty(confNo)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "confirmation_number", confNo));
		}

		// A null or empty set adds nothing. The set goes in with the "multi" format, so each
		// element becomes its own status pair, in the set's iteration order.
		if (pymntStatus != null && pymntStatus.size() > 0) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("multi", "status", pymntStatus));
		}

		// This is sent as payment_schedule_type and follows the same set rules as status.
		if (pymntSchldType != null && pymntSchldType.size() > 0) {
			localVarQueryParams
					.addAll(apiClient.parameterToPairs("multi", "payment_schedule_type", pymntSchldType));
		}
		// The query name _txn_pymnt_schld_type, including its leading underscore, is sent exactly
		// as written.
		if (txnPymntSchldType != null && txnPymntSchldType.size() > 0) {
			localVarQueryParams.addAll(
					apiClient.parameterToPairs("multi", "_txn_pymnt_schld_type", txnPymntSchldType));
		}

		// The dates are sent as plain strings. Neither the yyyyMMdd format nor their order is
		// checked here.
		if (!ValidationUtils.isEmpty(fromDate)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_date", fromDate));
		}

		if (!ValidationUtils.isEmpty(toDate)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_date", toDate));
		}

		// The paging values are strings and are not range-checked in this class. For example,
		// pageSize "30" goes out as page_size=30.
		if (!ValidationUtils.isEmpty(pageSize)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
		}

		if (!ValidationUtils.isEmpty(fromIndex)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_index", fromIndex));
		}

		if (!ValidationUtils.isEmpty(toIndex)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_index", toIndex));
		}

		// queryId is sent as query_id only when set.
		if (!ValidationUtils.isEmpty(queryId)) {
			localVarQueryParams.addAll(apiClient.parameterToPairs("", "query_id", queryId));
		}

		// The headers follow the same rules as the other operations. Empty values are omitted.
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

		// The X-OPAY-Headers header is added only when the string built from attributes is
		// non-empty.
		String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
		if (!ValidationUtils.isEmpty(x_opay_headers)) {
			localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
		}

		Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null) {
			localVarHeaderParams.put("Accept", localVarAccept);
		}

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		// Content-Type is set even though this GET has no body.
		localVarHeaderParams.put("Content-Type", localVarContentType);

		// The response-body progress wrapper is added only for the async path with a callback.
		com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
		if (progressListener != null) {
			localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
				@Override
				public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
					com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder()
							.body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
				}
			};
		}

		String[] localVarAuthNames = new String[] {};
		// GET to /payments with all filters in the query string.
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarPostBody,
				localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
	}



	/**
	 * Only the seven header arguments are required. No id or filter is checked, because none of
	 * them appears in the path. The three sets are renamed here but still passed by position, so
	 * their order must match retrievePaymentsCall.
	 */
	private com.squareup.okhttp.Call retrievePaymentsValidateBeforeCall(String channel, String partner, String product,
			String timestamp, String idempotentRequestKey, String requestor, String requestorType, String custId,
			String fundAcct, String billAcct, String confNo, Set<String> status, Set<String> paymentSchedulingType,
			Set<String> transactionPaymentSchedulingType, String fromDate, String toDate, String pageSize,
			String fromIndex, String toIndex, String queryId, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

		// verify the required parameter 'channel' is set
		if (channel == null) {
			throw new ApiException("Missing the required parameter 'channel' when calling retrievePayments(Async)");
		}

		// verify the required parameter 'partner' is set
		if (partner == null) {
			throw new ApiException("Missing the required parameter 'partner' when calling retrievePayments(Async)");
		}

		// verify the required parameter 'product' is set
		if (product == null) {
			throw new ApiException("Missing the required parameter 'product' when calling retrievePayments(Async)");
		}

		// verify the required parameter 'timestamp' is set
		if (timestamp == null) {
			throw new ApiException("Missing the required parameter 'timestamp' when calling retrievePayments(Async)");
		}

		// verify the required parameter 'idempotentRequestKey' is set
		if (idempotentRequestKey == null) {
			throw new ApiException(
					"Missing the required parameter 'idempotentRequestKey' when calling retrievePayments(Async)");
		}

		// verify the required parameter 'requestor' is set
		if (requestor == null) {
			throw new ApiException("Missing the required parameter 'requestor' when calling retrievePayments(Async)");
		}

		// verify the required parameter 'requestorType' is set
		if (requestorType == null) {
			// requestorType is the last required check. Every argument after it may be null.
			throw new ApiException(
					"Missing the required parameter 'requestorType' when calling retrievePayments(Async)");
		}

		// The three sets and the ten String filters line up by position only, and a mismatch
		// compiles silently.
		com.squareup.okhttp.Call call = retrievePaymentsCall(channel, partner, product, timestamp, idempotentRequestKey,
				requestor, requestorType, custId, fundAcct, billAcct, confNo, status, paymentSchedulingType,
				transactionPaymentSchedulingType, fromDate, toDate, pageSize, fromIndex, toIndex, queryId, attributes,
				progressListener, progressRequestListener);
		return call;

	}

	/**
	 * Build call for updatePayment
	 * 
	 * @param body                 UpdatePaymentRequest (required)
	 * @param progressListener     Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 * @throws ApiException if fails to make API call
	 */
	private com.squareup.okhttp.Call updatePaymentCall(UpdatePaymentRequest body, String channel, String partner,
			String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType,
			String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		// The UpdatePaymentRequest is the PUT body. Both ids are dereferenced below, and
		// updatePaymentValidateBeforeCall guarantees they are non-null. The path has the same
		// shape as get and delete.
		Object localVarPostBody = body;

		// create path and map variables
		String localVarPath = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}".replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()))
				.replaceAll("\\{" + "ID_PAYMENT" + "\\}", apiClient.escapeString(ID_PAYMENT.toString()));

		// Update sends no query parameters.
		List<Pair> localVarQueryParams = new ArrayList<Pair>();

		Map<String, String> localVarHeaderParams = new HashMap<String, String>();

		// These are the same header rules as the other operations. A null was rejected earlier,
		// and an empty value is omitted here.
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

		// The X-OPAY-Headers header is added only when the string built from attributes is
		// non-empty.
		String x_opay_headers = apiClient.buildXOPAYHeader(attributes);
		if (!ValidationUtils.isEmpty(x_opay_headers)) {
			localVarHeaderParams.put("X-OPAY-Headers", apiClient.parameterToString(x_opay_headers));
		}

		Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null) {
			localVarHeaderParams.put("Accept", localVarAccept);
		}

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		// The JSON Content-Type is declared for the PUT body.
		localVarHeaderParams.put("Content-Type", localVarContentType);

		// The listener is set only from updatePaymentAsync with a callback.
		com.squareup.okhttp.Interceptor localVarProgressInterceptor = null;
		if (progressListener != null) {
			localVarProgressInterceptor = new com.squareup.okhttp.Interceptor() {
				@Override
				public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
					com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder()
							.body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
				}
			};
		}

		String[] localVarAuthNames = new String[] {};
		// PUT, sending the update body.
		return apiClient.buildCall(localVarPath, "PUT", localVarQueryParams, localVarPostBody,
				localVarHeaderParams, localVarFormParams, localVarAuthNames, progressRequestListener, localVarProgressInterceptor);
	}



	/**
	 * Update requires the body and both path ids, and it checks them in parameter order.
	 */
	private com.squareup.okhttp.Call updatePaymentValidateBeforeCall(UpdatePaymentRequest body, String channel,
			String partner, String product, String timestamp, String idempotentRequestKey, String requestor,
			String requestorType, String ID_PAYMENT, String ID_CUSTOMER, Attributes attributes,
			final ProgressResponseBody.ProgressListener progressListener,
			final ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {

		// verify the required parameter 'body' is set
		if (body == null) {
			throw new ApiException("Missing the required parameter 'body' when calling updatePayment(Async)");
		}

		// verify the required parameter 'channel' is set
		if (channel == null) {
			throw new ApiException("Missing the required parameter 'channel' when calling updatePayment(Async)");
		}

		// verify the required parameter 'partner' is set
		if (partner == null) {
			throw new ApiException("Missing the required parameter 'partner' when calling updatePayment(Async)");
		}

		// verify the required parameter 'product' is set
		if (product == null) {
			throw new ApiException("Missing the required parameter 'product' when calling updatePayment(Async)");
		}

		// verify the required parameter 'timestamp' is set
		if (timestamp == null) {
			throw new ApiException("Missing the required parameter 'timestamp' when calling updatePayment(Async)");
		}

		// verify the required parameter 'idempotentRequestKey' is set
		if (idempotentRequestKey == null) {
			throw new ApiException(
					"Missing the required parameter 'idempotentRequestKey' when calling updatePayment(Async)");
		}

		// verify the required parameter 'requestor' is set
		if (requestor == null) {
			throw new ApiException("Missing the required parameter 'requestor' when calling updatePayment(Async)");
		}

		// verify the required parameter 'requestorType' is set
		if (requestorType == null) {
			throw new ApiException("Missing the required parameter 'requestorType' when calling updatePayment(Async)");
		}

		// verify the required parameter 'ID_PAYMENT' is set
		if (ID_PAYMENT == null) {
			// This keeps ID_PAYMENT.toString() in updatePaymentCall from seeing null.
			throw new ApiException("Missing the required parameter 'ID_PAYMENT' when calling updatePayment(Async)");
		}

		// verify the required parameter 'ID_CUSTOMER' is set
		if (ID_CUSTOMER == null) {
			throw new ApiException("Missing the required parameter 'ID_CUSTOMER' when calling updatePayment(Async)");
		}

		// All required arguments are non-null here, and the argument order matches
		// updatePaymentCall.
		com.squareup.okhttp.Call call = updatePaymentCall(body, channel, partner, product, timestamp,
				idempotentRequestKey, requestor, requestorType, ID_PAYMENT, ID_CUSTOMER, attributes, progressListener,
				progressRequestListener);
		return call;

	}

}
