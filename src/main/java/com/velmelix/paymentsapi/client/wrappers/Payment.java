package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.CreatePaymentHandler;
import com.velmelix.paymentsapi.internal.handlers.DeletePaymentHandler;
import com.velmelix.paymentsapi.internal.handlers.GetPaymentHandler;
import com.velmelix.paymentsapi.internal.handlers.UpdatePaymentHandler;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Class for Payment resource
 */
public class Payment extends Base {
    private static final AppLogger LOG = LogUtil.getLogger( Payment.class );
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("fee")
    private Fee fee;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("confirmation_number")
    private String confirmationNumber;

    @Expose
    @SerializedName("custom_fields")
    private Map<String, String> customFields;

    @Expose
    @SerializedName("currency_code3d")
    private String currencyCode3d;

    @Expose
    @SerializedName("payment_amount_type")
    private String paymentAmountType;

    /**
     * Held as text, for example "101.05", so this class does no rounding or numeric checking.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * toJson writes this whenever it is set, like any other non-null field.
     */
    @Expose
    @SerializedName("card_cvv_number")
    private String cardCvvNumber;

    @Expose
    @SerializedName("payment_date")
    private String paymentDate;

    @Expose
    @SerializedName("payment_schedule_type")
    private String paymentScheduleType;

    @Expose
    @SerializedName("payment_request_date")
    private String paymentRequestDate;

    @Expose
    @SerializedName("payment_reference")
    private String paymentReference;

    @Expose
    @SerializedName("expected_payment_settlement_date")
    private String expectedPaymentSettlementDate;

    @Expose
    @SerializedName("payment_entry_date")
    private String paymentEntryDate;

    @Expose
    @SerializedName("payment_return_date")
    private String paymentReturnDate;

    @Expose
    @SerializedName("return_code")
    private String returnCode;

    @Expose
    @SerializedName("payment_notification_email")
    private String paymentNotificationEmail;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("deleted")
    private String deleted;

    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("funding_account")
    private FundingAccount fundingAccount;

    @Expose
    @SerializedName("customer_account")
    private CustomerAccount customerAccount;

    @Expose
    @SerializedName("payment_authorization")
    private PaymentAuthorization paymentAuthorization;

    @Expose
    @SerializedName("payment_network_response")
    private PaymentNetworkResponse paymentNetworkResponse;

    @Expose
    @SerializedName("audit_info")
    private AuditInfo auditInfo;

    /**
     * These are kept apart from id and customer.id and are serialized under the uppercase keys.
     * forCustomer and the id constructor set them together with the lowercase ids. Their names
     * match the placeholders in the url example.
     */
    @Expose
    @SerializedName("ID_CUSTOMER")
    private String ID_CUSTOMER;

    @Expose
    @SerializedName("ID_PAYMENT")
    private String ID_PAYMENT;

