/*
 * Builds the JSON body for a one-time payment that carries the customer, funding account and
 * customer account itself. FundingAccountRequest can send either an id or full account details.
 * The cryptogram, eci and save_funding_account keys here are the same three that
 * SimplePaymentResponse adds to PaymentResponse. With Gson's default settings, a field left null
 * is omitted.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * The request body for a one-time payment that carries the customer, funding account and customer
 * account details itself.
 */
public class SimplePaymentRequest {

    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    @SerializedName("amount")
    @Expose
    private String amount = null;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate = null;
    @SerializedName("payment_request_date")
    @Expose
    private String paymentRequestDate = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    @SerializedName("currency_code3d")
    @Expose
    private String currencyCode3d = null;
    @SerializedName("payment_reference")
    @Expose
    private String paymentReference = null;
    @SerializedName("payment_notification_email")
    @Expose
    private String paymentNotificationEmail = null;
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    /**
     * Sent as given. SimplePaymentResponse reads a value back under the same key.
     */
    @SerializedName("cryptogram")
    @Expose
    private String cryptogram = null;
    @SerializedName("eci")
    @Expose
    private String eci = null;
    /**
     * A String, not a boolean, so it goes out as whatever text the caller sets, such as "true".
     */
    @SerializedName("save_funding_account")
    @Expose
    private String saveFundingAccount = null;
    @SerializedName("customer")
    @Expose
    private CustomerRequest customer = null;
    /**
     * Give only the id to use an existing account, or fill the inherited fields to send new
     * details.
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
