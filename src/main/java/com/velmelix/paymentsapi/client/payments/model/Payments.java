/*
 * Builds and sends requests that list payments. Fluent methods (findBy, forClient, forCustomer,
 * videChannel, retrievedBy) write filters and caller details into the query, invocation and auth
 * holders inherited from BaseRequest, reusing any holder already present so that successive calls
 * add up. Each public getAutoPagingIterator, get or getPage overload first fills those holders
 * through a withContext variant, then hands them to a new Payment and sends it through
 * PaymentRetriever. getAutoPagingIterator returns that Payment as is, while get and getPage return
 * the Payments from its getRetrievePayments. Filters and client settings therefore have to be
 * applied before the retrieval call, because that call reads whatever the holders contain at that
 * moment.
 */
package com.velmelix.paymentsapi.client.payments.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.enums.PaymentFilter;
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

/**
 * Serves two roles: the request builder, and the container for a page of results with its paging
 * values.
 */
public class Payments extends BaseRequest {

	/**
	 * Used only by the two withContext overloads that override the base URL, which log a warning
	 * on each call.
	 */
	private static final AppLogger log = LogUtil.getLogger(Payments.class);

	/**
	 * Result fields are filled through the deprecated setters and only read by callers. Every
	 * paging value, the count included, is kept as a String.
	 */
	private List<Payment> list;

	private String totalResultsCount;

	/**
	 * Read through HasMoreResults(), which has no "get" prefix.
	 */
	private String hasMoreResults;

	private String url;

	private String fromIndex;

	private String toIndex;

	private String queryId;

	/**
	 * @return the list
	 */
	public List<Payment> getList() {
		return list;
	}

	/**
	 * @return the totalResultsCount
	 */
	public String getTotalResultsCount() {
		return totalResultsCount;
	}

