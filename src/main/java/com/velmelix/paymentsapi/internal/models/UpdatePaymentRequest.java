/*
 * Builds the JSON body for updating a payment. With Gson's default settings, null fields are
 * omitted, so only set fields are sent. The funding account is a minimal id-only shape, so an
 * update can switch to an existing account but cannot carry new account details.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * The request body to update a payment.
 */
public class UpdatePaymentRequest {

    /**
     * Text as given, such as "40.00", sent without client-side checks.
     */
    @SerializedName("amount")
    @Expose
    private String amount = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate = null;
    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    @SerializedName("payment_request_date")
    @Expose
    private String paymentRequestDate = null;
    @SerializedName("payment_notification_email")
    @Expose
    private String paymentNotificationEmail = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    /**
     * FundingAccountMinimalRequest holds only an id, unlike the full FundingAccountRequest used
     * when a payment is made.
     */
    @SerializedName("funding_account")
    @Expose
    private FundingAccountMinimalRequest fundingAccount = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;

}
