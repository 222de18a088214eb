package com.velmelix.paymentsapi.client.customer.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccounts;
import com.velmelix.paymentsapi.client.enums.CustomerStatus;
import com.velmelix.paymentsapi.client.enums.Gender;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccounts;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.payments.model.Payments;
import com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetups;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.Iterator;

/*
 * Customer Model class holds data for different operations like create,
 * retrieve, update & get.
 * 
*/
public class Customer extends BaseRequest implements Iterator<Customer> {

	/**
	 * Used by the test-only withContext overloads and by hasNext to log page-fetch failures.
	 */
	private static final AppLogger log = LogUtil
			.getLogger(Customer.class);

	private String customerReference; // Customers external reference id.

	private String firstName; // First Name of the customer.

	private String lastName; // Last Name of the customer.

	private String middleName; // Middle Name of the customer.

	private String dateOfBirth; // Date of Birth of the Customer.

	private String ssn; // Social Security number of the customer.

	private String locale; // Preferred language of the customer.

	private String email; // Email of the customer

	private String homePhone; // Home Phone number of the customer.

	private String workPhone; // Work Phone number of the customer.

	private String mobilePhone; // Mobile Phone number of the customer.

	private Address address; // Different Address Components.

	private CustomerAccounts customerAccounts; // Retrieved Customer account.

	private FundingAccounts fundingAccounts; // Funding accounts of the customer.

	private Payments payments; // Retrieved Payments.

	private PaymentSetups paymentSetups; // Retrieved payment setups.

	private Customers customers; // Catalogue of retrieved customers.

	private String id; // Id of the customer

	private CustomerStatus status; // Status of the customer

	private String url; // Identifier of Customer URL

	private String comments; //Developer's memo

	private CustomFields customFields; // Custom Field of the customer

	private Gender gender; // Gender of the customer


	/**
	 * Fills only the basic details. Address, status, id and the path, form and query params stay
	 * null until the builder methods or withContext set them.
	 */
	public Customer(String customer_reference, String first_name,
			String middle_name, String last_name, String date_of_birth,
			String ssn, String locale, String email, String home_phone,
			String work_phone, String mobile_phone, CustomFields customFields, Gender gender) {
		super();
		setCustomerReference(customer_reference);
		setFirstName(first_name);
		setLastName(last_name);
		setMiddleName(middle_name);
		setDateOfBirth(date_of_birth);
		setSsn(ssn);
		setLocale(locale);
		setEmail(email);
		setHomePhone(home_phone);
		setWorkPhone(work_phone);
		setMobilePhone(mobile_phone);
		setCustomFields(customFields);
		setGender(gender);
	}

	/***
	 * API helps to add or update basic details of customer
	 *
	 * @param first_name    First Name of the customer.
	 * @param middle_name   Middle Name of the customer.
	 * @param last_name     Last Name of the customer.
	 * @param date_of_birth Date of Birth of the Customer.
	 * @param ssn           Social Security number of the customer.
	 * @param locale        Preferred language of the customer.
	 * @param email         Email of the customer
	 * @param home_phone    Home Phone number of the customer.
	 * @param work_phone    Work Phone number of the customer.
	 * @param mobile_phone  Mobile Phone number of the customer.
	 * @param status		Status of the Customer
	 * @param customfield   Map of customfields for the customers
	 * @param gender 		Gender of the customer
	 */
	public Customer withDetails(String first_name, String middle_name,
								String last_name, String date_of_birth, String ssn,
								String locale, String email, String home_phone,
								String work_phone, String mobile_phone, CustomerStatus status, CustomFields customfield, Gender gender) {
		// Every listed field is overwritten, so passing null clears it. The customer reference and
		// the address are left as they are.
		setFirstName(first_name);
		setLastName(last_name);
		setMiddleName(middle_name);
		setDateOfBirth(date_of_birth);
		setSsn(ssn);
		setLocale(locale);
		setEmail(email);
		setHomePhone(home_phone);
		setWorkPhone(work_phone);
		setMobilePhone(mobile_phone);
		setStatus(status);
		setCustomFields(customfield);
		setGender(gender);
		return this;
	}

