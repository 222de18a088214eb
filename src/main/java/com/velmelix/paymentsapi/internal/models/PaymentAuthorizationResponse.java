/*
 * Holds a payment authorization as Gson reads it from a reply. The customer, funding account and
 * customer account nest their own response types, and each of those is read by the same
 * field-by-key rule. The amount, the status and both times arrive as Strings, so arithmetic or
 * date comparison needs parsing first. A key the reply omits leaves its field null.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;

import java.util.Map;

/**
 * The payment authorization returned by the payments API.
 */
public class PaymentAuthorizationResponse {

    @SerializedName("payment_auth_reference")
    @Expose
    private String paymentAuthReference = null;
    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    /**
     * A String, so an amount such as 12.50 keeps its text exactly and is never rounded through a
     * double.
     */
    @SerializedName("auth_amount")
    @Expose
    private String authAmount = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod = null;
    @SerializedName("currency_code3d")
    @Expose
    private String currencyCode3d = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    @SerializedName("entry_time")
    @Expose
    private String entryTime = null;
    /**
     * Stays null when the reply sends no captured time. A null check here tells whether the reply
     * carried the key at all.
     */
    @SerializedName("captured_time")
    @Expose
    private String capturedTime = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("customer")
    @Expose
    private CustomerResponse customer = null;
    @SerializedName("funding_account")
    @Expose
    private FundingAccountResponse fundingAccount = null;
    @SerializedName("customer_account")
    @Expose
    private CustomerAccountResponse customerAccount = null;
    /**
     * Nested object for the network's answer. PaymentResponse, PaymentSetupResponse and
     * RefundResponse reuse the same type.
     */
    @SerializedName("payment_network_response")
    @Expose
    private PaymentNetworkResponseVo paymentNetworkResponse = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
