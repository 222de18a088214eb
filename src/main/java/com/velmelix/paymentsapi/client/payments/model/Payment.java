package com.velmelix.paymentsapi.client.payments.model;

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
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.Iterator;

/**
 * Class to store the field information for the Payment.
 * 
 */
public class Payment extends BaseRequest implements Iterator<Payment> {
	/**
	 * Static and shared by all instances. Used by the overloads that log a warning and by hasNext
	 * to report fetch failures.
	 */
	private static final AppLogger log = LogUtil.getLogger(Payment.class);

	private String payment_reference;
	private String id;
	private String amount;
	private String currency_code3d;
	private String payment_date;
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
	/**
	 * Page buffer for iteration. hasNext refills it, while next and remove consume it from index
	 * 0.
	 */
	private Payments retrievePayments;
	private String paymentEntryDate;
	private String PaymentReturnDate;
	private String returnCode;
	private PaymentMethod payment_method;
	private PaymentScheduleType payment_schedule_type;
	private String url;
	private PaymentAmountType paymnt_amount_type;
	private String payment_request_date;
	private String expected_payment_settlement_date;
	private PaymentNetworkResponse paymentNetworkResponse;

	/**
	 * @return the payment_request_date
	 */
	public String getPaymentRequestDate() {
		return payment_request_date;
	}

	/**
	 * 
	 * @param payment_request_date the payment request date to set
	 */
	@Deprecated
	public void setPaymentRequestDate(String payment_request_date) {
		this.payment_request_date = payment_request_date;
	}

	/**
	 * @return the expected_payment_settlement_date
	 */
	public String getExpectedPaymentSettlementDate() {
		return expected_payment_settlement_date;
	}

	/**
	 * SetExpectedPaymentSettlementDate
	 * 
	 * @param expected_payment_settlement_date
	 */
	@Deprecated
	public void setExpectedPaymentSettlementDate(String expected_payment_settlement_date) {
		this.expected_payment_settlement_date = expected_payment_settlement_date;
	}

	/**
	 * get paymentAmountType
	 * 
	 */
	public PaymentAmountType getPaymentAmountType() {
		return paymnt_amount_type;
	}

	/**
	 * 
	 * @param paymnt_amount_type the payment amount type to set
	 */
	@Deprecated
	public void setPaymentAmountType(PaymentAmountType paymnt_amount_type) {
		this.paymnt_amount_type = paymnt_amount_type;
	}

	/**
	 * Getter method for getting payment method
	 * 
	 */
	public PaymentMethod getPaymentMethod() {
		return payment_method;
	}

	/**
	 * get Url
	 * 
	 */
	public String getUrl() {

		return url;
	}

	/**
	 * set Url
	 * 
	 */
	@Deprecated
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Setter Method for setting payment method
	 * 
	 */
	@Deprecated
	public void setPaymentMethod(PaymentMethod payment_method) {
		this.payment_method = payment_method;
	}

	/**
	 * Getter method for getting payment schedule type
	 * 
	 */
	public PaymentScheduleType getPaymentScheduleType() {
		return payment_schedule_type;
	}

	/**
	 * Setter method for setting payment schedule type
	 * 
	 */
	@Deprecated
	public void setPaymentScheduleType(PaymentScheduleType payment_schedule_type) {
		this.payment_schedule_type = payment_schedule_type;
	}

	/**
	 * Setter method to set payment entry date
	 * 
	 * @param paymentEntryDate the payment entry date to set
	 */
	@Deprecated
	public void setPaymentEntryDate(String paymentEntryDate) {
		this.paymentEntryDate = paymentEntryDate;
	}

	/**
	 * Setter method to set payment Return date
	 * 
	 * @param paymentReturnDate the payment return date to set
	 */
	@Deprecated
	public void setPaymentReturnDate(String paymentReturnDate) {
		// The field name starts upper case, so it differs from the parameter and needs no this
		// qualifier.
		PaymentReturnDate = paymentReturnDate;
	}

