package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.SimplePaymentHandler;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Type;
import java.util.Map;

public class SimplePayment extends Base {
    //////// private static Logger
    private static final AppLogger LOG = LogUtil.getLogger(SimplePayment.class);
    //////// class fields
    /**
     * The unique identifier assigned by EBPP to the payment.
     */
    @Expose @SerializedName("id")
    private String id;

    /**
     * This URL fetches the details of payment.
     */
    @Expose @SerializedName("url")
    private String url;

    @Expose @SerializedName("fee")
    private Fee fee;

    /**
     * The status of the payment.
     */
    @Expose @SerializedName("status")
    private String status;
    /**
     * The fulfillment method for the payment.
     */
    @Expose @SerializedName("payment_method")
    private String paymentMethod;

    /**
     * The confirmation number or reference provided to the customer for the payment.
     */
    @Expose @SerializedName("confirmation_number")
    private String confirmationNumber;

    /**
     * The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact support for more information on configuring and using custom fields.
     */
    @Expose @SerializedName("custom_fields")
    private Map<String, String> customFields;

    /**
     * The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by EBPP. This defaults to USD.
     */
    @Expose @SerializedName("currency_code3d")
    private String currencyCode3d;

    /**
     * The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.
     */
    @Expose @SerializedName("payment_amount_type")
    private String paymentAmountType;

    /**
     * The amount being paid. In case the payment_amount_type is 'discounted_amount', 'penalty_amount' or 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.
     */
    @Expose @SerializedName("amount")
    private String amount;

    /**
     * This is never returned by EBPP. This needs to be passed to EBPP when making or editing a payment with a card funding account.
     */
    @Expose @SerializedName("card_cvv_number")
    private String cardCvvNumber;

    /**
     * The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     */
    @Expose @SerializedName("payment_date")
    private String paymentDate;

    /**
     * The schedule type for the payment. This defaults to one_time_payment.
     */
    @Expose @SerializedName("payment_schedule_type")
    private String paymentScheduleType;

    /**
     * The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.
     */
    @Expose @SerializedName("payment_request_date")
    private String paymentRequestDate;

    /**
     * The unique identifier in the client system for the payment.
     */
    @Expose @SerializedName("payment_reference")
    private String paymentReference;

    /**
     * The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     */
    @Expose @SerializedName("expected_payment_settlement_date")
    private String expectedPaymentSettlementDate;

    /**
     * The date on which the payment is captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     */
    @Expose @SerializedName("payment_entry_date")
    private String paymentEntryDate;

    /**
     * The date on which the ACH returns is received by EBPP.
     */
    @Expose @SerializedName("payment_return_date")
    private String paymentReturnDate;

    /**
     * The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.
     */
    @Expose @SerializedName("return_code")
    private String returnCode;

    /**
     * The email address to which notifications for the payment will be sent. The notifications will be sent to the customer's email in case this is not provided.
     */
    @Expose @SerializedName("payment_notification_email")
    private String paymentNotificationEmail;

    /**
     * This is applicable only for Apple Pay transactions. Online Payment Cryptogram, as defined by 3-D secure.
     */
    @Expose @SerializedName("cryptogram")
    private String cryptogram;

    /**
     * This is applicable only for Apple Pay transactions. ECI Indicator, as defined by 3-D secure. The card network may add an ECI indicator to the card data. This indicator is then included in the payment token. if you receive an ECI indicator, you must pass it on to your payment processor, otherwise, the transaction fails.
     */
    @Expose @SerializedName("eci")
    private String eci;

    /**
     * Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. EBPP is not responsible for the security of any sensitive information that may be passed as part of the memo.
     */
    @Expose @SerializedName("comments")
    private String comments;

    /**
     * The nested models below are set only by forCustomer, fromAccount and toAccount.
     * paymentNetworkResponse and auditInfo have no fluent method here and arrive only through
     * deserialization.
     */
    @Expose @SerializedName("customer")
    private Customer customer;

    @Expose @SerializedName("funding_account")
    private FundingAccount fundingAccount;

    @Expose @SerializedName("customer_account")
    private CustomerAccount customerAccount;

    @Expose @SerializedName("payment_network_response")
    private PaymentNetworkResponse paymentNetworkResponse;

    @Expose @SerializedName("audit_info")
    private AuditInfo auditInfo;

    //////// query param fields
    @Expose @SerializedName("save_funding_account")
    private String saveFundingAccount;



