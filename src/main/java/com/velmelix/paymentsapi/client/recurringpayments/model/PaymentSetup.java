/*
 * Builds one payment-setup request and also carries the response data, through fields that mirror
 * a setup and through the invocation, auth and param contexts inherited from BaseRequest. Fluent
 * builders such as forClient, forCustomer, fromAccount, toAccount and createdBy fill the model
 * fields and contexts, reusing any context that already exists. Each public create, get or delete
 * overload first runs a withContext variant, which sets product, signing key, endpoint URL and
 * empty param holders. It then passes this object to a creator, getter or deleter and returns that
 * helper's result. The object is also an Iterator over a retrieval result: hasNext fetches further
 * pages through populateQueryInfo and a retriever, and next and remove consume the head of the
 * buffered page.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.enums.PaymentMethod;
import com.velmelix.paymentsapi.client.enums.PaymentSetupScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupStatus;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.payments.model.Fee;
import com.velmelix.paymentsapi.client.payments.model.PaymentNetworkResponse;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.Iterator;

/**
 * Request and result share one type. Iteration state lives in the retrievePaymentSetup page, so a
 * single instance supports one traversal at a time.
 */
public class PaymentSetup extends BaseRequest implements Iterator<PaymentSetup> {
    private static final AppLogger log = LogUtil.getLogger(PaymentSetup.class);



    private String comments;

    private String paymentSetupReference;

    private String currencyCode3d;

    private String amount;

    private String nextPaymentDate;

    private String cardCVVNumber;

    private PaymentSchedule paymentSchedule;

    private CustomFields customFields;

    private Customer customer;

    private FundingAccount fundingAccount;

    private CustomerAccount customerAccount;

    private String url;

    private String id;

    private PaymentSetupStatus status;

    private String paymentSetupEntryDate;

    private PaymentMethod paymentMethod;

    /**
     * Kept as a String rather than a boolean, and returned exactly as set.
     */
    private String deleted;

    /**
     * The current page of a retrieval. hasNext, next and remove all read it, and its list is
     * shortened in place as entries are consumed.
     */
    private PaymentSetups retrievePaymentSetup;

    private String confirmationNumber;

    private Fee fee;

    private PaymentSetupScheduleType paymentSetupScheduleType;

    private PaymentNetworkResponse paymentNetworkResponse;

    public PaymentSetupScheduleType getPaymentSetupScheduleType() {
        return paymentSetupScheduleType;
    }

    @Deprecated
    public void setPaymentSetupScheduleType(PaymentSetupScheduleType payment_setup_schedule_type) {
        this.paymentSetupScheduleType = payment_setup_schedule_type;
    }

    public Fee getFee() {
        return fee;
    }

    @Deprecated
    public void setFee(Fee fee) {
        this.fee = fee;
    }


    public String getDeleted() {
        return deleted;
    }

    @Deprecated
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * The setter is public but the getter is protected, so outside code can seed the page but
     * reads it only through iteration.
     */
    @Deprecated
    public void setRetrievePaymentSetup(PaymentSetups retrievePaymentSetup) {
        this.retrievePaymentSetup = retrievePaymentSetup;
    }

    protected PaymentSetups getRetrievePaymentSetup() {
        return retrievePaymentSetup;
    }

    @Deprecated
    public void setUrl(String url) {
        this.url = url;
    }

    @Deprecated
    public void setId(String id) {
        this.id = id;
    }

    @Deprecated
    public void setStatus(PaymentSetupStatus status) {
        this.status = status;
    }

