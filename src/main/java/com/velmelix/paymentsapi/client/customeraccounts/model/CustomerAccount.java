/*
 * Represents one customer account and serves three roles: the data object, the request that
 * fetches an account, and an iterator over a paged list of accounts. Callers chain videChannel,
 * retrievedBy, forClient and forCustomer (or use the id constructor) to fill the invocation, auth
 * and path data inherited from BaseRequest. They then call a public get overload, which runs
 * withContext to complete that data and passes this object to CustomerAccountGetter, which returns
 * a new instance built from the response. For listing, a CustomerAccounts page is held in
 * retrieveCustomerAccounts: next consumes its head, and hasNext fetches the following page through
 * CustomerAccountRetriever once the current page is used up.
 */
package com.velmelix.paymentsapi.client.customeraccounts.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.customer.model.Address;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.Iterator;

/**
 * Request state and iteration state live on the same mutable instance, so a page fetched inside
 * hasNext reuses whatever invocation, auth and query data the object already carries.
 */
public class CustomerAccount extends BaseRequest implements Iterator<CustomerAccount> {
	
	private static final AppLogger log = LogUtil.getLogger(CustomerAccount.class);
	private String account_holder_name;
	private String nickname;
	private String account_number;
	private CustomerAccountStatus status;
	private String customer_account_reference;
	private String current_balance;  //amount
	private String current_statement_balance;  //amount
	private String minimum_payment_due;  //amount
	private String past_amount_due;  //amount
	private String payment_due_date;
	private String statement_date;
	private Address address;
	private CustomFields custom_fields;
	private String url;
	private String id;
	/**
	 * Current page while iterating. next and remove shrink its list from the front, and hasNext
	 * replaces it with the following page. When it is null, hasNext returns false, so iteration
	 * only works after a page has been set.
	 */
	private CustomerAccounts retrieveCustomerAccounts;