    /**
     * The unique identifier assigned by Velmelix to the payment.
     * @return id
     **/
    @io.swagger.annotations.ApiModelProperty(example = "123456789", value = "The unique identifier assigned by Velmelix to the payment.")
    public String getId(){
        return id;
    }
    /**
     * This URL fetches the details of payment.
     * @return url
     **/
    @io.swagger.annotations.ApiModelProperty(example = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}", value = "This URL fetches the details of payment.")
    public String getUrl(){
        return url;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public Fee getFee(){
        return fee;
    }
    /**
     * The status of the payment.
     * @return status
     **/
    @io.swagger.annotations.ApiModelProperty(example = "scheduled", value = "The status of the payment.")
    public String getStatus(){
        return status;
    }
    /**
     * The fulfillment method for the payment.
     * @return paymentMethod
     **/
    @io.swagger.annotations.ApiModelProperty(example = "ach", value = "The fulfillment method for the payment.")
    public String getPaymentMethod(){
        return paymentMethod;
    }
    /**
     * The confirmation number or reference provided to the customer for the payment.
     * @return confirmationNumber
     **/
    @io.swagger.annotations.ApiModelProperty(example = "A12N12I12L", value = "The confirmation number or reference provided to the customer for the payment.")
    public String getConfirmationNumber(){
        return confirmationNumber;
    }
    /**
     * The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Please contact support for more information on configuring and using custom fields. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.
     * @return customFields
     **/
    @io.swagger.annotations.ApiModelProperty(value = "The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@payments.example\">support@payments.example</a> for more information on configuring and using custom fields. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.")
    public Map<String, String> getCustomFields(){
        return customFields;
    }
    /**
     * The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by Velmelix. This defaults to USD.
     * @return currencyCode3d
     **/
    @io.swagger.annotations.ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by Velmelix. This defaults to USD.")
    public String getCurrencyCode3d(){
        return currencyCode3d;
    }
    /**
     * The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.
     * @return paymentAmountType
     **/
    @io.swagger.annotations.ApiModelProperty(example = "other", value = "The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.")
    public String getPaymentAmountType(){
        return paymentAmountType;
    }
    /**
     * The amount being paid. In case the payment_amount_type is &#39;discounted_amount&#39;, &#39;penalty_amount&#39; or &#39;other&#39;, the amount needs to be specified. In other cases, this is derived from the payment_amount_type.
     * @return amount
     **/
    @io.swagger.annotations.ApiModelProperty(example = "101.05", value = "The amount being paid. In case the payment_amount_type is 'discounted_amount', 'penalty_amount' or 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.")
    public String getAmount(){
        return amount;
    }
    /**
     * This is never returned by Velmelix. This needs to be passed to Velmelix when making or editing a payment with a card funding account.
     * @return cardCvvNumber
     **/
    @io.swagger.annotations.ApiModelProperty(example = "", value = "This is never returned by Velmelix. This needs to be passed to Velmelix when making or editing a payment with a card funding account.")
    public String getCardCvvNumber(){
        return cardCvvNumber;
    }
    /**
     * The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     * @return paymentDate
     **/
    @io.swagger.annotations.ApiModelProperty(value = "The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getPaymentDate(){
        return paymentDate;
    }
    /**
     * The schedule type for the payment. This defaults to one_time_payment.
     * @return paymentScheduleType
     **/
    @io.swagger.annotations.ApiModelProperty(example = "one_time_payment", value = "The schedule type for the payment. This defaults to one_time_payment.")
    public String getPaymentScheduleType(){
        return paymentScheduleType;
    }
    /**
     * The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.
     * @return paymentRequestDate
     **/
    @io.swagger.annotations.ApiModelProperty(example = "", value = "The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.")
    public String getPaymentRequestDate(){
        return paymentRequestDate;
    }
    /**
     * The unique identifier in the client system for the payment.
     * @return paymentReference
     **/
    @io.swagger.annotations.ApiModelProperty(example = "PBruOrpMLl1dsBQ-1234567", value = "The unique identifier in the client system for the payment.")
    public String getPaymentReference(){
        return paymentReference;
    }
    /**
     * The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     * @return expectedPaymentSettlementDate
     **/
    @io.swagger.annotations.ApiModelProperty(example = "", value = "The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getExpectedPaymentSettlementDate(){
        return expectedPaymentSettlementDate;
    }
    /**
     * The date on which the payment is captured in Velmelix. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
     * @return paymentEntryDate
     **/
    @io.swagger.annotations.ApiModelProperty(value = "The date on which the payment is captured in Velmelix. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getPaymentEntryDate(){
        return paymentEntryDate;
    }
    /**
     * The date on which the ACH returns is received by Velmelix.
     * @return paymentReturnDate
     **/
    @io.swagger.annotations.ApiModelProperty(example = "", value = "The date on which the ACH returns is received by Velmelix.")
    public String getPaymentReturnDate(){
        return paymentReturnDate;
    }
    /**
     * The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.
     * @return returnCode
     **/
    @io.swagger.annotations.ApiModelProperty(example = "", value = "The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.")
    public String getReturnCode(){
        return returnCode;
    }
    /**
     * The email address to which notifications for the payment will be sent. The notifications will be sent to the customer&#39;s email in case this is not provided.
     * @return paymentNotificationEmail
     **/
    @io.swagger.annotations.ApiModelProperty(example = "userid@example.com", value = "The email address to which notifications for the payment will be sent. The notifications will be sent to the customer's email in case this is not provided.")
    public String getPaymentNotificationEmail(){
        return paymentNotificationEmail;
    }
    /**
     * Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Velmelix is not responsible for the security of any sensitive information that may be passed as part of the memo.
     * @return comments
     **/
    @io.swagger.annotations.ApiModelProperty(example = "making a payment", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Examplecorp (Velmelix) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
    public String getComments(){
        return comments;
    }

    /**
     * A string such as "true", not a boolean.
     */
    @io.swagger.annotations.ApiModelProperty(example = "true", value = "The status of payment which says whether the payment is deleted or not")
    public String getDeleted() {
        return deleted;
    }

    @io.swagger.annotations.ApiModelProperty(value = "")
    public Customer getCustomer(){
        return customer;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public FundingAccount getFundingAccount(){
        return fundingAccount;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public CustomerAccount getCustomerAccount(){
        return customerAccount;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public PaymentAuthorization getPaymentAuthorization(){
        return paymentAuthorization;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public PaymentNetworkResponse getPaymentNetworkResponse(){
        return paymentNetworkResponse;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public AuditInfo getAuditInfo(){
        return auditInfo;
    }
    /**
     * The unique identifier assigned by EBPP to the customer.
     * @return ID_CUSTOMER
     **/
    @io.swagger.annotations.ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
    public String getIDCUSTOMER(){
        return ID_CUSTOMER;
    }
    /**
     * The unique identifier assigned by EBPP to the payment.
     * @return ID_PAYMENT
     **/
    @io.swagger.annotations.ApiModelProperty(example = "ID_PAYMENT_example", value = "The unique identifier assigned by EBPP to the payment.")
    public String getIDPAYMENT(){
        return ID_PAYMENT;
    }
    /**
     * Gson uses this no-argument constructor in fromJson, so every field starts as null.
     */
    public Payment () {
    }

    /**
     * Both id and ID_PAYMENT get the value, so the payment id appears under "id" and under
     * "ID_PAYMENT" in the JSON.
     */
    public Payment(String idPayment) {
        this.ID_PAYMENT = idPayment;
        this.id = idPayment;
    }

    /**
     * Overridden to return Payment, so a chain of Payment setters keeps its type.
     */
    @Override
    public Payment forClient(String value) {
        super.forClient(value);
        return this;
    }
    /**
     * Overridden for the same reason as forClient, so chaining stays typed as Payment.
     */
    @Override
    public Payment videChannel(String value) {
        super.videChannel(value);
        return this;
    }
    /**
     * Assigns all five fields unconditionally, so a null argument clears a value set earlier.
     * Amount and dates are kept as the text passed in, and no format is checked here.
     */
    public Payment withDetails(String paymentAmountType, String amount, String paymentDate,
                               String paymentRequestDate, String cardCvv){
        this.paymentAmountType = paymentAmountType;
        this.amount = amount;
        this.paymentDate = paymentDate;
        this.paymentRequestDate = paymentRequestDate;
        this.cardCvvNumber = cardCvv;
        return this;
    }
    public Payment fromAccount(FundingAccount account) {
        this.fundingAccount = account;
        return this;
    }
    public Payment toAccount(CustomerAccount account) {
        this.customerAccount = account;
        return this;
    }
    public Payment withPaymentAuthorization (PaymentAuthorization pAuth) {
        this.paymentAuthorization = pAuth;
        return this;
    }
    public Payment withReference (String ref) {
        this.paymentReference = ref;
        return this;
    }

    public Payment withPaymentNotificationEmail (String email) {
        this.paymentNotificationEmail = email;
        return this;
    }

    public Payment withStatus (String status) {
        this.status = status;
        return this;
    }

    /**
     * Stores the caller's map itself. Later changes to that map therefore show in this payment and
     * in its JSON.
     */
    public Payment withCustomFields(Map<String, String> customFieldMap) {
        this.customFields = customFieldMap;
        return this;
    }

    public Payment withMemo(String memo) {
        this.comments = memo;
        return this;
    }

    public Payment withFee(Fee feeObj) {
        this.fee = feeObj;
        return this;
    }

    /**
     * Replaces the customer with a new Customer built by a JSON round trip, so the old Customer
     * object is never modified. Serialized fields of the old customer are kept and only "id"
     * changes. With no customer yet, the result carries just the id. For example, a customer with
     * id "c1" followed by forCustomer("c2") yields a new object with the same fields and id "c2".
     * ID_CUSTOMER is set to the same value before any of this.
     */
    public Payment forCustomer(String IdCustomer) {
        this.ID_CUSTOMER = IdCustomer;
        Gson gson = new Gson();
        JsonObject jsonObj = new JsonObject();
        if(customer!=null) {
            String json = gson.toJson(customer);
            jsonObj = gson.fromJson(json, JsonObject.class);
            jsonObj.remove("id");
            jsonObj.addProperty("id", IdCustomer);
        } else {
            jsonObj.addProperty("id", IdCustomer);
        }
        String json = gson.toJson(jsonObj);

        Type type = new TypeToken<Customer>() {}.getType();
        Customer c = gson.fromJson(json, type);
        this.customer = c;
        return this;
    }

    /**
     * createdBy, deletedBy, retrievedBy and updatedBy all call requestedBy with the same
     * arguments. The name only marks the intended operation.
     */
    public Payment createdBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public Payment deletedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public Payment retrievedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public Payment updatedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    /**
     * VelmelixApiException passes through unchanged, and any other exception is wrapped with code 0
     * and null extras. The endpoint is left null. The result is whatever CreatePaymentHandler
     * returns, so callers should use the return value.
     */
    public Payment create(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, null);
            CreatePaymentHandler handler = new CreatePaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Same as create(invocationContext, mode) but with an explicit endpoint. The message of a
     * wrapped exception is logged before it is rethrown.
     */
    public Payment create(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            CreatePaymentHandler handler = new CreatePaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Same error handling as create, with DeletePaymentHandler and a null endpoint. Use the
     * returned object.
     */
    public Payment delete(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, null);
            DeletePaymentHandler handler = new DeletePaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }
    /**
     * The explicit-endpoint form of delete. It logs the message before wrapping a non-Velmelix
     * exception.
     */
    public Payment delete(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            DeletePaymentHandler handler = new DeletePaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Same error handling as create, with GetPaymentHandler and a null endpoint. Use the returned
     * object.
     */
    public Payment get(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, null);
            GetPaymentHandler handler = new GetPaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }
    /**
     * The explicit-endpoint form of get. It logs the message before wrapping a non-Velmelix
     * exception.
     */
    public Payment get(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            GetPaymentHandler handler = new GetPaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Same error handling as create, with UpdatePaymentHandler and a null endpoint. Use the
     * returned object.
     */
    public Payment update(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, null);
            UpdatePaymentHandler handler = new UpdatePaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }
    /**
     * The explicit-endpoint form of update. It logs the message before wrapping a non-Velmelix
     * exception.
     */
    public Payment update(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            UpdatePaymentHandler handler = new UpdatePaymentHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    public static Payment fromJson(String json) throws VelmelixApiException {
        try{
            Gson gson = new Gson();
            Type type = new TypeToken<Payment>(){}.getType();
            return gson.fromJson(json, type);
        }
        catch(Exception e){
            throw new VelmelixApiException("Unable to generate Payment object from Json String.", e, 0, null, null);
        }
    }

    /**
     * A plain Gson leaves out null fields and the static LOG, so only fields that are set appear.
     * Nested objects are written in full.
     */
    public String toJson() throws VelmelixApiException {
        try{
            Gson gson = new Gson();
            return gson.toJson(this);
        }
        catch(Exception e){
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
