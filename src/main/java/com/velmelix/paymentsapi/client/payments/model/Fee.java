package com.velmelix.paymentsapi.client.payments.model;

import com.velmelix.paymentsapi.client.enums.FeeType;

/**
 * The fee of a payment or payment setup. Only fee_amount is sent with a request; the other fields
 * are filled from the server response.
 */
public class Fee {
	private FeeType fee_type;
	private String fee_amount;
	private String id;
	private String url;

	public Fee() {

	}

	public FeeType getFee_type() {
		return fee_type;
	}
	public void setFee_type(FeeType fee_type) {
		this.fee_type = fee_type;
	}
	public String getFee_amount() {
		return fee_amount;
	}
	public void setFee_amount(String fee_amount) {
		this.fee_amount = fee_amount;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
