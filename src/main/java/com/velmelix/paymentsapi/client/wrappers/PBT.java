/*
 * Builds one PBT enrollment request by chaining setters, each returning this, that store a
 * contact, customer, funding account, customer account, amount type, days before due and
 * enrollment status. manage then applies the invocation context through withContext and passes
 * this object with the inherited baseMap to ManagePBTEnrollmentHandler, returning what that
 * handler returns. Any failure other than VelmelixApiException is wrapped in one. fromJson and
 * toJson convert the object with a default Gson keyed by the SerializedName values.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.ManagePBTEnrollmentHandler;

import io.swagger.annotations.ApiModelProperty;

/**
* PBT enrollment
*/

public class PBT extends Base {

    /**
     * Used only by the three-argument manage, to log failures before wrapping them.
     */
    private static final AppLogger LOG = LogUtil.getLogger(PBT.class);
    /**
     * The four nested objects are held by reference; the setters store whatever instance is
     * passed, so later changes to that instance show up in this request.
     */
    @Expose
    @SerializedName("contact")
    private Contact contact;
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
     * Kept as plain text, with no check of allowed values in this class.
     */
    @Expose
    @SerializedName("payment_amount_type")
    private String paymentAmountType;
    /**
     * A day count kept as a string, for example "5"; no parsing or range check happens here.
     */
    @Expose
    @SerializedName("days_before_due")
    private String daysBeforeDue;
    @Expose
    @SerializedName("enrollment_status")
    private String enrollmentStatus;

    /**
    * getContact
    */
    @ApiModelProperty(value = "")
    public Contact getContact() {
        return contact;
    }

    /**
    * getCustomer
    */
    @ApiModelProperty(value = "")
    public Customer getCustomer() {
        return customer;
    }

    /**
    * getFundingAccount
    */
    @ApiModelProperty(value = "")
    public FundingAccount getFundingAccount() {
        return fundingAccount;
    }

    /**
    * getCustomerAccount
    */
    @ApiModelProperty(value = "")
    public CustomerAccount getCustomerAccount() {
        return customerAccount;
    }

    /**
    * getPaymentAmountType
    */
    @ApiModelProperty(example = "statement_balance", value = "The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.")
    public String getPaymentAmountType() {
        return paymentAmountType;
    }

    /**
    * getDaysBeforeDue
    */
    @ApiModelProperty(example = "5", value = "The number of days before the payment due date on which the payment alert is to be sent to the enrolled customer to the contact phone provided here.")
    public String getDaysBeforeDue() {
        return daysBeforeDue;
    }

    /**
    * getEnrollmentStatus
    */
    @ApiModelProperty(example = "enrolled", value = "The status of the payment enrolment.")
    public String getEnrollmentStatus() {
        return enrollmentStatus;
    }

    /**
     * Narrows the return type so PBT chains continue after the inherited setter.
     */
    @Override
    public PBT forClient(String clientKey) {
        super.forClient(clientKey);
        return this;
    }

    /**
     * Same chaining override as forClient, for the channel setting.
     */
    @Override
    public PBT videChannel(String channel) {
        super.videChannel(channel);
        return this;
    }

    /**
    * withContact
    * @param contact
    * @return {@link PBT}
    */
    public PBT withContact(Contact contact) {
        // Overwrites any earlier contact; passing null clears it.
        this.contact = contact;
        return this;
    }

    /**
    * forCustomer
    * @param customer
    * @return {@link PBT}
    */
    public PBT forCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }

    /**
    * fromAccount
    * @param fundingAccount
    * @return {@link PBT}
    */
    public PBT fromAccount(FundingAccount fundingAccount) {
        // fromAccount fills funding_account and toAccount fills customer_account; each replaces
        // any earlier value.
        this.fundingAccount = fundingAccount;
        return this;
    }

    /**
    * toAccount
    * @param customerAccount
    * @return {@link PBT}
    */
    public PBT toAccount(CustomerAccount customerAccount) {
        this.customerAccount = customerAccount;
        return this;
    }

    /**
    * withPaymentAmountType
    * @param paymentAmountType
    * @return {@link PBT}
    */
    public PBT withPaymentAmountType(String paymentAmountType) {
        this.paymentAmountType = paymentAmountType;
        return this;
    }

    /**
    * withDaysBeforeDue
    * @param daysBeforeDue
    * @return {@link PBT}
    */
    public PBT withDaysBeforeDue(String daysBeforeDue) {
        this.daysBeforeDue = daysBeforeDue;
        return this;
    }

    /**
    * withEnrollmentStatus
    * @param enrollmentStatus
    * @return {@link PBT}
    */
    public PBT withEnrollmentStatus(String enrollmentStatus) {
        this.enrollmentStatus = enrollmentStatus;
        return this;
    }

    /**
    * performedBy
    * @param requestor
    * @param requestorType
    * @return {@link PBT}
    */
    public PBT performedBy(String requestor, String requestorType) {
        // Delegates to the inherited requestedBy and returns this, so the requestor fits anywhere
        // in the chain.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
    * managePBTEnrollment
    * @param invocationContext
    * @param liveMode
    * @return {@link PBT}
    * @throws VelmelixApiException
    */
    public PBT manage(InvocationContext invocationContext, String liveMode)
        throws VelmelixApiException {
        try {
            // Context is applied first with no endpoint; then a new handler processes this object
            // and baseMap.
            withContext(invocationContext, liveMode,null);
            ManagePBTEnrollmentHandler managePBTEnrollmentHandler = new ManagePBTEnrollmentHandler();
            return managePBTEnrollmentHandler.process(this, baseMap);
        } catch (VelmelixApiException e) {
            // Passed through unchanged so it is not wrapped twice.
            throw e;
        } catch (Exception e) {
            // Other failures become a VelmelixApiException carrying the original message and
            // cause, 0 and two nulls, without logging.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
    * managePBTEnrollment
    * @param invocationContext
    * @param liveMode
    * @return {@link PBT}
    * @throws VelmelixApiException
    */
    public PBT manage(InvocationContext invocationContext, String liveMode, String apiEndPoint)
        throws VelmelixApiException {
        try {
            // Same as the two-argument manage, except that apiEndPoint reaches withContext.
            withContext(invocationContext, liveMode, apiEndPoint);
            ManagePBTEnrollmentHandler managePBTEnrollmentHandler = new ManagePBTEnrollmentHandler();
            return managePBTEnrollmentHandler.process(this, baseMap);
        } catch (VelmelixApiException e) {
            throw e;
        } catch (Exception e) {
        	// Only this overload logs the message before wrapping.
        	LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Parses JSON keyed by the SerializedName values into a PBT, nested objects included; parse
     * errors get a fixed message with the Gson error as cause.
     */
    public static PBT fromJson(String json) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<PBT>() {
            }.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate PBT object from Json String.", e, 0, null, null);
        }
    }

    /**
     * Default Gson output skips null fields and ignores Expose, so only the parts set so far
     * appear, nested objects included.
     */
    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            return json;
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
