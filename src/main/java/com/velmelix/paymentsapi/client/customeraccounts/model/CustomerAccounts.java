/*
 * Builds a customer-accounts retrieval request in fluent style and sends it. The builder methods
 * fill the query, form, path, invocation and auth holders inherited from BaseRequest, reusing any
 * holder already present, and each returns this object so calls can be chained. The retrieval
 * overloads first run a withContext variant, which copies values from the caller's context, fixes
 * the product and sets the endpoint URL. They then hand all five holders to a new CustomerAccount
 * and pass it to a CustomerAccountRetriever. State builds up on one instance, so builder calls
 * must come before retrieval, and reusing an instance carries earlier filters into later requests.
 */
package com.velmelix.paymentsapi.client.customeraccounts.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.enums.CustomerAccountFilter;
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

public class CustomerAccounts extends BaseRequest {

	/**
	 * Shared by every instance; used only by the two testing overloads of withContext to warn when
	 * they are called.
	 */
	private static final AppLogger log = LogUtil.getLogger(CustomerAccounts.class);
	/**
	 * Result data for a page of accounts plus its paging metadata, all kept as strings rather than
	 * numbers or booleans; the request methods never set them and only reach them through returned
	 * objects.
	 */
	private List<CustomerAccount> list;
	private String totalResultsCount;
	private String hasMoreResults;
	private String url;
	private String queryId;
	private String fromIndex;
	private String toIndex;

	public String getQueryId() {
		return queryId;
	}

	@Deprecated
	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public List<CustomerAccount> getList() {
		return list;
	}

	@Deprecated
	public void setList(List<CustomerAccount> list) {
		this.list = list;
	}

	public String getTotalResultsCount() {
		return totalResultsCount;
	}

	@Deprecated
	public void setTotalResultsCount(String totalResultsCount) {
		this.totalResultsCount = totalResultsCount;
	}

