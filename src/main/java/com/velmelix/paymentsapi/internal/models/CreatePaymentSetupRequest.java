/*
 * Holds the JSON body that creates a payment setup. It references the customer and the accounts
 * through the same MinimalRequest types as CreatePaymentRequest and adds a schedule.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * The request body to create a payment setup, such as a recurring payment or autopay.
 */
public class CreatePaymentSetupRequest {

    @SerializedName("payment_setup_reference")
    @Expose
    private String paymentSetupReference = null;
    /**
     * As in CreatePaymentRequest, the amount is a String and is written exactly as given.
     */
    @SerializedName("amount")
    @Expose
    private String amount = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    /**
     * Only the customer's id is sent, through CustomerMinimalRequest.
     */
    @SerializedName("customer")
    @Expose
    private CustomerMinimalRequest customer = null;
    @SerializedName("funding_account")
    @Expose
    private FundingAccountMinimalRequest fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountMinimalRequest customerAccount = null;
    /**
     * Sent as given; nothing here checks it against paymentSchedule.
     */
    @SerializedName("payment_setup_schedule_type")
    @Expose
    private String paymentSetupScheduleType = null;
    /**
     * PaymentScheduleVo is nested as an object under "payment_schedule".
     */
    @SerializedName("payment_schedule")
    @Expose
    private PaymentScheduleVo paymentSchedule = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;

}
