/*
 * Mirrors the fields of ManagePBTRequest, read back from a reply. The customer, funding account
 * and customer account use their response types here. The contact uses the same ContactVo in both
 * directions.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pay-by-text enrollment returned by the payments API.
 */
public class PBTEnrollmentResponse {

    @SerializedName("contact")
    @Expose
    private ContactVo contact = null;
    @SerializedName("customer")
    @Expose
    private CustomerResponse customer = null;
    @SerializedName("funding_account")
    @Expose
    private FundingAccountResponse fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountResponse customerAccount = null;
    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    @SerializedName("days_before_due")
    @Expose
    private String daysBeforeDue = null;
    /**
     * Compare this status as text, because Gson keeps whatever string or literal the reply sends.
     */
    @SerializedName("enrollment_status")
    @Expose
    private String enrollmentStatus = null;

}
