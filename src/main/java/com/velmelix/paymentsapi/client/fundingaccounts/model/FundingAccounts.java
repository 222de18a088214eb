/*
 * Builds a funding-account lookup request for a customer, sends it, and also holds the fields of a
 * returned result page. Callers chain forClient, videChannel, retrievedBy, forCustomer and findBy
 * to fill the invocation, auth, path, query and form-parameter objects inherited from BaseRequest.
 * Each builder creates its object only when none exists, otherwise it edits the existing one, so
 * values from earlier calls persist. A get, getPage or getAutoPagingIterator call first runs a
 * withContext overload, which copies values from the caller's context, fixes the product and sets
 * the base URL. It then passes all five objects on a new FundingAccount to a
 * FundingAccountRetriever.
 */
package com.velmelix.paymentsapi.client.fundingaccounts.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.enums.FundingAccountFilter;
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

public class FundingAccounts extends BaseRequest {
	
	/**
	 * Used only by the two withContext overloads that take a liveMode flag or an explicit URL.
	 */
	private static final AppLogger log = LogUtil.getLogger(FundingAccounts.class);

	/**
	 * Accounts of a returned page; set here only through the deprecated setter and null until
	 * then.
	 */
	private List<FundingAccount> list;
	/**
	 * Count and more-results flag are kept as strings, so callers must parse them before doing
	 * arithmetic or boolean tests.
	 */
	private String totalResultsCount;
	private String hasMoreResults;
	private String url;	
	/**
	 * These share names with the arguments of the four-string findBy, but that method writes its
	 * arguments to the query parameters, not to these fields.
	 */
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
	public List<FundingAccount> getList() {
		return list;
	}
	public String getTotalResultsCount() {
		return totalResultsCount;
	}
	public String getHasMoreResults() {
		return hasMoreResults;
	}
	public String getUrl() {
		return url;
	}
	public String getFromIndex() {
		return fromIndex;
	}
	public String getToIndex() {
		return toIndex;
	}
	@Deprecated
	public void setList(List<FundingAccount> fundingAccounts){
		this.list = fundingAccounts;
	}
	@Deprecated
	public void setTotalResultsCount(String total_results_count){
		this.totalResultsCount = total_results_count;
	}
	@Deprecated
	public void setHasMoreResults(String has_more_results){
		this.hasMoreResults = has_more_results;
	}
	@Deprecated
	public void setUrl(String url){
		this.url = url;
	}
	@Deprecated
	public void setFromIndex(String fromIndex){
		this.fromIndex = fromIndex;
	}
	@Deprecated
	public void setToIndex(String toIndex){
		this.toIndex = toIndex;
	}
	
