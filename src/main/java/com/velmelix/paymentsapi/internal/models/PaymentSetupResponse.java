/*
 * Holds a payment setup as Gson reads it from a reply. Its fields come from named keys and stay
 * null when a key is absent. PaymentSetupsResponse pages this type. The schedule is read into
 * PaymentScheduleVo, the same type UpdatePaymentSetupRequest sends, so its shape must match in
 * both directions. Amounts, dates and the deleted marker are Strings.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * A payment setup, such as a recurring payment or autopay, returned by the payments API.
 */
public class PaymentSetupResponse {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("confirmation_number")
    @Expose
    private String confirmationNumber = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("payment_setup_reference")
    @Expose
    private String paymentSetupReference = null;
    @SerializedName("currency_code3d")
    @Expose
    private String currencyCode3d = null;
    @SerializedName("amount")
    @Expose
    private String amount = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    /**
     * A date held as text. Ordering setups by next payment needs parsing, because string order
     * only matches date order when the format is fixed-width.
     */
    @SerializedName("next_payment_date")
    @Expose
    private String nextPaymentDate = null;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod = null;
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    /**
     * Same type as in UpdatePaymentSetupRequest, so a schedule read here can be sent back in an
     * update unchanged.
     */
    @SerializedName("payment_schedule")
    @Expose
    private PaymentScheduleVo paymentSchedule = null;
    @SerializedName("payment_setup_entry_date")
    @Expose
    private String paymentSetupEntryDate = null;
    @SerializedName("payment_setup_schedule_type")
    @Expose
    private String paymentSetupScheduleType = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    /**
     * Compare as text, because a String such as "false" is non-null.
     */
    @SerializedName("deleted")
    @Expose
    private String deleted = null;
    @SerializedName("customer")
    @Expose
    private CustomerResponse customer = null;
    @SerializedName("funding_account")
    @Expose
    private FundingAccountResponse fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountResponse customerAccount = null;
    @SerializedName("payment_network_response")
    @Expose
    private PaymentNetworkResponseVo paymentNetworkResponse = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