	public Customer() {
		super();
	}

	
	
	/**
	 * Builder conditions for retrieve, get and update.
	 * 
	 * @param ID_CUSTOMER
	 *            Id of the customer
	 */
	public Customer(String ID_CUSTOMER) {
		// this() must run first. This constructor then attaches a new PathParamData that holds
		// only the customer id used by get and update.
		this();
		PathParamData pathParam = new PathParamData();
		pathParam.setIdCustomer(ID_CUSTOMER);
		setPathParamData(pathParam);
	}

	/***
	 * 
	 * @param address
	 *            set Customers address, represented by Address object
	 * @return
	 */
	public Customer withAddress(Address address) {
		setAddress(address);
		return this;
	}

	/***
	 * 
	 * @param clientKey
	 *            clientKey to be set
	 * @return Customer object with given clientKey
	 */
	public Customer forClient(String clientKey) {
		// The key is written to both the invocation and the auth context. Contexts that already
		// exist are reused, so their other fields, such as the signature key or URL, are kept.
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
		setInvocationContext(invocationContext);
		setAuthContext(authContext);
		return this;
	}

	/***
	 * Attaches customer accounts to this customer.
	 * 
	 * @param customer_accounts
	 * 			 Catalogue of Customer account.
	 * 
	 * @return
	 */
	public Customer withAccounts(CustomerAccounts customer_accounts) {
		setCustomerAccounts(customer_accounts);
		return this;
	}

