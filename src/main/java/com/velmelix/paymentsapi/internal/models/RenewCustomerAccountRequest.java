/*
 * Builds the JSON body for renewing a customer account, with its holder, address, reference,
 * number, balances, dates, status and custom fields. With Gson's default settings, a field left
 * null is omitted, so a caller can send only the values that change. Every amount and date goes
 * out as the caller's text.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Address;

import java.util.Map;

/**
 * The request body to renew a customer account.
 */
public class RenewCustomerAccountRequest {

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
    /**
     * Sent as text such as "1520.75". The exact characters go on the wire with no rounding.
     */
    @SerializedName("current_balance")
    @Expose
    private String currentBalance = null;
    @SerializedName("current_statement_balance")
    @Expose
    private String currentStatementBalance = null;
    @SerializedName("minimum_payment_due")
    @Expose
    private String minimumPaymentDue = null;
    /**
     * Has the same text form as the other balances here. No check ties it to current_balance on
     * the client side.
     */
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
    /**
     * A date as text. Its format is whatever the caller supplies, because Gson does not reformat
     * String fields.
     */
    @SerializedName("payoff_expiry_date")
    @Expose
    private String payoffExpiryDate = null;
    /**
     * Written as a JSON object of string pairs. If the map is null, the key is left out.
     */
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;

}
