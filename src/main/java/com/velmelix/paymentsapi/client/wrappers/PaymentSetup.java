/*
 * Models a recurring payment setup as a Gson-mapped object that callers fill through chained
 * builder methods and then send through one of four handlers, for create, get, update or delete.
 * Each operation first calls the inherited withContext with the invocation context, mode and
 * optional endpoint. It then passes this object and the inherited baseMap to a new handler and
 * returns whatever that handler gives back. The path ids ID_CUSTOMER and ID_PAYMENT_SETUP come
 * from the one-argument constructor and forCustomer and travel with the object. fromJson and
 * toJson convert whole objects with a plain Gson and wrap any failure in VelmelixApiException with
 * code 0.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.CreateRecurringPaymentSetupHandler;
import com.velmelix.paymentsapi.internal.handlers.DeletePaymentSetupHandler;
import com.velmelix.paymentsapi.internal.handlers.GetPaymentSetupHandler;
import com.velmelix.paymentsapi.internal.handlers.UpdatePaymentSetupHandler;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Class for PaymentSetup resource: a recurring payment setup that creates payments on its
 * payment_schedule.
 */
public class PaymentSetup extends Base {
    /**
     * One static logger serves all instances; it only records exception messages before they are
     * wrapped. Being static, it is never serialized.
     */
    private static final AppLogger LOG = LogUtil.getLogger( PaymentSetup.class );
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * url, status, confirmation_number and the other fields without a setter here are filled only
     * when Gson builds the object from JSON, for example in fromJson.
     */
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("confirmation_number")
    private String confirmationNumber;

    @Expose
    @SerializedName("payment_setup_reference")
    private String paymentSetupReference;

    @Expose
    @SerializedName("payment_setup_schedule_type")
    private String paymentSetupScheduleType;

    @Expose
    @SerializedName("currency_code3d")
    private String currencyCode3d;

    /**
     * Held as text, for example "101.05", so this class does no rounding or numeric checking.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Set only through withDetails. When it is non-null, toJson writes it like any other field.
     */
    @Expose
    @SerializedName("card_cvv_number")
    private String cardCvvNumber;

    @Expose
    @SerializedName("next_payment_date")
    private String nextPaymentDate;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("payment_setup_entry_date")
    private String paymentSetupEntryDate;

    @Expose
    @SerializedName("fee")
    private Fee fee;

    @Expose
    @SerializedName("payment_schedule")
    private PaymentSchedule paymentSchedule;

    /**
     * Stores the map passed to withCustomFields without copying it, so later changes to that map
     * show up here.
     */
    @Expose
    @SerializedName("custom_fields")
    private Map<String, String> customFields;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("deleted")
    private String deleted;

    /**
     * forCustomer replaces this object with a new Customer instance, so a reference the caller
     * kept to the old one no longer affects this setup.
     */
    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("funding_account")
    private FundingAccount fundingAccount;

    @Expose
    @SerializedName("customer_account")
    private CustomerAccount customerAccount;

    /**
     * Has no setter here and is only read from JSON.
     */
    @Expose
    @SerializedName("payment_network_response")
    private PaymentNetworkResponse paymentNetworkResponse;

    @Expose
    @SerializedName("audit_info")
    private AuditInfo auditInfo;

    /**
     * The path ids, serialized under the uppercase keys like those of Payment.
     */
    @Expose
    @SerializedName("ID_CUSTOMER")
    private String ID_CUSTOMER;

    /**
     * Set by the one-argument constructor, which puts the same value in id.
     */
    @Expose
    @SerializedName("ID_PAYMENT_SETUP")
    private String ID_PAYMENT_SETUP;

