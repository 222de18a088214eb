/*
 * Represents a funding account and also builds the requests that create, get, update and delete
 * one, and iterates over pages of retrieved accounts. Callers fill fields through the
 * constructors, withDetails and withAddress, and identify targets through forFundingAccount and
 * forCustomer. The requestor, channel and client key go into the InvocationContext and AuthContext
 * inherited from BaseRequest. Each public operation overload first runs a withContext variant,
 * which merges the caller's context, sets the auth URL and makes sure the parameter holders exist,
 * then hands this object to a new per-operation helper. For iteration, retrieveFundingAccount
 * buffers the current page: hasNext refills it from the next page when it runs dry, and next pops
 * its head.
 */
package com.velmelix.paymentsapi.client.fundingaccounts.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.customer.model.Address;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;
import com.velmelix.paymentsapi.client.enums.ACHEligibleFlag;
import com.velmelix.paymentsapi.client.enums.ATMEligibleFlag;
import com.velmelix.paymentsapi.client.enums.FundingAccountHolderType;
import com.velmelix.paymentsapi.client.enums.FundingAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.FundingAccountType;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.Iterator;

public class FundingAccount 
extends BaseRequest
implements Iterator<FundingAccount> {
	/**
	 * Shared by all instances; used for the warnings from the withContext overloads that take a
	 * flag or URL, and for page-fetch failures in hasNext.
	 */
	private static final AppLogger log = LogUtil.getLogger(FundingAccount.class);

	// Member Variables
	private FundingAccountType account_type;
	private ACHEligibleFlag ach_eligible_flag;
	private String card_cvv_number;
	private String comments;
	private String account_holder_name;
	private String nickname;
	private String account_number;
	private String issuer_name;
	private FundingAccountStatus status;
	private String aba_routing_number;
	private FundingAccountSubtype account_subtype;
	private String currency_code3d;
	private String expiry_date;
	private FundingAccountHolderType account_holder_type;
	private Address address;
	private ATMEligibleFlag atm_eligible_flag;
	private String id;
	private String url;
	/**
	 * Buffer of the current result page for the Iterator methods; next and remove consume its list
	 * from the front, and hasNext replaces it with the following page.
	 */
	private FundingAccounts retrieveFundingAccount;
	private String deleted;
	private CustomFields customFields;
	
	@Deprecated
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	
	public String getDeleted() {
		return this.deleted;
	}
	
	public ACHEligibleFlag getAchEligibleFlag() {
		return ach_eligible_flag;
	}

	public String getCardCvvNumber() {
		return card_cvv_number;
	}

	public String getComments() {
		return comments;
	}

	public String getAccountHolderName() {
		return account_holder_name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAccountNumber() {
		return account_number;
	}
	
	public String getIssuerName() {
		return issuer_name;
	}
	
	public FundingAccountStatus getStatus() {
		return status;
	}

	public String getAbaRoutingNumber() {
		return aba_routing_number;
	}

	public FundingAccountSubtype getAccountSubtype() {
		return account_subtype;
	}

	public String getCurrencyCode3d() {
		return currency_code3d;
	}

	public String getExpiryDate() {
		return expiry_date;
	}

	public FundingAccountHolderType getAccountHolderType() {
		return account_holder_type;
	}

	public Address getAddress() {
		return address;
	}


	public FundingAccountType getAccountType() {
		return account_type;
	}

	/**
	* For Internal Use Only:  Set the type of tokenized account.
	*/
	@Deprecated	
	public void setAccountType(FundingAccountType account_type) {
		this.account_type = account_type;
	}

	/**
	* For Internal Use Only:  Set the ACH eligibility flag.
	*/
	@Deprecated
	public void setAchEligibleFlag(ACHEligibleFlag ach_eligible_flag) {
		this.ach_eligible_flag = ach_eligible_flag;
	}
	
	/**
	* For Internal Use Only:  Set the CVV number on the tokenized card.
	*/
	@Deprecated	
	public void setCardCvvNumber(String card_cvv_number) {
		this.card_cvv_number = card_cvv_number;
	}
	
	/**
	*  For Internal Use Only:  Set comments associated with the tokenized account.
	*/
	@Deprecated	
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * For Internal Use Only:  Set the account holder's name.
	 */
	@Deprecated	
	public void setAccountHolderName(String account_holder_name) {
		this.account_holder_name = account_holder_name;
	}

	/**
	 *  For Internal Use Only:  Set the nickname of the tokenized account.
	 */
	@Deprecated	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	/**
	*  For Internal Use Only:  Set the tokenized account number.
	 */
	@Deprecated	
	public void setAccountNumber(String account_number) {
		this.account_number = account_number;
	}
	
	/**
	*  For Internal Use Only:  Set the name of the card issuer.
	*/
	@Deprecated	
	public void setIssuerName(String issuer_name) {
		this.issuer_name = issuer_name;
	}
	
	@Deprecated	
	public void setStatus(FundingAccountStatus status) {
		this.status = status;
	}

	/**
	*  For Internal Use Only:  Set the ABA routing number of a 
	*  tokenized bank account.
	*/
	@Deprecated	
	public void setAbaRoutingNumber(String aba_routing_number) {
		this.aba_routing_number = aba_routing_number;
	}

	/**
	*  For Internal Use Only:  Set the sub-type of the tokenized account.
	*/
	@Deprecated	
	public void setAccountSubtype(FundingAccountSubtype account_subtype) {
		this.account_subtype = account_subtype;
	}

	/**
	 *  For Internal Use Only:  Set the currency code of the tokenized account.
	 */
	@Deprecated	
	public void setCurrencyCode3d(String currency_code3d) {
		this.currency_code3d = currency_code3d;
	}

	/**
	 *  For Internal Use Only:  Set the expiry date of the tokenized card.
	 */
	@Deprecated	
	public void setExpiryDate(String expiry_date) {
		this.expiry_date = expiry_date;
	}

	/**
	* For Internal Use Only:  Set the holder type of the tokenized account.
	 */
	@Deprecated	
	public void setAccountHolderType(FundingAccountHolderType account_holder_type) {
		this.account_holder_type = account_holder_type;
	}

	/**
	* For Internal Use Only:  Set the address associated with the tokenized account.
	 */
	@Deprecated	
	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	* For Internal Use Only:  Set the ATM eligibility flag.
	 */
	@Deprecated	
	public void setAtmEligibleFlag(ATMEligibleFlag atm_eligible_flag) {
		this.atm_eligible_flag = atm_eligible_flag;
	}
	
	@Deprecated	
	public void setId(String id) {
		this.id = id;
	}
		
	@Deprecated	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public ATMEligibleFlag getAtmEligibleFlag() {
		return atm_eligible_flag;
	}
		
	public String getId() {
		return id;
	}
	
	public String getUrl() {
		return url;
	}

	@Deprecated	
	protected void setRetrieveFundingAccount(
			FundingAccounts retrieveFundingAccount) {		
		this.retrieveFundingAccount = retrieveFundingAccount;		
	}
	
	protected FundingAccounts getRetrieveFundingAccount() {		
		return retrieveFundingAccount;		
	}
	
	public CustomFields getCustomFields() {
		return customFields;
	}

	@Deprecated
	public void setCustomFields(CustomFields customFields) {
		this.customFields = customFields;
	}
	
	/**
	 * Sets only the listed fields; status, address, id, url and the path parameters stay unset, so
	 * forFundingAccount or forCustomer must be called before an operation that needs an id.
	 */
	public FundingAccount(String card_cvv_number,
			String account_holder_name, String nickname,
			String account_number, String aba_routing_number,
			FundingAccountSubtype account_subtype, String expiry_date,
			FundingAccountHolderType account_holder_type, CustomFields customFields) {
		this.card_cvv_number = card_cvv_number;
		this.account_holder_name = account_holder_name;
		this.nickname = nickname;
		this.account_number = account_number;
		this.aba_routing_number = aba_routing_number;
		this.account_subtype = account_subtype;
		this.expiry_date = expiry_date;
		this.account_holder_type = account_holder_type;
		// Goes through the deprecated setter, which only assigns the field, so the effect equals a
		// direct assignment.
		this.setCustomFields(customFields);
	}
	
	/**
	 * Overwrites every listed field, nulls included, on this same object and returns it for
	 * chaining; unlike the constructor it also sets status, and it leaves address, id, url and the
	 * parameter holders untouched.
	 */
	public FundingAccount withDetails(String card_cvv_number,
			String account_holder_name, String nickname,
			String account_number, FundingAccountStatus status, String aba_routing_number,
			FundingAccountSubtype account_subtype, String expiry_date,
			FundingAccountHolderType account_holder_type, CustomFields customFields) {
		this.card_cvv_number = card_cvv_number;
		this.account_holder_name = account_holder_name;
		this.nickname = nickname;
		this.account_number = account_number;
		this.status = status;
		this.aba_routing_number = aba_routing_number;
		this.account_subtype = account_subtype;
		this.expiry_date = expiry_date;
		this.account_holder_type = account_holder_type;
		this.setCustomFields(customFields);
		return this;
	}
	
	/**
	 * Starts a fresh PathParamData holding only the funding account id, replacing any path data
	 * set before.
	 */
	public FundingAccount(String ID_FUNDING_ACCOUNT) {		
		PathParamData pathParam = new PathParamData();
		pathParam.setIdFundingAccount(ID_FUNDING_ACCOUNT);
		this.setPathParamData(pathParam);		
	}
	
	public FundingAccount() {
		super();
	}

	public FundingAccount withAddress(Address address) {
		this.setAddress(address);
		return this;
	}	
	
	/**
	 * Reuses the existing path data when present, so a funding account id already set stays
	 * alongside the customer id; only a missing holder is replaced by a new one.
	 */
	public FundingAccount forCustomer(String ID_CUSTOMER) {		
		PathParamData pathParam = null;		
		if (pathParamData != null) {
			pathParam = getPathParamData();			
		} else {
			pathParam = new PathParamData();
		}
		pathParam.setIdCustomer(ID_CUSTOMER);		
		this.setPathParamData(pathParam);		
		return this;
	}	
	
	/**
	 * Keeps any requestor or client key already in the context and only changes the channel.
	 */
	public FundingAccount videChannel(String channel) {		
		
		InvocationContext invocationContext = null;
		
		if (getInvocationContext() != null) {
			invocationContext = getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setChannel(channel);

		this.setInvocationContext(invocationContext);		
		return this;
	}	

	/**
	 * Shared by createdBy, retrievedBy, updatedBy and deletedBy; all four write the same two
	 * context fields, so the last one called wins.
	 */
	private FundingAccount requestedBy(String requestor, RequestorType requestorType) {
		
		InvocationContext invocationContext = null;
		
		if(getInvocationContext() != null) {
			 invocationContext = getInvocationContext();
		} else {
			invocationContext = new InvocationContext();			
		}
		invocationContext.setRequestor(requestor);
		invocationContext.setRequestorType(requestorType);
		this.setInvocationContext(invocationContext);			
		return this;	
	}	

	public FundingAccount createdBy(String requestor, RequestorType requestorType) {		
		return requestedBy(requestor, requestorType);
	}	
		
	
	/**
	 * Writes the same client key into both the InvocationContext and the AuthContext, creating
	 * either one when absent and keeping its other settings.
	 */
	public FundingAccount forClient (String clientKey) {
		
		InvocationContext invocationContext = null;
		
		if(getInvocationContext() != null) {
		 invocationContext = getInvocationContext();
		} else {
		invocationContext = new InvocationContext();
		
		}
		invocationContext.setClientKey(clientKey);		
		AuthContext authContext = null;
		
		if(getAuthContext() != null){
			authContext = getAuthContext();
		}else{
			authContext = new AuthContext();
		}	
		authContext.setClientKey(clientKey);
		
		this.setInvocationContext(invocationContext);
		this.setAuthContext(authContext);		
		return this;	
	}	

	/**
	 * A null argument is swapped for an empty InvocationContext, so the getter calls below never
	 * dereference null; attributes, idempotent key and secret then come from that empty context.
	 */
	private FundingAccount withContext(InvocationContext invocationContext) {
				
		if (invocationContext == null) {
			invocationContext = new InvocationContext();			
		} 
		
		InvocationContext invocContext = null;
		if(getInvocationContext() != null) {
		 invocContext = getInvocationContext();
		} else {
			invocContext = new InvocationContext();
		}
		// Copies only these values from the caller's context; channel, requestor and client key
		// stay as set earlier by the fluent methods.
		invocContext.setAttributes(invocationContext.getAttributes());
		invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
		// Product is always forced to VELMELIX_PAYMENTS, whatever the caller supplied.
		invocContext.setProduct(Product.VELMELIX_PAYMENTS);
		
		AuthContext auth = null;
		if (getAuthContext() != null) {
			auth = getAuthContext();
		} else {
			auth = new AuthContext();
		}
		
		// The caller's secret becomes the signing key in the auth context, not in the invocation
		// context.
		auth.setClientSignatureKey(invocationContext.getSecret());
				
		
		// Resets the URL on every call, so a URL set earlier is replaced; the overloads taking a
		// flag or a URL overwrite it again afterwards.
		String url = String.format("%s://%s%s", "https", "api.paygateway.example",
		"/payments/v1");
		
		auth.setUrl(url);
		
		this.setAuthContext(auth);
				
		
		this.setInvocationContext(invocContext);
		
		// After these three checks none of the path, form or query parameter holders is null,
		// while existing ones keep their values.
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
	 * The liveMode true branch builds the same URL as the base withContext, so only false switches
	 * to a different host.
	 */
	private FundingAccount withContext(InvocationContext invocationContext,
			boolean liveMode) {
		// The public create, get, update and delete overloads that take a flag or URL all come
		// through here or the next method, so each such call logs this warning.
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		withContext(invocationContext);
		if (liveMode) {
			
			String url = String.format("%s://%s%s", "https", "api.paygateway.example",
			"/payments/v1");
			
			// getAuthContext cannot be null here because the withContext call just above always
			// sets one.
			this.getAuthContext().setUrl(url);
		} else {
			String url = String.format("%s://%s%s", "https", "sbapi.paygateway.example",
			"/payments/v1");
			
			this.getAuthContext().setUrl(url);
		}
		return this;
	}
	
	/**
	 * Same as the base withContext, except the auth URL is replaced by the caller's string as
	 * given, with no check.
	 */
	private FundingAccount withContext(InvocationContext invocationContext,
			String url) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		withContext(invocationContext);
		this.getAuthContext().setUrl(url);
		return this;
	}
	

	/**
	 * A new FundingAccountAdder is made per call; the result is whatever the adder returns for
	 * this request, not this object.
	 */
	private FundingAccount create() throws
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
					
		FundingAccountAdder addFundingAccount = new FundingAccountAdder();
		return addFundingAccount.addFundingAccount(this);
		
	}

	/**
	 * Context preparation must run before the private create, which sends whatever state this
	 * object holds at that moment.
	 */
	public FundingAccount create(InvocationContext invocationContext,
			boolean liveMode) throws
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
			
		withContext(invocationContext, liveMode);
		return create();
					
	}
	
	public FundingAccount create(
			InvocationContext invocationContext) throws
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext);
		return create();
	}
	
	public FundingAccount create(InvocationContext invocContext,
			String url) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		
		withContext(invocContext, url);
		return create();
	}
	
	/**
	 * Sends this object as the request, so the funding account id, and customer id if any, must
	 * already be in its path data.
	 */
	private FundingAccount get() throws 
	AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		
		FundingAccountGetter fundingAccountGetter = new FundingAccountGetter();
		return fundingAccountGetter.getFundingAccount(this);
	
	}
	
	public FundingAccount get(
	InvocationContext invocationContext, boolean liveMode) throws 
	AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
	
		withContext(invocationContext, liveMode);
		return get();
	
	}

	public FundingAccount get(
			InvocationContext invocationContext) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext);
		return get();		
	}
	
	public FundingAccount get(InvocationContext invocationContext,
			String url) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		
		withContext(invocationContext, url);
		return get();
	}	

	public FundingAccount retrievedBy(String requestor,
			RequestorType requestorType) {		
		return requestedBy(requestor, requestorType);		
	}
	
	/**
	 * Like forCustomer, it reuses existing path data, so a customer id set earlier is kept and
	 * only the funding account id is replaced.
	 */
	public FundingAccount forFundingAccount(String  Account_id) {
		
		PathParamData pathParam = null;
		
		if(getPathParamData() != null){
			pathParam = getPathParamData();
		}else{
			pathParam = new PathParamData();
		}
		
		pathParam.setIdFundingAccount(Account_id);
		this.setPathParamData(pathParam);
	
	return this;
}

	public FundingAccount updatedBy(String requestor,
			RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}
	
	public FundingAccount deletedBy(String requestor,
			RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}
	
	/**
	 * Delegates to a new FundingAccountUpdater with this object, so the fields set through
	 * withDetails or withAddress at this point are what it receives.
	 */
	private FundingAccount update() throws 
	AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
	
		FundingAccountUpdater fundingAccountUpdater = new FundingAccountUpdater();
		return fundingAccountUpdater.updateFundingAccount(this);

	}
	
	public FundingAccount update(
	InvocationContext invocationContext, boolean liveMode) throws 
	AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
	
		withContext(invocationContext, liveMode);
		return update();
	
	}

	public FundingAccount update(
			InvocationContext invocationContext) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext);
		return update();

	}
	
	public FundingAccount update(InvocationContext invocationContext,
			String url) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		
		withContext(invocationContext, url);
		return update();
	}		
	
	/**
	 * Uses the same path and context preparation as the other operations; withMemo can be called
	 * beforehand to place a comment on the request.
	 */
	private FundingAccount delete() throws 
		AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

			FundingAccountDeleter fundingAccountDelete = new FundingAccountDeleter();
			return fundingAccountDelete.deleteFundingAccount(this);        			            
	}	

	public FundingAccount delete(
			InvocationContext invocationContext, boolean liveMode) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		withContext(invocationContext, liveMode);
		return delete();

	}

	public FundingAccount delete(
			InvocationContext invocationContext) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		withContext(invocationContext);
		return delete();

	}

	public FundingAccount delete(InvocationContext invocationContext,
			String url) throws 
			AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		withContext(invocationContext, url);		
		return delete();
	}	

	/**
	 * Writes the comments field, the same field setComments writes, and returns this for chaining.
	 */
	public FundingAccount withMemo(String setDeleteComments) {
		this.setComments(setDeleteComments);
		return this;
	}
	
	/**
	 * Fetches the next page as a side effect when the local buffer is empty and the last page
	 * reported hasMoreResults as the string "true". Any failure during that fetch is logged and
	 * rethrown as an IllegalStateException, so it is not mistaken for the end of the results.
	 */
	@Override
	public boolean hasNext() {
		boolean hasNext = false;
		// With no page buffered yet, for example before any retrieval, this returns false and
		// fetches nothing.
		if(this.getRetrieveFundingAccount() != null) {
			// A non-empty buffer answers true at once, with no fetch.
			if(getRetrieveFundingAccount().getList() != null && getRetrieveFundingAccount().getList().size() > 0) {
				hasNext = true;
			}else if("true".equals(getRetrieveFundingAccount().getHasMoreResults())) {
				// The catch for Exception also takes NumberFormatException from populateQueryInfo
				// when toIndex is not numeric, rethrowing it as an IllegalStateException.
				try {
					// Must run before the retriever call so the query carries the query id and the
					// start index of the next page.
					populateQueryInfo();					
					FundingAccountRetriever fundingAccountRetriever = new FundingAccountRetriever();
					// Replaces the buffered page with the newly fetched one. An empty new page
					// ends the iteration.
					this.setRetrieveFundingAccount(fundingAccountRetriever.retrieveFundingAccountPage(this).getRetrieveFundingAccount());
					// For example, a fetched page with three items makes this true, and the next
					// three calls to next return them in order.
					hasNext = getRetrieveFundingAccount() != null && getRetrieveFundingAccount().getList() != null
							&& getRetrieveFundingAccount().getList().size() > 0;
				} catch (AuthenticationException e) {
					log.logError("AuthenticationException occured. ", e);
					throw new IllegalStateException("Failed to retrieve the next page of funding accounts.", e);
				} catch (MalformedInputException e) {
					log.logError("MalformedInputException occured. ", e);
					throw new IllegalStateException("Failed to retrieve the next page of funding accounts.", e);
				} catch (InvalidRequestException e) {
					log.logError("InvalidRequestException occured. ", e);
					throw new IllegalStateException("Failed to retrieve the next page of funding accounts.", e);
				} catch (ProcessingException e) {
					log.logError("ProcessingException occured. ", e);
					throw new IllegalStateException("Failed to retrieve the next page of funding accounts.", e);
				} catch (Exception e) {
					log.logError("Exception occured. ", e);
					throw new IllegalStateException("Failed to retrieve the next page of funding accounts.", e);
				}
			}
		}
		return hasNext;
	}
	
	// Points the query at the page following the last retrieved one.
	private void populateQueryInfo() {
		QueryParamData queryParamData = null;
		if(this.getQueryParamData() != null) {
			queryParamData = this.getQueryParamData();
		}else {
			queryParamData = new QueryParamData();
		}
		
		// Copies the query id from the last page so the next request continues the same query; a
		// null id is written through as null.
		if(getRetrieveFundingAccount().getQueryId() != null) {
			queryParamData.setQueryId(getRetrieveFundingAccount().getQueryId());
		}else {
			queryParamData.setQueryId(null);
		}
		
		if(getRetrieveFundingAccount().getToIndex() != null) {
			// For example, a last page with toIndex "25" yields fromIndex "26", so the next
			// request starts just after it.
			int fromIndex = Integer.parseInt(getRetrieveFundingAccount().getToIndex()) + 1 ;
			queryParamData.setFromIndex(fromIndex + "");
		}else {
			queryParamData.setFromIndex(null);
		}
		
		// Clearing toIndex leaves the end of the next page unset instead of reusing the end of the
		// previous one.
		queryParamData.setToIndex(null);
		this.setQueryParamData(queryParamData);
	}

	/**
	 * Returns the head of the buffered page and removes it; on an empty or missing buffer it
	 * returns null and fetches nothing, so callers must call hasNext first to pull in the next
	 * page.
	 */
	@Override
	public FundingAccount next() {
		FundingAccount fundingAccount = null;
		FundingAccounts fundingAccounts = this.getRetrieveFundingAccount();
		if(fundingAccounts != null && fundingAccounts.getList() != null && fundingAccounts.getList().size() > 0) {
			// The element is cast to FundingAccount, so the page list must hold FundingAccount
			// instances.
			fundingAccount = (FundingAccount) fundingAccounts.getList().get(0);
			this.setRetrieveFundingAccount(fundingAccounts);
			// Removing the head is what moves the iteration forward; without it every call would
			// return the same first element.
			this.remove();
		}
		return fundingAccount;
	}

	/**
	 * Removes the current head of the buffered list in place, so it affects the FundingAccounts
	 * page object itself; an empty or missing buffer leaves it unchanged.
	 */
	@Override
	public void remove() {
		if(this.getRetrieveFundingAccount() != null && this.getRetrieveFundingAccount().getList() != null && this.getRetrieveFundingAccount().getList().size() > 0) {
			this.getRetrieveFundingAccount().getList().remove(0);
		}
	}

		
}
