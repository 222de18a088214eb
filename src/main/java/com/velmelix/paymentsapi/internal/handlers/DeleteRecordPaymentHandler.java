/*
 * Deletes one recorded payment through the remote API and returns a RecordedPayment that holds
 * only the response metadata. process builds a new ApiClient from the payment's endpoint and the
 * credentials in baseMap. It reads the header values from baseMap and the payment id from the
 * payment, and uses populateBody to copy the payment into a DeleteRecordedPaymentRequest before
 * calling deleteRecordPayment. The call's data type is Void, so wrapResponse has only the response
 * headers and status code to put into the result. The client is shut down in every case, and every
 * exception is rethrown as VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.RecordedPayment;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentApi;
import com.velmelix.paymentsapi.internal.models.DeleteRecordedPaymentRequest;

import java.util.Map;

/**
 * Deletes one recorded payment. The call returns no data, so the result holds only the response
 * headers and status code. Every failure leaves as VelmelixApiException.
 */
public class DeleteRecordPaymentHandler {

  private static final AppLogger LOG = LogUtil.getLogger(DeleteRecordPaymentHandler.class);

  /**
   * populateBody and wrapResponse share this Gson. serializeNulls keeps null fields as explicit
   * JSON nulls through each round trip.
   */
  GsonBuilder builder = new GsonBuilder().serializeNulls();
  Gson gson = builder.setPrettyPrinting().create();

  /**
   * Settings missing from baseMap become null arguments, except the timestamp, which is generated.
   * A non-String value or a null argument fails inside the try block and leaves as
   * VelmelixApiException with code 0.
   */
  public RecordedPayment process(RecordedPayment recordedPayment, Map<String, Object> baseMap) throws VelmelixApiException {

    ApiClient apiClient = null;

    try {
        // A new client is created for each call and shut down in the finally block.
        apiClient = new ApiClient();
        apiClient.setBasePath(recordedPayment.getApiEndPoint());


        // Each credential is applied only when its key exists. A key that maps to null still
        // reaches the setter as null.
        if (baseMap.containsKey("secret")) {
            apiClient.setSecret((String)baseMap.get("secret"));
        }

        if (baseMap.containsKey("apiKey")) {
            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
        }

        if (baseMap.containsKey("authScheme")) {
            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
        }
        PaymentApi apiInstance = new PaymentApi(apiClient);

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

        // The key's presence decides which branch runs, not its value: a key that maps to null
        // sends null. CommonUtil.getTimestamp runs only when the key is absent.
        String timestamp = null;
        if (baseMap.containsKey("timestamp")) {
            timestamp = (String)baseMap.get("timestamp");
        } else {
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

        String contentType = null;
        if (baseMap.containsKey("contentType")) {
            contentType = (String)baseMap.get("contentType");
        }

        // The payment id is the only id passed, and it comes from the recordedPayment, not from
        // baseMap.
        String ID_PAYMENT = null;
        if (recordedPayment.getIDPAYMENT() != null) {
            ID_PAYMENT = recordedPayment.getIDPAYMENT();
        }

        // The request body is derived from the same recordedPayment object that supplied the id.
        DeleteRecordedPaymentRequest deleteRecordedPaymentRequest = populateBody(recordedPayment);

        String xOPAYHeaders = null;
        if (baseMap.containsKey("xOPAYHeaders")) {
            xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
        }

        String traceId = null;
        if (baseMap.containsKey("traceId")) {
            traceId = (String)baseMap.get("traceId");
        }
        // The Void type argument means the call returns no usable data, only a status and headers.
        ApiResponse<Void> result =
        apiInstance.deleteRecordPayment(channel, clientKey, product, timestamp, idempotentRequestKey,
            requestorType, requestor, authorization, contentType, ID_PAYMENT, deleteRecordedPaymentRequest,
            xOPAYHeaders, traceId);

        // Because the data type is Void, this block is expected to log "No Response Body
        // Received". Headers and status are logged without masking.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Status code :" + result.getStatusCode());
            LOG.debug("Response Headers :" + result.getHeaders());
            if (result.getData() != null) {
               LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
            } else {
                LOG.debug("No Response Body Received");
            }
        }

        RecordedPayment response = null;

        JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
        // The delete call has no body, so an empty object is wrapped with the headers and status
        response = wrapResponse(new Object(), headersJsonObject, result.getStatusCode());

        // Falls back to an empty RecordedPayment if the conversion yields null.
        if (response == null) {
            response = new RecordedPayment();
        }
        return response;
    } catch (ApiException e) {
        // An ApiException keeps its code, response headers and body. Any other exception becomes
        // code 0 with null headers and body.
        throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
    } catch (Exception e) {
        throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    } finally {
        if (apiClient != null) apiClient.shutdown();
    }

  }


  /**
   * Serializes the payment and parses the JSON as the request model. Members with matching JSON
   * names carry over, unmatched ones are ignored, and request fields with no source keep their
   * default values.
   */
  private DeleteRecordedPaymentRequest populateBody(RecordedPayment recordedPayment) {

    String recordedPaymentJson = gson.toJson(recordedPayment);
    DeleteRecordedPaymentRequest deleteRecordedPaymentRequest = gson.fromJson(recordedPaymentJson, new TypeToken<DeleteRecordedPaymentRequest>(){}.getType());
    return deleteRecordedPaymentRequest;

  }

  /**
   * new Object() has no fields, so gson.toJson gives "{}" and parsing yields an empty, non-null
   * JsonObject. The result therefore holds only invocation_context and http_status_code, for
   * example {"invocation_context": {...}, "http_status_code": 200}.
   */
  private RecordedPayment wrapResponse(Object emptyResponse, JsonObject headers, int statusCode) {

    String json = gson.toJson(emptyResponse);
    JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
    jsonObj.add("invocation_context", headers);
    jsonObj.addProperty("http_status_code", statusCode);
    json = gson.toJson(jsonObj);

    // Only RecordedPayment fields whose JSON names are invocation_context or http_status_code can
    // receive a value here.
    RecordedPayment recordedPayment  = gson.fromJson(json, new TypeToken<RecordedPayment>(){}.getType());
    return recordedPayment;

  }

}
