package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.RetrieveFeePaymentHandler;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fluent request/response model for a fee payment. Every builder method mutates this instance and
 * returns it, so one object is both the request sent to the retrieve handler and a JSON-mapped
 * result.
 */
public class FeePayment extends Base {

	public FeePayment() {

	}

	/**
	 * Only the fee identifier is set; every other field stays null until a builder method or JSON
	 * parsing fills it.
	 */
	public FeePayment(String ID_FEE) {
		this.ID_FEE = ID_FEE;
	}

	/**
	 * Overridden only to narrow the return type to FeePayment, so chaining keeps access to the
	 * builder methods below.
	 */
	@Override
	public FeePayment forClient(String clientKey) {
		super.forClient(clientKey);
		return this;
	}

	/**
	 * Same narrowing as forClient: the Base call does the work and this returns the same instance
	 * for chaining.
	 */
	@Override
	public FeePayment videChannel(String channel) {
		super.videChannel(channel);
		return this;
	}

	/**
	 * Overwrites all five fields, including with null, so a later call replaces earlier values
	 * rather than merging with them. The values are kept as strings exactly as given, e.g. amount
	 * "101.05", and are not parsed or checked here.
	 */
	public FeePayment withDetails(String paymentAmountType, String amount, String paymentDate, String paymentRequestDate, String cardCvvNumber) {
		this.paymentAmountType = paymentAmountType;
		this.amount = amount;
		this.paymentDate = paymentDate;
		this.paymentRequestDate = paymentRequestDate;
		this.cardCvvNumber = cardCvvNumber;
		return this;
	}
	
	public FeePayment fromAccount(FundingAccount fundingAccount) {
		this.fundingAccount = fundingAccount;
		return this;
	}

