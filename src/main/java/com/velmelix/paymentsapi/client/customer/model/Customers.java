package com.velmelix.paymentsapi.client.customer.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.enums.CustomerFilter;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.List;

/**
 * 
 * <br/>
 * The Customers module will retrieve/find a list of the Customers.
 * 
 */
public class Customers extends BaseRequest {

	private static final AppLogger log = LogUtil.getLogger(Customers.class);
	/**
	 * List of customers.
	 */
	private List<Customer> list;

	/**
	 * Total number of query results for the submitted query.
	 */
	private String totalResultsCount;

	/**
	 * True/False flag for the presence of more query results for the given query
	 * to be retrieved and displayed.
	 */
	private String hasMoreResults;

	/**
	 * URL to retrieve the next set of query results, if hasMoreResults is true.
	 */
	private String url;

	/**
	 * Index of the first result returned in the given query.
	 */
	private String fromIndex;

	/**
	 * Index of the last result returned in the given query.
	 */
	private String toIndex;

	private String queryId;

	public List<Customer> getList() {
		return list;
	}

	/**
	 * This method will set the list of customers.
	 * 
	 * <p>
	 * List of customer.
	 *
	 * @param customers the customers
	 */
	@Deprecated
	public void setList(List<Customer> customers) {
		this.list = customers;
	}

	public String getTotalResultsCount() {
		return totalResultsCount;
	}

	/**
	 * This method will set the total number of query results for the submitted
	 * query string.
	 * 
	 * <p>
	 * Total number of query results for the submitted query.
	 *
	 * @param total_results_count the total_results_count
	 */
	@Deprecated
	public void setTotalResultsCount(String total_results_count) {
		this.totalResultsCount = total_results_count;
	}

	public String getHasMoreResults() {
		return hasMoreResults;
	}

