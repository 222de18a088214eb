/*
 * Deletes one payment setup through the remote API and returns the reply as a PaymentSetup.
 * process builds a new ApiClient from the setup's endpoint and the credential entries in baseMap.
 * It then gathers the header values from baseMap and the two ids from the setup, and uses
 * populateBody to copy the setup into a DeletePaymentSetupRequest body before sending the call.
 * wrapResponse merges the response body with the response headers and status code and reads the
 * result back as a PaymentSetup. The client is shut down after every call, whether it succeeds or
 * fails, and every exception leaves as VelmelixApiException.
 */
package com.velmelix.paymentsapi.internal.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.wrappers.PaymentSetup;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.CommonUtil;
import com.velmelix.paymentsapi.internal.api.PaymentSetupApi;
import com.velmelix.paymentsapi.internal.models.DeletePaymentSetupRequest;
import com.velmelix.paymentsapi.internal.models.DeleteResponse;

import java.util.Map;

/**
 * Sends a delete for one payment setup and maps the reply onto a PaymentSetup that carries the
 * response headers and status code. Every failure leaves as VelmelixApiException.
 */
public class DeletePaymentSetupHandler {

  private static final AppLogger LOG = LogUtil.getLogger(DeletePaymentSetupHandler.class);

  /**
   * populateBody and wrapResponse both use this Gson. serializeNulls writes null fields as JSON
   * null, so they come back as null instead of being left out. Pretty printing changes only the
   * text layout, not the converted objects.
   */
  GsonBuilder builder = new GsonBuilder().serializeNulls();
  Gson gson = builder.setPrettyPrinting().create();

  /**
   * baseMap holds optional settings keyed by name, and a missing key leaves that argument null
   * (timestamp is the exception). A value that is not a String fails its cast, and a null
   * paymentSetup or baseMap throws NullPointerException. Both reach the generic catch and leave
   * with code 0.
   */
  public PaymentSetup process(PaymentSetup paymentSetup, Map<String, Object> baseMap) throws VelmelixApiException {

    ApiClient apiClient = null;

    try {
        // Each call creates its own client, and the finally block releases it.
        apiClient = new ApiClient();
        apiClient.setBasePath(paymentSetup.getApiEndPoint());


        // A credential is applied only when its key is present. A key that maps to null still
        // passes null to the setter.
        if (baseMap.containsKey("secret")) {
            apiClient.setSecret((String)baseMap.get("secret"));
        }

        if (baseMap.containsKey("apiKey")) {
            apiClient.setClientApiKey((String)baseMap.get("apiKey"));
        }

        if (baseMap.containsKey("authScheme")) {
            apiClient.setAlgorithm((String)baseMap.get("authScheme"));
        }
        PaymentSetupApi apiInstance = new PaymentSetupApi(apiClient);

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

        // A present key wins even when it maps to null, so {"timestamp": null} sends a null
        // timestamp. CommonUtil.getTimestamp supplies a value only when the key is absent.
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

        // Both ids come from the setup itself, never from baseMap, and a null id is sent as null.
        String ID_PAYMENT_SETUP = null;
        if (paymentSetup.getIDPAYMENTSETUP() != null) {
            ID_PAYMENT_SETUP = paymentSetup.getIDPAYMENTSETUP();
        }

        String ID_CUSTOMER = null;
        if (paymentSetup.getIDCUSTOMER() != null) {
            ID_CUSTOMER = paymentSetup.getIDCUSTOMER();
        }

        String contentType = null;
        if (baseMap.containsKey("contentType")) {
            contentType = (String)baseMap.get("contentType");
        }

        // The body is built from the whole setup object, not from baseMap.
        DeletePaymentSetupRequest deletePaymentSetupRequest = populateBody(paymentSetup);

        String xOPAYHeaders = null;
        if (baseMap.containsKey("xOPAYHeaders")) {
            xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
        }

        String traceId = null;
        if (baseMap.containsKey("traceId")) {
            traceId = (String)baseMap.get("traceId");
        }
        ApiResponse<DeleteResponse> result =
        apiInstance.deletePaymentSetup(channel, clientKey, product, timestamp, idempotentRequestKey,
            requestorType, requestor, authorization, ID_PAYMENT_SETUP, ID_CUSTOMER, contentType,
            deletePaymentSetupRequest, xOPAYHeaders, traceId);

        // Only the body passes through maskSensitiveData. The status code and headers are logged
        // as received.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Status code :" + result.getStatusCode());
            LOG.debug("Response Headers :" + result.getHeaders());
            if (result.getData() != null) {
                LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
            } else {
                LOG.debug("No Response Body Received");
            }
        }

        PaymentSetup response = null;

        // The response headers become a JSON object, which is stored under invocation_context in
        // the result.
        JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
        response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());

        // Falls back to an empty PaymentSetup if the conversion yields null, so this path never
        // returns null.
        if (response == null) {
            response = new PaymentSetup();
        }
        return response;
    } catch (ApiException e) {
        throw new VelmelixApiException(e.getMessage(), e, e.getCode(), e.getResponseHeaders(), e.getResponseBody());
    } catch (Exception e) {
        throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    } finally {
        if (apiClient != null) apiClient.shutdown();
    }

  }


  /**
   * Round-trips the setup through JSON. Each setup field whose JSON name matches a
   * DeletePaymentSetupRequest field is copied, Gson ignores names that do not match, and request
   * fields with no counterpart keep their default values.
   */
  private DeletePaymentSetupRequest populateBody(PaymentSetup paymentSetup) {

    String paymentSetupJson = gson.toJson(paymentSetup);
    DeletePaymentSetupRequest deletePaymentSetupRequest = gson.fromJson(paymentSetupJson, new TypeToken<DeletePaymentSetupRequest>(){}.getType());
    return deletePaymentSetupRequest;

  }

  /**
   * gson.toJson(null) yields "null", which parses back to a null JsonObject, so an absent body
   * becomes {}. For example, a null body with status 200 gives {"invocation_context": {...},
   * "http_status_code": 200}.
   */
  private PaymentSetup wrapResponse(DeleteResponse deleteResponse, JsonObject headers, int statusCode) {

    String json = gson.toJson(deleteResponse);
    JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
    if (jsonObj == null) {
      jsonObj = new JsonObject();
    }
    // Any body members with these two names are removed, so the values from this call are the ones
    // that remain.
    jsonObj.remove("invocation_context");
    jsonObj.remove("http_status_code");
    jsonObj.add("invocation_context", headers);
    jsonObj.addProperty("http_status_code", statusCode);
    json = gson.toJson(jsonObj);

    // The merged JSON fills the PaymentSetup fields whose JSON names match, and other members are
    // dropped.
    PaymentSetup paymentSetup  = gson.fromJson(json, new TypeToken<PaymentSetup>(){}.getType());
    return paymentSetup;

  }

}
