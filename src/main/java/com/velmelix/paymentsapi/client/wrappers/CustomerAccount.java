package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.GetCustomerAccountHandler;
import com.velmelix.paymentsapi.internal.handlers.RenewCustomerAccountHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * CustomerAccount
 **/
public class CustomerAccount extends Base {

	private static final AppLogger LOG = LogUtil
			.getLogger(CustomerAccount.class);

	/**
	 * All amounts and dates are held as strings, so values such as "110.05" or "2018-11-11" pass
	 * through exactly as given; no getter or builder here parses or checks them.
	 */
	@Expose
	@SerializedName("account_holder_name")
	private String accountHolderName;
	@Expose
	@SerializedName("nickname")
	private String nickname;
	@Expose
	@SerializedName("address")
	private Address address;
	@Expose
	@SerializedName("customer_account_reference")
	private String customerAccountReference;
	@Expose
	@SerializedName("account_number")
	private String accountNumber;
	@Expose
	@SerializedName("current_balance")
	private String currentBalance;
	@Expose
	@SerializedName("current_statement_balance")
	private String currentStatementBalance;
	@Expose
	@SerializedName("minimum_payment_due")
	private String minimumPaymentDue;
	@Expose
	@SerializedName("past_amount_due")
	private String pastAmountDue;
	@Expose
	@SerializedName("payment_due_date")
	private String paymentDueDate;
	@Expose
	@SerializedName("statement_date")
	private String statementDate;
	@Expose
	@SerializedName("payoff_amount")
	private String payoffAmount;
	@Expose
	@SerializedName("payoff_expiry_date")
	private String payoffExpiryDate;
	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("url")
	private String url;
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("custom_fields")
	private Map<String, String> customFields;
	@Expose
	@SerializedName("comments")
	private String comments;
	@Expose
	@SerializedName("audit_info")
	private AuditInfo auditInfo;
	/**
	 * Serialized under its uppercase key next to "id"; the one-argument constructor sets both to
	 * the same value.
	 */
	@Expose
	@SerializedName("ID_CUSTOMER_ACCOUNT")
	private String ID_CUSTOMER_ACCOUNT;
	@Expose
	@SerializedName("ID_CUSTOMER")
	private String ID_CUSTOMER;

	/**
	 * The name as specified on the customer account.
	 **/
	@ApiModelProperty(example = "Michael Smith", value = "The name as specified on the customer account.")
	public String getAccountHolderName() {
		return accountHolderName;
	}

	/**
	 * The nickname by which a customer might want to identify the customer
	 * account.
	 **/
	@ApiModelProperty(example = "Smith", value = "The nickname by which a customer might want to identify the customer account.")
	public String getNickname() {
		return nickname;
	}

	/**
	 * Get address
	 *
	 * @return address
	 **/
	@ApiModelProperty(value = "")
	public Address getAddress() {
		return address;
	}

	/**
	 * The unique identifier in the client system for the customer account.
	 **/
	@ApiModelProperty(example = "EruOehjef1ByeQ9JWM2D", value = "The unique identifier in the client system for the customer account.")
	public String getCustomerAccountReference() {
		return customerAccountReference;
	}

	/**
	 * The number or reference that a customer uses to identify the customer
	 * account.
	 **/
	@ApiModelProperty(example = "478E4385e604B685", value = "The number or reference that a customer uses to identify the customer account.")
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * The current balance on the customer account with the biller.
	 **/
	@ApiModelProperty(example = "110.05", value = "The current balance on the customer account with the biller.")
	public String getCurrentBalance() {
		return currentBalance;
	}

	/**
	 * The balance on the customer account with the biller as reported on the
	 * last statement.
	 **/
	@ApiModelProperty(example = "100.05", value = "The balance on the customer account with the biller as reported on the last statement.")
	public String getCurrentStatementBalance() {
		return currentStatementBalance;
	}

	/**
	 * The minimum payment amount, as specified by the biller, that needs to be
	 * made against the customer account.
	 **/
	@ApiModelProperty(example = "100.05", value = "The minimum payment amount, as specified by the biller, that needs to be made against the customer account.")
	public String getMinimumPaymentDue() {
		return minimumPaymentDue;
	}

