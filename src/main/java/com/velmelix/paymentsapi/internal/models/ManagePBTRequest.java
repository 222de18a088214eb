/*
 * Builds the JSON body for managing an enrollment from the contact, the customer, a funding
 * account and a customer account, all in their request shapes, plus three string settings. With
 * Gson's default settings, a field left null is left out of the JSON.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to manage a customer's pay-by-text enrollment.
 */
public class ManagePBTRequest {

    @SerializedName("contact")
    @Expose
    private ContactVo contact = null;
    @SerializedName("customer")
    @Expose
    private CustomerRequest customer = null;
    @SerializedName("funding_account")
    @Expose
    private FundingAccountRequest fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountRequest customerAccount = null;
    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    /**
     * Sent as a String, so a count such as 5 goes out quoted as "5".
     */
    @SerializedName("days_before_due")
    @Expose
    private String daysBeforeDue = null;
    @SerializedName("enrollment_status")
    @Expose
    private String enrollmentStatus = null;

}
