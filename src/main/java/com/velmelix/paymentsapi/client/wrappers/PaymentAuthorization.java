/*
 * Models a payment authorization as an object mapped to JSON by Gson, which callers fill through
 * chained setters and then send to a handler that creates or cancels it. Each with, for, from and
 * to method sets fields and returns the same instance, so a request can be built and sent in one
 * expression, such as new PaymentAuthorization().forClient(key).withDetails(amount,
 * cvv).create(ctx, mode). create and cancel first pass the context to the inherited withContext.
 * They then hand this object and the inherited baseMap to a new handler and return the handler's
 * result rather than this object. fromJson and toJson map the whole object with a default Gson,
 * and any failure becomes a VelmelixApiException.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.CancelPaymentAuthorizationHandler;
import com.velmelix.paymentsapi.internal.handlers.CreatePaymentAuthorizationHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

public class PaymentAuthorization extends Base {

	/**
	 * Used only by the three-argument create and cancel, which log the message of a wrapped
	 * exception.
	 */
	private final static AppLogger LOG = LogUtil.getLogger(PaymentAuthorization.class);
	
	@SerializedName(value = "payment_auth_reference") @Expose()
	private String paymentAuthReference;
	
	@SerializedName(value = "id") @Expose()
	private String id;
	
	@SerializedName(value = "url") @Expose()
	private String url;
	
	/**
	 * The amount is kept as a String such as "101.05", so it is sent exactly as given and never
	 * parsed as a number here.
	 */
	@SerializedName(value = "auth_amount") @Expose()
	private String authAmount;
	
	@SerializedName(value = "status") @Expose()
	private String status;
	
	@SerializedName(value = "payment_method") @Expose()
	private String paymentMethod;
	
	@SerializedName(value = "currency_code3d") @Expose()
	private String currencyCode3d;
	
	@SerializedName(value = "card_cvv_number") @Expose()
	private String cardCvvNumber;
	
	@SerializedName(value = "entry_time") @Expose()
	private String entryTime;
	
	@SerializedName(value = "captured_time") @Expose()
	private String capturedTime;
	
	@SerializedName(value = "comments") @Expose()
	private String comments;
	
	@SerializedName(value = "custom_fields") @Expose()
	private Map<String, String> customFields;

	@SerializedName(value = "customer") @Expose()
	private Customer customer;
	@SerializedName(value = "funding_account") @Expose()
	private FundingAccount fundingAccount;
	@SerializedName(value = "customer_account") @Expose()
	private CustomerAccount customerAccount;
	@SerializedName(value = "payment_network_response") @Expose()
	private PaymentNetworkResponse paymentNetworkResponse;
	@SerializedName(value = "audit_info") @Expose()
	private AuditInfo auditInfo;
	/**
	 * These upper-case keys sit beside the nested customer and the lower-case id. forCustomer sets
	 * ID_CUSTOMER and the customer's id to the same value, and the one-argument constructor sets
	 * ID_AUTHORIZATION and id to the same value.
	 */
	@SerializedName(value = "ID_CUSTOMER") @Expose()
	private String ID_CUSTOMER;
	@SerializedName(value = "ID_AUTHORIZATION") @Expose()
	private String ID_AUTHORIZATION;
	
	
@ApiModelProperty(example = "PBruOrpMLl1dsBQ-1234567", value = "The unique identifier in the client system for the payment.") 
public String getPaymentAuthReference() {
	return paymentAuthReference;
}

@ApiModelProperty(example = "123456789", value = "The unique identifier assigned by EBPP to the payment authorization.") 
public String getId() {
	return id;
}

@ApiModelProperty(example = "", value = "This URL fetches the details of payment authorization.") 
public String getUrl() {
	return url;
}

@ApiModelProperty(example = "101.05", value = "The amount being authorized.") 
public String getAuthAmount() {
	return authAmount;
}

@ApiModelProperty(example = "approved", value = "The status of the payment.") 
public String getStatus() {
	return status;
}

@ApiModelProperty(example = "voyager_fleet", value = "The fulfillment method for the payment authorization.") 
public String getPaymentMethod() {
	return paymentMethod;
}

@ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by EBPP. This defaults to USD.") 
public String getCurrencyCode3d() {
	return currencyCode3d;
}

@ApiModelProperty(example = "", value = "This is never returned by EBPP. This needs to be passed to EBPP when making or editing a payment with a card funding account.") 
public String getCardCvvNumber() {
	return cardCvvNumber;
}

@ApiModelProperty(example = "2019-08-13T09:21:34.359+0000", value = "The date on which the payment authorization created in UTC timestamp, with ISO8601 format. For e.g., 2019-08-13T09:21:34.359+0000.") 
public String getEntryTime() {
	return entryTime;
}