    /**
     * The unique identifier assigned by EBPP to the payment.
     * @return id
     */
    @ApiModelProperty(example = "123456789", value = "The unique identifier assigned by EBPP to the payment.")
    public String getId() {
        return id;
    }

    /**
     * This URL fetches the details of payment.
     * @return url
     */
    @ApiModelProperty(example = "/payments/{ID_PAYMENT}", value = "This URL fetches the details of payment.")
    public String getUrl() {
        return url;
    }

    /**
     * Get fee
     * @return fee
     */
    @ApiModelProperty(value = "")
    public Fee getFee() {
        return fee;
    }


    /**
     * The status of the payment.
     * @return status
     */
    @ApiModelProperty(example = "scheduled", value = "The status of the payment.")
    public String getStatus() {
        return status;
    }

    /**
     * The fulfillment method for the payment.
     * @return paymentMethod
     */
    @ApiModelProperty(example = "ach", value = "The fulfillment method for the payment.")
    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * The confirmation number or reference provided to the customer for the payment.
     * @return confirmationNumber
     */
    @ApiModelProperty(example = "A12N12I12L", value = "The confirmation number or reference provided to the customer for the payment.")
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact support for more information on configuring and using custom fields.
     * @return customFields
     */
    @ApiModelProperty(value = "The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> for more information on configuring and using custom fields.")
    public Map<String, String> getCustomFields() {
        // Returns the stored map itself, not a copy. Changes made through it alter what toJson and
        // create send afterwards.
        return customFields;
    }

    /**
     * The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by EBPP. This defaults to USD.
     * @return currencyCode3d
     */
    @ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by EBPP. This defaults to USD.")
    public String getCurrencyCode3d() {
        return currencyCode3d;
    }

    /**
     * The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.
     * @return paymentAmountType
     */
    @ApiModelProperty(example = "other", value = "The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.")
    public String getPaymentAmountType() {
        return paymentAmountType;
    }

    /**
     * The amount being paid. In case the payment_amount_type is 'discounted_amount', 'penalty_amount' or 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.
     * @return amount
     */
    @ApiModelProperty(example = "101.05", value = "The amount being paid. In case the payment_amount_type is 'discounted_amount', 'penalty_amount' or 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.")
    public String getAmount() {
        return amount;
    }

    /**
     * This is never returned by EBPP. This needs to be passed to EBPP when making or editing a payment with a card funding account.
     * @return cardCvvNumber
     */
    @ApiModelProperty(example = "", value = "This is never returned by EBPP. This needs to be passed to EBPP when making or editing a payment with a card funding account.")
    public String getCardCvvNumber() {
        // Holds whatever withDetails stored. toJson writes it out whenever it is non-null, because
        // this class's Gson serializes every non-null instance field.
        return cardCvvNumber;
    }

