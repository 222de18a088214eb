/*
 * Mutable bean of header values for a request: channel, client key, requestor, an idempotent
 * request key, and a product and requestor type held as enum values. It also holds timestamp,
 * request UUID, response codes and response text as strings. No field is validated or defaulted,
 * so any unset value reads back as null.
 */
package com.velmelix.paymentsapi.client.base;

import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;

public class HeaderData {

	private String channel;

	private String clientKey;

	private String requestor;

	/**
	 * Typed as enums, so only the constants those types declare can be stored, besides null.
	 */
	private Product product;

	private String idempotentRequestKey;

	private RequestorType requestorType;

	/**
	 * Kept as plain text; no date parsing or format check happens here.
	 */
	private String timeStamp;
	private String requestUUID;
	/**
	 * A single string despite the plural name; nothing here splits it into separate codes.
	 */
	private String responseCodes;
	private String responseText;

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

	public String getIdempotentRequestKey() {
		return idempotentRequestKey;
	}

	public void setIdempotentRequestKey(String idempotentRequestKey) {
		this.idempotentRequestKey = idempotentRequestKey;
	}

	public RequestorType getRequestorType() {
		return requestorType;
	}

	public void setRequestorType(RequestorType requestorType) {
		this.requestorType = requestorType;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getRequestUUID() {
		return requestUUID;
	}

	public void setRequestUUID(String requestUUID) {
		this.requestUUID = requestUUID;
	}

	public String getResponseCodes() {
		return responseCodes;
	}

	public void setResponseCodes(String responseCodes) {
		this.responseCodes = responseCodes;
	}

	public String getResponseText() {
		return responseText;
	}

	public void setResponseText(String responseText) {
		this.responseText = responseText;
	}
}
