/*
 * Models a fee payment both as a retrieval request and as the result it yields. Chainable methods
 * (forClient, videChannel, retrievedBy, forCustomer) fill in the client key, channel, requestor
 * and path parameters on the contexts inherited from BaseRequest. Each of them reuses any context
 * already present and creates one only when missing, so the calls can be chained in any order. A
 * get overload then runs withContext, which merges the caller's InvocationContext, sets the
 * endpoint URL and ensures that empty parameter holders exist. Finally it passes this object to
 * FeePaymentGetter, whose return value is handed back to the caller.
 */
package com.velmelix.paymentsapi.client.fee.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.PaymentMethod;
import com.velmelix.paymentsapi.client.enums.PaymentScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentStatus;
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
import com.velmelix.paymentsapi.client.payments.model.Payments;
import com.velmelix.paymentsapi.client.util.LogUtil;

public class FeePayment extends BaseRequest {

  /**
   * Shared by all instances; used only to warn when the URL-overriding withContext variants run.
   */
  private static final AppLogger log = LogUtil.getLogger(FeePayment.class);

  private String payment_reference;    // payment_reference string

  /**
   * Data fields are plain Strings or model objects with no validation; amount and the dates are
   * kept as text, not parsed.
   */
  private String id;    	//assigned internal id
  private String amount;  //amount
  private String currency_code3d;
  private String payment_date;	//requested payment date
  private Fee fee;
  private Customer customer;
  private String card_cvv_number;
  private FundingAccount funding_account;
  private CustomerAccount customer_account;	
  private CustomFields custom_fields;
  private PaymentStatus status;
  private String confirmation_no;
  private String comments;
  private String deleted;
  private Payments retrievePayments;
  private String paymentEntryDate;
  /**
   * Capitalized unlike the other fields; setPaymentReturnDate and getPaymentReturnDate read and
   * write it directly.
   */
  private String PaymentReturnDate;
  private String returnCode;
  private PaymentMethod payment_method;
  private PaymentScheduleType payment_schedule_type;
  private String url;
  private PaymentAmountType paymnt_amount_type;
  private String payment_request_date;	
  private String expected_payment_settlement_date;
 
  /**
   * Has an undeprecated getter and setter, unlike most data fields below.
   */
  private PaymentNetworkResponse paymentNetworkResponse;


public PaymentNetworkResponse getPaymentNetworkResponse() {
	return paymentNetworkResponse;
}
public void setPaymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
	this.paymentNetworkResponse = paymentNetworkResponse;
}
public String getPaymentRequestDate() {
	return payment_request_date;
}

@Deprecated

public void setPaymentRequestDate(String payment_request_date) {
	this.payment_request_date = payment_request_date;
}

public String getExpectedPaymentSettlementDate() {
	return expected_payment_settlement_date;
}

@Deprecated

public void setExpectedPaymentSettlementDate(String expected_payment_settlement_date) {
	this.expected_payment_settlement_date = expected_payment_settlement_date;
}
public PaymentAmountType getPaymentAmountType() {
	return paymnt_amount_type;
}
@Deprecated
public void setPaymentAmountType(PaymentAmountType paymnt_amount_type) {
	this.paymnt_amount_type = paymnt_amount_type;
}
public PaymentMethod getPaymentMethod() {
	return payment_method;
}


public String getUrl() {
	return url;
}
@Deprecated
public void setUrl(String url) {
	this.url = url;
}
@Deprecated
public void setPaymentMethod(PaymentMethod payment_method) {
	this.payment_method = payment_method;
}
public PaymentScheduleType getPaymentScheduleType() {
	return payment_schedule_type;
}
@Deprecated
public void setPaymentScheduleType(PaymentScheduleType payment_schedule_type) {
	this.payment_schedule_type = payment_schedule_type;
}




@Deprecated
public void setPaymentEntryDate(String paymentEntryDate) {
	this.paymentEntryDate = paymentEntryDate;
}

@Deprecated
public void setPaymentReturnDate(String paymentReturnDate) {
	// No "this." is needed because the field name differs from the parameter in the case of its
	// first letter.
	PaymentReturnDate = paymentReturnDate;
}

@Deprecated
public void setReturnCode(String returnCode) {
	this.returnCode = returnCode;
}
public String getPaymentEntryDate() {
	return paymentEntryDate;
}

public String getPaymentReturnDate() {
	return PaymentReturnDate;
}

public String getReturnCode() {
	return returnCode;
}


/**
 * Protected, so only subclasses and classes in this package can set or read the retrieved
 * Payments.
 */
