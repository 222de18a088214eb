/*
 * Fetches payments from the remote API and returns them as a Payments wrapper. process creates and
 * configures a fresh ApiClient, gathers header values from baseMap and query filters from the
 * incoming Payments, and calls PaymentApi.retrievePayments with them in a fixed positional order.
 * The resulting body, a JsonObject made from the response headers, and the status code go to
 * wrapResponse. wrapResponse uses the gson field to re-map the PaymentsResponse model onto
 * Payments. The client is always shut down in finally, and errors are rethrown as
 * VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.Payments;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.PaymentsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handler class to process the RetrievePayments API call
 *
 */
public class RetrievePaymentsHandler {
	private static final AppLogger LOG = LogUtil.getLogger(RetrievePaymentsHandler.class);
	
    /**
     * With serializeNulls, null fields of the response model appear as JSON nulls in the
     * intermediate object; pretty printing does not affect the parsed result.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    /**
     * Process http request, handle response/exception and transform response
     *
     * @param payments                     Input contains all the parameters required to process request
     * @param baseMap                       Input contains all the parameters required to generate authentication header
     * @return Payments                     Expected output
     * @throws VelmelixApiException          Will be thrown when unexpected data happens
     */
    public Payments process(Payments payments,
         Map<String, Object> baseMap) throws VelmelixApiException {
        // Kept outside the try so finally can shut it down; if the constructor throws, it stays
        // null and shutdown is skipped.
        ApiClient apiClient = null;
        try {
           	apiClient = new ApiClient();
            // The base path comes from the request wrapper; a null payments object fails here and
            // surfaces as a VelmelixApiException with code 0.
            apiClient.setBasePath(payments.getApiEndPoint());
            // Only keys present in baseMap override the client; a missing key leaves the ApiClient
            // default. A non-String value fails the cast and surfaces as an VelmelixApiException
            // with code 0.
            if (baseMap.containsKey("secret")) {
	            apiClient.setSecret((String)baseMap.get("secret"));
            }
            if (baseMap.containsKey("apiKey")) {
	            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
            }
            if (baseMap.containsKey("authScheme")) {
	            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
            }
           	// Must be created after the client setup above, because it takes the configured
           	// client.
           	PaymentApi apiInstance = new PaymentApi(apiClient);
            // Each header value is null unless its key is in baseMap, and null is then passed on
            // to retrievePayments.
            String channel = null;
            if (baseMap.containsKey("channel")) {
            	channel = (String)baseMap.get("channel");
            }
            String clientKey = null;
            if (baseMap.containsKey("clientKey")) {
            	clientKey = (String)baseMap.get("clientKey");
            }
            String product = null;
            if (baseMap.containsKey("product")) {
            	product = (String)baseMap.get("product");
            }
            String timestamp = null;
            // A "timestamp" key that is present but mapped to null yields null, not a generated
            // timestamp; only an absent key falls back to CommonUtil.getTimestamp().
            if (baseMap.containsKey("timestamp")) {
            	timestamp = (String)baseMap.get("timestamp");
            } 
            else {
            	timestamp = CommonUtil.getTimestamp();
            }
            
            String idempotentRequestKey = null;
            if (baseMap.containsKey("idempotentRequestKey")) {
            	idempotentRequestKey = (String)baseMap.get("idempotentRequestKey");
            }
            String requestorType = null;
            if (baseMap.containsKey("requestorType")) {
            	requestorType = (String)baseMap.get("requestorType");
            }
            String requestor = null;
            if (baseMap.containsKey("requestor")) {
            	requestor = (String)baseMap.get("requestor");
            }
            String authorization = null;
            if (baseMap.containsKey("authorization")) {
            	authorization = (String)baseMap.get("authorization");
            }
            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
            	xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
            }
            String traceId = null;
            if (baseMap.containsKey("traceId")) {
            	traceId = (String)baseMap.get("traceId");
            }
            // These query filters come from the wrapper, and unset filters stay null.
            String idCustomer = null;
            if (payments.getIdCustomer() != null) {
              	 idCustomer = payments.getIdCustomer();
            }
            String idFundingAccount = null;
            if (payments.getIdFundingAccount() != null) {
              	 idFundingAccount = payments.getIdFundingAccount();
            }
            String idCustomerAccount = null;
            if (payments.getIdCustomerAccount() != null) {
              	 idCustomerAccount = payments.getIdCustomerAccount();
            }
            String confirmationNumber = null;
            if (payments.getConfirmationNumber() != null) {
              	 confirmationNumber = payments.getConfirmationNumber();
            }
            // A copy that skips null entries: [null, "X"] becomes ["X"], an empty list stays an
            // empty list, and a null list remains null, so the call can tell "no filter" from
            // "empty filter".
            List<String> status = null;
            if (payments.getStatus() != null) {
                status = new ArrayList<String>();
                for (int i = 0; i < payments.getStatus().size(); i++) {
                    if(payments.getStatus().get(i) != null) {
                    	status.add(payments.getStatus().get(i));
                    }
                }
            }
            // Same null-skipping copy as status.
            List<String> paymentScheduleType = null;
            if (payments.getPaymentScheduleType() != null) {
                paymentScheduleType = new ArrayList<String>();
                for (int i = 0; i < payments.getPaymentScheduleType().size(); i++) {
                    if(payments.getPaymentScheduleType().get(i) != null) {
                    	paymentScheduleType.add(payments.getPaymentScheduleType().get(i));
                    }
                }
            }
            // Same null-skipping copy; unlike the other retrieve handlers, payments can also be
            // filtered by payment method.
            List<String> paymentMethod = null;
            if (payments.getPaymentMethod() != null) {
                paymentMethod = new ArrayList<String>();
                for (int i = 0; i < payments.getPaymentMethod().size(); i++) {
                    if(payments.getPaymentMethod().get(i) != null) {
                    	paymentMethod.add(payments.getPaymentMethod().get(i));
                    }
                }
            }
            String fromDate = null;
            if (payments.getFromDate() != null) {
              	 fromDate = payments.getFromDate();
            }
            String toDate = null;
            if (payments.getToDate() != null) {
              	 toDate = payments.getToDate();
            }
            String pageSize = null;
            if (payments.getPageSize() != null) {
              	 pageSize = payments.getPageSize();
            }
            String queryId = null;
            if (payments.getQueryId() != null) {
              	 queryId = payments.getQueryId();
            }
            String fromIndex = null;
            if (payments.getFromIndex() != null) {
              	 fromIndex = payments.getFromIndex();
            }
            String toIndex = null;
            if (payments.getToIndex() != null) {
              	 toIndex = payments.getToIndex();
            }
            // The 23 arguments are positional, and most are String, so a reordering compiles
            // silently; they must follow the retrievePayments parameter order exactly.
            ApiResponse<PaymentsResponse> result = apiInstance.retrievePayments(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, idCustomer, idFundingAccount, idCustomerAccount, confirmationNumber, status, paymentScheduleType, paymentMethod, fromDate, toDate, pageSize, queryId, fromIndex, toIndex);
            // Logging work, including masking the body with CommonUtil.maskSensitiveData, happens
            // only when debug is enabled.
            if(LOG.isDebugEnabled()) {
	            LOG.debug("Status code :" + result.getStatusCode());
	            LOG.debug("Response Headers :" + result.getHeaders());
	            if (result.getData() != null) LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
	            else LOG.debug("No Response Body Received");
            }
            Payments response = null;
            // These headers are what wrapResponse places under invocation_context.
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
            // Guarantees a non-null wrapper on the success path.
            if (response == null){
                response = new Payments();
            }
            return response;
        } catch (ApiException e) {
            // Keeps the server's status code, headers and body from the failed call.
            throw new VelmelixApiException(e.getMessage(),e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception ex) {
            // Covers non-HTTP failures such as a bad cast from baseMap or a null input; code 0
            // marks them, and headers and body are null.
            throw new VelmelixApiException(ex.getMessage(), ex, 0, null, null);
        } finally {
            // Releases the per-call client after conversion or after an exception.
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }
    }

    /**
     * Convert response query object to wrapper
     *
     * @param paymentsResponse         Http response object to process
     * @param headers                       Headers got after making http call
     * @param statusCode                    Http Status for the method response
     * @return Payments                     Expected output
     */
    private Payments wrapResponse(PaymentsResponse paymentsResponse, JsonObject headers, int statusCode) {
        String json = gson.toJson(paymentsResponse);
        // An empty object stands in if parsing yields null, so the status and headers are still
        // attached.
        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Any invocation_context or http_status_code in the response body is dropped in favour of
        // the values from this call.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        // Re-serializing and parsing into Payments maps fields by name, so response fields with no
        // counterpart in Payments are not carried over.
        json = gson.toJson(jsonObj);
        Payments payments = gson.fromJson(json, new TypeToken<Payments>(){}.getType());
        return payments;
    }
}