    /**
     * The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     * @return paymentDate
     */
    @ApiModelProperty(value = "The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * The schedule type for the payment. This defaults to one_time_payment.
     * @return paymentScheduleType
     */
    @ApiModelProperty(example = "one_time_payment", value = "The schedule type for the payment. This defaults to one_time_payment.")
    public String getPaymentScheduleType() {
        return paymentScheduleType;
    }

    /**
     * The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.
     * @return paymentRequestDate
     */
    @ApiModelProperty(example = "", value = "The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.")
    public String getPaymentRequestDate() {
        return paymentRequestDate;
    }

    /**
     * The unique identifier in the client system for the payment.
     * @return paymentReference
     */
    @ApiModelProperty(example = "PBruOrpMLl1dsBQ-1234567", value = "The unique identifier in the client system for the payment.")
    public String getPaymentReference() {
        return paymentReference;
    }

    /**
     * The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     * @return expectedPaymentSettlementDate
     */
    @ApiModelProperty(example = "", value = "The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getExpectedPaymentSettlementDate() {
        return expectedPaymentSettlementDate;
    }

    /**
     * The date on which the payment is captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     * @return paymentEntryDate
     */
    @ApiModelProperty(value = "The date on which the payment is captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getPaymentEntryDate() {
        return paymentEntryDate;
    }

    /**
     * The date on which the ACH returns is received by EBPP.
     * @return paymentReturnDate
     */
    @ApiModelProperty(example = "", value = "The date on which the ACH returns is received by EBPP.")
    public String getPaymentReturnDate() {
        return paymentReturnDate;
    }

    /**
     * The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.
     * @return returnCode
     */
    @ApiModelProperty(example = "", value = "The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.")
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * The email address to which notifications for the payment will be sent. The notifications will be sent to the customer's email in case this is not provided.
     * @return paymentNotificationEmail
     */
    @ApiModelProperty(example = "userid@example.com", value = "The email address to which notifications for the payment will be sent. The notifications will be sent to the customer's email in case this is not provided.")
    public String getPaymentNotificationEmail() {
        return paymentNotificationEmail;
    }

    /**
     * This is applicable only for Apple Pay transactions. Online Payment Cryptogram, as defined by 3-D secure.
     * @return cryptogram
     */
    @ApiModelProperty(value = "This is applicable only for Apple Pay transactions. Online Payment Cryptogram, as defined by 3-D secure.")
    public String getCryptogram() {
        return cryptogram;
    }

    /**
     * This is applicable only for Apple Pay transactions. ECI Indicator, as defined by 3-D secure. The card network may add an ECI indicator to the card data. This indicator is then included in the payment token. if you receive an ECI indicator, you must pass it on to your payment processor, otherwise, the transaction fails.
     * @return eci
     */
    @ApiModelProperty(value = "This is applicable only for Apple Pay transactions. ECI Indicator, as defined by 3-D secure. The card network may add an ECI indicator to the card data. This indicator is then included in the payment token. if you receive an ECI indicator, you must pass it on to your payment processor, otherwise, the transaction fails.")
    public String getEci() {
        return eci;
    }

    /**
     * Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. EBPP is not responsible for the security of any sensitive information that may be passed as part of the memo.
     * @return comments
     */
    @ApiModelProperty(example = "making a payment", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Examplesoft (EBPP) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
    public String getComments() {
        return comments;
    }

    /**
     * Get customer
     * @return customer
     */
    @ApiModelProperty(value = "")
    public Customer getCustomer() {
        // Nested-object getters return the stored reference, so edits through them change this
        // payment.
        return customer;
    }

    /**
     * Get fundingAccount
     * @return fundingAccount
     */
    @ApiModelProperty(value = "")
    public FundingAccount getFundingAccount() {
        return fundingAccount;
    }

    /**
     * Get customerAccount
     * @return customerAccount
     */
    @ApiModelProperty(value = "")
    public CustomerAccount getCustomerAccount() {
        return customerAccount;
    }

    /**
     * Get paymentNetworkResponse
     * @return paymentNetworkResponse
     */
    @ApiModelProperty(value = "")
    public PaymentNetworkResponse getPaymentNetworkResponse() {
        return paymentNetworkResponse;
    }

    /**
     * Get auditInfo
     * @return auditInfo
     */
    @ApiModelProperty(value = "")
    public AuditInfo getAuditInfo() {
        return auditInfo;
    }

    /**
     * query param
     * @return saveFundingAccount
     */
    @ApiModelProperty(example = "saveFundingAccount_example", value = "query param")
    public String getSaveFundingAccount() {
        // Although described as a query param, it is still written by toJson under
        // save_funding_account, because the plain Gson used here does not skip it.
        return saveFundingAccount;
    }

    //////// fluent methods
    @Override
    public SimplePayment forClient(String clientKey){
        // The override only narrows the return type, so a chain started on SimplePayment keeps
        // access to the methods below.
        super.forClient(clientKey);
        return this;
    }

    @Override
    public SimplePayment videChannel(String channel){
        super.videChannel(channel);
        return this;
    }

    /**
     * Sets all five fields at once, so a null argument clears that field instead of keeping an
     * earlier value. Amount and dates are kept as the given strings, for example "101.05" or
     * "2024-01-31", with no format check here.
     */
    public SimplePayment withDetails(String paymentAmountType,
                                     String amount,
                                     String paymentDate,
                                     String paymentRequestDate,
                                     String cardCvvNumber){
        this.paymentAmountType = paymentAmountType;
        this.amount = amount;
        this.paymentDate = paymentDate;
        this.paymentRequestDate = paymentRequestDate;
        this.cardCvvNumber = cardCvvNumber;
        return this;
    }
    /**
     * Funding account and save flag are replaced together. Passing null for either clears it.
     */
    public SimplePayment fromAccount (FundingAccount fundingAccount, String saveFundingAccount){
        this.fundingAccount = fundingAccount;
        this.saveFundingAccount = saveFundingAccount;
        return this;
    }
    public SimplePayment toAccount (CustomerAccount customerAccount){
        this.customerAccount = customerAccount;
        return this;
    }
    public SimplePayment withReference (String paymentReference){
        this.paymentReference = paymentReference;
        return this;
    }

    public SimplePayment withPaymentNotificationEmail (String paymentNotificationEmail){
        this.paymentNotificationEmail = paymentNotificationEmail;
        return this;
    }

    /**
     * Keeps a reference to the caller's map, not a copy. Later edits to that map change what is
     * sent.
     */
    public SimplePayment withCustomFields (Map<String, String> customFields){
        this.customFields = customFields;
        return this;
    }
    public SimplePayment withMemo(String comments) {
        this.comments = comments;
        return this;
    }
    public SimplePayment withFee (Fee fee){
        this.fee = fee;
        return this;
    }
    public SimplePayment forCustomer (Customer customer){
        this.customer = customer;
        return this;
    }

    public SimplePayment withCryptogram (String cryptogram){
        this.cryptogram = cryptogram;
        return this;
    }

    public SimplePayment withEci (String eci){
        this.eci = eci;
        return this;
    }
    /**
     * Delegates to requestedBy in Base. The name differs, but both arguments pass through
     * unchanged.
     */
    public SimplePayment createdBy (String requestor, String requestorType){
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Applies the invocation context with no explicit endpoint, then hands this object and baseMap
     * to a new SimplePaymentHandler. The caller gets the handler's result, not this instance.
     */
    public SimplePayment create(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            // Must run before baseMap is read below so the handler sees this call's context.
            this.withContext(invocationContext, liveMode, null);
            final SimplePaymentHandler simplePaymentHandler = new SimplePaymentHandler();
            final SimplePayment payment = simplePaymentHandler.process(this, baseMap);
            return payment;

        } catch (VelmelixApiException velmelixApiException) {
            // Rethrown as is so an API error is not wrapped a second time.
            throw velmelixApiException;
        } catch (Exception e) {
            // Any other failure is wrapped with the cause and its message, which is null if the
            // cause had none. The remaining arguments are fixed at 0 and null.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Same flow as the two-argument overload, but passes apiEndPoint on to withContext. Unlike
     * that overload, it also logs non-API failures before wrapping them.
     */
    public SimplePayment create(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException
    {
        try
        {
            this.withContext(invocationContext, liveMode, apiEndPoint);
            final SimplePaymentHandler simplePaymentHandler = new SimplePaymentHandler();
            final SimplePayment payment = simplePaymentHandler.process(this, baseMap);
            return payment;

        }
        catch (VelmelixApiException ae)
        {
            throw ae;
        }
        catch (Exception e)
        {
            // Logs only the message. The stack trace travels with the cause inside the thrown
            // exception.
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * generate an instance of SimplePayment from a Json formatted String
     * @param payment Json formatted String containing the payment details
     * @return SimplePayment instance
     * @throws VelmelixApiException VelmelixApiException thrown on unexpected error
     */
    public static SimplePayment fromJson(String payment) throws VelmelixApiException {
        // A null or empty input makes Gson return null, so the result can be null without an
        // exception. Absent keys leave fields null, and unknown keys are ignored.
        SimplePayment simplePayment;
        try {
            // A plain Gson ignores @Expose. It maps every non-static, non-transient field,
            // including non-transient fields inherited from Base.
            Gson gson = new Gson();
            // For this non-generic class the token is equivalent to SimplePayment.class.
            Type tokenType = new TypeToken<SimplePayment>() { }.getType();
            simplePayment = gson.fromJson(payment, tokenType);
        } catch (Exception e) {
            // Malformed JSON or a type mismatch, such as an object where a string is expected,
            // ends up here. The Gson exception is kept as the cause.
            throw new VelmelixApiException("Unable to generate SimplePayment object from Json String.", e, 0, null, null);
        }
        return  simplePayment;
    }

    /**
     * convert the instance of SimplePayment into Json formatted String.
     * @return Json formatted String representation of SimplePayment instance
     * @throws VelmelixApiException VelmelixApiException thrown on unexpected error
     */
    public String toJson() throws VelmelixApiException {
        String stringToReturn;
        try {
            Gson gson = new Gson();
            // Null fields are omitted because this Gson does not serialize nulls. For example,
            // with only amount set to "101.05" and no non-null inherited fields, the output is
            // {"amount":"101.05"}.
            stringToReturn = gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
        return stringToReturn;
    }
}