    @Deprecated
    public void setPaymentSetupEntryDate(String paymentSetupEntryDate) {
        this.paymentSetupEntryDate = paymentSetupEntryDate;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Deprecated
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentSetupStatus getStatus() {
        return status;
    }



    public String getPaymentSetupEntryDate() {
        return paymentSetupEntryDate;
    }



    public String getComments() {
        return this.comments;
    }


    public String getPaymentSetupReference() {
        return this.paymentSetupReference;
    }


    public String getCurrencyCode3d() {
        return this.currencyCode3d;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getNextPaymentDate() {
        return this.nextPaymentDate;
    }

    public String getCardCvvNumber() {
        return this.cardCVVNumber;
    }

    public PaymentSchedule getPaymentSchedule() {
        return this.paymentSchedule;
    }

    public CustomFields getCustomFields() {
        return this.customFields;
    }

    public Customer getCustomer() {
        return this.customer;
    }

    public FundingAccount getFundingAccount() {
        return this.fundingAccount;
    }

    public CustomerAccount getCustomerAccount() {
        return this.customerAccount;
    }

    @Deprecated
    public void setComments(String comments) {
        this.comments = comments;
    }


    @Deprecated
    public void setPaymentSetupReference(String paymentSetupReference) {
        this.paymentSetupReference = paymentSetupReference;
    }


    @Deprecated
    public void setCurrencyCode3d(String currencyCode3d) {
        this.currencyCode3d = currencyCode3d;
    }

    @Deprecated
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Deprecated
    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    @Deprecated
    public void setCardCvvNumber(String cardCVVNumber) {
        this.cardCVVNumber = cardCVVNumber;
    }

    /**
     * Protected; outside callers attach a schedule through withPaymentSchedule, which calls this.
     */
    @Deprecated
    protected void setPaymentSchedule(PaymentSchedule paymentSchedule) {
        this.paymentSchedule = paymentSchedule;
    }

    @Deprecated
    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    @Deprecated
    protected void setCustomer(Customer customer) {
        this.customer = customer;
    }

    @Deprecated
    protected void setFundingAccount(FundingAccount fundingAccount) {
        this.fundingAccount = fundingAccount;
    }

    @Deprecated
    protected void setCustomerAccount(CustomerAccount customerAccount) {
        this.customerAccount = customerAccount;
    }

    public String getConfirmationNumber() {
        return this.confirmationNumber;
    }

    @Deprecated
    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }


    /**
     * Amount, CVV, reference and schedule type are assigned directly, and custom fields go through
     * the setter, which only assigns. No context or path data is set here, so the create overloads
     * supply them through withContext.
     */
    public PaymentSetup(String amount, CustomFields customFields, String cardCVVNumber, String paymentSetupReference,
                        PaymentSetupScheduleType paymentSetupScheduleType) {
        this.amount = amount;
        this.cardCVVNumber = cardCVVNumber;
        this.paymentSetupReference = paymentSetupReference;
        setCustomFields(customFields);
        this.paymentSetupScheduleType =paymentSetupScheduleType;
    }

    /**
     * Replaces any fee already set and returns this for chaining.
     */
    public PaymentSetup withFee(Fee fee) {
        this.fee = fee;
        return this;
    }


    public PaymentSetup() {

    }


    /**
     * The memo ends up in the comments field; no separate memo field exists.
     */
    public PaymentSetup withMemo(String memo) {
        setComments(memo);
        return this;
    }


    /**
     * Sets only the channel on the invocation context. An existing context is reused so its other
     * values survive, and a new one is made only when none is present.
     */
    public PaymentSetup videChannel(String channel) {
        InvocationContext invocationContext = null;
        if (this.getInvocationContext() != null) {
            invocationContext = this.getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setChannel(channel);
        this.setInvocationContext(invocationContext);
        return this;
    }

    /**
     * createdBy, deletedBy and retrievedBy all delegate here and differ only in name. Each writes
     * the requestor and its type into the same invocation context, so a later call overwrites an
     * earlier one.
     */
    private PaymentSetup requestedBy(String requestor, RequestorType requestorType) {
        InvocationContext invocationContext = null;
        if (this.getInvocationContext() != null) {
            invocationContext = this.getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setRequestor(requestor);
        invocationContext.setRequestorType(requestorType);
        this.setInvocationContext(invocationContext);
        return this;
    }

    public PaymentSetup deletedBy(String requestor, RequestorType requestorType) {
        return requestedBy(requestor, requestorType);

    }




    /**
     * Targets one existing setup by storing its id as the payment id in a new path param holder.
     * This replaces, rather than merges with, any earlier path data.
     */
    public PaymentSetup(String ID_PAYMENT_SETUP) {
        PathParamData path = new PathParamData();
        path.setIdPayment(ID_PAYMENT_SETUP);
        this.setPathParamData(path);
    }



    /**
     * The client key is written into both the invocation context and the auth context, each reused
     * if present. This keeps the two copies equal; setting only one would leave them out of step.
     */
    public PaymentSetup forClient(String clientKey) {
        InvocationContext invocationContext = null;
        if (this.getInvocationContext() != null) {
            invocationContext = this.getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }

        invocationContext.setClientKey(clientKey);
        AuthContext authContext = null;
        if (this.getAuthContext() != null) {
            authContext = this.getAuthContext();
        } else {
            authContext = new AuthContext();
        }
        authContext.setClientKey(clientKey);
        this.setInvocationContext(invocationContext);
        this.setAuthContext(authContext);
        return this;
    }


    public PaymentSetup withPaymentSchedule(PaymentSchedule paymentSchedule) {
        setPaymentSchedule(paymentSchedule);
        return this;
    }

    /**
     * Only the id is taken, read from the argument's path param data; every other field of the
     * argument is ignored. An existing funding account on this setup is reused, so repeated calls
     * replace just its id. If the argument has no path data the id stays as it was, and a null
     * argument throws NullPointerException.
     */
    public PaymentSetup fromAccount(FundingAccount funding_account) {
        FundingAccount fundingAccount;

        if (getFundingAccount() != null) {
            fundingAccount = getFundingAccount();
        }else{
            fundingAccount = new FundingAccount();
        }

        if (funding_account.getPathParamData() != null) {
            fundingAccount.setId(funding_account.getPathParamData().getIdFundingAccount());
        }

        setFundingAccount(fundingAccount);
        return this;
    }


    /**
     * Mirrors fromAccount for the destination: only the customer-account id from the argument's
     * path data is copied into a reused or new CustomerAccount. A null argument throws
     * NullPointerException.
     */
    public PaymentSetup toAccount(CustomerAccount customerAccount) {
        CustomerAccount custAcct = null;

        if (getCustomerAccount() != null) {
            custAcct = getCustomerAccount();
        }else{
            custAcct = new CustomerAccount();
        }

        if (customerAccount.getPathParamData() != null) {
            custAcct.setId(customerAccount.getPathParamData().getIdCustomerAccount());
        }


        setCustomerAccount(custAcct);
        return this;
    }

    public PaymentSetup createdBy(String requestor, RequestorType requestorType) {
        return requestedBy(requestor, requestorType);
    }


    /**
     * Shared setup for every create, get and delete call. A null context is swapped for a fresh
     * one so the copies below do not fail on null. The attributes and idempotent key are copied
     * into this request's own context, the product is always VELMELIX_PAYMENTS, and the secret
     * becomes the auth client signature key.
     */
    private PaymentSetup withContext(InvocationContext invocationContext) {
        if (invocationContext == null) {
            invocationContext = new InvocationContext();
        }

        InvocationContext invocContext = null;
        if (this.getInvocationContext() != null) {
            invocContext = this.getInvocationContext();
        } else {
            invocContext = new InvocationContext();
        }
        // Only the attributes and the idempotent key are taken from the caller's context. Its
        // channel, requestor and client key are not copied, so those come from the builder
        // methods.
        invocContext.setAttributes(invocationContext.getAttributes());
        invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
        invocContext.setProduct(Product.VELMELIX_PAYMENTS);


        AuthContext auth = null;
        if (this.getAuthContext() != null) {
            auth = this.getAuthContext();
        } else {
            auth = new AuthContext();
        }
        auth.setClientSignatureKey(invocationContext.getSecret());

        // This is the default endpoint. The liveMode and url overloads call this method first and
        // overwrite the URL afterwards.
        String url = String.format("%s://%s%s", "https", "api.payments.example", "/payments/v1");

        auth.setUrl(url);
        this.setAuthContext(auth);


        this.setInvocationContext(invocContext);


        // Blank holders are created only where none exists, so path data set earlier by the id
        // constructor or by forCustomer survives.
        if (this.getPathParamData() == null) {
            PathParamData pathParamData = new PathParamData();
            this.setPathParamData(pathParamData);
        }
        if (this.getFormParamData() == null) {
            FormParamData formParamData = new FormParamData();
            this.setFormParamData(formParamData);
        }
        if (this.getQueryParamData() == null) {
            QueryParamData queryParamData = new QueryParamData();
            this.setQueryParamData(queryParamData);
        }
        return this;
    }

    /**
     * Runs the shared setup, then picks the host. True keeps the same host as the default and
     * false switches to the sandbox host; the path is /payments/v1 either way. A warning is logged
     * on every call.
     */
    private PaymentSetup withContext(InvocationContext invocationContext, boolean liveMode) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        withContext(invocationContext);
        if (liveMode) {

            String url = String.format("%s://%s%s", "https", "api.payments.example", "/payments/v1");
            this.getAuthContext().setUrl(url);
        } else {

            String url = String.format("%s://%s%s", "https", "sandbox.payments.example", "/payments/v1");
            this.getAuthContext().setUrl(url);
        }
        return this;
    }

    /**
     * Runs the shared setup, then replaces the URL with the caller's string as given. A null value
     * is stored as null.
     */
    private PaymentSetup withContext(InvocationContext invocationContext, String url) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        withContext(invocationContext);
        this.getAuthContext().setUrl(url);
        return this;
    }

    /**
     * Hands this prepared request to a new PaymentSetupCreator and returns its result rather than
     * this. It is private, so every create call first passes through a withContext variant.
     */
    private PaymentSetup create() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        PaymentSetupCreator paymentSetupCreator = new PaymentSetupCreator();
        return paymentSetupCreator.createPayment(this);

    }


