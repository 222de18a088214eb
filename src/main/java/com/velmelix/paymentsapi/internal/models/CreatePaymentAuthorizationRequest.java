/*
 * Holds the JSON body that authorizes a card payment.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The request body to create a card payment authorization.
 */
public class CreatePaymentAuthorizationRequest {

    @SerializedName("payment_auth_reference")
    @Expose
    private String paymentAuthReference = null;
    /**
     * Kept as a String, so the amount goes out exactly as written, with no rounding or number
     * conversion.
     */
    @SerializedName("auth_amount")
    @Expose
    private String authAmount = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    @SerializedName("currency_code3d")
    @Expose
    private String currencyCode3d = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("customer")
    @Expose
    private CustomerMinimalRequest customer = null;
    /**
     * CreatePaymentRequest refers to accounts by id-only types, but this class nests full request
     * types. CustomerAccountRequest carries an id plus the fields of RenewCustomerAccountRequest,
     * so a customer account's details can be sent inline.
     */
    @SerializedName("funding_account")
    @Expose
    private FundingAccountRequest fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountRequest customerAccount = null;

}