	// setters for request
		public FundingAccounts forClient(String clientKey) {
			// Reuses an existing invocation context, so a channel or requestor set earlier is
			// kept.
			InvocationContext invocationContext = null;
			if (getInvocationContext() != null) {
				invocationContext = getInvocationContext();
			} else {
				invocationContext = new InvocationContext();
			}
			invocationContext.setClientKey(clientKey);
			AuthContext authContext=null;
			if (getAuthContext() != null) {
				authContext = getAuthContext();
			} else {
				authContext = new AuthContext();
			}
			// The same client key goes into both the invocation and the auth context.
			authContext.setClientKey(clientKey);
			setInvocationContext(invocationContext);
			setAuthContext(authContext);
			return this;
		}
		/**
		 * Touches only the invocation context; auth and parameter objects are left as they are.
		 */
		public FundingAccounts videChannel(String channel) {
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
		 * Private; retrievedBy below is the public entry point and simply delegates here.
		 */
		private FundingAccounts requestedBy(String requestor,RequestorType requestorType) {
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
		public FundingAccounts retrievedBy(String requestor,RequestorType requestorType){
			return requestedBy(requestor, requestorType);
		}
		
		// For GET
		// for single-valued filters the last given value wins
		public FundingAccounts findBy(MultiMap<FundingAccountFilter> fundingAccountFilter) {
			QueryParamData queryParam = null;
			if (getQueryParamData() != null) {
				queryParam = getQueryParamData();
			} else {
				queryParam = new QueryParamData();
			}
			FormParamData formParam = null;
			if (getFormParamData() != null) {
				formParam = getFormParamData();
			} else {
				formParam = new FormParamData();
			}
			// A null filter map changes no values, but the query and form objects are still
			// created if missing and stored back.
			if(fundingAccountFilter!=null) {
			// Page size is the only filter sent as a query parameter; the rest go to form
			// parameters. For example, PAGE_SIZE values ["10","25"] set page size "25".
			List<String> pageSizeValues = fundingAccountFilter.get(FundingAccountFilter.PAGE_SIZE);
				if(pageSizeValues!=null && pageSizeValues.size()>0) {
					queryParam.setPageSize(pageSizeValues.get(pageSizeValues.size()-1));
				}
				// An empty value list is skipped like null, leaving any earlier value in place.
				List<String> accountNumberValues = fundingAccountFilter.get(FundingAccountFilter.ACCOUNT_NUMBER);
					if(accountNumberValues!=null && accountNumberValues.size()>0) {
						formParam.setFundingAccountNumber(accountNumberValues.get(accountNumberValues.size()-1));
					}
					
				List<String> routingNumberValues = fundingAccountFilter.get(FundingAccountFilter.ABA_ROUTING_NUMBER);
					if(routingNumberValues!=null && routingNumberValues.size()>0) {
						formParam.setAbaRoutingNumber(routingNumberValues.get(routingNumberValues.size()-1));
					}
				List<String> accountSubtypeValues = fundingAccountFilter.get(FundingAccountFilter.ACCOUNT_SUBTYPE);
					if(accountSubtypeValues!=null && accountSubtypeValues.size()>0) {
						formParam.setAccountSubtype(accountSubtypeValues.get(accountSubtypeValues.size()-1));	
					}
				List<String> statusValues = fundingAccountFilter.get(FundingAccountFilter.STATUS);
					// STATUS and ACCOUNT_TYPE keep every value. Duplicates collapse in the
					// HashSet, and an empty list yields an empty set that replaces any earlier set
					// rather than being skipped.
					if(statusValues!=null) {
						formParam.setFundingAccountStatus(new HashSet<String>(statusValues));	
					}
				List<String> accountTypeValues = fundingAccountFilter.get(FundingAccountFilter.ACCOUNT_TYPE);
					if(accountTypeValues!=null) {
						formParam.setAccountType(new HashSet<String>(accountTypeValues));	
					}
			}
			setQueryParamData(queryParam);
			setFormParamData(formParam);			
			return this;
		}
		
		/**
		 * All four values are set unconditionally, so a null argument is passed straight to its
		 * setter. Form and path parameters are untouched.
		 */
		public FundingAccounts findBy(String queryId,String fromIndex,String toIndex,String pageSize) {
			QueryParamData query;
			if (getQueryParamData() != null) {
				query = getQueryParamData();
			} else {
				query = new QueryParamData();
			}
			query.setQueryId(queryId);
			query.setFromIndex(fromIndex);
			query.setToIndex(toIndex);
			query.setPageSize(pageSize);
			setQueryParamData(query);
			return this;
		}
		public FundingAccounts forCustomer(String ID_CUSTOMER) {
			PathParamData pathParam = null;
			if (getPathParamData() != null) {
				pathParam = getPathParamData();
			} else {
				pathParam = new PathParamData();
			}
			// The customer id becomes a path parameter, so it is not affected by either findBy.
			pathParam.setIdCustomer(ID_CUSTOMER);
			setPathParamData(pathParam);
			return this;
		}
		
	    //with context initializer to initialize all the context objects
		private FundingAccounts withContext(InvocationContext invocationContext) {
			// A null argument becomes an empty context, so the copies below run without null
			// checks and take whatever a new context holds.
			if (invocationContext == null) {
				invocationContext = new InvocationContext();
			}
			InvocationContext invocContext = null;
			if (getInvocationContext() != null) {
				invocContext = getInvocationContext();
			} else {
				invocContext = new InvocationContext();
			}
			// Only attributes and the idempotency key are copied from the argument. Client key,
			// channel and requestor set by the builders stay in the stored context.
			invocContext.setAttributes(invocationContext.getAttributes());
			invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
			// The product is forced on every call, overwriting any value the caller set.
			invocContext.setProduct(Product.VELMELIX_PAYMENTS);
			AuthContext auth = null;
			if (getAuthContext() != null) {
				auth = getAuthContext();
			} else {
				auth = new AuthContext();
			}
			// The caller's secret becomes the client signature key used by the auth context.
			auth.setClientSignatureKey(invocationContext.getSecret());
			// Always sets the live base URL. The liveMode and url overloads replace it afterward,
			// so they must call this first.
			String url = String.format("%s://%s%s", "https", "api.velmelix.com", "/payments/v1");
			auth.setUrl(url);
			setAuthContext(auth);
			setInvocationContext(invocContext);
			// Ensures every parameter object is non-null, so the retriever always receives all
			// three even if no builder ran.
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
		
		private FundingAccounts withContext(InvocationContext invocationContext, boolean liveMode) {
			log.logWarn("This method for testing purpose only. Please use the methods published in document");
			withContext(invocationContext);
			// With liveMode true the URL equals what withContext already set. With false, only the
			// host changes and the path stays the same.
			if (liveMode) {
				String url = String.format("%s://%s%s", "https", "api.velmelix.com", "/payments/v1");
				getAuthContext().setUrl(url);
			} else {
				String url = String.format("%s://%s%s", "https", "sbapi.velmelix.com", "/payments/v1");
				getAuthContext().setUrl(url);
			}
			return this;
		}
		private FundingAccounts withContext(InvocationContext invocationContext, String url) {
			log.logWarn("This method for testing purpose only. Please use the methods published in document");
			withContext(invocationContext);
			// The URL is used exactly as given, with no format check.
			getAuthContext().setUrl(url);
			return this;
		}
		
		
		/**
		 * Unlike get, this returns the retriever's FundingAccount result without unwrapping it.
		 */
		private FundingAccount getAutoPagingIterator()
				throws ProcessingException, InvalidRequestException, MalformedInputException, AuthenticationException {
			// A new FundingAccount carries this request's parameter and context objects to the
			// retriever.
			FundingAccount fundAct = new FundingAccount();
			fundAct.setQueryParamData(getQueryParamData());
			fundAct.setFormParamData(getFormParamData());
			fundAct.setPathParamData(getPathParamData());
			fundAct.setInvocationContext(getInvocationContext());
			fundAct.setAuthContext(getAuthContext());

			FundingAccountRetriever fundingAccountRetriever = new FundingAccountRetriever();
			return fundingAccountRetriever.retrieveFundingAccount(fundAct);
		}
		
		/**
		 * Each public call re-runs withContext, so an instance can be called again, but filters
		 * from earlier findBy calls remain in effect.
		 */
		public FundingAccount getAutoPagingIterator(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext, liveMode);
			return getAutoPagingIterator();
		}
			

		public FundingAccount getAutoPagingIterator(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext);
			return getAutoPagingIterator();
		}
		
		public FundingAccount getAutoPagingIterator(InvocationContext invocationContext,String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext,url);
			return getAutoPagingIterator();
		}
		