	public FeePayment toAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
		return this;
	}

	public FeePayment withReference(String paymentReference) {
		this.paymentReference = paymentReference;
		return this;
	}

	public FeePayment withStatus(String status) {
		this.status = status;
		return this;
	}

	/**
	 * Stores the caller's map itself rather than a copy, so later changes to that map show up in
	 * this object and in toJson output.
	 */
	public FeePayment withCustomFields(Map<String, String> customFields) {
		this.customFields = customFields;
		return this;
	}

	public FeePayment withMemo(String comments) {
		this.comments = comments;
		return this;
	}

	public FeePayment withFee(Fee fee) {
		this.fee = fee;
		return this;
	}

	public FeePayment forCustomer(String ID_CUSTOMER) {
		this.ID_CUSTOMER = ID_CUSTOMER;
		return this;
	}

	/**
	 * @param requestor
	 *            - Requestor identification, e.g. API call oauth
	 *            token; batch run job identifier
	 * @param requestorType
	 *            - Requestor type, as to what or who is requesting
	 *            e.g. "OAuth Token/API Call, Batch Run Job"
	 */

	public FeePayment retrievedBy(String requestor, String requestorType) {
		// Delegates to Base.requestedBy; only the method name differs.
		super.requestedBy(requestor, requestorType);
		return this;
	}

	/**
	 * Retrieval without an explicit endpoint: null is passed as the endpoint to withContext.
	 */
	public FeePayment get(final InvocationContext invocationContext, String liveMode)
			throws VelmelixApiException {
		FeePayment response = null;
		try {
			// Context must be applied before the handler runs, because the handler receives
			// baseMap, which withContext is called to populate first.
			withContext(invocationContext, liveMode, null);
			RetrieveFeePaymentHandler retrieveFeePaymentHandler = new RetrieveFeePaymentHandler();
			// The handler result is cast to FeePayment. A ClassCastException here falls into the
			// generic catch below and surfaces as an VelmelixApiException.
			response = (FeePayment) retrieveFeePaymentHandler
					.process(this,baseMap);
		} catch (VelmelixApiException e) {
			throw e;
		}

		catch (Exception e) {
			// Any other failure is wrapped with code 0 and null extra arguments; unlike the
			// endpoint overload, nothing is logged first.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
		return response;
	}

	/**
	 * Same flow as the two-argument get, but the caller-supplied endpoint goes to withContext.
	 */
	public FeePayment get(final InvocationContext invocationContext, String liveMode,String apiEndPoint)
			throws VelmelixApiException {
		FeePayment response = null;
		try {
			withContext(invocationContext, liveMode, apiEndPoint);
			RetrieveFeePaymentHandler retrieveFeePaymentHandler = new RetrieveFeePaymentHandler();
			response = (FeePayment) retrieveFeePaymentHandler.process(this,baseMap);

		}

		catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Only the message is logged; the cause is kept in the thrown exception.
			LOG.error(e.getMessage());
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
		return response;
	}

	/**
	 * Constructs the object from a Json stream.
	 *
	 * The input Json stream would contain fields that directly correspond to
	 * the SDK example, with field names matching exactly the ones defined in
	 * the SDK. The field names from the Json stream are used to populate the
	 * SDK object.
	 *
	 * @param json
	 *            the Json stream which would be mapped to the example object
	 * @return the example object generated from the Json stream
	 */

	public static FeePayment fromJson(String json)
			throws VelmelixApiException {
		FeePayment response = null;
		try {
			// A default Gson ignores @Expose, so every non-static, non-transient field is mapped,
			// including those inherited from Base.
			Gson gson = new Gson();
			Type type = new TypeToken<FeePayment>() {
			}.getType();
			// Gson returns null for null or empty input, so callers may get null rather than an
			// exception. Malformed JSON throws and is wrapped below.
			response = gson.fromJson(json, type);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate FeePayment object from Json String.", e, 0, null, null);
		}
		return response;
	}

	/**
	 * Creates the Json representation of this object.
	 *
	 * @return the Json representation of this object as a String
	 */
	public String toJson() throws VelmelixApiException {
		String response = null;
		try {
			// Default Gson omits null fields, so a FeePayment built with only new FeePayment("F1")
			// serializes just {"ID_FEE":"F1"} plus any non-null inherited fields. Because @Expose
			// is not honoured here, cardCvvNumber is written whenever it is set.
			Gson gson = new Gson();
			response = gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
		}
		return response;
	}

	/**
	 * Static, so Gson skips it when serializing or parsing.
	 */
	private static final AppLogger LOG = LogUtil
			.getLogger(FeePayment.class);

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("url")
	private String url;

	@Expose
	@SerializedName("fee")
	private Fee fee;

	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("payment_method")
	private String paymentMethod;

	@Expose
	@SerializedName("confirmation_number")
	private String confirmationNumber;

	@Expose
	@SerializedName("custom_fields")
	private Map<String, String> customFields;

	@Expose
	@SerializedName("currency_code3d")
	private String currencyCode3d;

	@Expose
	@SerializedName("payment_amount_type")
	private String paymentAmountType;

	/**
	 * Kept as a string, not a number, so the value round-trips exactly as sent, e.g. "101.05"
	 * stays "101.05".
	 */
	@Expose
	@SerializedName("amount")
	private String amount;

	/**
	 * Set through withDetails and, being a plain field, included in toJson output when non-null.
	 */
	@Expose
	@SerializedName("card_cvv_number")
	private String cardCvvNumber;

	@Expose
	@SerializedName("payment_date")
	private String paymentDate;

	@Expose
	@SerializedName("payment_schedule_type")
	private String paymentScheduleType;

	@Expose
	@SerializedName("payment_request_date")
	private String paymentRequestDate;

	@Expose
	@SerializedName("payment_reference")
	private String paymentReference;

	@Expose
	@SerializedName("expected_payment_settlement_date")
	private String expectedPaymentSettlementDate;

	@Expose
	@SerializedName("payment_entry_date")
	private String paymentEntryDate;

	@Expose
	@SerializedName("payment_return_date")
	private String paymentReturnDate;

	@Expose
	@SerializedName("return_code")
	private String returnCode;

	@Expose
	@SerializedName("payment_notification_email")
	private String paymentNotificationEmail;

	@Expose
	@SerializedName("comments")
	private String comments;

	@Expose
	@SerializedName("deleted")
	private String deleted;

	@Expose
	@SerializedName("customer")
	private Customer customer;

	@Expose
	@SerializedName("funding_account")
	private FundingAccount fundingAccount;

	@Expose
	@SerializedName("customer_account")
	private CustomerAccount customerAccount;

	@Expose
	@SerializedName("payment_authorization")
	private PaymentAuthorization paymentAuthorization;

	@Expose
	@SerializedName("payment_network_response")
	private PaymentNetworkResponse paymentNetworkResponse;

	@Expose
	@SerializedName("audit_info")
	private AuditInfo auditInfo;

	/**
	 * The JSON keys for the two identifiers are upper-case ID_FEE and ID_CUSTOMER, unlike the
	 * snake_case keys of the other fields; incoming JSON must use these exact names to fill them.
	 */
	@Expose
	@SerializedName("ID_FEE")
	private String ID_FEE;

	@Expose
	@SerializedName("ID_CUSTOMER")
	private String ID_CUSTOMER;

    /**
    * The unique identifier assigned by Velmelix to the payment.
    * @return id
    **/
	@io.swagger.annotations.ApiModelProperty(example = "123456789", value = "The unique identifier assigned by Velmelix to the payment.")

	public String getId() {
		return id;
	}

	/**
	* This URL fetches the details of payment.
	* @return url
	**/
	@io.swagger.annotations.ApiModelProperty(example = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}", value = "This URL fetches the details of payment.")

	public String getUrl() {
		return url;
	}

	/**
	* Get fee
	* @return fee
	**/
	@io.swagger.annotations.ApiModelProperty(value = "")

	public Fee getFee() {
		return fee;
	}

	/**
	* The status of the payment.
	* @return status
	**/
	@io.swagger.annotations.ApiModelProperty(example = "scheduled", value = "The status of the payment.")

	public String getStatus() {
		return status;
	}

	/**
	* The fulfillment method for the payment.
	* @return paymentMethod
	**/
	@io.swagger.annotations.ApiModelProperty(example = "ach", value = "The fulfillment method for the payment.")

	public String getPaymentMethod() {
		return paymentMethod;
	}

	/**
	* The confirmation number or reference provided to the customer for the payment.
	* @return confirmationNumber
	**/
	@io.swagger.annotations.ApiModelProperty(example = "A12N12I12L", value = "The confirmation number or reference provided to the customer for the payment.")
	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	/**
	* The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.
	* @return customFields
	**/
	@io.swagger.annotations.ApiModelProperty(value = "The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> for more information on configuring and using custom fields. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.")

	public Map<String, String> getCustomFields() {
		return customFields;
	}

	/**
	* The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by Velmelix. This defaults to USD.
	* @return currencyCode3d
	**/
	@io.swagger.annotations.ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by Velmelix. This defaults to USD.")

	public String getCurrencyCode3d() {
		return currencyCode3d;
	}

	/**
	* The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.
	* @return paymentAmountType
	**/
	@io.swagger.annotations.ApiModelProperty(example = "other", value = "The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.")

	public String getPaymentAmountType() {
		return paymentAmountType;
	}

	/**
	* The amount being paid. In case the payment_amount_type is 'discounted_amount', 'penalty_amount' or 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.
	* @return amount
	**/
	@io.swagger.annotations.ApiModelProperty(example = "101.05", value = "The amount being paid. In case the payment_amount_type is 'discounted_amount', 'penalty_amount' or 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.")

	public String getAmount() {
		return amount;
	}

	/**
	* This is never returned by Velmelix. This needs to be passed to Velmelix when making or editing a payment with a card funding account.
	 * @return cardCvvNumber
	 **/
	@io.swagger.annotations.ApiModelProperty(example = "", value = "This is never returned by Velmelix. This needs to be passed to Velmelix when making or editing a payment with a card funding account.")

	public String getCardCvvNumber() {
		return cardCvvNumber;
	}

	/**
	* The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
	* @return paymentDate
	**/
	@io.swagger.annotations.ApiModelProperty(value = "The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")

	public String getPaymentDate() {
		return paymentDate;
	}

	/**
	* The schedule type for the payment. This defaults to one_time_payment.
	* @return paymentScheduleType
	**/
	@io.swagger.annotations.ApiModelProperty(example = "one_time_payment", value = "The schedule type for the payment. This defaults to one_time_payment.")

	public String getPaymentScheduleType() {
		return paymentScheduleType;
	}

	/**
	* The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.
	* @return paymentRequestDate
	**/
	@io.swagger.annotations.ApiModelProperty(example = "", value = "The date on which the biller wants the payment to be settled. It must be in ISO8601 full-date format, namely, YYYY-MM-DD. This is applicable only if the client has opted for it.")
	public String getPaymentRequestDate() {
		return paymentRequestDate;
	}

	/**
	* The unique identifier in the client system for the payment.
	* @return paymentReference
	**/
	@io.swagger.annotations.ApiModelProperty(example = "PBruOrpMLl1dsBQ-1234567", value = "The unique identifier in the client system for the payment.")

	public String getPaymentReference() {
		return paymentReference;
	}

	/**
	* The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
	* @return expectedPaymentSettlementDate
	**/
	@io.swagger.annotations.ApiModelProperty(example = "", value = "The date on which the payment is expected to be settled with the biller. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
	public String getExpectedPaymentSettlementDate() {
		return expectedPaymentSettlementDate;
	}

	/**
	* The date on which the payment is captured in Velmelix. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
	* @return paymentEntryDate
	**/
	@io.swagger.annotations.ApiModelProperty(value = "The date on which the payment is captured in Velmelix. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")

	public String getPaymentEntryDate() {
		return paymentEntryDate;
	}

	/**
	* The date on which the ACH returns is received by Velmelix.
	* @return paymentReturnDate
	**/
	@io.swagger.annotations.ApiModelProperty(example = "", value = "The date on which the ACH returns is received by Velmelix.")
	public String getPaymentReturnDate() {
		return paymentReturnDate;
	}

	/**
	* The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.
	* @return returnCode
	**/
	@io.swagger.annotations.ApiModelProperty(example = "", value = "The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.")
	public String getReturnCode() {
		return returnCode;
	}

	/**
	* The email address to which notifications for the payment will be sent. The notifications will be sent to the customer's email in case this is not provided.
	* @return paymentNotificationEmail
	**/
	@io.swagger.annotations.ApiModelProperty(example = "userid@example.com", value = "The email address to which notifications for the payment will be sent. The notifications will be sent to the customer's email in case this is not provided.")

	public String getPaymentNotificationEmail() {
		return paymentNotificationEmail;
	}

	/**
	* Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo.
	* @return comments
	**/
	@io.swagger.annotations.ApiModelProperty(example = "making a payment", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Acme Vendor (Velmelix) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
	public String getComments() {
		return comments;
	}

	/**
	* The status of payment which says whether the payment is deleted or not
	* @return deleted
	**/
	@io.swagger.annotations.ApiModelProperty(example = "true", value = "The status of payment which says whether the payment is deleted or not")

	public String getDeleted() {
		return deleted;
	}

   /**
	* Get customer
	* @return customer
	**/
	@io.swagger.annotations.ApiModelProperty(value = "")

	public Customer getCustomer() {
		return customer;
	}

	/**
	* Get fundingAccount
	* @return fundingAccount
	**/
	@io.swagger.annotations.ApiModelProperty(value = "")

	public FundingAccount getFundingAccount() {
		return fundingAccount;
	}

	/**
	* Get customerAccount
	* @return customerAccount
	**/
	@io.swagger.annotations.ApiModelProperty(value = "")

	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}

	/**
	* Get paymentAuthorization
	 * @return paymentAuthorization
	 **/
	@io.swagger.annotations.ApiModelProperty(value = "")
	public PaymentAuthorization getPaymentAuthorization() {
		return paymentAuthorization;
	}

	/**
	* Get paymentNetworkResponse
	 * @return paymentNetworkResponse
	 **/
    @io.swagger.annotations.ApiModelProperty(value = "")
	public PaymentNetworkResponse getPaymentNetworkResponse() {
		return paymentNetworkResponse;
	}

	/**
	 * Get auditInfo
	 * 
	 * @return auditInfo
	 **/
	@io.swagger.annotations.ApiModelProperty(value = "")

	public AuditInfo getAuditInfo() {
		return auditInfo;
	}

	/**
	 * The unique identifier assigned by VelmeLix to the FeePayment.
	 * 
	 * @return Id
	 **/

	@io.swagger.annotations.ApiModelProperty(example = "ID_FEE_example", value = "The unique identifier assigned by VelmeLix to the FeePayment.")

	public String getIDFEE() {
		return ID_FEE;
	}

	/**
	 * The unique identifier assigned by VelmeLix to the customer.
	 * 
	 * @return Id
	 **/

	@io.swagger.annotations.ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by VelmeLix to the customer.")

	public String getIDCUSTOMER() {
		return ID_CUSTOMER;
	}

}
