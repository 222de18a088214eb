/*
 * Creates a payment setup through PaymentSetupApi. process configures a per-call ApiClient from
 * the wrapper's endpoint and the credential keys of baseMap, and collects optional header strings
 * from baseMap, generating a timestamp when none is given. It derives the
 * CreatePaymentSetupRequest body from the PaymentSetup wrapper by a Gson round trip in
 * populateBody. wrapResponse merges the reply's headers and status code into the response JSON and
 * rebuilds a PaymentSetup from it. finally shuts down the client whether the call returns or
 * throws.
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
import com.velmelix.paymentsapi.internal.models.CreatePaymentSetupRequest;
import com.velmelix.paymentsapi.internal.models.PaymentSetupResponse;

import java.util.Map;

public class CreatePaymentSetupHandler {
	private static final AppLogger LOG = LogUtil.getLogger(CreatePaymentSetupHandler.class);
	
	/**
	 * With serializeNulls, null fields stay in the intermediate JSON as explicit nulls instead of
	 * vanishing; pretty printing affects only the layout of those strings.
	 */
	GsonBuilder builder = new GsonBuilder().serializeNulls();
	Gson gson = builder.setPrettyPrinting().create();

	/**
	 * Every failure leaves as VelmelixApiException. Only ApiException carries HTTP code, headers
	 * and body; anything else, such as a null baseMap or a cast failure, is reported with code 0
	 * and null details.
	 */
	public PaymentSetup process(PaymentSetup paymentSetup,Map<String, Object> baseMap) throws VelmelixApiException{
		// Kept outside the try so finally can shut it down; if construction fails, it stays null
		// and the shutdown is skipped.
		ApiClient apiClient = null;
		try {

           apiClient = new ApiClient();
		
		    apiClient.setBasePath(paymentSetup.getApiEndPoint());
		
		    // Each setting is applied only when its key exists; a present key with a null value
		    // still passes and sets null.
		    if(baseMap.containsKey("secret")){
			    apiClient.setSecret((String) baseMap.get("secret"));
				
		    }		
			
		    if(baseMap.containsKey("apiKey")){
			    apiClient.setClientApiKey((String) baseMap.get("apiKey"));
				
		    }		
			
		    if(baseMap.containsKey("authScheme")){
			    apiClient.setAlgorithm((String) baseMap.get("authScheme"));
				
		    }		
			 
			PaymentSetupApi apiInstance = new PaymentSetupApi(apiClient);
			
			String channel = null;
			if(baseMap.containsKey("channel")){
					channel = (String)baseMap.get("channel");
			}		
			
			String clientKey = null;
			if(baseMap.containsKey("clientKey")){
					clientKey = (String)baseMap.get("clientKey");
			}		
			
			String product = null;
			if(baseMap.containsKey("product")){
					product = (String)baseMap.get("product");
			}		
			
			// When the key is missing, a timestamp is generated by CommonUtil.getTimestamp(); when
			// the key exists, even with a null value, that value is sent unchanged.
			String timestamp = null;
			if(baseMap.containsKey("timestamp")){
					timestamp = (String)baseMap.get("timestamp");
			}else{
				timestamp = CommonUtil.getTimestamp();
			}		
			
			String idempotentRequestKey = null;
			if(baseMap.containsKey("idempotentRequestKey")){
					idempotentRequestKey = (String)baseMap.get("idempotentRequestKey");
			}		
			
			String requestorType = null;
			if(baseMap.containsKey("requestorType")){
					requestorType = (String)baseMap.get("requestorType");
			}		
			
			String requestor = null;
			if(baseMap.containsKey("requestor")){
					requestor = (String)baseMap.get("requestor");
			}		
			
			String ID_CUSTOMER = null;
			if(paymentSetup.getIDCUSTOMER() != null){
				 ID_CUSTOMER = paymentSetup.getIDCUSTOMER();
			}
			
         	// Built from the same wrapper that supplies ID_CUSTOMER, so any change to the
         	// wrapper's fields affects both the body and that argument.
         	CreatePaymentSetupRequest createPaymentSetupRequest = populateBody(paymentSetup);
			
			String xOPAYHeaders = null;
			if(baseMap.containsKey("xOPAYHeaders")){
			   xOPAYHeaders = (String)baseMap.get("xOPAYHeaders");
			}
			
			
			// The arguments are all Strings matched by position; the compiler cannot catch two
			// swapped values, so the order must follow createPaymentSetup.
			ApiResponse<PaymentSetupResponse> result =   apiInstance.createPaymentSetup(channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, ID_CUSTOMER, createPaymentSetupRequest, xOPAYHeaders);

			// The body is logged only after masking, while status and headers are logged unmasked.
			if (LOG.isDebugEnabled()) {
				LOG.debug("Status code :" + result.getStatusCode());
				LOG.debug("Response Headers :" + result.getHeaders());
				if (result.getData() != null) {
					LOG.debug("MASKED Response Body :" + CommonUtil.maskSensitiveData(result.getData()));
				}
		else {
					LOG.debug("No Response Body Received");
				}
			}

			PaymentSetup response = null;
			JsonObject headersJsonObject = CommonUtil.getInvocationContextJsonObject(result.getHeaders());
			// The body may be null; wrapResponse still returns a PaymentSetup that carries the
			// headers and status code.
			response = wrapResponse(result.getData(), headersJsonObject, result.getStatusCode());
			if (response == null) {
				response = new PaymentSetup();
		}
			return response;
			
		
		} catch (ApiException e){
		 // The server's status, headers and body pass through unchanged to the caller's exception.
		 throw new VelmelixApiException(e.getMessage(),e,e.getCode(),e.getResponseHeaders(),e.getResponseBody());
		} catch (Exception e)
		{
		 throw new VelmelixApiException(e.getMessage(),e,0,null,null);
		} finally {
			// Reached on success and on both catch paths, so no client outlives the call.
			if (apiClient != null) {
				apiClient.shutdown();
			}
		}
	}
		/**
		 * Gson copies values by matching member names: members unknown to the request model are
		 * skipped, and members the wrapper lacks keep the model's defaults.
		 */
		private CreatePaymentSetupRequest populateBody(PaymentSetup paymentSetup) {
			String paymentSetupJson =   gson.toJson(paymentSetup);

			CreatePaymentSetupRequest createPaymentSetupRequest = gson.fromJson(paymentSetupJson, new TypeToken<CreatePaymentSetupRequest>() {
			 }.getType());
		return createPaymentSetupRequest;
	}
	
	private PaymentSetup wrapResponse(PaymentSetupResponse paymentSetupResponse, JsonObject headers, int statusCode) {
		// Put the response headers and status code into the response body
		// and convert it to the PaymentSetup wrapper
		String json =	gson.toJson(paymentSetupResponse);
		// A null payload becomes the string "null", which parses to a null JsonObject; the
		// fallback below starts from an empty object instead.
		JsonObject jsonObj = gson.fromJson(json, JsonObject.class);
		if (jsonObj == null) {
			jsonObj = new JsonObject();
		}
		// Clears any same-named members from the reply body so the values set next are the
		// transport ones.
		jsonObj.remove("invocation_context");
		jsonObj.remove("http_status_code");
		jsonObj.add("invocation_context", headers);
		jsonObj.addProperty("http_status_code", statusCode);
		json = gson.toJson(jsonObj);
		// The merged JSON fills the wrapper by member name, so the headers and status reach it
		// only if it declares fields named invocation_context and http_status_code.
		PaymentSetup paymentSetup = gson.fromJson(json, new TypeToken<PaymentSetup>() {
		}.getType());
		return paymentSetup;
	}
	
}
