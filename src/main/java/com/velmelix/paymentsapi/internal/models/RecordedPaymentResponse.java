/*
 * Holds a recorded payment as Gson reads it. Fields come from their named keys and stay null when
 * a key is absent. GetRecordedPaymentResponse extends this class and RecordedPaymentsResponse
 * pages it, so changes here reach all three. Unlike PaymentResponse it reads no network response
 * and no authorization. It keeps the token that RecordPaymentRequest sends. Amounts, dates and
 * codes are Strings.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * A recorded payment returned by the payments API.
 */
public class RecordedPaymentResponse {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod = null;
    @SerializedName("token")
    @Expose
    private String token = null;
    @SerializedName("confirmation_number")
    @Expose
    private String confirmationNumber = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("currency_code3d")
    @Expose
    private String currencyCode3d = null;
    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    /**
     * Text as sent, for example "25.00", and not parsed on read.
     */
    @SerializedName("amount")
    @Expose
    private String amount = null;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate = null;
    @SerializedName("payment_schedule_type")
    @Expose
    private String paymentScheduleType = null;
    @SerializedName("payment_reference")
    @Expose
    private String paymentReference = null;
    @SerializedName("payment_entry_date")
    @Expose
    private String paymentEntryDate = null;
    /**
     * Stays null when the reply has no return date. A null check here tells only whether the key
     * was present.
     */
    @SerializedName("payment_return_date")
    @Expose
    private String paymentReturnDate = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    /**
     * A code kept as text, so leading zeros in a code survive.
     */
    @SerializedName("return_code")
    @Expose
    private String returnCode = null;
    @SerializedName("customer")
    @Expose
    private CustomerResponse customer = null;
    @SerializedName("funding_account")
    @Expose
    private FundingAccountResponse fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountResponse customerAccount = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
