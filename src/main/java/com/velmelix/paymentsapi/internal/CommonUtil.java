/*
 * Turns response header maps into invocation context objects, and masks sensitive fields in any
 * Gson-serializable object. Masking serializes the input to a JSON tree and walks it with
 * maskObject and maskArray until it finds a key from getSensitiveInfo. It then hands that key's
 * whole subtree to maskEntireObject or maskEntireArray, which replace each primitive beneath it
 * using maskString. The tree is edited in place and then returned as a string or a map. All
 * methods are static and keep no state apart from the shared logger.
 */
package com.velmelix.paymentsapi.internal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.wrappers.InvocationContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class CommonUtil {
	
	private static final AppLogger LOG = LogUtil.getLogger(CommonUtil.class);
	
	/**
	 * Builds a new formatter on every call, so no formatter instance is shared between threads;
	 * the output has milliseconds and a numeric offset such as +0100.
	 */
	public static String getTimestamp() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
	    dateFormat.setTimeZone(TimeZone.getDefault());
	    String timestamp = dateFormat.format(new Date());
	    return timestamp;
	}
	
	/**
	 * Copies the first value of each of eleven fixed header names into a map, skipping names that
	 * are absent or map to an empty list, then round-trips the map through Gson to get a
	 * JsonObject; a null header map yields an empty object.
	 */
	public static JsonObject getInvocationContextJsonObject(Map<String, List<String>> headers) {
		Map<String,Object> invocationMap = new HashMap<String,Object>();
		if(headers != null) {
			if(headers.get("product") != null && headers.get("product").size() > 0) {
				invocationMap.put("product", headers.get("product").get(0));
			}
			
			if(headers.get("idempotent_request_key") != null && headers.get("idempotent_request_key").size() > 0) {
				invocationMap.put("idempotent_request_key", headers.get("idempotent_request_key").get(0));
			}
			
			if(headers.get("request_uuid") != null && headers.get("request_uuid").size() > 0) {
				invocationMap.put("request_uuid", headers.get("request_uuid").get(0));
			}
			
			if(headers.get("channel") != null && headers.get("channel").size() > 0) {
				invocationMap.put("channel", headers.get("channel").get(0));
			}
			
			if(headers.get("requestor") != null && headers.get("requestor").size() > 0) {
				invocationMap.put("requestor", headers.get("requestor").get(0));
			}
			
			if(headers.get("client_key") != null && headers.get("client_key").size() > 0) {
				invocationMap.put("client_key", headers.get("client_key").get(0));
			}
			
			if(headers.get("X-OPAY-Headers") != null && headers.get("X-OPAY-Headers").size() > 0) {
				invocationMap.put("X-OPAY-Headers", headers.get("X-OPAY-Headers").get(0));
			}
			
			if(headers.get("requestor_type") != null && headers.get("requestor_type").size() > 0) {
				invocationMap.put("requestor_type", headers.get("requestor_type").get(0));
			}
			
			if(headers.get("response_codes") != null && headers.get("response_codes").size() > 0) {
				invocationMap.put("response_codes", headers.get("response_codes").get(0));
			}
			if(headers.get("response_text") != null && headers.get("response_text").size() > 0) {
				invocationMap.put("response_text", headers.get("response_text").get(0));
			}
			if(headers.get("timestamp") != null && headers.get("timestamp").size() > 0) {
				invocationMap.put("timestamp", headers.get("timestamp").get(0));
			}
			
			// Logs the whole value list for request_uuid, so an absent header prints as null.
			LOG.info("request_UUID: " + headers.get("request_uuid"));
		}
		
		Gson gson = new Gson();
        String json = gson.toJson(invocationMap);
		com.google.gson.JsonObject jsonObject = gson.fromJson(json, com.google.gson.JsonObject.class);
		
		return jsonObject;
	}
	
	/**
	 * Picks the same headers as getInvocationContextJsonObject, but binds the JSON to
	 * InvocationContext, so only keys that match its Gson field names carry over; keep both header
	 * lists in step when adding a name.
	 */
	public static InvocationContext getInvocationContext(Map<String, List<String>> headers) {
		Map<String,Object> invocationMap = new HashMap<String,Object>();
		if(headers != null) {
			if(headers.get("product") != null && headers.get("product").size() > 0) {
				invocationMap.put("product", headers.get("product").get(0));
			}
			
			if(headers.get("idempotent_request_key") != null && headers.get("idempotent_request_key").size() > 0) {
				invocationMap.put("idempotent_request_key", headers.get("idempotent_request_key").get(0));
			}
			
			if(headers.get("request_uuid") != null && headers.get("request_uuid").size() > 0) {
				invocationMap.put("request_uuid", headers.get("request_uuid").get(0));
			}
			
			if(headers.get("channel") != null && headers.get("channel").size() > 0) {
				invocationMap.put("channel", headers.get("channel").get(0));
			}
			
			if(headers.get("requestor") != null && headers.get("requestor").size() > 0) {
				invocationMap.put("requestor", headers.get("requestor").get(0));
			}
			
			if(headers.get("client_key") != null && headers.get("client_key").size() > 0) {
				invocationMap.put("client_key", headers.get("client_key").get(0));
			}
			
			if(headers.get("X-OPAY-Headers") != null && headers.get("X-OPAY-Headers").size() > 0) {
				invocationMap.put("X-OPAY-Headers", headers.get("X-OPAY-Headers").get(0));
			}
			
			if(headers.get("requestor_type") != null && headers.get("requestor_type").size() > 0) {
				invocationMap.put("requestor_type", headers.get("requestor_type").get(0));
			}
			
			if(headers.get("response_codes") != null && headers.get("response_codes").size() > 0) {
				invocationMap.put("response_codes", headers.get("response_codes").get(0));
			}
			if(headers.get("response_text") != null && headers.get("response_text").size() > 0) {
				invocationMap.put("response_text", headers.get("response_text").get(0));
			}
			if(headers.get("timestamp") != null && headers.get("timestamp").size() > 0) {
				invocationMap.put("timestamp", headers.get("timestamp").get(0));
			}
			
			LOG.info("request_UUID: " + headers.get("request_uuid"));
		}
		
		Gson gson = new Gson();
        String json = gson.toJson(invocationMap);
        InvocationContext invocationContext =  gson.fromJson(json, new TypeToken<InvocationContext>(){}.getType());
		
		return invocationContext;
	}
	
	/**
	 * Returns ten asterisks followed by the last visibleLength characters, so the output length
	 * never reveals the input length. Example: "123456789" with its quotes and 3 becomes
	 * 123456789, maskLength 6, result **********789.
	 */
	public static String maskString(String data, int visibleLength) {
		
		if (data == null || data.equals("")) {
			return "";
		}
		
		// String primitives arrive through toString with their JSON quotes, which are stripped
		// here so they are neither counted nor shown.
		if(data != null && data.charAt(0) == '"' && data.charAt(data.length() - 1) == '"') {
			data = data.substring(1, data.length() - 1);
		}
		
		// When no character would stay hidden, the value is fully masked instead of shown in full.
		if(visibleLength >= data.length()) {
			return "**********";
		}
		
		int maskLength = data.length() - visibleLength;		
		
		return "**********" + data.substring(maskLength);
	}
	
	/**
	 * Maps each sensitive key to the number of trailing characters left visible; a new map is
	 * built per call, so callers may change it.
	 */
	public static Map<String, Integer> getSensitiveInfo() {
		Map<String,Integer> sensitiveData = new HashMap<String,Integer>();
		sensitiveData.put("account_number", 3);  //totalVisibleChars
		sensitiveData.put("ssn", 0);
		sensitiveData.put("card_cvv_number", 0);	
		sensitiveData.put("secret", 0);
		sensitiveData.put("expiry_date", 0);
		sensitiveData.put("custom_fields", 2);
		sensitiveData.put("customer_reference", 3);
		return sensitiveData;		
	}
	
	/**
	 * Gson decodes into a generic map, so any unmasked numbers come back as Double.
	 */
	public static Map<String, Object> maskSensitiveHashData(Object data) {
		Gson gson = new Gson();
		String maskedJsonData = maskSensitiveData(data); 		
		Map<String, Object> maskedData = gson.fromJson(maskedJsonData, Map.class);
		return maskedData;
	}
	
	public static String maskSensitiveData(Object data) {		
		Map<String,Integer> sensitiveData = getSensitiveInfo();
		Gson gson = new Gson();
		String jsonString = gson.toJson(data);		
		// The input must serialize to a JSON object; an array, a primitive or null makes
		// getAsJsonObject throw IllegalStateException.
		JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
		maskObject(jsonObject, sensitiveData);
		return jsonObject.toString();
	}

	/**
	 * Matches exact key names at any depth. A sensitive key masks its whole subtree using that
	 * key's visible length, while objects and arrays under other keys are searched further.
	 */
	private static void maskObject(JsonObject jsonObject, Map<String, Integer> sensitiveData) {
		Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
		for (Map.Entry<String, JsonElement> entry : entrySet) {
			if (sensitiveData.containsKey(entry.getKey())) {
				if (entry.getValue().isJsonObject()) {
					maskEntireObject((JsonObject) entry.getValue(), sensitiveData.get(entry.getKey()));
				} else if (entry.getValue().isJsonArray()) {
					maskEntireArray((JsonArray) entry.getValue(), sensitiveData.get(entry.getKey()));
				} else {
					// Masked values are stored as JSON strings, so a masked number or boolean
					// changes type in the output.
					entry.setValue(new JsonPrimitive(maskString(entry.getValue().toString(), sensitiveData.get(entry.getKey()))));
				}				
			} else {
				if (entry.getValue().isJsonObject()) {
					maskObject((JsonObject) entry.getValue(), sensitiveData);
				} else if (entry.getValue().isJsonArray()) {
					maskArray((JsonArray) entry.getValue(), sensitiveData);
				}	
			}
		}
	}	
	
	/**
	 * Only walks into nested objects and arrays; primitives in an array under a non-sensitive key
	 * are left unchanged.
	 */
	private static void maskArray(JsonArray jsonArray, Map<String, Integer> sensitiveData) {
		for(JsonElement json : jsonArray) {
			if(json.isJsonObject()) {
				maskObject((JsonObject) json, sensitiveData);
			}
			else if(json.isJsonArray()) {
				maskArray((JsonArray) json, sensitiveData);
			}
		}					
	}
	
	/**
	 * Applies one visibleLength to every primitive under a sensitive key, however deep, so
	 * custom_fields keeps the last two characters of each nested value.
	 */
	private static void maskEntireObject(JsonObject jsonObject, int visibleLength) {
		Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
		for (Map.Entry<String, JsonElement> entry : entrySet) {
			if (entry.getValue().isJsonObject()) {
				maskEntireObject((JsonObject) entry.getValue(), visibleLength);
			} else if (entry.getValue().isJsonArray()) {
				maskEntireArray((JsonArray) entry.getValue(), visibleLength);
			} else {
				entry.setValue(new JsonPrimitive(maskString(entry.getValue().toString(), visibleLength)));
			}
		}
	}
	
	/**
	 * Uses an index loop because primitives are replaced through set(i), which a for-each loop
	 * gives no index for.
	 */
	private static void maskEntireArray(JsonArray jsonArray, int visibleLength) {
		for(int i = 0; i < jsonArray.size(); i++) {
			JsonElement json = jsonArray.get(i);
			if(json.isJsonObject()) {
				maskEntireObject((JsonObject) json, visibleLength);
			}
			else if(json.isJsonArray()) {
				maskEntireArray((JsonArray) json, visibleLength);
			}
			else {
				jsonArray.set(i, new JsonPrimitive(maskString(json.toString(), visibleLength)));
			}
		}				
	}
}