@Deprecated
protected void setRetrievePayments(Payments retrievePayments) {
	this.retrievePayments = retrievePayments;
}

protected Payments getRetrievePayments() {
	return retrievePayments;
}
@Deprecated
public void setDeleted(String deleted) {
	this.deleted = deleted;
}

public String getDeleted() {
	return deleted;
}

/**
 * @return the fee
 */
public Fee getFee() {
	return fee;
}
/**
 * @param fee the fee to set
 */
@Deprecated 
public void setFee(Fee fee) {
	this.fee = fee;
}
@Deprecated
public void setComments(String comments) {
	this.comments = comments;
}

public String getComments() {
	return comments;
}

@Deprecated 
public void setConfirmationNo(String confirmation_no) {
	this.confirmation_no = confirmation_no;
}

public String getConfirmationNo() {
	return confirmation_no;
}
@Deprecated 

public void setStatus(PaymentStatus status) {
	this.status = status;
}

public PaymentStatus getStatus() {
	return status;
}
@Deprecated 
public void setId(String id) {
	this.id = id;
}

public String getId() {
	return id;
}

@Deprecated 

public void setCustom_fields(CustomFields custom_fields) {
	this.custom_fields = custom_fields;
}

public CustomFields getCustom_fields() {
	return custom_fields;
}
public String getpaymentReference() {
	return payment_reference;
}


public String getAmount() {
	return amount;
}

public String getCurrencyCode3d() {
	return currency_code3d;
}


public String getPaymentDate() {
	return payment_date;
}

public Customer getCustomer() {
	return customer;
}


public String getCardCvvNumber() {
	return card_cvv_number;
}


public FundingAccount getFundingAccount() {
	return funding_account;
}


public CustomerAccount getCustomerAccount() {
	return customer_account;
}
@Deprecated 
public void setpaymentReference(String payment_reference) {
	this.payment_reference = payment_reference;
}

@Deprecated 
public void setAmount(String amount) {
	this.amount = amount;
}
@Deprecated 

public void setCurrencyCode3d(String currency_code3d) {
	this.currency_code3d = currency_code3d;
}

@Deprecated 
public void setPaymentDate(String payment_date) {
	this.payment_date = payment_date;
}

@Deprecated 
public void setCustomer(Customer customer) {
	this.customer = customer;
}

@Deprecated 

public void setCardCvvNumber(String card_cvv_number) {
	this.card_cvv_number = card_cvv_number;
} 

@Deprecated 
public void setFundingAccount(FundingAccount funding_account) {
	this.funding_account = funding_account;
}

@Deprecated 
public void setCustomerAccount(CustomerAccount customer_account) {
	this.customer_account = customer_account;
}


/**
 * Stores the id as the fee id in fresh path parameters that later drive the lookup. It does not
 * set the id field, so getId() stays null until a response fills it.
 */
public FeePayment(String id) {
	PathParamData pathParam = new PathParamData();
	pathParam.setIdFee(id);
	setPathParamData(pathParam);  
}
/**
 * Leaves all contexts and parameter holders unset; withContext creates empty parameter holders
 * before get runs.
 */
public FeePayment() {}

/**
 * Writes the same client key to both the invocation and auth contexts.
 */
public FeePayment forClient(String clientKey) {
	InvocationContext invocationContext = null;

	// Reuses an existing context so that a channel or requestor set earlier is kept.
	if(getInvocationContext() != null) {
		invocationContext = getInvocationContext();
	}else {
		invocationContext = new InvocationContext();
	}
	invocationContext.setClientKey(clientKey);

	AuthContext authContext = null;

	if(getAuthContext() != null) {
		authContext = getAuthContext();
	}else {
		authContext = new AuthContext();
	}
	authContext.setClientKey(clientKey);

	// Needed when new contexts were created above; for existing ones it reassigns the same object.
	setInvocationContext(invocationContext);
	setAuthContext(authContext);
	return this;

  }
/**
 * Sets only the channel, leaving the client key and requestor already on the context unchanged.
 */
public FeePayment videChannel(String channel) {
	InvocationContext invocationContext = null;

	if(getInvocationContext() != null) {
		invocationContext = getInvocationContext();
	}else {
		invocationContext = new InvocationContext();
	}
	invocationContext.setChannel(channel);
	setInvocationContext(invocationContext);

	return this;
  }


/**
 * Private and reached only through retrievedBy, which gives the public call a retrieval-specific
 * name.
 */
