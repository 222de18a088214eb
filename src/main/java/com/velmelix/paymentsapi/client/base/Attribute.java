package com.velmelix.paymentsapi.client.base;

/**
 * One key/value pair of {@link Attributes}, sent in the X-OPAY-Headers header as key=value.
 */
public class Attribute {

	private String key;
	private String value;

	public Attribute(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

}
