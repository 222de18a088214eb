/*
 * Searches recorded payments for a customer. process sets up an ApiClient from the wrapper's
 * endpoint and baseMap credentials, takes header values from baseMap and every search filter from
 * the wrapper, and passes them in one call to retrieveRecordPayments. The response body, status
 * code and headers go through wrapResponse, which rebuilds them as a RecordedPayments via a JSON
 * round trip. Every exception is rethrown as VelmelixApiException, and the client is shut down
 * whether the call succeeds or fails.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.RecordedPayments;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.RecordedPaymentsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveRecordPaymentsHandler {

    private static final AppLogger LOG = LogUtil.getLogger(RetrieveRecordPaymentsHandler.class);

    /**
     * Explicit nulls from serializeNulls appear in the JSON that wrapResponse builds; each handler
     * instance owns its own Gson.
     */
    GsonBuilder builder = new GsonBuilder().serializeNulls();
    Gson gson = builder.setPrettyPrinting().create();

    public RecordedPayments process(RecordedPayments recordedPayments, Map<String, Object> baseMap)
            throws VelmelixApiException {
        // Kept outside the try so the finally block can shut it down; null if construction fails.
        ApiClient apiClient = null;
        try {
            apiClient = new ApiClient();

            apiClient.setBasePath(recordedPayments.getApiEndPoint());

            // Entries are optional and cast to String unchecked; a value of another type causes a
            // ClassCastException that surfaces as a VelmelixApiException with code 0.
            if (baseMap.containsKey("secret")) {
                apiClient.setSecret((String) baseMap.get("secret"));
            }
            if (baseMap.containsKey("apiKey")) {
                apiClient.setClientApiKey((String) baseMap.get("apiKey"));
            }

            if (baseMap.containsKey("authScheme")) {
                apiClient.setAlgorithm((String) baseMap.get("authScheme"));

            }

            PaymentApi apiInstance = new PaymentApi(apiClient);

            String channel = null;
            if (baseMap.containsKey("channel")) {
                channel = (String) baseMap.get("channel");
            }

            String clientKey = null;
            if (baseMap.containsKey("clientKey")) {
                clientKey = (String) baseMap.get("clientKey");
            }

            String product = null;
            if (baseMap.containsKey("product")) {
                product = (String) baseMap.get("product");
            }

            // The generated timestamp is used only when the key is missing; an explicit null entry
            // is passed on as null.
            String timestamp = null;
            if (baseMap.containsKey("timestamp")) {
                timestamp = (String) baseMap.get("timestamp");
            } else {
                timestamp = CommonUtil.getTimestamp();
            }
            String idempotentRequestKey = null;
            if (baseMap.containsKey("idempotentRequestKey")) {
                idempotentRequestKey = (String) baseMap.get("idempotentRequestKey");
            }

            String requestorType = null;
            if (baseMap.containsKey("requestorType")) {
                requestorType = (String) baseMap.get("requestorType");
            }

            // From here the customer id and all filters are read from the wrapper, not from
            // baseMap; unset values go to the call as null.
            String idCustomer = null;
            if (recordedPayments.getIdCustomer() != null) {
                idCustomer = recordedPayments.getIdCustomer();
            }

            String requestor = null;
            if (baseMap.containsKey("requestor")) {
                requestor = (String) baseMap.get("requestor");
            }

            String xOPAYHeaders = null;
            if (baseMap.containsKey("xOPAYHeaders")) {
                xOPAYHeaders = (String) baseMap.get("xOPAYHeaders");
            }

            String traceId = null;
            if (baseMap.containsKey("traceId")) {
                traceId = (String) baseMap.get("traceId");
            }

            String idCustomerAccount = null;
            if (recordedPayments.getIdCustomerAccount() != null) {
                idCustomerAccount = recordedPayments.getIdCustomerAccount();
            }

            String confirmationNumber = null;
            if (recordedPayments.getConfirmationNumber() != null) {
                confirmationNumber = recordedPayments.getConfirmationNumber();
            }

            // Copies the list while dropping null elements, so ["a", null, "b"] becomes ["a",
            // "b"]; a null list stays null, while an empty list becomes a new empty list.
            List<String> paymentMethod = null;
            if (recordedPayments.getPaymentMethod() != null) {
                paymentMethod = new ArrayList<>();
                for (int i = 0; i < recordedPayments.getPaymentMethod().size(); i++) {
                    if (recordedPayments.getPaymentMethod().get(i) != null) {
                        paymentMethod.add(recordedPayments.getPaymentMethod().get(i));
                    }
                }
            }

            // Same null-dropping copy as for paymentMethod.
            List<String> status = null;
            if (recordedPayments.getStatus() != null) {
                status = new ArrayList<>();
                for (int i = 0; i < recordedPayments.getStatus().size(); i++) {
                    if (recordedPayments.getStatus().get(i) != null) {
                        status.add(recordedPayments.getStatus().get(i));
                    }
                }

            }

            // Dates and paging values are passed on as the wrapper's strings, with no parsing or
            // range check in this method.
            String fromDate = null;
            if (recordedPayments.getFromDate() != null) {
                fromDate = recordedPayments.getFromDate();
            }

            String toDate = null;
            if (recordedPayments.getToDate() != null) {
                toDate = recordedPayments.getToDate();
            }

            String pageSize = null;
            if (recordedPayments.getPageSize() != null) {
                pageSize = recordedPayments.getPageSize();
            }

            String queryId = null;
            if (recordedPayments.getQueryId() != null) {
                queryId = recordedPayments.getQueryId();
            }

            String fromIndex = null;
            if (recordedPayments.getFromIndex() != null) {
                fromIndex = recordedPayments.getFromIndex();
            }

            String toIndex = null;
            if (recordedPayments.getToIndex() != null) {
                toIndex = recordedPayments.getToIndex();
            }

            // Argument order must match the retrieveRecordPayments parameter list; all twenty
            // values are positional strings or string lists.
            ApiResponse<RecordedPaymentsResponse> result = apiInstance.retrieveRecordPayments(channel, clientKey,
                    product, timestamp, idempotentRequestKey, requestorType, idCustomer, requestor, xOPAYHeaders,
                    traceId, idCustomerAccount, confirmationNumber, paymentMethod, status, fromDate, toDate, pageSize,
                    queryId, fromIndex, toIndex);

            // Masking and concatenation run only when debug logging is on, and only the body is
            // masked.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Status code :" + result.getStatusCode());
                LOG.debug("Response Headers :" + result.getHeaders());
                if (result.getData() != null) {
                    LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
                } else {
                    LOG.debug("No Response Body Received");
                }
            }
            RecordedPayments response = null;
            // The headers become the invocation_context object that wrapResponse places in the
            // result.
            JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
            response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

            if (response == null) {
                response = new RecordedPayments();
            }

            return response;

        } catch (ApiException e) {
            // The API's status code, headers and body carry over into the rethrown exception.
            throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
        } catch (Exception e) {
            // Any non-API failure, including a null wrapper or baseMap, becomes code 0 with no
            // headers or body.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        } finally {
            // Always reached, so the client is released before the method returns or throws.
            if (apiClient != null) {
                apiClient.shutdown();
            }
        }

    }

    // Converts the API model into the client wrapper, replacing invocation context and status code
    private RecordedPayments wrapResponse(RecordedPaymentsResponse recordedPaymentsResponse,
            JsonObject headers, int statusCode) {
        // A null model becomes the JSON text null, which parses to a null JsonObject; the empty
        // object below keeps the merge working.
        String json = gson.toJson(recordedPaymentsResponse);

        JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
        if (jsonObj == null) {
            jsonObj = new JsonObject();
        }
        // Removing then adding means the status code and headers from this HTTP exchange always
        // replace any values the model carried under these keys.
        jsonObj.remove("invocation_context");
        jsonObj.remove("http_status_code");
        jsonObj.add("invocation_context", headers);
        jsonObj.addProperty("http_status_code", statusCode);
        json = gson.toJson(jsonObj);

        // Fields of RecordedPayments are populated only where their JSON names match keys in the
        // merged object.
        RecordedPayments recordedPayments = gson.fromJson(json, new TypeToken<RecordedPayments>() {
        }.getType());
        return recordedPayments;
    }
}