@ApiModelProperty(example = "2019-08-13T09:21:34.359+0000", value = "The date on which the payment authorization is captured in UTC timestamp, with ISO8601 format. For e.g., 2019-08-13T09:21:34.359+0000..") 
public String getCapturedTime() {
	return capturedTime;
}

@ApiModelProperty(example = "creating a payment authorization.", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Acme (EBPP) is not responsible for the security of any sensitive information that may be passed as part of the memo.") 
public String getComments() {
	return comments;
}

@ApiModelProperty(value = "The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: help@vendor.example\">help@vendor.example</a> for more information on configuring and using custom fields. Only the custom fields enabled for the client, in EBPP, would be accepted in the requests.") 
public Map<String, String> getCustomFields() {
	return customFields;
}

@ApiModelProperty(value = "") 
public Customer getCustomer() {
	return customer;
}

@ApiModelProperty(value = "") 
public FundingAccount getFundingAccount() {
	return fundingAccount;
}

@ApiModelProperty(value = "") 
public CustomerAccount getCustomerAccount() {
	return customerAccount;
}

@ApiModelProperty(value = "") 
public PaymentNetworkResponse getPaymentNetworkResponse() {
	return paymentNetworkResponse;
}

@ApiModelProperty(value = "") 
public AuditInfo getAuditInfo() {
	return auditInfo;
}

@ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.") 
public String getIDCUSTOMER() {
	return ID_CUSTOMER;
}

@ApiModelProperty(example = "ID_AUTHORIZATION_example", value = "The unique identifier assigned by EBPP to the payment authorization.") 
public String getIDAUTHORIZATION() {
	return ID_AUTHORIZATION;
}

	/**
	 * Gson uses this no-argument constructor when reading JSON, and callers use it before filling
	 * fields through the chained setters.
	 */
	public PaymentAuthorization() {
		
	}

	/**
	 * Refers to an existing authorization by its identifier and copies it into both id and
	 * ID_AUTHORIZATION, so both keys carry it, for example before a call to cancel.
	 */
	public PaymentAuthorization(String ID_AUTHORIZATION) {
		this.ID_AUTHORIZATION = ID_AUTHORIZATION;
		
		this.id = ID_AUTHORIZATION;
	}

	/**
	 * Overridden only to narrow the return type, so a chain that continues after forClient still
	 * reaches methods such as withDetails and create.
	 */
	@Override
	public PaymentAuthorization forClient(String clientKey) {
		super.forClient(clientKey);
		return this;
	}

	/**
	 * Narrows the return type for chaining in the same way as forClient.
	 */
	@Override
	public PaymentAuthorization videChannel(String channel) {
		super.videChannel(channel);
		return this;
	}

	/**
	 * Sets the amount and the card verification value together; a null for either one leaves that
	 * key out of toJson output.
	 */
	public PaymentAuthorization withDetails(String authAmount, String cardCvvNumber) {
		this.authAmount = authAmount;
		this.cardCvvNumber = cardCvvNumber;
		return this;
	}

	/**
	 * Records the customer identifier at the top level and also as the id inside the nested
	 * customer, keeping any customer data that is already set.
	 */
	public PaymentAuthorization forCustomer(String ID_CUSTOMER) {
		this.ID_CUSTOMER = ID_CUSTOMER;
	
		// The customer is rewritten through a JSON tree, so only its id member changes and
		// Customer needs no setter. For example, a customer that serializes with id "C1" and a
		// name comes back with the same name and id "C2" when this is called with "C2".
		Gson gson = new Gson();
		JsonObject jsonObj = new JsonObject();
		if (this.customer != null) {
			String customerjson = gson.toJson(this.customer);	
			jsonObj = gson.fromJson(customerjson, JsonObject.class);

			jsonObj.remove("id");
			jsonObj.addProperty("id", ID_CUSTOMER);
		} else {
			jsonObj.addProperty("id", ID_CUSTOMER);
		}

		String customerjson = gson.toJson(jsonObj);

		// Assigns a freshly deserialized Customer, so code that still holds the earlier Customer
		// object does not see the new id.
		this.customer = gson.fromJson(customerjson, new TypeToken<Customer>() {
		}.getType());

		return this;
	}

	public PaymentAuthorization fromAccount(
			FundingAccount fundingAccount) {
		this.fundingAccount = fundingAccount;
		return this;
	}

	public PaymentAuthorization toAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
		return this;
	}
	
	public PaymentAuthorization withReference(String paymentAuthReference) {
		this.paymentAuthReference = paymentAuthReference;
		return this;
	}

	public PaymentAuthorization withCustomFields(Map<String, String> customFields) {
		this.customFields = customFields;
		return this;
	}

	public PaymentAuthorization withMemo(String comments) {
		this.comments = comments;
		return this;
	}
	/**
	 * cancelledBy and createdBy behave identically; both pass straight to the inherited
	 * requestedBy.
	 */
	public PaymentAuthorization cancelledBy(String requestor, String requestorType) {
		super.requestedBy(requestor, requestorType);
		return this;
	}

	public PaymentAuthorization createdBy(String requestor, String requestorType) {
		super.requestedBy(requestor, requestorType);
		return this;
	}
	
	/**
	 * This method is used to cancel a created payment authorization.
	 * 
	 * @param invocationContext the invocation context of the request
	 * @param liveMode          the mode passed on to the request context
	 * @return PaymentAuthorization the object returned by the handler
	 *
	 */
	public PaymentAuthorization cancel(InvocationContext invocationContext, String liveMode)
			throws VelmelixApiException {
		try {
			// This overload gives withContext a null endpoint, while the three-argument overload
			// passes its apiEndPoint through.
			withContext(invocationContext, liveMode, null);

			CancelPaymentAuthorizationHandler cancelPaymentAuthorizationHandler = new CancelPaymentAuthorizationHandler();
			// The handler receives this object and the inherited baseMap, and the caller gets the
			// handler's return value, not this object.
			PaymentAuthorization updatedPaymentAuthorization = cancelPaymentAuthorizationHandler.process(this, baseMap);

			return updatedPaymentAuthorization;
		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}

	}

	/**
	 * This method is used to cancel a created payment authorization.
	 * 
	 * @param invocationContext the invocation context of the request
	 * @param liveMode          the mode passed on to the request context
	 * @param apiEndPoint       the API endpoint to send the request to
	 * @return PaymentAuthorization the object returned by the handler
	 *
	 */
	public PaymentAuthorization cancel(InvocationContext invocationContext, String liveMode, String apiEndPoint)
			throws VelmelixApiException {
		try {
			withContext(invocationContext, liveMode, apiEndPoint);

			CancelPaymentAuthorizationHandler cancelPaymentAuthorizationHandler = new CancelPaymentAuthorizationHandler();
			PaymentAuthorization updatedPaymentAuthorization = cancelPaymentAuthorizationHandler.process(this, baseMap);

			return updatedPaymentAuthorization;
		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Unlike the two-argument overload, this one logs the message before wrapping the
			// exception.
			LOG.error(e.getMessage());
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}

	}