	/**
	 * This method will sets the true/false flag for the presence of more query
	 * results for the given query to be retrieved and displayed.
	 * 
	 * <p>
	 * True/False flag for the presence of more query results for the given query
	 * to be retrieved and displayed.
	 *
	 * @param has_more_results the has_more_results
	 */
	@Deprecated
	public void setHasMoreResults(String has_more_results) {
		this.hasMoreResults = has_more_results;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * This method will sets the url to retrieve the next set of query results, if
	 * hasMoreResults is true.
	 * 
	 * <p>
	 * The url to retrieve the next set of query results, if hasMoreResults is true.
	 * 
	 *
	 * @param url
	 */
	@Deprecated
	public void setUrl(String url) {
		this.url = url;
	}

	public String getFromIndex() {
		return fromIndex;
	}

	/**
	 * Index of the first result returned in the given query.
	 *
	 * @param fromIndex the fromIndex
	 */
	@Deprecated
	public void setFromIndex(String fromIndex) {
		this.fromIndex = fromIndex;
	}

	public String getToIndex() {
		return toIndex;
	}

	/**
	 * This method will sets the index of the last result returned in the given
	 * query.
	 * 
	 * <p>
	 * Index of the last result returned in the given query.
	 *
	 * @param toIndex the toIndex
	 */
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
	 * Access channel through which the request is initiated: POS, another third
	 * party system or from the brand web site.
	 *
	 * @param channel the channel
	 * @return the customers
	 */
	public Customers videChannel(String channel) {
		// The existing invocation context is reused when present, so values set by other builder
		// calls are kept.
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
	 * Request by identification details of the party/user. This information helps
	 * with authentication of the request and can be used to provide additional to
	 * the requestor.
	 *
	 * @param requestor     (identifier of the system/user initiating the request)
	 * @param requestorType the requestor type
	 * @return the customers
	 */
	private Customers requestedBy(String requestor, RequestorType requestorType) {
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

	/**
	 * This method will find the details of the customer.
	 * 
	 * <p>
	 * Request by identification details of the party/user. This information helps
	 * with authentication of the request and can be used to provide additional to
	 * the requestor.
	 *
	 * @param requestor     the requestor
	 * @param requestorType the requestor type
	 * @return the customers
	 */
	public Customers retrievedBy(String requestor, RequestorType requestorType) {
		// Public entry point that only delegates to requestedBy.
		return this.requestedBy(requestor, requestorType);
	}

	/**
	 * Client key.
	 *
	 * @param clientKey the clientKey
	 * @return the customers
	 */
	public Customers forClient(String clientKey) {
		InvocationContext invocationContext = null;
		if (this.getInvocationContext() != null) {
			invocationContext = this.getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		// The client key is written to both the invocation context and the auth context, and both
		// keep their other fields.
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

	/**
	 * This method will find the details of the customers based on different
	 * parameters.
	 * 
	 * <p>
	 * Customer Filter.
	 *
	 * @param customerFilter the customerFilter
	 * @return the customers
	 */
	public Customers findBy(MultiMap<CustomerFilter> customerFilter) {
		// Existing form and query data are reused, so repeated findBy calls build on each other
		// instead of starting fresh.
		FormParamData form;
		if (this.getFormParamData() != null) {
			form = this.getFormParamData();
		} else {
			form = new FormParamData();
		}
		QueryParamData query = null;
		if (this.getQueryParamData() != null) {
			query = this.getQueryParamData();
		} else {
			query = new QueryParamData();
		}

		// A null filter still installs non-null form and query objects on the request, so later
		// steps can rely on them being present.
		if (customerFilter != null) {
			List<String> customerReferenceValues = customerFilter.get(CustomerFilter.CUSTOMER_REFERENCE);
			// A null or empty value list leaves whatever customer reference an earlier findBy call
			// stored, because the form object is reused rather than replaced.
			if (customerReferenceValues != null && customerReferenceValues.size() > 0) {
				// When a filter key holds several values, only the last one is sent; the earlier
				// ones are ignored.
				form.setCustomerReference(customerReferenceValues.get(customerReferenceValues.size() - 1));
			}

			List<String> emailValues = customerFilter.get(CustomerFilter.EMAIL);
			if (emailValues != null && emailValues.size() > 0) {
				form.setEmail(emailValues.get(emailValues.size() - 1));
			}

			List<String> ssnValues = customerFilter.get(CustomerFilter.SSN);
			if (customerFilter.get(CustomerFilter.SSN) != null && ssnValues.size() > 0) {
				form.setSsn(ssnValues.get(ssnValues.size() - 1));
			}

			List<String> accountNumberValues = customerFilter.get(CustomerFilter.ACCOUNT_NUMBER);
			if (accountNumberValues != null && accountNumberValues.size() > 0) {
				form.setCustomerAccountNumber(accountNumberValues.get(accountNumberValues.size() - 1));
			}

			List<String> pageSize = customerFilter.get(CustomerFilter.PAGE_SIZE);
			if (pageSize != null && pageSize.size() > 0) {
				// The page size goes into the query parameters, unlike the other filters, which go
				// into the form parameters.
				query.setPageSize(pageSize.get(pageSize.size() - 1));
			}
		}

		this.setFormParamData(form);
		this.setQueryParamData(query);

		return this;
	}

	/**
	 * This method will find the details of the customer.
	 * 
	 * <p>
	 * Form any Filter using queryId.
	 *
	 * @param queryId
	 * @param fromIndex
	 * @param toIndex
	 * @param pageSize
	 * @return the customers
	 */
	public Customers findBy(String queryId, String fromIndex, String toIndex, String pageSize) {
		QueryParamData query = null;
		if (this.getQueryParamData() != null) {
			query = this.getQueryParamData();
		} else {
			query = new QueryParamData();
		}
		// All four values are set unconditionally, so a null argument clears a value set earlier,
		// including a page size from the filter-based findBy.
		query.setQueryId(queryId);
		query.setFromIndex(fromIndex);
		query.setToIndex(toIndex);
		query.setPageSize(pageSize);

		this.setQueryParamData(query);

		return this;
	}

	private Customers withContext(InvocationContext invocationContext) {
		// A null context is replaced with a new one, so its attributes, idempotent key and secret
		// are copied from a fresh object instead of causing a NullPointerException.
		if (invocationContext == null) {
			invocationContext = new InvocationContext();
		}
		InvocationContext invocContext = null;
		if (this.getInvocationContext() != null) {
			invocContext = this.getInvocationContext();
		} else {
			invocContext = new InvocationContext();
		}

		// Only these fields are copied onto this request's own context, so the channel, requestor
		// and client key set through the builder methods survive.
		invocContext.setAttributes(invocationContext.getAttributes());
		invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
		// The product is always forced to VELMELIX_PAYMENTS, whatever the caller's context says.
		invocContext.setProduct(Product.VELMELIX_PAYMENTS);

		AuthContext auth = null;
		if (this.getAuthContext() != null) {
			auth = this.getAuthContext();
		} else {
			auth = new AuthContext();
		}

		// The signature key is overwritten from the caller's secret on every call.
		auth.setClientSignatureKey(invocationContext.getSecret());
		// Every call resets the URL to this host, so any URL set before withContext is lost.
		String url = String.format("%s://%s%s", "https", "api.payments-vendor.example", "/payments/v1");
		auth.setUrl(url);
		this.setAuthContext(auth);

		this.setInvocationContext(invocContext);
		// The path, form and query data are made non-null here before they are handed to the
		// Customer used for retrieval.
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

	private Customers withContext(InvocationContext invocationContext, boolean liveMode) {
		// Every call through this overload logs a warning.
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		// This must run first because withContext resets the URL; the override below only takes
		// effect because it comes after.
		this.withContext(invocationContext);
		// True keeps the host withContext already set; false switches to the other host.
		if (liveMode) {
			String url = String.format("%s://%s%s", "https", "api.payments-vendor.example", "/payments/v1");
			this.getAuthContext().setUrl(url);
		} else {
			String url = String.format("%s://%s%s", "https", "sbapi.payments-vendor.example", "/payments/v1");
			this.getAuthContext().setUrl(url);
		}
		return this;
	}

	private Customers withContext(InvocationContext invocationContext, String url) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		// Like the liveMode overload, this relies on running withContext before the URL is
		// replaced with the caller's value.
		this.withContext(invocationContext);
		this.getAuthContext().setUrl(url);
		return this;
	}

	private Customer getAutoPagingIterator()
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		// The request state gathered by the builder methods is passed to a new Customer, which the
		// retriever uses to make the call.
		Customer customer = new Customer();
		customer.setInvocationContext(this.getInvocationContext());
		customer.setFormParamData(this.getFormParamData());
		customer.setPathParamData(this.getPathParamData());
		customer.setQueryParamData(this.getQueryParamData());
		customer.setAuthContext(this.getAuthContext());

		CustomersRetriever customersRetriever = new CustomersRetriever();
		// The Customer returned by the retriever is handed back whole; get() returns only its
		// getCustomers() result.
		return customersRetriever.retrieveCustomers(customer);
	}

	/**
	 * This method will get the auto paging iterator of the customers in 
	 * production environment.
	 * 
	 * <p>
	 * Set live mode as true.
	 *
	 * @param invocationContext the invocationContext
	 * @param liveMode          the liveMode
	 * @return the auto paging iterator
	 * @throws AuthenticationException   the authentication exception
	 * @throws MalformedInputException   the malformed input exception
	 * @throws InvalidRequestException   the invalid request exception
	 * @throws ProcessingException throws the processing exception
	 */
	public Customer getAutoPagingIterator(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// The environment is chosen by liveMode after the shared context setup runs.
		this.withContext(invocationContext, liveMode);
		return this.getAutoPagingIterator();
	}

	/**
	 * This method will get the auto paging iterator of the customers.
	 * 
	 * <p>
	 * Data Model of Customer
	 *
	 * @param invocationContext the invocationContext
	 * @return the auto paging iterator
	 * @throws AuthenticationException   the authentication exception
	 * @throws MalformedInputException   the malformed input exception
	 * @throws InvalidRequestException   the invalid request exception
	 * @throws ProcessingException throws the processing exception
	 */

	public Customer getAutoPagingIterator(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// The default overload always targets the host set in withContext.
		this.withContext(invocationContext);
		return this.getAutoPagingIterator();
	}

	/**
	 * This method will get the auto paging iterator of the customers from the
	 * given url.
	 *
	 * @param invocationContext the invocationContext
	 * @param url               the url
	 * @return the auto paging iterator
	 * @throws AuthenticationException   the authentication exception
	 * @throws MalformedInputException   the malformed input exception
	 * @throws InvalidRequestException   the invalid request exception
	 * @throws ProcessingException throws the processing exception
	 */
	public Customer getAutoPagingIterator(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return this.getAutoPagingIterator();
	}

	
	private Customers get() throws AuthenticationException, MalformedInputException, InvalidRequestException,
	ProcessingException {

		Customer customer = new Customer();
		customer.setInvocationContext(this.getInvocationContext());
		customer.setPathParamData(this.getPathParamData());
		customer.setQueryParamData(this.getQueryParamData());
		customer.setFormParamData(this.getFormParamData());
		customer.setAuthContext(this.getAuthContext());

		CustomersRetriever customersRetriever = new CustomersRetriever();
		// The result is the Customers object held by the retrieved Customer, not this instance, so
		// fields set on this request are not carried onto it.
		return customersRetriever.retrieveCustomers(customer).getCustomers();
	}
	/**
	 * This method will get the customers in production environment.
	 * 
	 * <p>
	 * Set liveMode as true.
	 *
	 * @param invocationContext the invocationContext
	 * @param liveMode          the liveMode
	 * @return the customers
	 * @throws AuthenticationException   the authentication exception
	 * @throws MalformedInputException   the malformed input exception
	 * @throws InvalidRequestException   the invalid request exception
	 * @throws ProcessingException throws the processing exception
	 */
	public Customers get(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return this.get();
	}

	/**
	 * This method will get list of customers.
	 * 
	 * <p>
	 * Data model of Customers.
	 *
	 * @param invocationContext the invocationContext
	 * @return the customers
	 * @throws AuthenticationException   the authentication exception
	 * @throws MalformedInputException   the malformed input exception
	 * @throws InvalidRequestException   the invalid request exception
	 * @throws ProcessingException throws the processing exception
	 */
	public Customers get(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return this.get();
	}

	/**
	 * This method will get the customers from the given url.
	 *
	 * @param invocationContext the invocationContext
	 * @param url               the url
	 * @return the customers
	 * @throws AuthenticationException   the authentication exception
	 * @throws MalformedInputException   the malformed input exception
	 * @throws InvalidRequestException   the invalid request exception
	 * @throws ProcessingException throws the processing exception
	 */
	public Customers get(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return this.get();
	}

	/**
	 * Same request data as get(), but sent through the page retrieval call, which sends the
	 * query_id, from_index, to_index and page_size set by findBy(queryId, fromIndex, toIndex,
	 * pageSize).
	 */
	private Customers getPage() throws AuthenticationException, MalformedInputException, InvalidRequestException,
	ProcessingException {

		Customer customer = new Customer();
		customer.setInvocationContext(this.getInvocationContext());
		customer.setPathParamData(this.getPathParamData());
		customer.setQueryParamData(this.getQueryParamData());
		customer.setFormParamData(this.getFormParamData());
		customer.setAuthContext(this.getAuthContext());

		return new CustomersRetriever().retrieveCustomersPage(customer).getCustomers();
	}

	/**
	 * This method will get a page of customers in production environment (liveMode true).
	 */
	public Customers getPage(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return this.getPage();
	}

	/**
	 * This method will get a page of customers.
	 */
	public Customers getPage(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return this.getPage();
	}

	/**
	 * This method will get a page of customers from the given url.
	 */
	public Customers getPage(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return this.getPage();
	}

}
