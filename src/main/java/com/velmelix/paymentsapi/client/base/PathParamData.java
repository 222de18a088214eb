/*
 * Holds five path parameter identifiers as strings, each set and read through its own accessor
 * pair, with every value null until set.
 */
package com.velmelix.paymentsapi.client.base;

/**
 * 
 * POJO represents the path parameters
 *
 */
public class PathParamData {

	/**
	 * Identifiers stay strings, so nothing here parses them as numbers, checks their range or
	 * rejects blanks.
	 */
	private String idCustomerAccount;
	private String idPayment;
	private String idCustomer;
	private String idFundingAccount;
	private String idFee;



	public String getIdFee() {
		return idFee;
	}

	public void setIdFee(String idFee) {
		this.idFee = idFee;
	}

	public String getIdCustomerAccount() {
		return idCustomerAccount;
	}

	public void setIdCustomerAccount(String idCustomerAccount) {
		this.idCustomerAccount = idCustomerAccount;
	}

	public String getIdPayment() {
		return idPayment;
	}

	public void setIdPayment(String idPayment) {
		this.idPayment = idPayment;
	}

	public String getIdCustomer() {
		return idCustomer;
	}

	public void setIdCustomer(String idCustomer) {
		this.idCustomer = idCustomer;
	}

	public String getIdFundingAccount() {
		return idFundingAccount;
	}

	public void setIdFundingAccount(String idFundingAccount) {
		this.idFundingAccount = idFundingAccount;
	}

}
