/*
 * Mutable holder for a client key, a client signature key and a URL; each is set and read through
 * plain accessors, with no validation or defaults, so unset values stay null.
 */
package com.velmelix.paymentsapi.client.base;

public class AuthContext {

	private String clientKey;

	private String clientSignatureKey;

	private String url;

	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public String getClientSignatureKey() {
		return clientSignatureKey;
	}

	public void setClientSignatureKey(String clientSignatureKey) {
		this.clientSignatureKey = clientSignatureKey;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