    /**
     * Context first, then the call. Reversing the order would send the request without product,
     * signing key or URL.
     */
    public PaymentSetup create(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, liveMode);
        return create();
    }

    public PaymentSetup create(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext);
        return create();
    }

    public PaymentSetup create(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, url);
        return create();
    }


    public PaymentSetup retrievedBy(String requestor, RequestorType requestorType) {
        return requestedBy(requestor, requestorType);

    }


    /**
     * Same pattern as create, using a new PaymentSetupDeleter. Which setup is deleted comes from
     * the path data already on this object.
     */
    private PaymentSetup delete() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        PaymentSetupDeleter paymentSetupDeleter = new PaymentSetupDeleter();
        return paymentSetupDeleter.deletePayment(this);
    }


    /**
     * Every delete overload sets up context before delegating, just as create does.
     */
    public PaymentSetup delete(InvocationContext invocationContext, boolean liveMode) throws MalformedInputException, ProcessingException, AuthenticationException, InvalidRequestException {

        withContext(invocationContext, liveMode);
        return delete();
    }

    public PaymentSetup delete(InvocationContext invocationContext) throws MalformedInputException, ProcessingException, AuthenticationException, InvalidRequestException {
        withContext(invocationContext);
        return delete();
    }

    public PaymentSetup delete(InvocationContext invocationContext, String url) throws MalformedInputException, ProcessingException, AuthenticationException, InvalidRequestException {
        withContext(invocationContext, url);
        return delete();
    }

    /**
     * Same pattern again, using a new PaymentSetupGetter on this object's current path data.
     */
    private PaymentSetup get() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        PaymentSetupGetter paymentSetupGetter = new PaymentSetupGetter();
        return paymentSetupGetter.getPaymentSetup(this);
    }

    public PaymentSetup get(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

        withContext(invocationContext, liveMode);
        return get();
    }

    public PaymentSetup get(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext);
        return get();
    }

    public PaymentSetup get(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, url);
        return get();
    }

    /**
     * Writes the customer id into two places, each reused if present. In the path data it keeps
     * other values such as a payment id, and in the customer model it replaces the previous id.
     */
    public PaymentSetup forCustomer(String ID_CUSTOMER) {
        PathParamData pathParam = null;
        if (this.getPathParamData() != null) {
            pathParam = this.getPathParamData();
        }else{
            pathParam = new PathParamData();
        }
        pathParam.setIdCustomer(ID_CUSTOMER);

        this.setPathParamData(pathParam);

        Customer customer;
        if (this.getCustomer() != null) {
            customer = this.getCustomer();
        } else {
            customer = new Customer();
        }
        customer.setId(ID_CUSTOMER);
        this.setCustomer(customer);

        return this;
    }

    /**
     * Drives paging over a retrieval result. A non-empty buffered page answers true with no server
     * call. If the page is empty and hasMoreResults is "true", the next page is fetched through
     * this object's contexts and replaces the buffer. Any failure, including a non-numeric
     * toIndex, is logged and rethrown as an IllegalStateException. After a successful fetch the
     * answer is whether the new page has entries.
     */
    @Override
    public boolean hasNext() {
        boolean hasNext = false;

        // With no page loaded at all, hasNext answers false and makes no server call.
        if (getRetrievePaymentSetup() != null) {
            if (getRetrievePaymentSetup().getList() != null && getRetrievePaymentSetup().getList().size() > 0) {


                hasNext = true;
            } else {
                // Only the exact string "true" triggers a fetch; null or any other value ends
                // iteration.
                if ("true".equals(getRetrievePaymentSetup().getHasMoreResults())) {
                    try {
                        // Must run before the retriever is built, because the retriever reads this
                        // object's query params to know which page to ask for.
                        populateQueryInfo();
                        PaymentSetupRetriever paymentSetupRetriever = new PaymentSetupRetriever();
                        // The retriever returns another PaymentSetup, and only its page is kept,
                        // replacing this buffer. That page's queryId and toIndex feed the next
                        // populateQueryInfo.
                        setRetrievePaymentSetup(paymentSetupRetriever.retrievePaymentSetup(this).getRetrievePaymentSetup());
                        hasNext = getRetrievePaymentSetup() != null && getRetrievePaymentSetup().getList() != null
                                && getRetrievePaymentSetup().getList().size() > 0;
                    } catch (AuthenticationException e) {
                        log.logError("AuthenticationException occured. ", e);
                        throw new IllegalStateException("Unable to retrieve the next page of payment setups.", e);
                    } catch (MalformedInputException e) {
                        log.logError("MalformedInputException occured. ", e);
                        throw new IllegalStateException("Unable to retrieve the next page of payment setups.", e);
                    } catch (InvalidRequestException e) {
                        log.logError("InvalidRequestException occured. ", e);
                        throw new IllegalStateException("Unable to retrieve the next page of payment setups.", e);
                    } catch (ProcessingException e) {
                        log.logError("ProcessingException occured. ", e);
                        throw new IllegalStateException("Unable to retrieve the next page of payment setups.", e);
                    } catch (Exception e) {
                        log.logError("Exception occured. ", e);
                        throw new IllegalStateException("Unable to retrieve the next page of payment setups.", e);
                    }
                }

            }
        }
        return hasNext;
    }

    /**
     * Turns the current page into the query for the next one. The listed filters are cleared, the
     * query id is carried over, and fromIndex is set to the last page's toIndex plus one with
     * toIndex left null. Example: a page ending at toIndex "49" yields fromIndex "50".
     */
    private void populateQueryInfo() {

        QueryParamData queryParamData = null;
        if (this.getQueryParamData() != null) {
            queryParamData = this.getQueryParamData();
        } else {
            queryParamData = new QueryParamData();
        }
        queryParamData.setIdCustomerAccount(null);
        queryParamData.setIdFundingAccount(null);
        queryParamData.setConfirmationNumber(null);

        queryParamData.setPaymentStatus(null);
        queryParamData.setPaymentScheduleType(null);
        queryParamData.setPaymentSetupStatus(null);
        queryParamData.setPaymentSetupScheduleType(null);
        queryParamData.setFromDate(null);
        queryParamData.setToDate(null);


        // A missing query id clears any earlier one instead of keeping it.
        if (getRetrievePaymentSetup().getQueryId() != null) {
            queryParamData.setQueryId(getRetrievePaymentSetup().getQueryId());
        } else {
            queryParamData.setQueryId(null);
        }

        if (getRetrievePaymentSetup().getToIndex() != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric text such as "" or
            // "abc", and hasNext wraps that in IllegalStateException.
            int fromIndex = Integer.parseInt(getRetrievePaymentSetup().getToIndex()) + 1;
            queryParamData.setFromIndex(fromIndex + "");
        } else {
            queryParamData.setFromIndex(null);
        }
        queryParamData.setToIndex(null);


        this.setQueryParamData(queryParamData);
    }


    /**
     * Returns the head of the buffered page and drops it from the list. It never fetches, so
     * hasNext must be called first to load later pages. With a missing or empty page it returns
     * null rather than throwing.
     */
    @Override
    public PaymentSetup next() {
        PaymentSetup paymentSetup = null;
        PaymentSetups paymentSetups = getRetrievePaymentSetup();
        if (paymentSetups != null && paymentSetups.getList() != null && paymentSetups.getList().size() > 0) {
            paymentSetup = paymentSetups.getList().get(0);
            // Stores back the same page object, so nothing changes here; remove then deletes entry
            // 0 of that same list.
            setRetrievePaymentSetup(paymentSetups);
            remove();
        }
        return paymentSetup;
    }

    /**
     * Deletes the head entry of the buffer in place. It does nothing when the page or its list is
     * missing or empty, so a second call after next removes the following entry.
     */
    @Override
    public void remove() {

        if (getRetrievePaymentSetup() != null && getRetrievePaymentSetup().getList() != null && getRetrievePaymentSetup().getList().size() > 0)
            getRetrievePaymentSetup().getList().remove(0);
    }

    public PaymentNetworkResponse getPaymentNetworkResponse() {
        return paymentNetworkResponse;
    }

    public void setPaymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
        this.paymentNetworkResponse = paymentNetworkResponse;
    }

}