    @io.swagger.annotations.ApiModelProperty(example = "123456789", value = "The unique identifier assigned by Velmelix to the payment setup.")
    public String getId(){
        return id;
    }
    @io.swagger.annotations.ApiModelProperty(example = "/customers/{ID_CUSTOMER}/paymentsetups/{ID_PAYMENT_SETUP}", value = "This URL fetches the details of the payment setup.")
    public String getUrl(){
        return url;
    }
    @io.swagger.annotations.ApiModelProperty(example = "active", value = "The status of the payment setup.")
    public String getStatus(){
        return status;
    }
    @io.swagger.annotations.ApiModelProperty(value = "The confirmation number or reference provided to the customer for the payment setup.")
    public String getConfirmationNumber(){
        return confirmationNumber;
    }
    @io.swagger.annotations.ApiModelProperty(value = "The unique identifier in the client system for the payment setup.")
    public String getPaymentSetupReference(){
        return paymentSetupReference;
    }
    @io.swagger.annotations.ApiModelProperty(example = "recurring", value = "The schedule type of the payment setup.")
    public String getPaymentSetupScheduleType(){
        return paymentSetupScheduleType;
    }
    @io.swagger.annotations.ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format.")
    public String getCurrencyCode3d(){
        return currencyCode3d;
    }
    @io.swagger.annotations.ApiModelProperty(example = "101.05", value = "The amount of each payment created by the setup.")
    public String getAmount(){
        return amount;
    }
    /**
     * Returns whatever withDetails or parsed JSON stored; its annotation says the server does not
     * send it back.
     */
    @io.swagger.annotations.ApiModelProperty(value = "This is never returned by Velmelix.")
    public String getCardCvvNumber(){
        return cardCvvNumber;
    }
    @io.swagger.annotations.ApiModelProperty(value = "The date of the next payment, in ISO8601 full-date format, namely, YYYY-MM-DD.")
    public String getNextPaymentDate(){
        return nextPaymentDate;
    }
    @io.swagger.annotations.ApiModelProperty(example = "ach", value = "The fulfillment method for the payments.")
    public String getPaymentMethod(){
        return paymentMethod;
    }
    @io.swagger.annotations.ApiModelProperty(value = "The date on which the payment setup is captured in Velmelix.")
    public String getPaymentSetupEntryDate(){
        return paymentSetupEntryDate;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public Fee getFee(){
        return fee;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public PaymentSchedule getPaymentSchedule(){
        return paymentSchedule;
    }
    @io.swagger.annotations.ApiModelProperty(value = "The custom fields of the payment setup.")
    public Map<String, String> getCustomFields(){
        return customFields;
    }
    @io.swagger.annotations.ApiModelProperty(value = "Comments that can be used to recollect the operation performed on the resource object.")
    public String getComments(){
        return comments;
    }
    /**
     * A string such as "true", not a boolean.
     */
    @io.swagger.annotations.ApiModelProperty(example = "true", value = "Whether the payment setup is deleted or not")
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
    public PaymentNetworkResponse getPaymentNetworkResponse(){
        return paymentNetworkResponse;
    }
    @io.swagger.annotations.ApiModelProperty(value = "")
    public AuditInfo getAuditInfo(){
        return auditInfo;
    }
    /**
     * Returns the value stored by forCustomer, not read back from customer.
     */
    @io.swagger.annotations.ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
    public String getIDCUSTOMER(){
        return ID_CUSTOMER;
    }
    @io.swagger.annotations.ApiModelProperty(example = "ID_PAYMENT_SETUP_example", value = "The unique identifier assigned by EBPP to the payment setup.")
    public String getIDPAYMENTSETUP(){
        return ID_PAYMENT_SETUP;
    }

    /**
     * Gson uses this no-argument constructor in fromJson, so every field starts as null.
     */
    public PaymentSetup () {
    }

    /**
     * Both id and ID_PAYMENT_SETUP get the value.
     */
    public PaymentSetup(String idPaymentSetup) {
        // Example: new PaymentSetup("123456789") leaves both ID_PAYMENT_SETUP and id at
        // "123456789".
        this.ID_PAYMENT_SETUP = idPaymentSetup;
        this.id = idPaymentSetup;
    }

    /**
     * The override narrows the return type to PaymentSetup, so a chain can keep calling this
     * class's builder methods after forClient.
     */
    @Override
    public PaymentSetup forClient(String value) {
        super.forClient(value);
        return this;
    }

    /**
     * Narrowed for the same chaining reason as forClient.
     */
    @Override
    public PaymentSetup videChannel(String value) {
        super.videChannel(value);
        return this;
    }

    /**
     * Assigns all three fields unconditionally, so a null argument clears a value set earlier.
     */
    public PaymentSetup withDetails(String paymentSetupScheduleType, String amount, String cardCvv) {
        // Example: withDetails("recurring", "101.05", null) sets the type and amount and removes
        // any CVV set before.
        this.paymentSetupScheduleType = paymentSetupScheduleType;
        this.amount = amount;
        this.cardCvvNumber = cardCvv;
        return this;
    }

    /**
     * Stores the reference, so later edits to the schedule object still reach this setup.
     */
    public PaymentSetup withPaymentSchedule(PaymentSchedule schedule) {
        this.paymentSchedule = schedule;
        return this;
    }

    public PaymentSetup fromAccount(FundingAccount account) {
        this.fundingAccount = account;
        return this;
    }

    public PaymentSetup toAccount(CustomerAccount account) {
        this.customerAccount = account;
        return this;
    }

    public PaymentSetup withReference(String ref) {
        this.paymentSetupReference = ref;
        return this;
    }

    public PaymentSetup withCustomFields(Map<String, String> customFieldMap) {
        this.customFields = customFieldMap;
        return this;
    }

    public PaymentSetup withMemo(String memo) {
        this.comments = memo;
        return this;
    }

    public PaymentSetup withFee(Fee feeObj) {
        this.fee = feeObj;
        return this;
    }

    /**
     * Sets ID_CUSTOMER and replaces the customer with a copy whose id is IdCustomer, as
     * Payment.forCustomer does.
     */
    public PaymentSetup forCustomer(String IdCustomer) {
        // ID_CUSTOMER is set separately from the nested customer's id, though both end up with the
        // same value.
        this.ID_CUSTOMER = IdCustomer;
        Gson gson = new Gson();
        // Converting the current customer to a JSON tree keeps all its other fields; when no
        // customer is set yet, an empty object is used and the result carries only the id.
        JsonObject jsonObj = customer != null ? gson.toJsonTree(customer).getAsJsonObject() : new JsonObject();
        // addProperty overwrites any id already in the tree. Example: forCustomer("42") on a setup
        // with no customer gives ID_CUSTOMER "42" and a customer whose only field is id "42".
        jsonObj.addProperty("id", IdCustomer);
        // Builds a new Customer from the edited tree rather than changing the old instance.
        this.customer = gson.fromJson(jsonObj, Customer.class);
        return this;
    }

    /**
     * createdBy, deletedBy, retrievedBy and updatedBy all call requestedBy with the same
     * arguments. The name only marks the intended operation.
     */
    public PaymentSetup createdBy(String adminID, String requestorType) {
        // The adminID and requestorType go straight to the inherited requestedBy; this class keeps
        // no copy.
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public PaymentSetup deletedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public PaymentSetup retrievedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public PaymentSetup updatedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }

    public PaymentSetup create(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        // Passes a null endpoint, so the choice of endpoint is left to withContext.
        return create(invocationContext, mode, null);
    }

    /**
     * VelmelixApiException passes through unchanged, and any other exception is wrapped with code
     * 0. The result is whatever the handler returns, so callers should use the return value.
     */
    public PaymentSetup create(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            // Runs before the handler is built so that the context, mode and endpoint are applied
            // before baseMap is handed over.
            withContext(invocationContext, mode, endPoint);
            // A new handler is made for each call, and its return value may be a different
            // instance from this one.
            return new CreateRecurringPaymentSetupHandler().process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            // Only the message is logged; the full stack stays in the cause of the wrapped
            // exception.
            LOG.error(e.getMessage());
            // The original exception becomes the cause, and the two trailing arguments are null.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    public PaymentSetup get(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        return get(invocationContext, mode, null);
    }

    public PaymentSetup get(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            // Follows the same context-then-handler order as create, but uses the get handler.
            return new GetPaymentSetupHandler().process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    public PaymentSetup update(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        return update(invocationContext, mode, null);
    }

    public PaymentSetup update(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            // Follows the same flow as create. Because the whole object goes to the handler,
            // fields set by the builder methods beforehand can reach the update.
            return new UpdatePaymentSetupHandler().process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    public PaymentSetup delete(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        return delete(invocationContext, mode, null);
    }

    public PaymentSetup delete(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            // Follows the same flow as create. A deletedBy call, if needed, must come before this
            // one so that requestedBy has run first.
            return new DeletePaymentSetupHandler().process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    public static PaymentSetup fromJson(String json) throws VelmelixApiException {
        try{
            Gson gson = new Gson();
            // For a class that is not generic, this TypeToken gives the same type as
            // PaymentSetup.class.
            Type type = new TypeToken<PaymentSetup>(){}.getType();
            // Gson returns null rather than throwing when json is null.
            return gson.fromJson(json, type);
        }
        catch(Exception e){
            // Malformed JSON, such as a syntax error, ends up here with code 0, and the Gson
            // exception is kept as the cause.
            throw new VelmelixApiException("Unable to generate PaymentSetup object from Json String.", e, 0, null, null);
        }
    }

    public String toJson() throws VelmelixApiException {
        try{
            Gson gson = new Gson();
            // Gson includes fields inherited from Base, writes nested objects recursively, and by
            // default leaves out null fields.
            return gson.toJson(this);
        }
        catch(Exception e){
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
