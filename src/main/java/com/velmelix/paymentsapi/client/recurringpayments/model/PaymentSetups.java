/*
 * Builds and runs a query for a list of recurring payment setups, and holds the returned paging
 * data. Chainable calls such as forCustomer, forClient, videChannel, retrievedBy and findBy fill
 * the inherited query-parameter, invocation and auth contexts. Each call creates its context on
 * first use and returns this. A public get, getPage or getAutoPagingIterator first runs a
 * withContext variant, which copies the attributes, idempotency key and secret from the caller's
 * context, fixes the product and sets the endpoint URL. A private helper then packs the context
 * holders into a new PaymentSetup and passes it to PaymentSetupRetriever. The list and paging
 * fields have public getters but deprecated setters.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.enums.PaymentSetupFilter;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.HashSet;
import java.util.List;

public class PaymentSetups extends BaseRequest {
	private static final AppLogger log = LogUtil.getLogger(PaymentSetups.class);
    private List<PaymentSetup> list;

    /**
     * Paging metadata is held as strings. queryId, fromIndex and toIndex correspond to the
     * arguments of the four-argument findBy.
     */
    private String totalResultsCount;
    private String hasMoreResults;
    private String url;
    private String fromIndex;
    private String toIndex;
    private String queryId;

    public List<PaymentSetup> getList() {
        return list;
    }

    @Deprecated
    public void setList(List<PaymentSetup> list) {
        this.list = list;
    }

    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    @Deprecated
    public void setTotalResultsCount(String totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    public String getHasMoreResults() {
        return hasMoreResults;
    }

    @Deprecated
    public void setHasMoreResults(String hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public String getUrl() {
        return url;
    }

    @Deprecated
    public void setUrl(String url) {
        this.url = url;
    }

    public String getFromIndex() {
        return fromIndex;
    }

    @Deprecated
    public void setFromIndex(String fromIndex) {
        this.fromIndex = fromIndex;
    }

    public String getToIndex() {
        return toIndex;
    }

    @Deprecated
    public void setToIndex(String toIndex) {
        this.toIndex = toIndex;
    }

    public String getQueryId() {
        return queryId;
    }

    @Deprecated
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * Reuses any existing query parameters, so earlier filters survive and only the customer id is
     * overwritten. A later findBy(queryId, ...) clears this value again.
     */
    public PaymentSetups forCustomer(String id_customer) {
        QueryParamData queryParam = null;
        if(getQueryParamData() !=null){
            queryParam = getQueryParamData();
        } else {
            queryParam = new QueryParamData();
        }
        queryParam.setIdCustomer(id_customer);
        setQueryParamData(queryParam);
        return this;
    }

    /**
     * Each context is created only if absent and is written back even when it already existed, so
     * the key lands in both the invocation context and the auth context.
     */
    public PaymentSetups forClient(String clientKey) {
        InvocationContext invocationContext = null;
        if(getInvocationContext()!=null){
            invocationContext = getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setClientKey(clientKey);

        // Setting the clientKey in AuthContext as well
        AuthContext authContext = null;
        if(getAuthContext() != null){
            authContext = getAuthContext();
        } else {
            authContext = new AuthContext();
        }
        authContext.setClientKey(clientKey);

        setInvocationContext(invocationContext);
        setAuthContext(authContext);

        return this;
    }

    /**
     * Sets only the channel and keeps any other context fields already present.
     */
    public PaymentSetups videChannel(String channel) {
        InvocationContext invocationContext = null;
        if(getInvocationContext() != null){
            invocationContext = getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setChannel(channel);
        setInvocationContext(invocationContext);
        return this;
    }

    /**
     * Reached only through retrievedBy. Requestor and requestor type are always set together on
     * the lazily created context.
     */
    private PaymentSetups requestedBy(String requestor, RequestorType requestorType) {
		InvocationContext invocationContext = null;
		if(getInvocationContext() != null){
			invocationContext = getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setRequestor(requestor);
		invocationContext.setRequestorType(requestorType);
		setInvocationContext(invocationContext);
		return this;
	}

    public PaymentSetups retrievedBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

    /**
     * Each single-valued filter takes the last value in its list. For example, PAGE_SIZE values
     * [10, 25] give a page size of 25. A missing or empty list leaves the current value unchanged.
     */
    public PaymentSetups findBy(MultiMap<PaymentSetupFilter> paymentSetupFilter) {
        QueryParamData queryParam = null;

        if(getQueryParamData() != null){
            queryParam = getQueryParamData();
        } else {
            queryParam = new QueryParamData();
        }

        // With a null map, the query parameters are left as they are but are still created and
        // stored if none existed.
        if(paymentSetupFilter != null){
            List<String> pageSizeValues = paymentSetupFilter.get(PaymentSetupFilter.PAGE_SIZE);
            if(pageSizeValues != null && pageSizeValues.size() > 0) {
                queryParam.setPageSize( pageSizeValues.get(pageSizeValues.size()-1) );
            }

            List<String> idCustomerValues = paymentSetupFilter.get(PaymentSetupFilter.ID_CUSTOMER);
            if(idCustomerValues != null && idCustomerValues.size() > 0) {
                queryParam.setIdCustomer( idCustomerValues.get(idCustomerValues.size()-1) );
            }

            List<String> idCustomerAccountValues = paymentSetupFilter.get(PaymentSetupFilter.ID_CUSTOMER_ACCOUNT);
            if(idCustomerAccountValues != null && idCustomerAccountValues.size() > 0) {
                queryParam.setIdCustomerAccount( idCustomerAccountValues.get(idCustomerAccountValues.size()-1) );
            }

            List<String> idFundingAccountValues = paymentSetupFilter.get(PaymentSetupFilter.ID_FUNDING_ACCOUNT);
            if(idFundingAccountValues != null && idFundingAccountValues.size() > 0) {
                queryParam.setIdFundingAccount( idFundingAccountValues.get(idFundingAccountValues.size()-1) );
            }

            List<String> confirmationNumberValues = paymentSetupFilter.get(PaymentSetupFilter.CONFIRMATION_NUMBER);
            if(confirmationNumberValues != null && confirmationNumberValues.size() > 0) {
                queryParam.setConfirmationNumber( confirmationNumberValues.get(confirmationNumberValues.size()-1) );
            }

            List<String> fromDateValues = paymentSetupFilter.get(PaymentSetupFilter.FROM_DATE);
            if(fromDateValues != null && fromDateValues.size() > 0) {
                queryParam.setFromDate( fromDateValues.get(fromDateValues.size()-1) );
            }

            List<String> toDateValues = paymentSetupFilter.get(PaymentSetupFilter.TO_DATE);
            if(toDateValues != null && toDateValues.size() > 0) {
                queryParam.setToDate( toDateValues.get(toDateValues.size()-1) );
            }

            // Status and schedule type are multi-valued, and their lists are turned into sets,
            // which drops duplicates. Unlike the other filters, an empty list is still applied and
            // replaces any earlier set with an empty one.
            List<String> statusValues = paymentSetupFilter.get(PaymentSetupFilter.STATUS);
            if(statusValues != null) {
                queryParam.setPaymentSetupStatus( new HashSet<>(statusValues) );
            }

            List<String> scheduleTypeValues = paymentSetupFilter.get(PaymentSetupFilter.PAYMENT_SETUP_SCHEDULE_TYPE);
            if(scheduleTypeValues != null) {
            queryParam.setPaymentSetupScheduleType( new HashSet<>(scheduleTypeValues) );
            }
        }

        setQueryParamData(queryParam);
        return this;
    }

    /**
     * Switches to continuing a stored query. It sets the id, range and page size, then clears
     * every filter that findBy(map) and forCustomer set. The stored parameters then hold only
     * these four values. The paging fields of this object are not touched.
     */
    public PaymentSetups findBy(String queryId, String fromIndex, String toIndex, String pageSize) {
        QueryParamData query = null;

        if(getQueryParamData() != null){
            query = getQueryParamData();
        } else {
            query = new QueryParamData();
        }
        query.setQueryId(queryId);
        query.setFromIndex(fromIndex);
        query.setToIndex(toIndex);
        query.setPageSize(pageSize);

        query.setPaymentSetupStatus(null);
        query.setIdCustomer(null);
        query.setIdFundingAccount(null);
        query.setIdCustomerAccount(null);
        query.setConfirmationNumber(null);
        query.setPaymentSetupScheduleType(null);
        query.setFromDate(null);
        query.setToDate(null);

        setQueryParamData(query);

        return this;
    }

    /**
     * A null context is treated as an empty one, so the attributes, idempotency key and secret all
     * become null. Only these three values come from the argument. Channel, client key and
     * requestor set earlier are kept, and the product is always forced to VELMELIX_PAYMENTS.
     */
    private PaymentSetups withContext(InvocationContext invocationContext) {

        if(invocationContext == null){
            invocationContext = new InvocationContext();
        }

        InvocationContext invocContext = null;
        if(getInvocationContext() != null){
            invocContext = getInvocationContext();
        } else {
            invocContext = new InvocationContext();
        }

        invocContext.setAttributes(invocationContext.getAttributes());
        invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
        invocContext.setProduct(Product.VELMELIX_PAYMENTS);

        AuthContext auth = null;
        if(getAuthContext() != null){
            auth = getAuthContext();
        } else {
            auth = new AuthContext();
        }
        // The caller's secret becomes the auth context's client signature key.
        auth.setClientSignatureKey(invocationContext.getSecret());

        // This sets the default live endpoint. The two-argument overloads below overwrite it after
        // calling this method.
        String url = String.format("%s://%s%s", "https", "api.payments.example", "/payments/v1");
        auth.setUrl(url);

        setAuthContext(auth);
        setInvocationContext(invocContext);

        // Creates empty path, form and query holders when absent, so the request built later has
        // non-null objects. Existing holders are kept.
        if(getPathParamData() == null){
            PathParamData pathParamData = new PathParamData();
            setPathParamData(pathParamData);
        }

        if(getFormParamData() == null){
            FormParamData formParamData = new FormParamData();
            setFormParamData(formParamData);
        }

        if(getQueryParamData() == null){
            QueryParamData queryParamData = new QueryParamData();
            setQueryParamData(queryParamData);
        }

        return this;
    }

    /**
     * Logs a warning on every call, applies the base context, then picks the live or sandbox host
     * according to liveMode. In live mode, the URL ends up the same as the default.
     */
    private PaymentSetups withContext(InvocationContext invocationContext, boolean liveMode) {

		log.logWarn("This method for testing purpose only. Please use the methods published in document");
        withContext(invocationContext);

        if(liveMode){
            String url = String.format("%s://%s%s", "https", "api.payments.example", "/payments/v1");
            getAuthContext().setUrl(url);
        
        } else {
            String url = String.format("%s://%s%s", "https", "sandbox.payments.example", "/payments/v1");
            getAuthContext().setUrl(url);
        }

        return this;
    }

    /**
     * Logs the same warning, then replaces the default URL with whatever string the caller passes.
     */
    private PaymentSetups withContext(InvocationContext invocationContext, String url) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        withContext(invocationContext);
        getAuthContext().setUrl(url);
        return this;
    }

    /**
     * Builds a fresh PaymentSetup from this object's invocation, path, query and auth holders. It
     * returns the retriever's result itself, whereas get and getPage return the PaymentSetups
     * taken from that result.
     */
    private PaymentSetup getAutoPagingIterator() throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {

        PaymentSetup paymentSetup = new PaymentSetup();
        paymentSetup.setInvocationContext(getInvocationContext());
        paymentSetup.setPathParamData(getPathParamData());
        paymentSetup.setQueryParamData(getQueryParamData());
        paymentSetup.setAuthContext(getAuthContext());

        PaymentSetupRetriever paymentSetupRetriever = new PaymentSetupRetriever();
        return paymentSetupRetriever.retrievePaymentSetup(paymentSetup);
	}

	/**
	 * The context must be applied before the private helper runs, because the helper reads the
	 * holders that withContext creates and fills.
	 */
	public PaymentSetup getAutoPagingIterator(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, liveMode);
        return getAutoPagingIterator();
	}

	/**
	 * Uses the default live URL set by the one-argument withContext.
	 */
	public PaymentSetup getAutoPagingIterator(InvocationContext invocationContext) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {

        withContext(invocationContext);
        return getAutoPagingIterator();
	}

	/**
	 * Sends the request to the URL supplied by the caller.
	 */
	public PaymentSetup getAutoPagingIterator(InvocationContext invocationContext, String url) throws AuthenticationException,
            MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, url);
        return getAutoPagingIterator();
    }

	/**
	 * Builds the same request as getPage and returns getRetrievePaymentSetup from the retriever's
	 * result, not this instance's own fields.
	 */
	private PaymentSetups get() throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {

        PaymentSetup paymentSetup = new PaymentSetup();
        paymentSetup.setInvocationContext(getInvocationContext());
        paymentSetup.setPathParamData(getPathParamData());
        paymentSetup.setQueryParamData(getQueryParamData());
        paymentSetup.setAuthContext(getAuthContext());

        PaymentSetupRetriever paymentSetupRetriever = new PaymentSetupRetriever();
        return paymentSetupRetriever.retrievePaymentSetup(paymentSetup).getRetrievePaymentSetup();
	}

	/**
	 * Live or sandbox host is chosen by liveMode before the request is built.
	 */
	public PaymentSetups get(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext, liveMode);
		return get();
	}

	/**
	 * Uses the default live URL.
	 */
	public PaymentSetups get(InvocationContext invocationContext) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext);
		return get();
	}

	/**
	 * Sends the request to the URL supplied by the caller.
	 */
	public PaymentSetups get(InvocationContext invocationContext, String url) throws AuthenticationException,
            MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, url);
        return get();
    }

    /**
     * Identical in body to the private get. Both wrap the current holders and return the
     * PaymentSetups extracted from the retriever's result.
     */
    private PaymentSetups getPage() throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {

        PaymentSetup paymentSetup = new PaymentSetup();
        paymentSetup.setInvocationContext(getInvocationContext());
        paymentSetup.setPathParamData(getPathParamData());
        paymentSetup.setQueryParamData(getQueryParamData());
        paymentSetup.setAuthContext(getAuthContext());

        PaymentSetupRetriever paymentSetupRetriever = new PaymentSetupRetriever();
        return paymentSetupRetriever.retrievePaymentSetup(paymentSetup).getRetrievePaymentSetup();
	}

    /**
     * Live or sandbox host is chosen by liveMode before the page is fetched. To fetch a later
     * page, call the four-argument findBy first, so the query id and range are in the query
     * parameters.
     */
    public PaymentSetups getPage(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, liveMode);
        return getPage();
    }

    /**
     * Uses the default live URL set by the one-argument withContext.
     */
    public PaymentSetups getPage(InvocationContext invocationContext) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext);
        return getPage();
    }

    /**
     * Sends the request to the URL supplied by the caller.
     */
    public PaymentSetups getPage(InvocationContext invocationContext, String url) throws AuthenticationException,
	        MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, url);
        return getPage();
    }
}