/**
 * This API allows a client to create a card payment authorization.
 * 
 * @param invocationContext the invocation context of the request
 * @param liveMode the mode passed on to the request context
 * 
 * @return PaymentAuthorization the object returned by the handler
 *  
 */
	public PaymentAuthorization create(InvocationContext invocationContext, String liveMode) throws VelmelixApiException{
		try {
			withContext(invocationContext, liveMode, null);
			
			CreatePaymentAuthorizationHandler createPaymentAuthorizationHandler = new CreatePaymentAuthorizationHandler();
			// The flow matches cancel, but a create handler processes the request.
			PaymentAuthorization audiPaymentAuthorization = createPaymentAuthorizationHandler.process(this, baseMap);
			
			return audiPaymentAuthorization;
		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	/**
	 * This API allows a client to create a card payment authorization.
	 * 
	 * @param invocationContext the invocation context of the request
	 * @param liveMode the mode passed on to the request context
	 * @param apiEndPoint the API endpoint to send the request to
	 * 
	 * @return PaymentAuthorization the object returned by the handler
	 *  
	 */
		public PaymentAuthorization create(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException{
			try {
				withContext(invocationContext, liveMode, apiEndPoint);
				
				CreatePaymentAuthorizationHandler createPaymentAuthorizationHandler = new CreatePaymentAuthorizationHandler();
				PaymentAuthorization audiPaymentAuthorization = createPaymentAuthorizationHandler.process(this, baseMap);
				
				return audiPaymentAuthorization;
			} catch (VelmelixApiException e) {
				throw e;
			} catch (Exception e) {
				LOG.error(e.getMessage());
				throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
			}
		}

	/**
	 * A plain Gson ignores unknown keys in the input and leaves fields null for missing keys.
	 * Malformed JSON is reported as a VelmelixApiException with the parse error as its cause.
	 */
	public static PaymentAuthorization fromJson(String json) throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, new TypeToken<PaymentAuthorization>() {
			}.getType());
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate PaymentAuthorization object from Json String.", e, 0,
					null, null);
		}
	}

	/**
	 * Writes every field under its annotated key, including fields inherited from Base. A default
	 * Gson skips null fields, so an object built with only withDetails yields just auth_amount and
	 * card_cvv_number, plus any non-null inherited fields.
	 */
	public String toJson() throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			return gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
		}
	}

}