	/**
	 * Setter method to set payment Return code
	 * 
	 * @param returnCode the return code to set
	 */
	@Deprecated
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * Getter method for getting payment entry date
	 * 
	 * @return the paymentEntryDate
	 */
	public String getPaymentEntryDate() {
		return paymentEntryDate;
	}

	/**
	 * Getter method for getting payment return date
	 * 
	 * @return the paymentReturnDate
	 */
	public String getPaymentReturnDate() {
		return PaymentReturnDate;
	}

	/**
	 * Getter method for getting payment return code
	 * 
	 * @return the returnCode
	 */
	public String getReturnCode() {
		return returnCode;
	}

	/**
	 * Setter method to set retrieve payments details
	 * 
	 * @param retrievePayments setter for retrievePayment
	 */
	@Deprecated
	protected void setRetrievePayments(Payments retrievePayments) {
		this.retrievePayments = retrievePayments;

	}

	/**
	 * Getter method for getting a list of payments
	 * 
	 * @return the retrieve Payments
	 */
	protected Payments getRetrievePayments() {
		return this.retrievePayments;
	}

	/**
	 * Setter method to set the deleted flag
	 * 
	 * @param deleted the deleted value to set
	 */
	@Deprecated
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * Getter method to get the deleted flag
	 * 
	 * @return the deleted value
	 */
	public String getDeleted() {
		return this.deleted;
	}

	/**
	 * Getter method to get fee details for this payment
	 * 
	 * @return the fee
	 */
	public Fee getFee() {
		return fee;
	}

	/**
	 * Setter method to set Fee object
	 * 
	 * @param fee the fee to set
	 */
	@Deprecated
	public void setFee(Fee fee) {
		this.fee = fee;
	}

	/**
	 * Setter method to set comments for the payment
	 * 
	 * @param comments getter & setter for comments
	 */
	@Deprecated
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Getter method to get comments info
	 * 
	 * @return the comments
	 */
	public String getComments() {
		return this.comments;
	}

	/**
	 * Setter method to set confirmation number info
	 * 
	 * @param confirmation_no the confirmation number to set
	 */
	@Deprecated
	public void setConfirmationNo(String confirmation_no) {
		this.confirmation_no = confirmation_no;
	}

	/**
	 * Getter method to get confimation number for each payment
	 * 
	 * @return the confirmationNo
	 */
	public String getConfirmationNo() {
		return this.confirmation_no;
	}

	/**
	 * Setter method to set status info
	 * 
	 * @param status the status to set getter & setter for status
	 */
	@Deprecated
	public void setStatus(PaymentStatus status) {
		this.status = status;
	}

	/**
	 * Getter method to get status info for this payment.
	 * 
	 * @return the status
	 */
	public PaymentStatus getStatus() {
		return status;
	}

	/**
	 * Setter method to set Id info
	 * 
	 * @param id the id to set getter & setter for Id
	 */
	@Deprecated
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Getter method to get id info
	 * 
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setter method to set custom field info
	 * 
	 * @param custom_fields the custom_fields to set getter & setter for custom
	 *                      fields
	 */
	@Deprecated
	public void setCustom_fields(CustomFields custom_fields) {
		this.custom_fields = custom_fields;
	}

	/**
	 * Getter method to get custom field info
	 * 
	 * @return the custom_fields
	 */
	public CustomFields getCustom_fields() {
		return custom_fields;
	}

	/**
	 * Getter method to get payment reference info
	 * 
	 * @return the payment_reference
	 */
	public String getpaymentReference() {
		return payment_reference;
	}

	/**
	 * Getter method to get amount info.
	 * 
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * Getter method to get currency info
	 * 
	 * @return the currency_code3d
	 */
	public String getCurrencyCode3d() {
		return currency_code3d;
	}

	/**
	 * Getter method to get payment date info
	 * 
	 * @return the payment_date
	 */
	public String getPaymentDate() {
		return payment_date;
	}

	/**
	 * Getter method to get Customer information
	 * 
	 * @return the customer
	 */
	public Customer getCustomer() {
		return customer;
	}

