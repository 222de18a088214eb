/*
 * Mutable holder of form parameter values: single identifying strings such as SSN, email, account
 * and routing numbers and customer reference, plus string sets for customer, account and
 * funding-account statuses and account types. Every field starts null and is set only through its
 * setter; nothing here validates formats or checks that values fit together.
 */
package com.velmelix.paymentsapi.client.base;

import java.util.Set;

public class FormParamData {

	private String ssn;

	private String email;

	private String customerAccountNumber;

	private String fundingAccountNumber;

	private String abaRoutingNumber;

	private String customerReference;

	/**
	 * Held as a set so several values can be carried at once.
	 */
	private Set<String> customerStatus;

	private Set<String> accountType;

	private Set<String> fundingAccountStatus;

	private String accountSubtype;

	private Set<String> customerAccountStatus;

	public String getCustomerAccountNumber() {
		return customerAccountNumber;
	}

	public void setCustomerAccountNumber(String customerAccountNumber) {
		this.customerAccountNumber = customerAccountNumber;
	}

	public String getFundingAccountNumber() {
		return fundingAccountNumber;
	}

	public void setFundingAccountNumber(String fundingAccountNumber) {
		this.fundingAccountNumber = fundingAccountNumber;
	}

	public Set<String> getCustomerStatus() {
		return customerStatus;
	}

	/**
	 * Stores the caller's set itself, not a copy, so later changes to that set show through the
	 * getter; the other set setters behave the same way.
	 */
	public void setCustomerStatus(Set<String> customerStatus) {
		this.customerStatus = customerStatus;
	}

	public Set<String> getCustomerAccountStatus() {
		return customerAccountStatus;
	}

	public void setCustomerAccountStatus(Set<String> customerAccountStatus) {
		this.customerAccountStatus = customerAccountStatus;
	}

	public Set<String> getFundingAccountStatus() {
		return fundingAccountStatus;
	}

	public void setFundingAccountStatus(Set<String> fundingAccountStatus) {
		this.fundingAccountStatus = fundingAccountStatus;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public void setCustomerReference(String customerReference) {
		this.customerReference = customerReference;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccountSubtype() {
		return accountSubtype;
	}

	/**
	 * The parameter spelling differs from the field's, but the value lands in accountSubtype and
	 * is read back by getAccountSubtype.
	 */
	public void setAccountSubtype(String accountSubType) {
		this.accountSubtype = accountSubType;
	}

	public String getAbaRoutingNumber() {
		return abaRoutingNumber;
	}

	public void setAbaRoutingNumber(String abaRoutingNumber) {
		this.abaRoutingNumber = abaRoutingNumber;
	}

	public Set<String> getAccountType() {
		return accountType;
	}

	public void setAccountType(Set<String> accountType) {
		this.accountType = accountType;
	}

}
