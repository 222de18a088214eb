/*
 * Carries the per-call context: a secret, an idempotent request key, an attribute set, a
 * timestamp, request identity fields, product and requestor type, plus response codes and text.
 * Values come in through the constructors and setters and are read back unchanged; nothing is
 * validated, copied or derived.
 */
package com.velmelix.paymentsapi.client.base;

import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;

public class InvocationContext {

	/**
	 * Has a getter but no setter, so only the three-argument constructor can fill it; after the
	 * no-argument constructor it stays null.
	 */
	private String secret;
	private String timeStamp;
	private String idempotentRequestKey;
	private String channel;
	private String clientKey;
	private String requestor;
	private Product product;
	private RequestorType requestorType;
	private Attributes attributes;

	/**
	 * These response-side values are plain strings with no format enforced; both constructors
	 * leave them null.
	 */
	private String requestUUID;
	private String responseCodes;
	private String responseText;

	public InvocationContext() {

	}

	/**
	 * Sets just the secret, idempotent request key and attributes; every other field stays null
	 * until its setter runs.
	 */
	public InvocationContext(final String secret, final String idempotentRequestKey, final Attributes attributes) {
		this.secret = secret;
		this.idempotentRequestKey = idempotentRequestKey;
		// Keeps the caller's Attributes object itself, so pairs added to it afterwards are visible
		// through getAttributes.
		this.attributes = attributes;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(final String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getIdempotentRequestKey() {
		return idempotentRequestKey;
	}

	public void setIdempotentRequestKey(final String idempotentRequestKey) {
		this.idempotentRequestKey = idempotentRequestKey;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public String getRequestUUID() {
		return requestUUID;
	}

	public void setRequestUUID(final String requestUUID) {
		this.requestUUID = requestUUID;
	}

	public String getResponseCodes() {
		return responseCodes;
	}

	public void setResponseCodes(final String responseCodes) {
		this.responseCodes = responseCodes;
	}

	public String getResponseText() {
		return responseText;
	}

	public void setResponseText(final String responseText) {
		this.responseText = responseText;
	}

	public String getSecret() {
		return secret;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public RequestorType getRequestorType() {
		return requestorType;
	}

	public void setRequestorType(RequestorType requestorType) {
		this.requestorType = requestorType;
	}

}