	/**
	 * Getter method to get CVV number info of credit cards.
	 * 
	 * @return the card_cvv_number
	 */
	public String getCardCvvNumber() {
		return card_cvv_number;
	}

	/**
	 * Getter method to get funding account information for this payment.
	 * 
	 * @return the funding_account
	 */
	public FundingAccount getFundingAccount() {
		return funding_account;
	}

	/**
	 * Getter method to get customer account information.
	 * 
	 * @return the customer_account
	 */
	public CustomerAccount getCustomerAccount() {
		return customer_account;
	}

	/**
	 * Setter method to set Payment reference info
	 * 
	 * @param payment_reference the payment_reference to set getter & setter for
	 *                          payment reference
	 */
	@Deprecated
	public void setpaymentReference(String payment_reference) {
		this.payment_reference = payment_reference;
	}

	/**
	 * Setter method to set amount info.
	 * 
	 * @param amount the amount to set getter & setter for amount
	 */
	@Deprecated
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Setter method to set currency info
	 * 
	 * @param currency_code3d the currency_code3d to set getter & setter for
	 *                        currency
	 */
	@Deprecated
	public void setCurrencyCode3d(String currency_code3d) {
		this.currency_code3d = currency_code3d;
	}

	/**
	 * Setter method to set payment date for this payment.
	 * 
	 * @param payment_date the payment_date to set getter & setter for payment date
	 */
	@Deprecated
	public void setPaymentDate(String payment_date) {
		this.payment_date = payment_date;
	}

	/**
	 * Setter method to set Customer info
	 * 
	 * @param customer the customer to set
	 */
	@Deprecated
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * Setter method to set CVV number info for credit cards.
	 * 
	 * @param card_cvv_number the card_cvv_number to set getter & setter for card
	 *                        cvv number
	 */
	@Deprecated
	public void setCardCvvNumber(String card_cvv_number) {
		this.card_cvv_number = card_cvv_number;
	}

	/**
	 * Setter method to set funding account information for payment getter &
	 * setter for funding account
	 * 
	 * @param funding_account the funding_account to set
	 */
	@Deprecated
	public void setFundingAccount(FundingAccount funding_account) {
		this.funding_account = funding_account;
	}

	/**
	 * Setter method to set customer account information for payment getter &
	 * setter for customer account
	 * 
	 * @param customer_account the customer_account to set
	 */
	@Deprecated
	public void setCustomerAccount(CustomerAccount customer_account) {
		this.customer_account = customer_account;
	}

	/**
	 * This constructor is used for creating a new payment.
	 * 
	 * @param payment_reference    The payment reference
	 * @param amount               The amount to be charged
	 * @param payment_date         The payment date
	 * @param card_cvv_number      The card CVV number
	 * @param custom_fields        Custom field values
	 * @param paymnt_amount_type   The payment amount type
	 * @param payment_request_date The payment request date
	 */
	public Payment(String payment_reference, String amount, String payment_date, String card_cvv_number,
			CustomFields custom_fields, PaymentAmountType paymnt_amount_type, String payment_request_date) {

		// No path parameters or contexts are set here. Customer and accounts come from
		// forCustomer, fromAccount and toAccount.
		this.payment_reference = payment_reference;
		this.amount = amount;
		this.payment_date = payment_date;
		this.card_cvv_number = card_cvv_number;
		this.custom_fields = custom_fields;
		this.paymnt_amount_type = paymnt_amount_type;
		this.payment_request_date = payment_request_date;

	}

	/**
	 * Sets the fee for this payment
	 * 
	 * @return this instance
	 */

	public Payment withFee(Fee fee) {
		this.fee = fee;
		return this;
	}

