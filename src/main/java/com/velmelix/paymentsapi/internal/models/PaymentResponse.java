/*
 * Holds a payment as Gson reads it from a reply. Each field fills from its named key and stays
 * null when the key is missing. SimplePaymentResponse extends this class and PaymentsResponse
 * pages it, so a field added or renamed here changes the reading of all three. The payment nests a
 * full PaymentAuthorizationResponse, which carries its own customer and accounts, so one reply can
 * hold the customer twice at different depths. Amounts, dates, codes and the deleted marker are
 * all Strings.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;
import com.velmelix.paymentsapi.client.wrappers.Fee;

import java.util.Map;

/**
 * A payment (or a fee charged as a payment) returned by the payments API.
 */
public class PaymentResponse {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    /**
     * Read into the Fee wrapper. RecordPaymentRequest, SimplePaymentRequest and the update
     * requests send the same type, so a change to Fee alters both directions.
     */
    @SerializedName("fee")
    @Expose
    private Fee fee = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod = null;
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
     * Text such as "100.00" is kept as sent, and no numeric parsing happens on read.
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
    @SerializedName("payment_schedule_type")
    @Expose
    private String paymentScheduleType = null;
    @SerializedName("payment_request_date")
    @Expose
    private String paymentRequestDate = null;
    @SerializedName("payment_reference")
    @Expose
    private String paymentReference = null;
    /**
     * A date string in whatever form the reply uses, because Gson does no date conversion on a
     * String field.
     */
    @SerializedName("expected_payment_settlement_date")
    @Expose
    private String expectedPaymentSettlementDate = null;
    @SerializedName("payment_entry_date")
    @Expose
    private String paymentEntryDate = null;
    @SerializedName("payment_return_date")
    @Expose
    private String paymentReturnDate = null;
    @SerializedName("return_code")
    @Expose
    private String returnCode = null;
    @SerializedName("payment_notification_email")
    @Expose
    private String paymentNotificationEmail = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    /**
     * A String, so "false" is not null, and a caller must compare the text.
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
    /**
     * The nested authorization carries its own customer, funding account and customer account
     * objects alongside the ones on this payment.
     */
    @SerializedName("payment_authorization")
    @Expose
    private PaymentAuthorizationResponse paymentAuthorization = null;
    @SerializedName("payment_network_response")
    @Expose
    private PaymentNetworkResponseVo paymentNetworkResponse = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