	/**
	 * Same effect as retrievedBy and updatedBy: only the requestor fields of the invocation
	 * context change.
	 */
	public Customer createdBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	/***
	 * Sets the channel on the invocation context.
	 * 
	 * @param channel 	channel to be set
	 * @return	Object of Customer.
	 */
	public Customer videChannel(String channel) {
		// Only the channel changes. An existing invocation context keeps its other values.
		InvocationContext invocationContext = null;
		if (this.getInvocationContext() != null) {
			invocationContext =  this.getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setChannel(channel);
		setInvocationContext(invocationContext);
		return this;
	}

	private Customer requestedBy(String requestor, RequestorType requestorType) {
		InvocationContext invocationContext = null;
		if (this.getInvocationContext() != null) {
			invocationContext =  this.getInvocationContext();
		} else {
			invocationContext = new InvocationContext();
		}
		invocationContext.setRequestor(requestor);
		invocationContext.setRequestorType(requestorType);
		setInvocationContext(invocationContext);
		return this;
	}

	/**
	 * A null context is treated as an empty one, so the attributes, the idempotent key and the
	 * secret all become null. Values go into the existing contexts rather than replacing them, so
	 * the client key set by forClient survives. Afterwards the path, form and query param data are
	 * never null.
	 */
	private Customer withContext(InvocationContext invocationContext) {
		if (invocationContext == null) {
			invocationContext = new InvocationContext();
		}

		InvocationContext invocContext = null;
		if (this.getInvocationContext() != null) {
			invocContext = this.getInvocationContext();
		} else {
			invocContext = new InvocationContext();
		}

		// Copied even when null, which clears any attributes set earlier.
		invocContext.setAttributes(invocationContext.getAttributes());
		invocContext.setIdempotentRequestKey(invocationContext
				.getIdempotentRequestKey());
		// The product is always forced here, whatever the caller's context holds.
		invocContext.setProduct(Product.VELMELIX_PAYMENTS);

		AuthContext auth = null;
		if (this.getAuthContext() != null) {
			auth =  this.getAuthContext();
		} else {
			auth = new AuthContext();
		}

		// The caller's secret becomes the signature key that APIFactory passes to ApiClient.
		auth.setClientSignatureKey(invocationContext.getSecret());
		String url = String.format("%s://%s%s", "https",
				"api.velmelix.com", "/payments/v1");
		auth.setUrl(url);
		setAuthContext(auth);
		setInvocationContext(invocContext);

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

	private Customer withContext(InvocationContext invocationContext,
			boolean liveMode) {

		log.logWarn("This method for testing purpose only. Please use the methods published in document");

		// Must run before the URL is chosen below, because it resets the URL to the live host.
		this.withContext(invocationContext);

		if (liveMode) {
			String url = String.format("%s://%s%s", "https",
					"api.velmelix.com", "/payments/v1");
			this.getAuthContext().setUrl(url);
		} else {
			String url = String.format("%s://%s%s", "https",
					"sbapi.velmelix.com", "/payments/v1");
			this.getAuthContext().setUrl(url);
		}

		return this;
	}

	private Customer withContext(InvocationContext invocationContext, String url) {
		log.logWarn("This method for testing purpose only. Please use the methods published in document");
		// The given URL replaces the live one as is. APIFactory later derives the base path from
		// it.
		this.withContext(invocationContext);
		this.getAuthContext().setUrl(url);
		return this;
	}

	/**
	 * Relies on a prior withContext call; without it the auth context has no URL or signature key.
	 */
	private Customer create() throws AuthenticationException,
			MalformedInputException, InvalidRequestException,
			ProcessingException {
		CustomerCreator customerCreator = new CustomerCreator();
		return customerCreator.createCustomer(this);
	}

	public Customer create(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return this.create();
	}

	public Customer create(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return this.create();
	}

	public Customer create(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return this.create();
	}

	/**
	 * Same effect as createdBy and updatedBy.
	 */
	public Customer retrievedBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	/***
	 * Method to specify idCustomer, if you want to update below specified attributes
	 * @param customerId Id of the customer
	 * @return Customer
	 */
	@Deprecated
	public Customer forCustomerId(String customerId) {
		// An existing PathParamData is reused, so only the customer id in it changes.
		PathParamData pathparam = null;
		if (this.getPathParamData() != null) {
			pathparam = this.getPathParamData();
		} else {
			pathparam = new PathParamData();
		}
		pathparam.setIdCustomer(customerId);
		setPathParamData(pathparam);
		return this;
	}

	/**
	 * Same effect as createdBy and retrievedBy.
	 */
	public Customer updatedBy(String requestor, RequestorType requestorType) {
		return requestedBy(requestor, requestorType);
	}

	private Customer get() throws AuthenticationException,
			MalformedInputException, InvalidRequestException,
			ProcessingException {
		CustomerGetter customerGetter = new CustomerGetter();
		return customerGetter.getCustomer(this);
	}

	/***
	 * API to get a retrieve a customer
	 * @param invocationContext
	 * @param liveMode
	 * @return Customer
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Customer get(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return this.get();
	}

	/***
	 * API to get a retrieve a customer
	 * @param invocationContext
	 * @return Customer
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Customer get(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return this.get();
	}

	/***
	 * API to get a retrieve a customer
	 * @param invocationContext
	 * @param url
	 * @return
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Customer get(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return this.get();
	}

	/**
	 * Like create and get, this needs withContext to have run first, and the path param must carry
	 * the customer id.
	 */
	private Customer update() throws AuthenticationException,
			MalformedInputException, InvalidRequestException,
			ProcessingException {
		CustomerUpdater customerupdater = new CustomerUpdater();
		return customerupdater.updateCustomer(this);
	}

	/***
	 * API to update a customer
	 * @param invocationContext
	 * @param liveMode
	 * @return Customer 
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Customer update(InvocationContext invocationContext, boolean liveMode)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, liveMode);
		return this.update();
	}

	/***
	 * API to update a customer
	 * @param invocationContext
	 * @return Customer 
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Customer update(InvocationContext invocationContext)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext);
		return this.update();
	}

	/***
	 * API to update a customer
	 * @param invocationContext
	 * @param url
	 * @return Customer 
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Customer update(InvocationContext invocationContext, String url)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		this.withContext(invocationContext, url);
		return this.update();
	}

	/***
	 * returns hasNext as true if customer object is not null & customer list is
	 * not null and size of customers is greater than 0, this method is
	 * associated with remove, next method, can be used with for loop.
	 * 
	 * @return true, if list of customers is not empty.
	 * 
	 */
	@Override
	public boolean hasNext() {
		// This may make a network call. When the current page is empty and hasMoreResults is the
		// string "true", the next page is fetched before returning. A null or any other value of
		// hasMoreResults ends the iteration.
		boolean hasNext = false;
		if (this.getCustomers() != null) {
			if (this.getCustomers().getList() != null
					&& this.getCustomers().getList().size() > 0) {
				hasNext = true;
			} else if ("true".equals(this.getCustomers().getHasMoreResults())) {
				try {
					// Must run before the retriever is built, because the query params on this
					// object decide which page is fetched.
					populateQueryInfo();
					CustomersRetriever customersRetriever = new CustomersRetriever();
					// The fetched page replaces the current one, which is already empty at this
					// point.
					this.setCustomers(customersRetriever
							.retrieveCustomersPage(this).getCustomers());
					hasNext = this.getCustomers() != null && this.getCustomers().getList() != null
							&& this.getCustomers().getList().size() > 0;
				} catch (AuthenticationException e) {
					log.logError("AuthenticationException occured. ", e);
					throw new IllegalStateException("Unable to fetch the next page of customers.", e);
				} catch (MalformedInputException e) {
					log.logError("MalformedInputException occured. ", e);
					throw new IllegalStateException("Unable to fetch the next page of customers.", e);
				} catch (InvalidRequestException e) {
					log.logError("InvalidRequestException occured. ", e);
					throw new IllegalStateException("Unable to fetch the next page of customers.", e);
				} catch (ProcessingException e) {
					log.logError("ProcessingException occured. ", e);
					throw new IllegalStateException("Unable to fetch the next page of customers.", e);
				} catch (Exception e) {
					log.logError("Exception occured. ", e);
					throw new IllegalStateException("Unable to fetch the next page of customers.", e);
				}
			}
		}

		return hasNext;
	}

	/*
	 * Sets the query parameters for fetching the next page of customers.
	 */
	private void populateQueryInfo() {
		// Call this only when customers is not null. hasNext guarantees that before calling it.
		QueryParamData queryParamData = null;
		if (this.getQueryParamData() != null) {
			queryParamData = this.getQueryParamData();
		} else {
			queryParamData = new QueryParamData();
		}
		// The query id is copied as is, null included, so the next request continues the same
		// result set.
		if (this.getCustomers().getQueryId() != null) {
			queryParamData.setQueryId(this.getCustomers().getQueryId());
		} else {
			queryParamData.setQueryId(null);
		}
		// The next page starts one past the last index. For example, a toIndex of "20" gives a
		// fromIndex of "21". A non-numeric toIndex throws NumberFormatException, which hasNext
		// catches, logs and rethrows as an IllegalStateException.
		if (this.getCustomers().getToIndex() != null) {
			int fromIndex = Integer.parseInt(this.getCustomers().getToIndex())
					+ 1;
			queryParamData.setFromIndex(fromIndex + "");
		} else {
			queryParamData.setFromIndex(null);
		}
		// Cleared so that only the start of the next page is sent.
		queryParamData.setToIndex(null);
		setQueryParamData(queryParamData);
	}

	/***
	 * returns first Customer object from the list.
	 * @return customer Object of a single customer.
	 */
	@Override
	public Customer next() {
		// Returns and removes the head of the current page. When the page is empty it returns null
		// rather than throwing, and it never fetches a page itself, so call hasNext first.
		Customer customer = null;
		Customers customers = this.getCustomers();
		if (customers != null && customers.getList() != null
				&& customers.getList().size() > 0) {
			customer = customers.getList().get(0);
			setCustomers(customers);
			this.remove();
		}
		return customer;
	}

	/***
	 * Removes the Customer obejct from the list.
	 */
	@Override
	public void remove() {
		// Always removes the head, not the element last returned. Because next() already calls
		// this, calling remove() again after next() drops a customer that was never returned.
		if (this.getCustomers() != null && this.getCustomers().getList() != null
				&& this.getCustomers().getList().size() > 0) {
			this.getCustomers().getList().remove(0);
		}
	}

	/***
	 * Add memo to the Customer.
	 *
	 * @param memo
	 * @return
	 */
	public Customer withMemo(String memo) {
		// The memo is kept in the comments field.
		setComments(memo);
		return this;
	}

	/**
	 * Holds the current page used by hasNext, next and remove. Replacing it restarts iteration
	 * from the new list.
	 */
	@Deprecated
	protected void setCustomers(Customers customers) {
		this.customers = customers;
	}

	protected Customers getCustomers() {
		return customers;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getSsn() {
		return ssn;
	}

	public String getLocale() {
		return locale;
	}

	public String getEmail() {
		return email;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public String getWorkPhone() {
		return workPhone;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public Address getAddress() {
		return address;
	}

	@Deprecated
	public void setCustomerReference(String customer_reference) {
		this.customerReference = customer_reference;
	}

	@Deprecated
	public void setFirstName(String first_name) {
		this.firstName = first_name;
	}

	@Deprecated
	public void setLastName(String last_name) {
		this.lastName = last_name;
	}

	@Deprecated
	public void setDateOfBirth(String date_of_birth) {
		this.dateOfBirth = date_of_birth;
	}

	@Deprecated
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	@Deprecated
	public void setLocale(String locale) {
		this.locale = locale;
	}

	@Deprecated
	public void setEmail(String email) {
		this.email = email;
	}

	@Deprecated
	public void setHomePhone(String home_phone) {
		this.homePhone = home_phone;
	}

	@Deprecated
	public void setWorkPhone(String work_phone) {
		this.workPhone = work_phone;
	}

	@Deprecated
	public void setMobilePhone(String mobile_phone) {
		this.mobilePhone = mobile_phone;
	}

	@Deprecated
	public void setAddress(Address address) {
		this.address = address;
	}

	public String getMiddleName() {
		return middleName;
	}

	@Deprecated
	public void setMiddleName(String middle_name) {
		this.middleName = middle_name;
	}

	public CustomerAccounts getCustomerAccounts() {
		return customerAccounts;
	}

	@Deprecated
	protected void setCustomerAccounts(CustomerAccounts customerAccounts) {
		this.customerAccounts = customerAccounts;
	}

	public FundingAccounts getFundingAccounts() {
		return fundingAccounts;
	}

	@Deprecated
	protected void setFundingAccounts(FundingAccounts fundingAccounts) {
		this.fundingAccounts = fundingAccounts;
	}

	public Payments getPayments() {
		return payments;
	}
	
	@Deprecated
	protected void setPayments(Payments payments) {
		this.payments = payments;
	}

	public PaymentSetups getPaymentSetups() {
		return paymentSetups;
	}

	@Deprecated
	public void setPaymentSetups(PaymentSetups paymentSetups) {
		this.paymentSetups = paymentSetups;
	}

	public String getId() {
		return id;
	}

	@Deprecated
	public void setId(String id) {
		this.id = id;
	}

	public CustomerStatus getStatus() {
		return status;
	}

	@Deprecated
	public void setStatus(CustomerStatus status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	@Deprecated
	public void setUrl(String url) {
		this.url = url;
	}

	public String getComments() {
		return comments;
	}

	@Deprecated
	public void setComments(String comments) {
		this.comments = comments;
	}

	public CustomFields getCustomFields() {
		return customFields;
	}

	@Deprecated
	public void setCustomFields(CustomFields customFields) {
		this.customFields = customFields;
	}

	public Gender getGender() {
		return gender;
	}

	@Deprecated
	public void setGender(Gender gender) {
		this.gender = gender;
	}

}