		private FundingAccounts get()
				throws ProcessingException, InvalidRequestException, MalformedInputException, AuthenticationException {
			FundingAccount fundAct = new FundingAccount();
			fundAct.setQueryParamData(getQueryParamData());
			fundAct.setFormParamData(getFormParamData());
			fundAct.setPathParamData(getPathParamData());
			fundAct.setInvocationContext(getInvocationContext());
			fundAct.setAuthContext(getAuthContext());

			FundingAccountRetriever fundingAccountRetriever = new FundingAccountRetriever();
			// Calls the same retriever method as getAutoPagingIterator, then unwraps the result
			// with getRetrieveFundingAccount.
			return fundingAccountRetriever.retrieveFundingAccount(fundAct).getRetrieveFundingAccount();
		}
		
		/**
		 * liveMode picks the live host when true and the alternate host when false.
		 */
		public FundingAccounts get(InvocationContext invocationContext, boolean liveMode)
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext, liveMode);
			return get();
		}
		

		public FundingAccounts get(InvocationContext invocationContext)
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext);
			return get();
		}

		/**
		 * Sends to the caller's URL in place of the built-in base URL.
		 */
		public FundingAccounts get(InvocationContext invocationContext,String url)
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext,url);
			return get();
		}
		
		
		// For GET PAGE
		private FundingAccounts getPage()
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			FundingAccount fundAct = new FundingAccount();
			fundAct.setQueryParamData(getQueryParamData());
			fundAct.setFormParamData(getFormParamData());
			fundAct.setPathParamData(getPathParamData());
			fundAct.setInvocationContext(getInvocationContext());
			fundAct.setAuthContext(getAuthContext());
			FundingAccountRetriever fundingAccountRetriever = new FundingAccountRetriever();
			// Differs from get only in calling retrieveFundingAccountPage on the retriever.
			return fundingAccountRetriever.retrieveFundingAccountPage(fundAct).getRetrieveFundingAccount();
		}
		
		/**
		 * Applies the context exactly as the get overloads do, so the same builder settings serve
		 * either call.
		 */
		public FundingAccounts getPage(InvocationContext invocationContext, boolean liveMode)
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext, liveMode);
			return getPage();
		}

		public FundingAccounts getPage(InvocationContext invocationContext)
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext);
			return getPage();
		}

		public FundingAccounts getPage(InvocationContext invocationContext,String url)
				throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			withContext(invocationContext,url);
			return getPage();
		}
		
		
	
}
