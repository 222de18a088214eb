/*
 * Builds the JSON body for recording a payment. The customer, funding account and customer account
 * are request shapes. FundingAccountRequest extends AddFundingAccountRequest, so the account can
 * go either as an id or with full details. With Gson's default settings, a field left null is
 * omitted.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * The request body to record a payment.
 */
public class RecordPaymentRequest {

    /**
     * Goes out as the caller's text, and no value is checked on the client side.
     */
    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    @SerializedName("amount")
    @Expose
    private String amount = null;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate = null;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod = null;
    /**
     * Sent as given. RecordedPaymentResponse reads a token under the same key.
     */
    @SerializedName("token")
    @Expose
    private String token = null;
    @SerializedName("payment_reference")
    @Expose
    private String paymentReference = null;
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    @SerializedName("customer")
    @Expose
    private CustomerRequest customer = null;
    /**
     * Set only its id to point at an existing account, or fill in the inherited fields to send the
     * account details.
     */
    @SerializedName("funding_account")
    @Expose
    private FundingAccountRequest fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountRequest customerAccount = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;

}