private FeePayment requestedBy(String requestor, RequestorType requestorType) {
	InvocationContext invocationContext = null;

	if(getInvocationContext() != null) {
		invocationContext = getInvocationContext();
	}else {
		invocationContext = new InvocationContext();
	}
	invocationContext.setRequestor(requestor);
	invocationContext.setRequestorType(requestorType);
	setInvocationContext(invocationContext);

	return this;
  }

public FeePayment retrievedBy(String requestor, RequestorType requestorType) {
	return requestedBy(requestor,requestorType);
}

/**
 * Merges the caller's context into this request rather than replacing it, so the client key,
 * channel and requestor set by the builder calls survive. It fixes the product, copies the
 * caller's secret into the auth signature key and points the auth URL at the live endpoint.
 */
private FeePayment withContext(InvocationContext invocationContext) {

	// A null argument is replaced by a fresh context, so the reads below cannot throw
	// NullPointerException.
	if(invocationContext == null) {
		invocationContext = new InvocationContext();
	}
	InvocationContext invocContext = null;

	if(getInvocationContext() != null) {
		invocContext = getInvocationContext();
	}else {
		invocContext = new InvocationContext();
	}

	// Only attributes and the idempotency key are copied; other fields of the argument are
	// ignored.
	invocContext.setAttributes(invocationContext.getAttributes());
	invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
	// Always overwrites any product set earlier, whatever the caller passed.
	invocContext.setProduct(Product.VELMELIX_PAYMENTS);

	AuthContext auth = null;

	if(getAuthContext() != null) {
		auth = getAuthContext();
	}else {
		auth = new AuthContext();
	}

	// The secret lives on the invocation context passed in but is stored on the auth context.
	auth.setClientSignatureKey(invocationContext.getSecret());

	// Joins scheme, host and path into one URL string; the two-argument overloads overwrite it
	// afterwards.
	String url = String.format("%s://%s%s", "https", "api.paymentservice.example", "/payments/v1");
	auth.setUrl(url);

	setAuthContext(auth);


	setInvocationContext(invocContext);

	// Each missing holder becomes an empty one, so the getter receives non-null path, form and
	// query data. The fee id from the constructor is kept because an existing holder is not
	// replaced.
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
 * Logs a warning on every call, then runs the base setup and replaces its URL. True keeps the live
 * host, and false switches to the sandbox host with the same path.
 */
private FeePayment withContext(InvocationContext invocationContext, boolean liveMode) {
	
	log.logWarn( "This method for testing purpose only. Please use the methods published in document");

	withContext(invocationContext);

	if(liveMode) {

		String url = String.format("%s://%s%s", "https", "api.paymentservice.example", "/payments/v1");
		getAuthContext().setUrl(url);
	}else {
		String url = String.format("%s://%s%s", "https", "sandbox-api.paymentservice.example", "/payments/v1");
		getAuthContext().setUrl(url);
	}

	return this;
  }

/**
 * Runs the base setup, then uses the given URL verbatim with no format check; a null argument is
 * stored as null.
 */
private FeePayment withContext(InvocationContext invocationContext, String url) {	
	log.logWarn( "This method for testing purpose only. Please use the methods published in document");

	withContext(invocationContext);
	getAuthContext().setUrl(url);
	return this;
  }


/**
 * Builds a new FeePaymentGetter on each call and passes this configured request to it. Any of the
 * four checked exceptions propagate unchanged.
 */
private FeePayment get() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
	FeePaymentGetter feePaymentGetter = new FeePaymentGetter();
	return feePaymentGetter.getFeePayment(this);
  }



/**
 * Public entry that chooses the live or sandbox endpoint through liveMode and logs the warning
 * each time.
 */
public FeePayment get(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException  {
	withContext(invocationContext, liveMode);
	return get();
  }

/**
 * Default entry: always targets the live endpoint and logs no warning.
 */
public FeePayment get(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException  {
	withContext(invocationContext);
	return get();
  }

/**
 * Sends the request to an arbitrary base URL and logs the warning first.
 */
public FeePayment get(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException  {
	withContext(invocationContext, url);
	return get();
  }

/**
 * Adds the customer id to the existing path parameters, so a fee id set by the constructor stays
 * on the same object.
 */
public FeePayment forCustomer(String idCustomer) {
	PathParamData pathParam = null;

	if(getPathParamData() != null) {
		pathParam = getPathParamData();
	}else {
		pathParam = new PathParamData();
	}
	pathParam.setIdCustomer(idCustomer);
	setPathParamData(pathParam);
	return this;
  }
}