	/**
	 * The amount that is due from the past bills/statements on the customer
	 * account with the biller.
	 **/
	@ApiModelProperty(example = "", value = "The amount that is due from the past bills/statements on the customer account with the biller.")
	public String getPastAmountDue() {
		return pastAmountDue;
	}

	/**
	 * The date by which the customer needs to clear the dues against the
	 * customer account with the biller. It must be in ISO8601 full-date format,
	 * namely, YYYY-MM-DD.
	 **/
	@ApiModelProperty(example = "2018-11-11", value = "The date by which the customer needs to clear the dues against the customer account with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
	public String getPaymentDueDate() {
		return paymentDueDate;
	}

	/**
	 * The date on which the biller generates the statement for the customer
	 * account. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
	 **/
	@ApiModelProperty(example = "2018-11-01", value = "The date on which the biller generates the statement for the customer account. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
	public String getStatementDate() {
		return statementDate;
	}

	/**
	 * This field contains the computed current loan payoff amount at the time
	 * of inquiry for the customer account with the biller.
	 **/
	@ApiModelProperty(example = "10000.00", value = "This field contains the computed current loan payoff amount at the time of inquiry for the customer account with the biller.")
	public String getPayoffAmount() {
		return payoffAmount;
	}

	/**
	 * The date till the payoff_amount is valid for the customer account with
	 * the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
	 **/
	@ApiModelProperty(example = "2020-06-01", value = "The date till the payoff_amount is valid for the customer account with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
	public String getPayoffExpiryDate() {
		return payoffExpiryDate;
	}

	/**
	 * Id is a unique identifier assigned to the customer account in EBPP.
	 **/
	@ApiModelProperty(example = "123456789", value = "Id is a unique identifier assigned to the customer account in EBPP.")
	public String getId() {
		return id;
	}

	/**
	 * This URL fetches the customer account details.
	 **/
	@ApiModelProperty(example = "/customers/{ID_CUSTOMER}/customeraccounts/{ID_CUSTOMER_ACCOUNT}", value = "This URL fetches the customer account details.")
	public String getUrl() {
		return url;
	}

	/**
	 * The status of the customer account in EBPP.
	 **/
	@ApiModelProperty(example = "active", value = "The status of the customer account in EBPP. ")
	public String getStatus() {
		return status;
	}

	/**
	 * The additional information or meta-information that EBPP can accept,
	 * maintain and transmit back to the client. The custom fields need to be
	 * configured with EBPP before they can be accepted. EBPP would reject
	 * custom fields that are not pre-configured. Please contact support for
	 * more information on configuring and using custom fields. Only the custom
	 * fields enabled for the client, in EBPP, would be accepted in the
	 * requests.
	 **/
	@ApiModelProperty(value = "The additional information or meta-information that "
			+ "EBPP can accept, maintain and transmit back to the client. The "
			+ "custom fields need to be configured with EBPP before they can be "
			+ "accepted. EBPP would reject custom fields that are not pre-configured. "
			+ "Please contact <a href = \"mailto: support@payments.example\""
			+ ">support@payments.example</a> for more information on configuring "
			+ "and using custom fields. Only the custom fields enabled for the "
			+ "client, in EBPP, would be accepted in the requests.")
	public Map<String, String> getCustomFields() {
		return customFields;
	}

	/**
	 * Comments that can be used to recollect the operation performed on the
	 * resource object. API clients need to ensure that no sensitive information
	 * is passed in the memo. Examplecorp (EBPP) is not responsible for the
	 * security of any sensitive information that may be passed as part of the
	 * memo.
	 **/
	@ApiModelProperty(example = "creating customer Smith", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Examplecorp (EBPP) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
	public String getComments() {
		return comments;
	}

	/**
	 * Get auditInfo
	 *
	 * @return auditInfo
	 **/
	@ApiModelProperty(value = "")
	public AuditInfo getAuditInfo() {
		return auditInfo;
	}

	/**
	 * The unique identifier assigned by EBPP to the Customer Account.
	 **/
	@ApiModelProperty(example = "ID_CUSTOMER_ACCOUNT_example", value = "The unique identifier assigned by EBPP to the Customer Account.")
	public String getIDCUSTOMERACCOUNT() {
		return ID_CUSTOMER_ACCOUNT;
	}

	/**
	 * The unique identifier assigned by EBPP to the customer.
	 **/
	@ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
	public String getIDCUSTOMER() {
		return ID_CUSTOMER;
	}

	public CustomerAccount() {
	}

	/**
	 * Sets id and ID_CUSTOMER_ACCOUNT to the same value so either key carries the account
	 * identifier; a null argument leaves both null.
	 */
	public CustomerAccount(String ID_CUSTOMER_ACCOUNT) {
		this.ID_CUSTOMER_ACCOUNT = ID_CUSTOMER_ACCOUNT;
		this.id = ID_CUSTOMER_ACCOUNT;
	}

	/**
	 * Overridden only to narrow the return type, so a builder chain keeps the CustomerAccount
	 * methods in reach.
	 */
	@Override
	public CustomerAccount forClient(String clientKey) {
		super.forClient(clientKey);
		return this;
	}

	@Override
	public CustomerAccount videChannel(String channel) {
		super.videChannel(channel);
		return this;
	}

	/**
	 * All seven fields are assigned on every call, so a null argument clears an earlier value
	 * rather than keeping it.
	 */
	public CustomerAccount withDetails(String accountHolderName,
			String nickname, String accountNumber, String minimumPaymentDue,
			String pastAmountDue, String paymentDueDate, String statementDate) {
		this.accountHolderName = accountHolderName;
		this.nickname = nickname;
		this.accountNumber = accountNumber;
		this.minimumPaymentDue = minimumPaymentDue;
		this.pastAmountDue = pastAmountDue;
		this.paymentDueDate = paymentDueDate;
		this.statementDate = statementDate;
		return this;
	}

	/**
	 * Both fields are overwritten together; a null argument clears the earlier value.
	 */
	public CustomerAccount withPayoffDetails(String payoffAmount,
			String payoffExpiryDate) {
		this.payoffAmount = payoffAmount;
		this.payoffExpiryDate = payoffExpiryDate;
		return this;
	}

	/**
	 * Both balances are overwritten together; a null argument clears the earlier value.
	 */
	public CustomerAccount withBalances(String currentBalance,
			String currentStatementBalance) {

		this.currentBalance = currentBalance;
		this.currentStatementBalance = currentStatementBalance;
		return this;
	}

	public CustomerAccount withReference(String customerAccountReference) {

		this.customerAccountReference = customerAccountReference;
		return this;
	}

	public CustomerAccount withStatus(String status) {
		this.status = status;
		return this;
	}

	public CustomerAccount withAddress(Address address) {
		this.address = address;
		return this;
	}

	/**
	 * Stores the caller's map itself, not a copy, so later changes to that map show up in this
	 * object and in its JSON.
	 */
	public CustomerAccount withCustomFields(Map<String, String> customFields) {
		this.customFields = customFields;
		return this;
	}

	public CustomerAccount withMemo(String comments) {
		this.comments = comments;
		return this;
	}

	/**
	 * Set customer id of the CutomerAccount
	 * 
	 * @param ID_CUSTOMER
	 *            {@code String}
	 * @return {@code CustomerAccount}
	 */
	public CustomerAccount forCustomer(String ID_CUSTOMER) {
		this.ID_CUSTOMER = ID_CUSTOMER;
		return this;
	}

	/**
	 * 
	 * Sets the Requestor and Requestor Type
	 * 
	 * 
	 * @param requestor
	 * @param requestorType
	 *            {@code String}}
	 * @return {@code CustomerAccount}
	 * 
	 */
	public CustomerAccount retrievedBy(String requestor, String requestorType) {
		// Same effect as renewedBy; both set the requestor through requestedBy, and the names
		// differ only to read well in a chain.
		super.requestedBy(requestor, requestorType);
		return this;
	}

	/**
	 * 
	 * Sets the Requestor and Requestor Type
	 * 
	 * @param requestor
	 * @param requestorType
	 * @return {@code CustomerAccount}
	 */
	public CustomerAccount renewedBy(String requestor, String requestorType) {
		super.requestedBy(requestor, requestorType);
		return this;
	}

	/**
	 * Get the customer account
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @return {@code CustomerAccount}
	 * @throws VelmelixApiException
	 */
	public CustomerAccount get(InvocationContext invocationContext,
			String liveMode) throws VelmelixApiException {
		try {
			// The context goes in before the handler is built, because the handler is given
			// baseMap as it stands after this call. A null endpoint is passed on to withContext
			// unchanged.
			withContext(invocationContext, liveMode, null);
			GetCustomerAccountHandler getCustomerAccountHandler = new GetCustomerAccountHandler();
			// The result is whatever the handler returns, which need not be this instance.
			return getCustomerAccountHandler.process(this, baseMap);

		} catch (VelmelixApiException e) {
			// Rethrown unchanged so its own status details are not wrapped a second time.
			throw e;
		} catch (Exception e) {
			// Any other failure is wrapped with code 0 and null extra details. Unlike the overload
			// that takes an endpoint, this one logs nothing first.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	/**
	 * Get the customer account on the given api End Point
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @param apiEndPoint
	 *            {@code string}API URL
	 * @return {@code CustomerAccount}
	 * @throws VelmelixApiException
	 */
	public CustomerAccount get(InvocationContext invocationContext,
			String liveMode, String apiEndPoint) throws VelmelixApiException {
		try {
			withContext(invocationContext, liveMode, apiEndPoint);
			GetCustomerAccountHandler getCustomerAccountHandler = new GetCustomerAccountHandler();
			return getCustomerAccountHandler.process(this, baseMap);

		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Only the message is logged; the stack trace travels with the wrapped exception.
			LOG.error(e.getMessage());
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	/**
	 * Renew the customer account
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @return {@code CustomerAccount}
	 * @throws VelmelixApiException
	 */
	public CustomerAccount renew(InvocationContext invocationContext,
			String liveMode) throws VelmelixApiException {
		try {
			// Same order as get: the context is applied first, then the renew handler reads
			// baseMap.
			withContext(invocationContext, liveMode, null);
			RenewCustomerAccountHandler renewCustomerAccountHandler = new RenewCustomerAccountHandler();
			return renewCustomerAccountHandler.process(this, baseMap);

		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Wrapped with code 0 and not logged, as in the two-argument get.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	/**
	 * Renew the customer account on the given api End Point
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @param apiEndPoint
	 *            {@code string}API URL
	 * @return {@code CustomerAccount}
	 * @throws VelmelixApiException
	 */
	public CustomerAccount renew(InvocationContext invocationContext,
			String liveMode, String apiEndPoint) throws VelmelixApiException {
		try {
			withContext(invocationContext, liveMode, apiEndPoint);
			RenewCustomerAccountHandler renewCustomerAccountHandler = new RenewCustomerAccountHandler();
			return renewCustomerAccountHandler.process(this, baseMap);

		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Logs the message only, then wraps with code 0.
			LOG.error(e.getMessage());
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	public static CustomerAccount fromJson(String json)
			throws VelmelixApiException {
		try {
			// A null or empty string yields null rather than an exception; malformed JSON surfaces
			// as the wrapped exception below.
			Gson gson = new Gson();
			// The TypeToken has no type arguments, so this is equivalent to passing
			// CustomerAccount.class.
			return gson.fromJson(json, new TypeToken<CustomerAccount>() {
			}.getType());
		} catch (Exception e) {
			throw new VelmelixApiException(
					"Unable to generate CustomerAccount object from Json String.",
					e, 0, null, null);
		}

	}

	public String toJson() throws VelmelixApiException {

		try {
			// A default Gson honours @SerializedName but ignores @Expose, so every non-transient
			// field is written, including any inherited from Base. Null fields are left out.
			Gson gson = new Gson();
			return gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e,
					0, null, null);
		}

	}

}
