/*
 * Mutable holder of query parameter values: paging and index bounds, customer, funding-account and
 * customer-account identifiers, a confirmation number, a query id, a date range, and several
 * string sets for status and schedule-type choices. Every field starts null and is stored and
 * returned as given, so parsing, range checks and consistency between related values are left to
 * whatever reads this object.
 */
package com.velmelix.paymentsapi.client.base;

import java.util.Set;

public class QueryParamData {

    /**
     * Kept as a string, so a non-numeric or negative page size is stored without complaint.
     */
    private String pageSize;

    private String idCustomer;

    private String idFundingAccount;

    private String idCustomerAccount;

    private String confirmationNumber;

    /**
     * Both ends of the date range are plain strings; nothing checks their format or that fromDate
     * precedes toDate.
     */
    private String fromDate;

    private String toDate;

    /**
     * Index bounds are strings too, with no check that fromIndex is at most toIndex.
     */
    private String fromIndex;

    private String toIndex;

    private String queryId;

    /**
     * Set-valued fields store the caller's set itself, not a copy, and return that same reference.
     */
    private Set<String> paymentSetupStatus;

    /**
     * Capitalized field name, reached through getPaymentStatus and setPaymentStatus.
     */
    private Set<String> PaymentStatus;

    private Set<String> paymentScheduleType;
	
	/**
	 * A set separate from paymentScheduleType and paymentSetupScheduleType, with its own accessor
	 * pair at the end of the class.
	 */
	private Set<String> txnPymntSchldType;

    private Set<String> paymentSetupScheduleType;

    public String getQueryId() {
        return queryId;
    }

    public Set<String> getPaymentSetupStatus() {
        return paymentSetupStatus;
    }

    public void setPaymentSetupStatus(Set<String> paymentSetupStatus) {
        this.paymentSetupStatus = paymentSetupStatus;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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

    public String getIdCustomerAccount() {
        return idCustomerAccount;
    }

    public void setIdCustomerAccount(String idCustomerAccount) {
        this.idCustomerAccount = idCustomerAccount;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public Set<String> getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(Set<String> PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }

    public Set<String> getPaymentScheduleType() {
        return paymentScheduleType;
    }

    public void setPaymentScheduleType(Set<String> paymentScheduleType) {
        this.paymentScheduleType = paymentScheduleType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(String fromIndex) {
        this.fromIndex = fromIndex;
    }

    public String getToIndex() {
        return toIndex;
    }

    public void setToIndex(String toIndex) {
        this.toIndex = toIndex;
    }

    public Set<String> getPaymentSetupScheduleType() {
        return paymentSetupScheduleType;
    }

    /**
     * The parameter's casing differs from the field's, but the value is stored in
     * paymentSetupScheduleType.
     */
    public void setPaymentSetupScheduleType(Set<String> paymentSetUPScheduleType) {
        this.paymentSetupScheduleType = paymentSetUPScheduleType;
    }

	public Set<String> getTxnPymntSchldType() {
		return txnPymntSchldType;
	}

	public void setTxnPymntSchldType(Set<String> txnPymntSchldType) {
		this.txnPymntSchldType = txnPymntSchldType;
	}

}