	/**
	 * Sets the fields to be updated
	 * 
	 * @param amount               :Payment amount
	 * @param payment_date         :To update payment date
	 * @param card_cvv_number      :To update the card CVV number
	 * @param paymnt_amount_type   :To update Payment amount type
	 * @param payment_request_date :To update payment request date
	 * @param custom_fields        :Custom field values list
	 */
	public Payment withDetails(String amount, String payment_date, String card_cvv_number,
			PaymentAmountType paymnt_amount_type, String payment_request_date,
			CustomFields custom_fields) {
		// Overwrites all six fields, with null too. Values that should stay must be passed again.
		this.amount = amount;
		this.payment_date = payment_date;
		this.card_cvv_number = card_cvv_number;
		this.paymnt_amount_type = paymnt_amount_type;
		this.payment_request_date = payment_request_date;
		this.custom_fields = custom_fields;
		return this;

	}
	/**
	 * Constructor for an existing payment
	 * 
	 * @param ID_PAYMENT the payment id to set
	 */

	public Payment(String ID_PAYMENT) {
		// Reuses path parameter data the base class already holds, otherwise creates it. Only the
		// payment id is set; all body fields stay null.
		PathParamData pathParam = null;
		if (this.getPathParamData() != null) {
			pathParam = this.getPathParamData();
		} else {
			pathParam = new PathParamData();
		}

		pathParam.setIdPayment(ID_PAYMENT);

		this.setPathParamData(pathParam);

	}

	/**
	 * Default constructor for Payment
	 */

	public Payment() {
	}

	/**
	 * Sets the funding account of the payment
	 * 
	 * @param fundingAccount : Funding account
	 * @return this instance
	 */
	public Payment fromAccount(FundingAccount fundingAccount) {

		// Only the id from the given account's path parameters is copied. It goes onto this
		// payment's funding account, and an existing one is reused with its other fields kept. If
		// the given account has no path parameters, the id stays as it was. A null argument throws
		// NullPointerException.
		FundingAccount fundingacct = null;
		if (this.getFundingAccount() != null) {
			fundingacct = this.getFundingAccount();
		} else {
			fundingacct = new FundingAccount();
		}

		if (fundingAccount.getPathParamData() != null) {

			fundingacct.setId(fundingAccount.getPathParamData().getIdFundingAccount());

		}
		this.setFundingAccount(fundingacct);
		return this;
	}

	/**
	 * Sets the customer account of the payment
	 * 
	 * @param customerAccount : Customer account
	 * @return this instance
	 */
	public Payment toAccount(CustomerAccount customerAccount) {

		// Same rules as fromAccount: only the customer account id from the argument's path
		// parameters is copied, and an existing customer account is reused. A null argument throws
		// NullPointerException.
		CustomerAccount custAcct = null;

		if (this.getCustomerAccount() != null) {
			custAcct = this.getCustomerAccount();
		} else {
			custAcct = new CustomerAccount();
		}
		if (customerAccount.getPathParamData() != null) {

			custAcct.setId(customerAccount.getPathParamData().getIdCustomerAccount());

		}

		this.setCustomerAccount(custAcct);
		return this;
	}

