package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Address;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;

import java.util.Map;

/**
 * A customer account returned by the payments API.
 */
public class CustomerAccountResponse {

    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName = null;
    @SerializedName("nickname")
    @Expose
    private String nickname = null;
    @SerializedName("address")
    @Expose
    private Address address = null;
    @SerializedName("customer_account_reference")
    @Expose
    private String customerAccountReference = null;
    @SerializedName("account_number")
    @Expose
    private String accountNumber = null;
    @SerializedName("current_balance")
    @Expose
    private String currentBalance = null;
    @SerializedName("current_statement_balance")
    @Expose
    private String currentStatementBalance = null;
    @SerializedName("minimum_payment_due")
    @Expose
    private String minimumPaymentDue = null;
    @SerializedName("past_amount_due")
    @Expose
    private String pastAmountDue = null;
    @SerializedName("payment_due_date")
    @Expose
    private String paymentDueDate = null;
    @SerializedName("statement_date")
    @Expose
    private String statementDate = null;
    @SerializedName("payoff_amount")
    @Expose
    private String payoffAmount = null;
    @SerializedName("payoff_expiry_date")
    @Expose
    private String payoffExpiryDate = null;
    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