	public String getAccountHolderName() {
		return account_holder_name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAccountNumber() {
		return account_number;
	}

	public CustomerAccountStatus getStatus() {
		return status;
	}

	public String getCustomerAccountReference() {
		return customer_account_reference;
	}

	public String getCurrentBalance() {
		return current_balance;
	}

	public String getCurrentStatementBalance() {
		return current_statement_balance;
	}

	public String getMinimumPaymentDue() {
		return minimum_payment_due;
	}

	public String getPastAmountDue() {
		return past_amount_due;
	}

	public String getPaymentDueDate() {
		return payment_due_date;
	}

	public Address getAddress() {
		return address;
	}

	public CustomFields getCustomFields() {
		return custom_fields;
	}

	public String getUrl() {
		return url;
	}

	public String getId() {
		return id;
	}

	public String getStatementDate() {
		return statement_date;
	}
	
	/**
	 * These setters remain in use: the constructor and CustomerAccountGetter both fill objects
	 * through them.
	 */
	@Deprecated
	public void setStatementDate(String statement_date) {
		this.statement_date = statement_date;
	}
	
	@Deprecated
	public void setAccountHolderName(String account_holder_name) {
		this.account_holder_name = account_holder_name;
	}
	
	@Deprecated
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	@Deprecated
	public void setAccountNumber(String account_number) {
		this.account_number = account_number;
	}
	
	@Deprecated
	public void setStatus(CustomerAccountStatus status) {
		this.status = status;
	}
	
	@Deprecated
	public void setCustomerAccountReference(String customer_account_reference) {
		this.customer_account_reference = customer_account_reference;
	}
	
	@Deprecated
	public void setCurrentBalance(String current_balance) {
		this.current_balance = current_balance;
	}

	@Deprecated
	public void setCurrentStatementBalance(String current_statement_balance) {
		this.current_statement_balance = current_statement_balance;
	}
	
	@Deprecated
	public void setMinimumPaymentDue(String minimum_payment_due) {
		this.minimum_payment_due = minimum_payment_due;
	}
	
	@Deprecated
	public void setPastAmountDue(String past_amount_due) {
		this.past_amount_due = past_amount_due;
	}
	
	@Deprecated
	public void setPaymentDueDate(String payment_due_date) {
		this.payment_due_date = payment_due_date;
	}
	
	@Deprecated
	public void setAddress(Address address) {
		this.address = address;
	}

	@Deprecated
	public void setCustomFields(CustomFields custom_fields) {
		this.custom_fields = custom_fields;
	}
	
	@Deprecated
	public void setUrl(String url) {
		this.url = url;
	}

	@Deprecated
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Written by hasNext when a new page arrives and by next, which stores the same page object
	 * back.
	 */
	@Deprecated
	protected void setRetrieveCustomerAccounts(
			CustomerAccounts retrieveCustomerAccounts) {
		this.retrieveCustomerAccounts = retrieveCustomerAccounts;
	}

	protected CustomerAccounts getRetrieveCustomerAccounts() {
		return retrieveCustomerAccounts;
	}
	
	/**
	 * 
	 * @param account_holder_name
	 * @param nickname
	 * @param account_number
	 * @param status
	 * @param customer_account_reference
	 * @param current_balance
	 * @param current_statement_balance
	 * @param minimum_payment_due
	 * @param past_amount_due
	 * @param statement_date
	 * @param payment_due_date
	 * @param address
	 * @param customFields
	 */
	public CustomerAccount(String account_holder_name, String nickname, String account_number,
			CustomerAccountStatus status, String customer_account_reference, String current_balance,
			String current_statement_balance, String minimum_payment_due, String past_amount_due,
			String statement_date, String payment_due_date, Address address, CustomFields customFields) {
		// Only the data fields are stored; no path parameters are set. A get on this object would
		// therefore reach validation with empty ids, and both id errors would be reported.
		super();
		setAccountHolderName(account_holder_name);
		setCustomerAccountReference(customer_account_reference);
		setAccountNumber(account_number);
		setAddress(address);
		setCurrentBalance(current_balance);
		setCurrentStatementBalance(current_statement_balance);
		setCustomFields(customFields);
		setMinimumPaymentDue(minimum_payment_due);
		setNickname(nickname);
		setPastAmountDue(past_amount_due);
		setStatementDate(statement_date);
		setPaymentDueDate(payment_due_date);
		setStatus(status);
	}

	/**
	 * Only the account id is set here. forCustomer later reuses this PathParamData instead of
	 * replacing it, so the account id and the customer id end up on the same object.
	 */
	public CustomerAccount(String ID_CUSTOMER_ACCOUNT) {
		PathParamData pathParam = new PathParamData();
		pathParam.setIdCustomerAccount(ID_CUSTOMER_ACCOUNT);
		setPathParamData(pathParam);
	}
	
	public CustomerAccount() {

	}

	/**
	 * 
	 * @param channel
	 * @return CustomerAccount
	 */
	public CustomerAccount videChannel(String channel) {
		// The existing context is reused so values set by earlier chained calls, such as the
		// requestor or client key, are kept. A new context is created only when none exists yet.
		InvocationContext invocationContext = null;
		if (getInvocationContext() != null) {
			invocationContext = this.getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setChannel(channel);
		setInvocationContext(invocationContext);
		return this;	
	}
	
	/**
	 * 
	 * @param requestor
	 * @param requestorType
	 * @return CustomerAccount
	 */
	private CustomerAccount requestedBy(String requestor, RequestorType requestorType) {
		// Private because it is exposed through retrievedBy. The getter calls value() on the
		// requestor type, so this must run before get.
		InvocationContext invocationContext = null;
		if (getInvocationContext() != null) {
			invocationContext = this.getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setRequestor(requestor);
		invocationContext.setRequestorType(requestorType);
		setInvocationContext(invocationContext);
		return this;	
	}
	
	public CustomerAccount retrievedBy(String requestor, RequestorType requestorType) {
		 return requestedBy(requestor, requestorType);
	}
	
	/**
	 * 
	 * @param clientKey
	 * @return CustomerAccount
	 */
	public CustomerAccount forClient(String clientKey) {
		// The client key goes into both the invocation context and the auth context. Each context
		// is reused if present, so calling this after other chained setters keeps their values.
		InvocationContext invocationContext = null;
		if (getInvocationContext() != null) {
			invocationContext = this.getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setClientKey(clientKey);
		
		AuthContext authContext = null;
		if (getAuthContext() != null) {
			authContext = this.getAuthContext();
		} else {
			authContext = new AuthContext();
		}
		authContext.setClientKey(clientKey);
		setInvocationContext(invocationContext);
		setAuthContext(authContext);
		return this;	
	}
	
	/**
	 * 
	 * @param ID_CUSTOMER
	 * @return CustomerAccount
	 */
	public CustomerAccount forCustomer(String ID_CUSTOMER) {
		// Reuses the PathParamData from the id constructor, so the account id survives when the
		// customer id is added.
		PathParamData pathParam = null;
		if (getPathParamData() != null) {
			pathParam = this.getPathParamData();
		} else {
			pathParam = new PathParamData();
		}
		pathParam.setIdCustomer(ID_CUSTOMER);
		setPathParamData(pathParam);
		return this;	
	}
	
	/**
	 * 
	 * @param invocationContext
	 * @return CustomerAccount
	 */
	private CustomerAccount withContext(InvocationContext invocationContext) {
		// A null argument is replaced by an empty context. This keeps the later reads of
		// attributes, idempotent key and secret from throwing; those values then simply come out
		// null.
		if (invocationContext == null) {
			invocationContext = new InvocationContext();
		}
		InvocationContext invocContext = null;

		if (getInvocationContext() != null) {
			invocContext = this.getInvocationContext();
		} else {
			invocContext = new InvocationContext();
		}
		// These copies overwrite whatever the current context held, including with null when the
		// argument has no value.
		invocContext.setAttributes(invocationContext.getAttributes());
		invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
		// The product is always forced here, whatever the caller set. The getter later calls
		// value() on it.
		invocContext.setProduct(Product.VELMELIX_PAYMENTS);

		AuthContext auth = null;

		if (getAuthContext() != null) {
			auth = this.getAuthContext();
		} else {
			auth = new AuthContext();
		}
		
		// The argument's secret becomes the signature key, and the base URL is reset to the
		// default host. The two-argument overloads overwrite the URL afterwards.
		auth.setClientSignatureKey(invocationContext.getSecret());
		String url = String.format("%s://%s%s", "https", "api.payhub.example", "/payments/v1");
		auth.setUrl(url);

		setAuthContext(auth);
		setInvocationContext(invocContext);

		// Empty holders are created so the validator and getter can dereference them. Missing ids
		// then surface as validation errors rather than as a NullPointerException.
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
	
	/**
	 * 
	 * @param invocationContext
	 * @param liveMode
	 * @return CustomerAccount
	 */
	private CustomerAccount withContext(InvocationContext invocationContext, boolean liveMode) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		// The base setup must run first, because it resets the URL that the lines below replace.
		withContext(invocationContext);

		// liveMode chooses between the default host and a second host. Both use the same path.
		if (liveMode) {
			String url = String.format("%s://%s%s", "https", "api.payhub.example", "/payments/v1");
			getAuthContext().setUrl(url);
		} else {
			String url = String.format("%s://%s%s", "https", "sbapi.payhub.example", "/payments/v1");
			getAuthContext().setUrl(url);
		}

		return this;
	}
	/**
	 * 
	 * @param invocationContext
	 * @param url
	 * @return CustomerAccount
	 */
	private CustomerAccount withContext(InvocationContext invocationContext, String url) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		withContext(invocationContext);

		// The caller's URL is used as given; nothing here checks it.
		getAuthContext().setUrl(url);

		return this;
	}
	
	/**
	 * 
	 * @return CustomerAccount
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private CustomerAccount get() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// A fresh getter is used for each call. The result is a new CustomerAccount built from the
		// response, not this object.
		CustomerAccountGetter customerAccountGetter = new CustomerAccountGetter();
		return customerAccountGetter.getCustomerAccount(this);
	}
	
	/**
	 * 
	 * @param invocationContext
	 * @param liveMode
	 * @return CustomerAccount
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public CustomerAccount get(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// The object is completed by withContext before it is fetched, because the getter reads
		// the product, path data and auth URL set there.
		withContext(invocationContext,liveMode);
		return this.get();
	}
	
	/**
	 * 
	 * @param invocationContext
	 * @return CustomerAccount
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public CustomerAccount get(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext);
		return this.get();
	}
	
	/**
	 * 
	 * @param invocationContext
	 * @param url
	 * @return CustomerAccount
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public CustomerAccount get(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext,url);
		return this.get();
	}
	
	/**
	 * This implementation of hasNext() is slightly different from Java Iterator
	 * implementation. Due to on demand retrieval of CustomerAccount(s) objects from
	 * the Payments API, the hasNext() implementation will always call retrieve API
	 * (if first list of CustomerAccount(s) objects are all removed through
	 * next() call) to confirm if the list has more objects to be processed.
	 *  
	 */
	@Override
	public boolean hasNext() {
		
		// Returns false when no page has been set and when paging is exhausted. A failed fetch of
		// the next page is rethrown as an IllegalStateException.
		boolean hasNext = false;

		// Without a page there is nothing to iterate, so the method falls through to false.
		if (getRetrieveCustomerAccounts() != null) {
			if (getRetrieveCustomerAccounts().getList() != null
					&& getRetrieveCustomerAccounts().getList().size() > 0) {
				hasNext = true;
			} else if ("true".equals(getRetrieveCustomerAccounts().HasMoreResults())) {
				try {
					// The query must be built before the page is replaced, because it reads
					// queryId and toIndex from the page that is being left.
					populateQueryInfo();
					CustomerAccountRetriever customerAccountRetriever = new CustomerAccountRetriever();
					setRetrieveCustomerAccounts(customerAccountRetriever.retrieveCustomerAccountPage(this));
					// A returned page that is null or empty ends the iteration with false.
					hasNext = getRetrieveCustomerAccounts() != null && getRetrieveCustomerAccounts().getList() != null
							&& getRetrieveCustomerAccounts().getList().size() > 0;
				} catch (AuthenticationException e) {
					log.logError("AuthenticationException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of customer accounts.", e);
				} catch (MalformedInputException e) {
					log.logError("MalformedInputException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of customer accounts.", e);
				} catch (InvalidRequestException e) {
					log.logError("InvalidRequestException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of customer accounts.", e);
				} catch (ProcessingException e) {
					log.logError("ProcessingException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of customer accounts.", e);
				} catch (Exception e) {
					log.logError("Exception occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of customer accounts.", e);
				}
			}
		}
		return hasNext;
	}

	
	/**
	 * This method populates request query params for next page of results.
	 * 
	 */
	private void populateQueryInfo() {
		QueryParamData queryParamData = null;
		if (getQueryParamData() != null) {
			queryParamData = getQueryParamData();
		} else {
			queryParamData = new QueryParamData();
		}
		// The query id is carried forward so the server continues the same result set. If the page
		// has none, the id is cleared.
		if (getRetrieveCustomerAccounts().getQueryId() != null) {
			queryParamData.setQueryId(getRetrieveCustomerAccounts().getQueryId());
		} else {
			queryParamData.setQueryId(null);
		}
		if (getRetrieveCustomerAccounts().getToIndex() != null) {
			// The next page starts one past the last index returned. For example, a page with
			// toIndex "25" produces fromIndex "26".
			int fromIndex = Integer.parseInt(getRetrieveCustomerAccounts().getToIndex()) + 1;
			queryParamData.setFromIndex(fromIndex + "");
		} else {
			queryParamData.setFromIndex(null);
		}
		// The upper bound is cleared, so the server decides the size of the next page.
		queryParamData.setToIndex(null);
		setQueryParamData(queryParamData);
	}

	/**
	 * This method will be called, if {@link CustomerAccount#hasNext()} returns {@code true}.
	 * 
	 */
	@Override
	public CustomerAccount next() {
		CustomerAccount customerAccount = null;
		CustomerAccounts customerAccounts = getRetrieveCustomerAccounts();
		// next does not fetch; it only reads the current page. Without a prior true from hasNext
		// it returns null.
		if (customerAccounts != null && customerAccounts.getList() != null && customerAccounts.getList().size() > 0) {
			customerAccount = customerAccounts.getList().get(0);
			setRetrieveCustomerAccounts(customerAccounts);
			// Taking the head and then removing it is what advances the iterator. An extra
			// remove() call by the caller would drop the next item as well.
			remove();
		}
		return customerAccount;
	}

	@Override
	public void remove() {
		// Always removes the head of the current page
		if (getRetrieveCustomerAccounts() != null && getRetrieveCustomerAccounts().getList() != null
				&& getRetrieveCustomerAccounts().getList().size() > 0) {
			// The head is removed from the list object held by the page, so the change is visible
			// to anyone who holds that same page.
			getRetrieveCustomerAccounts().getList().remove(0);
		}
	}

}