	/**
	 * @return the hasMoreResults
	 */
	public String HasMoreResults() {
		return hasMoreResults;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the fromIndex
	 */
	public String getFromIndex() {
		return fromIndex;
	}

	/**
	 * @return the toIndex
	 */
	public String getToIndex() {
		return toIndex;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	@Deprecated
	public void setList(List<Payment> list) {
		this.list = list;
	}

	/**
	 * @param totalResultsCount
	 *            the totalResultsCount to set
	 */
	@Deprecated
	public void setTotalResultsCount(String totalResultsCount) {
		this.totalResultsCount = totalResultsCount;
	}

	/**
	 * @param hasMoreResults the hasMoreResults to set
	 */
	@Deprecated
	public void setHasMoreResults(String hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	@Deprecated
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param fromIndex
	 *            the fromIndex to set
	 */
	@Deprecated
	public void setFromIndex(String fromIndex) {
		this.fromIndex = fromIndex;
	}

	/**
	 * @param toIndex
	 *            the toIndex to set
	 */
	@Deprecated
	public void setToIndex(String toIndex) {
		this.toIndex = toIndex;
	}

	/**
	 * @return the queryId
	 */
	public String getQueryId() {
		return queryId;
	}

	/**
	 * @param queryId
	 *            the queryId to set
	 */
	@Deprecated
	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	/**
	 * Payment filter properties like PAGE_SIZE, ID_CUSTOMER, ID_CUSTOMER_ACCOUNT, ID_FUNDING_ACCOUNT, CONFIRMATION_NUMBER, FROM_DATE, TO_DATE, STATUS
	 * 
	 * @param paymentFilter
	 * @return
	 */
	public Payments findBy(MultiMap<PaymentFilter> paymentFilter) {
		// Reuses the existing QueryParamData, so values from earlier findBy or forCustomer calls
		// stay unless a filter below overwrites them.
		QueryParamData queryParam = null;
		if (getQueryParamData() != null) {
			queryParam = getQueryParamData();
		} else {
			queryParam = new QueryParamData();
		}

		// A null map changes no filter, but a QueryParamData is still created and stored when none
		// existed.
		if (paymentFilter != null) {

			// Single-value filters keep only the last entry of their list. For example, PAGE_SIZE
			// ["10","25"] sends "25". An empty list or an absent key leaves the earlier value in
			// place.
			List<String> pageSizeValues = paymentFilter.get(PaymentFilter.PAGE_SIZE);
			if (pageSizeValues != null && pageSizeValues.size() > 0) {
				queryParam.setPageSize(pageSizeValues.get(pageSizeValues.size() - 1));
			}

			List<String> idCustomerValues = paymentFilter.get(PaymentFilter.ID_CUSTOMER);
			if (idCustomerValues != null && idCustomerValues.size() > 0) {
				queryParam.setIdCustomer(idCustomerValues.get(idCustomerValues.size() - 1));
			}

			List<String> idCustomerAccountValues = paymentFilter.get(PaymentFilter.ID_CUSTOMER_ACCOUNT);
			if (idCustomerAccountValues != null && idCustomerAccountValues.size() > 0) {
				queryParam.setIdCustomerAccount(idCustomerAccountValues.get(idCustomerAccountValues.size() - 1));
			}

			List<String> idFundingAccountValues = paymentFilter.get(PaymentFilter.ID_FUNDING_ACCOUNT);
			if (idFundingAccountValues != null && idFundingAccountValues.size() > 0) {
				queryParam.setIdFundingAccount(idFundingAccountValues.get(idFundingAccountValues.size() - 1));
			}

			List<String> confirmationNumberValues = paymentFilter.get(PaymentFilter.CONFIRMATION_NUMBER);
			if (confirmationNumberValues != null && confirmationNumberValues.size() > 0) {
				queryParam.setConfirmationNumber(confirmationNumberValues.get(confirmationNumberValues.size() - 1));
			}

			List<String> fromDateValues = paymentFilter.get(PaymentFilter.FROM_DATE);
			if (fromDateValues != null && fromDateValues.size() > 0) {
				queryParam.setFromDate(fromDateValues.get(fromDateValues.size() - 1));
			}

			List<String> toDateValues = paymentFilter.get(PaymentFilter.TO_DATE);
			if (toDateValues != null && toDateValues.size() > 0) {
				queryParam.setToDate(toDateValues.get(toDateValues.size() - 1));
			}

			// Multi-value filters become a HashSet, so duplicates collapse and order is lost.
			// Unlike the single-value filters, an empty list is still applied here and replaces
			// any earlier set with an empty one.
			List<String> statusValues = paymentFilter.get(PaymentFilter.STATUS);
			if (statusValues != null) {
				queryParam.setPaymentStatus(new HashSet<String>(statusValues));
			}
			
			List<String> scheduleTypeValues = paymentFilter.get(PaymentFilter.PAYMENT_SCHEDULE_TYPE);
			if (scheduleTypeValues != null) {
				queryParam.setPaymentScheduleType(new HashSet<String>(scheduleTypeValues));
			}
			
			// The key is looked up twice. The set is applied whenever the key maps to a non-null
			// list, empty lists included.
			List<String> transactionTypeValues = paymentFilter.get(PaymentFilter._TXN_PYMNT_SCHLD_TYPE);
			if (paymentFilter.get(PaymentFilter._TXN_PYMNT_SCHLD_TYPE) != null) {
				queryParam.setTxnPymntSchldType(new HashSet<String>(transactionTypeValues));
			}
			
		}

		// Storing the holder back is needed when it was just created above. When it was reused,
		// this re-stores the same object.
		setQueryParamData(queryParam);
		return this;
	}

	/**
	 * Payment findBy filter properties.
	 * 
	 * @param queryId
	 * @param fromIndex
	 * @param toIndex
	 * @param pageSize
	 * @return
	 */
	public Payments findBy(String queryId, String fromIndex, String toIndex, String pageSize) {
		QueryParamData query;
		if (getQueryParamData() != null) {
			query = getQueryParamData();
		} else {
			query = new QueryParamData();
		}

		// Sets the paging position for one query. The lines after it clear every filter, so a page
		// request carries only the query id, the indices and the page size.
		query.setQueryId(queryId);
		query.setFromIndex(fromIndex);
		query.setToIndex(toIndex);
		query.setPageSize(pageSize);
		// The clearing drops filters set earlier by findBy(MultiMap) or forCustomer. A forCustomer
		// call made after this method puts the customer filter back.
		query.setPaymentStatus(null);
		query.setIdCustomer(null);
		query.setIdFundingAccount(null);
		query.setIdCustomerAccount(null);
		query.setConfirmationNumber(null);
		query.setPaymentScheduleType(null);
		query.setTxnPymntSchldType(null);
		query.setFromDate(null);
		query.setToDate(null);

		setQueryParamData(query);
		return this;
	}

	/**
	 * Sets clientKey for the current SDK operation.
	 * 
	 * @param clientKey
	 * @return
	 */
	public Payments forClient(String clientKey) {
		InvocationContext invocationContext = null;
		if (getInvocationContext() != null) {
			invocationContext = getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		// The same key goes into both the invocation context and the auth context. withContext
		// later keeps both, so this call must come before a retrieval.
		invocationContext.setClientKey(clientKey);

		AuthContext authContext = null;
		if (getAuthContext() != null) {
			authContext = getAuthContext();
		} else {
			authContext = new AuthContext();
		}
		authContext.setClientKey(clientKey);

		// Both holders are stored back, because either may have been newly created above.
		setInvocationContext(invocationContext);
		setAuthContext(authContext);

		return this;
	}

	/**
	 * Filter by id customer.
	 * 
	 * @param ID_CUSTOMER
	 * @return
	 */
	public Payments forCustomer(String ID_CUSTOMER) {
		QueryParamData queryParam;
		if (getQueryParamData() != null) {
			queryParam = getQueryParamData();
		} else {
			queryParam = new QueryParamData();
		}

		// Writes the same query field as the ID_CUSTOMER filter in findBy(MultiMap), so whichever
		// call runs last decides the value. Other query fields are left as they are.
		queryParam.setIdCustomer(ID_CUSTOMER);
		setQueryParamData(queryParam);
		return this;

	}

	/**
	 * Sets the channel for the current SDK operation.
	 * 
	 * @param channel
	 * @return
	 */
	public Payments videChannel(String channel) {
		// Only the channel is changed. Requestor and client key already on a reused context stay.
		InvocationContext invocationContext = null;
		if (getInvocationContext() != null) {
			invocationContext = getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}

		invocationContext.setChannel(channel);
		setInvocationContext(invocationContext);

		return this;
	}

	/**
	 * Sets requestor and type together on the shared invocation context. Its only caller is
	 * retrievedBy.
	 */
	private Payments requestedBy(String requestor, RequestorType requestorType) {
	
		InvocationContext invocationContext = null;
		if (getInvocationContext() != null) {
			invocationContext = getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}

		invocationContext.setRequestor(requestor);
		invocationContext.setRequestorType(requestorType);

		setInvocationContext(invocationContext);
		return this;
	}

	/**
	 * Set requestor and requestor type.
	 * 
	 * @param requestor
	 * @param requestorType
	 * @return
	 */
	public Payments retrievedBy(String requestor, RequestorType requestorType) {
		// Public entry point for the private requestedBy. It returns this same request for
		// chaining.
		return requestedBy(requestor, requestorType);
	}

	private Payments withContext(InvocationContext invocationContext) {

		// A null caller context is replaced with an empty one, so the reads of attributes,
		// idempotent key and secret below are made on an object rather than on null.
		if (invocationContext == null) {
			invocationContext = new InvocationContext();
		}
		// The caller's context is not installed. Only selected values move from it onto this
		// request's own context, which is reused when present.
		InvocationContext invocContext = null;
		if (getInvocationContext() != null) {
			invocContext = getInvocationContext();
		} else {
			invocContext = new InvocationContext();
		}
		// Only attributes and the idempotent request key are copied from the caller's context.
		// Client key, channel and requestor set earlier by the fluent methods stay on the reused
		// context. Product is always forced to VELMELIX_PAYMENTS.
		invocContext.setAttributes(invocationContext.getAttributes());
		invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
		invocContext.setProduct(Product.VELMELIX_PAYMENTS);

		AuthContext auth = null;
		if (getAuthContext() != null) {
			auth = getAuthContext();
		} else {
			auth = new AuthContext();
		}
		// The caller's secret becomes the client signature key on the auth context. The client key
		// set by forClient on that same object stays.
		auth.setClientSignatureKey(invocationContext.getSecret());

		// Every call resets the URL to the live host. The overloads with a boolean or a URL
		// argument run this first and then overwrite it, so their URL wins.
		String url = String.format("%s://%s%s", "https", "api.paymentsdk.example", "/payments/v1");
		auth.setUrl(url);

		setAuthContext(auth);
		setInvocationContext(invocContext);

		// Empty path, form and query holders are created only when absent. Existing ones, such as
		// filters built by findBy, are kept. The retrieval methods then hand these holders to the
		// Payment they build.
		if (getPathParamData() == null) {
			PathParamData pathParamData = new PathParamData();
			setPathParamData(pathParamData);

		}

		if (getFormParamData() == null) {
			FormParamData formParamData = new FormParamData();
			setFormParamData(formParamData);
		}

		if (getQueryParamData() == null) {
			QueryParamData queryParamData = new QueryParamData();
			setQueryParamData(queryParamData);
		}

		return this;

	}

	private Payments withContext(InvocationContext invocationContext, boolean liveMode) {

		// liveMode true yields the same live URL that the base variant already set. false switches
		// to the sandbox host.
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		withContext(invocationContext);
		if (liveMode) {
			String url = String.format("%s://%s%s", "https", "api.paymentsdk.example", "/payments/v1");
			getAuthContext().setUrl(url);
		} else {
			String url = String.format("%s://%s%s", "https", "sandbox.paymentsdk.example", "/payments/v1");
			getAuthContext().setUrl(url);
		}
		return this;
	}

	private Payments withContext(InvocationContext invocationContext, String url) {

		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		withContext(invocationContext);
		getAuthContext().setUrl(url);
		return this;
	}

	/*
	 * Realtimeresponse
	 */
	private Payment getAutoPagingIterator() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Passes this request's invocation, query, path and auth holders to a fresh Payment. The
		// form holder is not passed. The Payment returned by PaymentRetriever is handed back
		// without unwrapping.
		Payment payment = new Payment();
		payment.setInvocationContext(getInvocationContext());
		payment.setQueryParamData(getQueryParamData());
		payment.setPathParamData(getPathParamData());
		payment.setAuthContext(getAuthContext());
		PaymentRetriever paymentRetriever = new PaymentRetriever();
		return paymentRetriever.retrievePayment(payment);
	}
	/*
	 * Realtimeresponse
	 */
	public Payment getAutoPagingIterator(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException,
	ProcessingException {
		// The context and URL are set up first, because the private retrieval reads them from the
		// holders.
		withContext(invocationContext, liveMode);
		return getAutoPagingIterator();
	}

	/*
	 * Realtimeresponse
	 */
	public Payment getAutoPagingIterator(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Uses the live URL fixed in withContext.
		withContext(invocationContext);
		return getAutoPagingIterator();
	}

	

	/**
	 * @param url the base url to send the request to.
	 * @throws ProcessingException 
	 * @throws InvalidRequestException 
	 * @throws MalformedInputException 
	 * @throws AuthenticationException 
	 */
	public Payment getAutoPagingIterator(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// The caller's URL is used in place of the live host.
		withContext(invocationContext, url);
		return getAutoPagingIterator();
	}

	/*
	 * Batchresponse
	 */
	private Payments get() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Builds the Payment the same way as getAutoPagingIterator, but returns the Payments from
		// getRetrievePayments. It is not necessarily this instance.
		Payment payment = new Payment();
		payment.setInvocationContext(getInvocationContext());
		payment.setQueryParamData(getQueryParamData());
		payment.setPathParamData(getPathParamData());
		payment.setAuthContext(getAuthContext());
		PaymentRetriever paymentRetriever = new PaymentRetriever();
		return paymentRetriever.retrievePayment(payment).getRetrievePayments();
	}
	/*
	 * Batchresponse
	 */
	public Payments get(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// liveMode picks between the live and sandbox hosts before the batch retrieval.
		withContext(invocationContext, liveMode);
		return get();
	}
	
	/*
	 * Batchresponse
	 */
	public Payments get(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Sends to the live URL, with this request's current filters and paging values.
		withContext(invocationContext);
		return get();
	}

	

	/**
	 * @param url the base url to send the request to.
	 * @throws ProcessingException 
	 * @throws InvalidRequestException 
	 * @throws MalformedInputException 
	 * @throws AuthenticationException 
	 */
	public Payments get(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// The caller's URL replaces the live default before sending.
		withContext(invocationContext, url);
		return get();
	}

	

	/*
	 * BatchresponseWithPageSize
	 */
	private Payments getPage() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Its body matches get(). The page size and indices come from the query holder, for
		// example as set by findBy(queryId, fromIndex, toIndex, pageSize).
		Payment payment = new Payment();
		payment.setInvocationContext(getInvocationContext());
		payment.setQueryParamData(getQueryParamData());
		payment.setPathParamData(getPathParamData());
		payment.setAuthContext(getAuthContext());
		PaymentRetriever paymentRetriever = new PaymentRetriever();
		return paymentRetriever.retrievePayment(payment).getRetrievePayments();
	}
	/*
	 * BatchresponseWithPageSize
	 */
	public Payments getPage(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Sets up the context for the live or sandbox host first, then fetches the page.
		withContext(invocationContext, liveMode);
		return getPage();
	}
	
	/*
	 * BatchresponseWithPageSize
	 */
	public Payments getPage(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Fetches the page from the live URL.
		withContext(invocationContext);
		return getPage();
	}

	

	/**
	 * @param url the base url to send the request to.
	 * @throws ProcessingException 
	 * @throws InvalidRequestException 
	 * @throws MalformedInputException 
	 * @throws AuthenticationException 
	 */
	public Payments getPage(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Fetches the page from the caller's URL. The returned Payments comes from
		// getRetrievePayments, not from this instance.
		withContext(invocationContext, url);
		return getPage();
	}

	

}
