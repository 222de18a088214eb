/*
 * Common state for request wrappers: the live mode, the endpoint chosen from it, an invocation
 * context and a map of request options that subclasses fill. withContext must run before the
 * endpoint is usable, because it stores liveMode and then derives apiEndPoint from it. The chained
 * videChannel, requestedBy and forClient calls add further map entries.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import java.util.HashMap;
import java.util.Map;

public class Base {

	private static final AppLogger LOG = LogUtil.getLogger(Base.class);

	@SerializedName("live_mode")
	private String liveMode;

	@Expose
	@SerializedName("invocation_context")
	private InvocationContext invocationContext;

	@SerializedName("api_endpoint")
	private String apiEndPoint;

	@Expose
	@SerializedName("http_status_code")
	private int httpStatusCode;

	/**
	 * Keys are fixed literals; a later put under the same key overwrites the earlier one, and
	 * entries are never removed.
	 */
	protected Map<String, Object> baseMap = new HashMap<String, Object>();

	public String getApiEndPoint() {
		return this.apiEndPoint;
	}

	public String getLiveMode() {
		return this.liveMode;
	}

	public InvocationContext getInvocationContext() {
		return this.invocationContext;
	}
	
	public int getHttpStatusCode() {
		return this.httpStatusCode;
	}
	
	/**
	 * Matching is exact and case-sensitive: "true" picks the fixed live endpoint and ignores
	 * custAPIEndpt, "false" picks custAPIEndpt or, when it is null, a fixed non-live endpoint, and
	 * anything else, including null or "TRUE", throws.
	 */
	private void setAPIEndpoint(String custAPIEndpt) throws VelmelixApiException {
		if ("true".equals(this.liveMode))
			this.apiEndPoint = "https://api.payments.example/payments/v1";
		else if ("false".equals(this.liveMode) && custAPIEndpt == null)
			this.apiEndPoint = "https://sbapi.payments.example/payments/v1";
		else if ("false".equals(this.liveMode) && custAPIEndpt != null)
			this.apiEndPoint = custAPIEndpt;
		else{
			LOG.error("Invalid value for liveMode");
			throw new VelmelixApiException("Invalid value for live_mode,  value Received in request : " + this.liveMode + ", valid values for live_mode: "
					+ "true" + ", " + "false",null,0,null,null);
		}
	}

	protected void withContext(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
		this.liveMode = liveMode;
		setAPIEndpoint(apiEndPoint);
		// The field is replaced with an empty context only when null; the argument's values go
		// into baseMap, not into this field. A null argument throws NullPointerException at the
		// first getter.
		if (this.invocationContext == null)
			this.invocationContext = new InvocationContext();
		
		if (invocationContext.getProduct() != null)
			baseMap.put("product", invocationContext.getProduct());
		
		if (invocationContext.getSecret() != null)
			baseMap.put("secret", invocationContext.getSecret());
		
		if (invocationContext.getIdempotentRequestKey() != null)
			baseMap.put("idempotentRequestKey", invocationContext.getIdempotentRequestKey());
		
		if (invocationContext.getXOPAYHeaders() != null)
			baseMap.put("xOPAYHeaders", invocationContext.getXOPAYHeaders());
			
		if (invocationContext.getApiKey() != null)
			baseMap.put("apiKey", invocationContext.getApiKey());
		
		if (invocationContext.getAuthScheme() != null)
			baseMap.put("authScheme", invocationContext.getAuthScheme());
		
		if (invocationContext.getTraceId() != null)
			baseMap.put("traceId", invocationContext.getTraceId());
		
	}

	/**
	 * Unlike withContext, these store their values unconditionally, so a null argument becomes a
	 * null entry; each returns this for chaining.
	 */
	protected Base videChannel(String channel) {
		baseMap.put("channel", channel);
		return this;
	}

	protected Base requestedBy(String requestor, String requestorType) {
		baseMap.put("requestor", requestor);
		baseMap.put("requestorType", requestorType);
		return this;
	}
	
	protected Base forClient(String clientKey) {
		baseMap.put("clientKey", clientKey);
		return this;
	}

}