	/**
	 * Sets the invocation context channel
	 * 
	 * @param channel : invocation context channel
	 * @return this instance
	 */
	public Payment videChannel(String channel) {
		// Reuses any existing invocation context, so the requestor and client key set earlier are
		// kept; only the channel changes.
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
	 * Sets the requestor on the invocation context
	 * 
	 * @param requestor     : invocation context requestor
	 * @param requestorType : invocation context request type
	 * @return this instance
	 */
	private Payment requestedBy(String requestor, RequestorType requestorType) {

		// createdBy, updatedBy, deletedBy and retrievedBy all land here and behave identically. A
		// later call overwrites the requestor and type set by an earlier one.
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
	 * Sets the requestor creating the payment
	 * 
	 * @param requestor     : invocation context requestor
	 * @param requestorType : invocation context request type
	 * @return this instance
	 */
	public Payment createdBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	/**
	 * Sets the requestor updating the payment
	 *
	 * @param requestor     : invocation context requestor
	 * @param requestorType : invocation context request type
	 * @return this instance
	 */
	public Payment updatedBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	/**
	 * Sets the requestor deleting the payment
	 * 
	 * @param requestor     : invocation context requestor
	 * @param requestorType : invocation context request type
	 * @return this instance
	 */
	public Payment deletedBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	/**
	 * Sets the client key on the invocation and auth contexts
	 * 
	 * @param clientKey : the client key
	 * @return this instance
	 */
	public Payment forClient(String clientKey) {
		// The same key is written to both the invocation and the auth context. Any earlier
		// requestor or channel on the invocation context is kept.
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

	/**
	 * Sets the requestor retrieving the payment
	 * 
	 * @param requestor     : invocation context requestor
	 * @param requestorType : invocation context request type
	 * @return this instance
	 */
	public Payment retrievedBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	/**
	 * Prepares the invocation and auth contexts and the parameter data for a
	 * request against the live endpoint
	 */
	private Payment withContext(InvocationContext invocationContext) {
		if (invocationContext == null) {
			invocationContext = new InvocationContext();
		}

		InvocationContext invocContext = null;
		if (this.getInvocationContext() != null) {
			invocContext = this.getInvocationContext();
		} else {
			invocContext = new InvocationContext();
		}

		invocContext.setAttributes(invocationContext.getAttributes());
		invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
		invocContext.setProduct(Product.VELMELIX_PAYMENTS);

		AuthContext auth = null;
		if (this.getAuthContext() != null) {
			auth = this.getAuthContext();
		} else {
			auth = new AuthContext();
		}

		// The caller's secret becomes the client signature key. The client key itself comes only
		// from forClient and is not touched here.
		auth.setClientSignatureKey(invocationContext.getSecret());
		// Always the live base. The overloads taking a flag or a URL replace it, so they must call
		// this method first.
		String url = String.format("%s://%s%s", "https", "api.velmelix.com", "/payments/v1");
		auth.setUrl(url);

		this.setAuthContext(auth);
		this.setInvocationContext(invocContext);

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
	 * Runs the base setup first because it always installs the live URL. The flag then picks the
	 * live or the sandbox host. A warning is logged on every call.
	 */
	private Payment withContext(InvocationContext invocationContext, boolean liveMode) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		this.withContext(invocationContext);
		if (liveMode) {
			String url = String.format("%s://%s%s", "https", "api.velmelix.com", "/payments/v1");
			this.getAuthContext().setUrl(url);
		} else {
			String url = String.format("%s://%s%s", "https", "sbapi.velmelix.com", "/payments/v1");
			this.getAuthContext().setUrl(url);
		}
		return this;
	}

	/**
	 * The given URL replaces the live one after the base setup and is used as given. A warning is
	 * logged on every call.
	 */
	private Payment withContext(InvocationContext invocationContext, String url) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		this.withContext(invocationContext);
		this.getAuthContext().setUrl(url);
		return this;
	}

	/**
	 * Method to create payment
	 * 
	 * @return the payment information
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @throws AuthenticationException
	 * @throws ProcessingException
	 */
	private Payment create() throws AuthenticationException, MalformedInputException, InvalidRequestException,
			ProcessingException {
		// Every public create overload prepares the contexts first and then routes here. A new
		// creator is used per call.
		PaymentCreator paymentCreator = new PaymentCreator();
		return paymentCreator.createPayment(this);
	}

	/**
	 * Method for creating payment object for live mode parameter.
	 * 
	 * @param invocationContext
	 * @param liveMode
	 * @return the created payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment create(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return create();
	}

	/**
	 * Method for creating Payment
	 * 
	 * @return the created payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment create(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return create();
	}

	/**
	 * Method for creating Payment
	 * 
	 * @param invocationContext
	 * @param url
	 * @return the created payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment create(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return create();
	}

	/**
	 * Method to Retrieve Payment information
	 * 
	 * @return the payment information
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @throws AuthenticationException
	 * @throws ProcessingException
	 */
	private Payment get() throws AuthenticationException, MalformedInputException, InvalidRequestException,
			ProcessingException {
		// Every public get overload prepares the contexts first and then routes here.
		PaymentGetter paymentGetter = new PaymentGetter();
		return paymentGetter.getPayment(this);
	}

	/**
	 * Method for getting payment for live mode
	 * 
	 * @param invocationContext
	 * @param liveMode
	 * @return the payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment get(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return get();
	}

	/**
	 * Method for getting payment
	 * 
	 * @return the payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment get(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return get();
	}

	/**
	 * Sets the comments of the payment
	 * 
	 * @return this instance
	 */
	public Payment withMemo(String setDeleteComments) {
		// Writes the text to the same comments field that setComments and getComments use.
		this.setComments(setDeleteComments);
		return this;
	}

	/**
	 * Method for getting payment
	 * 
	 * @param invocationContext
	 * @param url
	 * @return the payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment get(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return get();
	}

	/**
	 * Method to update Payment information
	 * 
	 * @return the update payment information
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @throws AuthenticationException
	 * @throws ProcessingException
	 */
	private Payment update() throws AuthenticationException, MalformedInputException, InvalidRequestException,
			ProcessingException {
		// Every public update overload prepares the contexts first and then routes here.
		PaymentUpdater paymentUpdater = new PaymentUpdater();
		return paymentUpdater.updatePayment(this);
	}

	/**
	 * Method for updating payment object for live mode parameter.
	 * 
	 * @param invocationContext
	 * @param liveMode
	 * @return the updated payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment update(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return update();
	}

	/**
	 * Method for updating Payment
	 * 
	 * @return the updated payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment update(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return update();
	}

	/**
	 * Method for updating Payment
	 * 
	 * @param invocationContext
	 * @param url
	 * @return the updated payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment update(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return update();
	}

	/**
	 * Method to Delete payment
	 * 
	 * @return the payment information
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @throws AuthenticationException
	 * @throws ProcessingException
	 */
	private Payment delete() throws AuthenticationException, MalformedInputException, InvalidRequestException,
			ProcessingException {
		// Every public delete overload prepares the contexts first and then routes here.
		PaymentDeleter paymentDeleter = new PaymentDeleter();
		return paymentDeleter.deletePayment(this);
	}

	/**
	 * Method for deleting payment object for live mode parameter.
	 * 
	 * @param invocationContext
	 * @param liveMode
	 * @return the deleted payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment delete(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return delete();
	}

	/**
	 * Method for deleting Payment
	 * 
	 * @return the deleted payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment delete(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return delete();
	}

	/**
	 * Method for deleting Payment
	 * 
	 * @param invocationContext
	 * @param url
	 * @return the deleted payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment delete(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return delete();
	}

	/**
	 * Sets the customer of the payment
	 * 
	 * @param ID_CUSTOMER ID of the customer
	 */
	public Payment forCustomer(String ID_CUSTOMER) {

		// The customer id goes both into the path parameters and onto the payment's Customer. An
		// existing Customer is reused, so its other fields are kept.
		PathParamData pathParam = null;
		if (this.getPathParamData() != null) {
			pathParam = this.getPathParamData();
		} else {
			pathParam = new PathParamData();
		}

		pathParam.setIdCustomer(ID_CUSTOMER);

		this.setPathParamData(pathParam);
		Customer customer;
		if (getCustomer() != null) {
			customer = getCustomer();
		} else {
			customer = new Customer();
		}

		customer.setId(ID_CUSTOMER);

		this.setCustomer(customer);

		return this;
	}

	/**
	 * Iterates over a buffered page held in retrievePayments. Returns true while that buffer has
	 * entries. When the buffer is null or empty, and the server flagged more results with exactly
	 * "true" (case-sensitive, null-safe), it fetches the next page and replaces the buffer. Any
	 * failure during the fetch, including a NumberFormatException from the index parse, is
	 * logged and rethrown as an IllegalStateException, so a failed fetch is not mistaken for the
	 * end of results.
	 */
	@Override
	public boolean hasNext() {
		boolean hasNext = false;
		if (this.getRetrievePayments() != null) {
			if ((this.getRetrievePayments().getList() != null) && (this.getRetrievePayments().getList().size() > 0)) {
				hasNext = true;
			} else if ("true".equals(this.getRetrievePayments().HasMoreResults())) {
				try {
					// Must run before the retriever, which is handed this object and so sees the
					// rewritten paging parameters.
					populateQueryInfo();

					PaymentRetriever paymentRetriever = new PaymentRetriever();
					this.setRetrievePayments(paymentRetriever.retrievePayment(this).getRetrievePayments());
					// An empty new page ends the iteration.
					hasNext = this.getRetrievePayments() != null && this.getRetrievePayments().getList() != null
							&& this.getRetrievePayments().getList().size() > 0;
				} catch (AuthenticationException e) {
					log.logError("AuthenticationException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of payments.", e);
				} catch (MalformedInputException e) {
					log.logError("MalformedInputException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of payments.", e);
				} catch (InvalidRequestException e) {
					log.logError("InvalidRequestException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of payments.", e);
				} catch (ProcessingException e) {
					log.logError("ProcessingException occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of payments.", e);
				} catch (Exception e) {
					log.logError("Exception occured. ", e);
					throw new IllegalStateException("Unable to retrieve the next page of payments.", e);
				}
			}
		}
		return hasNext;
	}

	/**
	 * Rewrites the query parameters for a follow-up page request. Existing holders are reused,
	 * otherwise a new one is created. Requires getRetrievePayments() to be non-null.
	 */
	private void populateQueryInfo() {
		QueryParamData queryParamData = null;
		if (this.getQueryParamData() != null) {
			queryParamData = this.getQueryParamData();
		} else {
			queryParamData = new QueryParamData();
		}

		// Filters are cleared so the follow-up request is driven only by the query id and the
		// start index.
		queryParamData.setIdCustomerAccount(null);
		queryParamData.setIdFundingAccount(null);
		queryParamData.setConfirmationNumber(null);
		queryParamData.setPaymentStatus(null);
		queryParamData.setPaymentScheduleType(null);
		queryParamData.setFromDate(null);
		queryParamData.setToDate(null);


		if (this.getRetrievePayments().getQueryId() != null) {
			queryParamData.setQueryId(this.getRetrievePayments().getQueryId());
		} else {
			queryParamData.setQueryId(null);
		}

		if (this.getRetrievePayments().getToIndex() != null) {

			// The next page starts right after the previous one ends: toIndex "25" becomes
			// fromIndex "26". A non-numeric or out-of-int-range value throws
			// NumberFormatException.
			int fromIndex = Integer.parseInt(this.getRetrievePayments().getToIndex()) + 1;
			queryParamData.setFromIndex(fromIndex + "");
		} else {
			queryParamData.setFromIndex(null);
		}

		// Only the start of the next page is sent; its end is left open.
		queryParamData.setToIndex(null);

		this.setQueryParamData(queryParamData);
	}

	/**
	 * Returns and drops the head of the buffered page, or null when the buffer is absent or empty.
	 * It never fetches, so call hasNext first to load the next page. The cast assumes the list
	 * holds Payment instances.
	 */
	@Override
	public Payment next() {
		Payment payment = null;
		Payments payments = getRetrievePayments();
		if ((payments != null) && (payments.getList() != null) && (payments.getList().size() > 0)) {
			payment = (Payment) payments.getList().get(0);
			// Stores back the same Payments instance. The element is read before remove() drops
			// index 0, so this order must be kept.
			this.setRetrievePayments(payments);
			this.remove();
		}
		return payment;
	}

	/**
	 * Drops the head of the buffered page and does nothing when there is no buffer or it is empty.
	 * next() relies on this to advance.
	 */
	@Override
	public void remove() {
		if ((this.getRetrievePayments() != null) && (this.getRetrievePayments().getList() != null)
				&& (this.getRetrievePayments().getList().size() > 0)) {
			this.getRetrievePayments().getList().remove(0);
		}
	}
	/**
	 * @return the paymentNetworkResponse
	 */
	public PaymentNetworkResponse getPaymentNetworkResponse() {
		return paymentNetworkResponse;
	}

	/**
	 * @param paymentNetworkResponse the paymentNetworkResponse to set
	 */
	public void setPaymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
		this.paymentNetworkResponse = paymentNetworkResponse;
	}

}