	/**
	 * Returns the raw string as stored, so callers must parse it themselves; null means it was
	 * never set.
	 */
	public String HasMoreResults() {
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

	/**
	 * Merges filter values into the existing holders instead of replacing them, so a second findBy
	 * only overwrites the filters it supplies and leaves the rest in place; a null map still makes
	 * sure both holders exist.
	 */
	public CustomerAccounts findBy(MultiMap<CustomerAccountFilter> customerAccountFilter) {
		
		QueryParamData queryParam = null;
		if (this.getQueryParamData() != null) {
			queryParam = this.getQueryParamData();
		} else {
			queryParam = new QueryParamData();
		}
		
		FormParamData formParam = null;
		if (this.getFormParamData() != null) {
			formParam = this.getFormParamData();
		} else {
			formParam = new FormParamData();
		}
		
		if (customerAccountFilter != null) {

			// for single-valued filters the last supplied value wins
			List<String> pageSizeValues = customerAccountFilter.get(CustomerAccountFilter.PAGE_SIZE);

			// The size check skips empty lists; with PAGE_SIZE values ["10", "25"] the page size
			// becomes "25".
			if (pageSizeValues != null && pageSizeValues.size() > 0) {
				queryParam.setPageSize(pageSizeValues.get(pageSizeValues.size() - 1));
			}
			
			List<String> accountNumberValues = customerAccountFilter.get(CustomerAccountFilter.ACCOUNT_NUMBER);

			if (accountNumberValues != null && accountNumberValues.size() > 0) {
				formParam.setCustomerAccountNumber(accountNumberValues.get(accountNumberValues.size() - 1));
			}
			
			// Unlike the two filters above, an empty STATUS list is not skipped and sets an empty
			// set; copying into a HashSet keeps every distinct status but drops duplicates and
			// order, so ["A", "A", "B"] becomes a set of two.
			List<String> customerAccountStatusValues = customerAccountFilter.get(CustomerAccountFilter.STATUS);
			if (customerAccountStatusValues != null) {
				formParam.setCustomerAccountStatus(new HashSet<>(customerAccountStatusValues));
			}
		}

		// Setting the holders back is needed when they were newly created above; for reused
		// holders it changes nothing.
		this.setQueryParamData(queryParam);
		this.setFormParamData(formParam);
		
		return this;

	}
    
    /**
     * Sets all four continuation values unconditionally, so passing null clears a value that an
     * earlier call set; the page size here overwrites the one chosen by the filter-based findBy.
     */
    public CustomerAccounts findBy(String queryId, String fromIndex, String toIndex, String pageSize) {
        QueryParamData query;
        if (this.getQueryParamData() != null) {
            query = this.getQueryParamData();
        } else {
            query = new QueryParamData();
        }
        query.setQueryId(queryId);
        query.setFromIndex(fromIndex);
        query.setToIndex(toIndex);
        query.setPageSize(pageSize);
        this.setQueryParamData(query);
        return this;
    }
    
    /**
     * The same client key goes into both the invocation context and the auth context, so both
     * holders are created or reused here.
     */
    public CustomerAccounts forClient(String clientKey) {
        InvocationContext invocationContext = null;
        if (this.getInvocationContext() != null) {
            invocationContext = this.getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setClientKey(clientKey);
        
        AuthContext authContext=null;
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
     * Stores the customer identifier as path data; a later call replaces the earlier identifier.
     */
    public CustomerAccounts forCustomer(String ID_CUSTOMER) {
        PathParamData pathParam = null;
        if (this.getPathParamData() != null) {
            pathParam = this.getPathParamData();
        } else {
            pathParam = new PathParamData();
        }
        pathParam.setIdCustomer(ID_CUSTOMER);
        this.setPathParamData(pathParam);
        return this;
    }
    
    public CustomerAccounts videChannel(String channel) {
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
     * Private helper exposed only through retrievedBy, which forwards to it unchanged.
     */
    private CustomerAccounts requestedBy(String requestor, RequestorType requestorType) {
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
    
    public CustomerAccounts retrievedBy(String requestor, RequestorType requestorType) {
        return requestedBy(requestor, requestorType);
    }
    
    /**
     * A null argument is replaced by a fresh InvocationContext, so the copy steps below never
     * dereference null and take whatever that empty context holds.
     */
    private CustomerAccounts withContext(InvocationContext invocationContext) {
        
        if(invocationContext == null){
            invocationContext = new InvocationContext();
        }
        
        InvocationContext invocContext = null;
        if (this.getInvocationContext() != null) {
            invocContext = this.getInvocationContext();
        } else {
            invocContext = new InvocationContext();
        }
        // Only attributes and the idempotency key are taken from the caller's context; the client
        // key, channel and requestor already set by the builder methods stay on the existing
        // context.
        invocContext.setAttributes(invocationContext.getAttributes());
        invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
        invocContext.setProduct(Product.VELMELIX_PAYMENTS);

        AuthContext auth = null;
        if (this.getAuthContext() != null) {
            auth = this.getAuthContext();
        } else {
            auth = new AuthContext();
        }
        // The caller's secret becomes the client signature key on the auth context; other auth
        // fields such as the client key are left as set by forClient.
        auth.setClientSignatureKey(invocationContext.getSecret());
        
        // Always installs the default endpoint; the liveMode and explicit-URL overloads overwrite
        // it afterwards, so their URL is the one that is used.
        String  url = String.format("%s://%s%s", "https", "api.payments.example", "/payments/v1");
        auth.setUrl(url);
        
        this.setAuthContext(auth);
        this.setInvocationContext(invocContext);
        
        // Empty holders are created so that the retrieval step receives non-null path, form and
        // query data even when no builder method was called.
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
     * Runs the base setup first so the auth context is sure to exist before getAuthContext() is
     * dereferenced below.
     */
    private CustomerAccounts withContext(InvocationContext invocationContext,boolean liveMode) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        withContext(invocationContext);
        
        // true keeps the same host the base overload set; false switches to a different host with
        // the same path.
        if(liveMode) {
            String  url = String.format("%s://%s%s", "https", "api.payments.example", "/payments/v1");
            getAuthContext().setUrl(url);
        } else {
            String  url = String.format("%s://%s%s", "https", "sbapi.payments.example", "/payments/v1");
            getAuthContext().setUrl(url);
        }
        
        return this;
    }

    /**
     * Overwrites the default URL with the caller's string as given, with no format check; a null
     * url leaves the auth context with a null URL.
     */
    private CustomerAccounts withContext(InvocationContext invocationContext, String url) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        withContext(invocationContext);
        getAuthContext().setUrl(url);
        
        return this;
    }
    
    /**
     * Unlike get(), returns the retriever's CustomerAccount result as is and does not unwrap a
     * CustomerAccounts from it.
     */
    private CustomerAccount getAutoPagingIterator() throws AuthenticationException, MalformedInputException,
            InvalidRequestException, ProcessingException {
        CustomerAccount customerAccount = new CustomerAccount();
        // The five holders are passed as they stand on this object, so everything set by the
        // builder methods and withContext goes to the retriever.
        customerAccount.setQueryParamData(this.getQueryParamData());
        customerAccount.setFormParamData(this.getFormParamData());
        customerAccount.setPathParamData(this.getPathParamData());
        customerAccount.setInvocationContext(this.getInvocationContext());
        customerAccount.setAuthContext(this.getAuthContext());

        CustomerAccountRetriever customerAccountRetriever = new CustomerAccountRetriever();
        CustomerAccount retrieveCustomerAccounts = customerAccountRetriever.retrieveCustomerAccounts(customerAccount);

        return retrieveCustomerAccounts;
    }

    
    /**
     * Each public overload runs its withContext variant before retrieving, and that order matters:
     * the private method reads the auth context and holders that withContext fills in.
     */
    public CustomerAccount getAutoPagingIterator (InvocationContext invocationContext,boolean liveMode) throws AuthenticationException, MalformedInputException,	InvalidRequestException, ProcessingException {
        withContext(invocationContext,liveMode);
            return getAutoPagingIterator();
    }  
    
    public CustomerAccount getAutoPagingIterator (InvocationContext invocationContext) throws AuthenticationException, MalformedInputException,	InvalidRequestException, ProcessingException {
        withContext(invocationContext);
            return getAutoPagingIterator();     
    }
    
    public CustomerAccount getAutoPagingIterator(InvocationContext invocationContext, String url)
            throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        withContext(invocationContext, url);
        return getAutoPagingIterator();
    }
    
    /**
     * Public and callable without a context; in that case only what the builder methods set is
     * sent, with no endpoint URL or signature key supplied by withContext.
     */
    public CustomerAccounts get() throws AuthenticationException, MalformedInputException,
    InvalidRequestException, ProcessingException {
        
        CustomerAccount customerAccount = new CustomerAccount();
        customerAccount.setQueryParamData(this.getQueryParamData());
        customerAccount.setFormParamData(this.getFormParamData());
        customerAccount.setPathParamData(this.getPathParamData());
        customerAccount.setInvocationContext(this.getInvocationContext());
        customerAccount.setAuthContext(this.getAuthContext());
        
        CustomerAccountRetriever customerAccountRetriever = new CustomerAccountRetriever();
        CustomerAccount retrieveCustomerAccounts = customerAccountRetriever.retrieveCustomerAccounts(customerAccount);
        
        // The retriever returns a CustomerAccount, and the list and paging data for this call are
        // read from its nested CustomerAccounts.
        return retrieveCustomerAccounts.getRetrieveCustomerAccounts();
        
    }   
    
    public CustomerAccounts get (InvocationContext invocationContext,boolean liveMode) throws  AuthenticationException, MalformedInputException,InvalidRequestException, ProcessingException{
    
        withContext(invocationContext,liveMode);
        return get();
        
    }
    
    public CustomerAccounts get (InvocationContext invocationContext) throws  AuthenticationException, MalformedInputException,InvalidRequestException, ProcessingException{
    
        withContext(invocationContext);
        return get();
    }
    
    public CustomerAccounts get (InvocationContext invocationContext, String url) throws  AuthenticationException, MalformedInputException,InvalidRequestException, ProcessingException{
		
		withContext(invocationContext,url);
        return get();
    }
    
    /**
     * Uses the retriever's page method, which returns a CustomerAccounts directly, so no
     * unwrapping step is needed as it is in get().
     */
    private CustomerAccounts getPage() throws AuthenticationException, MalformedInputException,
    InvalidRequestException, ProcessingException {
        
        CustomerAccount customerAccount = new CustomerAccount();
        customerAccount.setQueryParamData(this.getQueryParamData());
        customerAccount.setFormParamData(this.getFormParamData());
        customerAccount.setPathParamData(this.getPathParamData());
        customerAccount.setInvocationContext(this.getInvocationContext());
        customerAccount.setAuthContext(this.getAuthContext());
        
        CustomerAccountRetriever customerAccountRetriever = new CustomerAccountRetriever();
        CustomerAccounts retrieveCustomerAccounts = customerAccountRetriever.retrieveCustomerAccountPage(customerAccount);
        return retrieveCustomerAccounts;
    }  
    
    public CustomerAccounts getPage (InvocationContext invocationContext,boolean liveMode) throws  AuthenticationException, MalformedInputException,InvalidRequestException, ProcessingException{
    
        withContext(invocationContext,liveMode);
        return getPage();
        
    }
    
    public CustomerAccounts getPage (InvocationContext invocationContext) throws  AuthenticationException, MalformedInputException,InvalidRequestException, ProcessingException{
    
        withContext(invocationContext);
        return getPage();
    }
    
    /**
     * The url argument replaces the default endpoint for this request and stays on the auth
     * context for any later call on this instance.
     */
    public CustomerAccounts getPage (InvocationContext invocationContext, String url) throws  AuthenticationException, MalformedInputException,InvalidRequestException, ProcessingException {
    
        withContext(invocationContext,url);
        return getPage();
    }

}
