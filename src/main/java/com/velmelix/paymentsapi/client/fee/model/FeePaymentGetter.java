/*
 * Fetches one fee payment, identified by a fee id and a customer id, from the payments service and
 * turns the generated response model into the client FeePayment model. getFeePayment runs checks
 * in a fixed order: path-id validation, then invocation-context validation, then the HTTP call. A
 * validation failure throws MalformedInputException before any request goes out. getFeePaymentCall
 * maps the HTTP status onto the client exception types, and populateResponse copies the response
 * fields into a new FeePayment, including the nested fee, customer, funding account and customer
 * account. Each call builds its own result objects.
 */
package com.velmelix.paymentsapi.client.fee.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.customer.model.Address;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.enums.ACHEligibleFlag;
import com.velmelix.paymentsapi.client.enums.ATMEligibleFlag;
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.enums.CustomerStatus;
import com.velmelix.paymentsapi.client.enums.FeeType;
import com.velmelix.paymentsapi.client.enums.FundingAccountHolderType;
import com.velmelix.paymentsapi.client.enums.FundingAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.FundingAccountType;
import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.PaymentMethod;
import com.velmelix.paymentsapi.client.enums.PaymentScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentStatus;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.payments.model.Fee;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

/**
 * Acts as the request validator through ValidatorIntf, and as the caller of the fee payment
 * endpoint through the API obtained from APIFactory.
 */
public class FeePaymentGetter extends APIFactory implements ValidatorIntf {

	/**
	 * Makes Http call to get Fee Payment
	 * 
	 * @param feePayment
	 * @return
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public FeePayment getFeePayment(FeePayment feePayment) throws AuthenticationException, MalformedInputException,
	InvalidRequestException, ProcessingException {

		// Path ids are checked before the invocation context. A request with bad ids and a bad
		// context therefore reports only the id errors, and the context errors appear only after
		// the ids are fixed.
		validate(feePayment);
		validateInvocationContextData(feePayment);
		return getFeePaymentCall(feePayment);
	}

	/**
	 * Get the getFeePayemnt object using swagger model and call to
	 * server
	 * 
	 * @param feePayment
	 * @return
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private FeePayment getFeePaymentCall(FeePayment feePayment) throws AuthenticationException,
	MalformedInputException, InvalidRequestException, ProcessingException {

		FeePayment feePaymentResponse = null;
		BaseResponse baseResponse;
		baseResponse = null;
		Attributes attributes = null;
		// When the request has no invocation context, the attributes argument stays null and is
		// passed to the API call that way.
		if (feePayment.getInvocationContext() != null) {
			attributes = feePayment.getInvocationContext().getAttributes();
		}
		try {
			// The positional arguments are channel, client key, product value, a fresh timestamp
			// string, idempotent request key, requestor, requestor type value, fee id, customer id
			// and attributes. Swapping any two of them silently sends wrong header or path values.
			// The timestamp is generated on each call and is not taken from the request.
			baseResponse = getFeePaymentApi(feePayment)
			.getFeePayment(feePayment.getInvocationContext().getChannel(),
					feePayment.getInvocationContext().getClientKey(),
					feePayment.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(), feePayment.getInvocationContext()
					.getIdempotentRequestKey(), feePayment.getInvocationContext()
					.getRequestor(), feePayment.getInvocationContext()
					.getRequestorType().value(), feePayment.getPathParamData().getIdFee(),
					feePayment.getPathParamData().getIdCustomer(), attributes);

			// Both 200 and 201 count as success and lead to the same mapping path.
			if (baseResponse.getHttpStatusCode() == 201
					|| baseResponse.getHttpStatusCode() == 200) {
				feePaymentResponse = populateResponse(baseResponse);
				return feePaymentResponse;

			} else if (baseResponse.getHttpStatusCode() == 401
					|| baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405
					|| baseResponse.getHttpStatusCode() == 404) {
				// Statuses 401, 403, 404 and 405 all become AuthenticationException, carrying only
				// the message of the first error in the list. The cast relies on error statuses
				// arriving as ErrorsResponse rather than PaymentResponse.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());

			} else if (baseResponse.getHttpStatusCode() == 422) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// For 422 the full error list is converted, and the header response codes and text
				// are copied onto it, so callers of InvalidRequestException can read them.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);

			} else if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// For 500 the error list is converted the same way as for 422, but the header
				// codes and text are not copied, so they are absent from this ProcessingException.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any status not listed above, such as 400 or 503, becomes the generic
				// technical-difficulty ProcessingException, and the server's body is ignored.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// A transport-level ApiException is reported as the same generic ProcessingException
			// as an unlisted status. The ApiException is not attached as a cause, so its details
			// do not reach the caller.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * Populates the feePayment object from baseResponse
	 * 
	 * @param baseResponse
	 * @return
	 */
	private FeePayment populateResponse(BaseResponse baseResponse) {
		// The cast relies on a success status always carrying a PaymentResponse. Any other subtype
		// would throw ClassCastException here, which nothing in this class catches.
		PaymentResponse feePaymentReceived = (PaymentResponse) baseResponse;
		// The result is a new FeePayment and not the caller's request object. Because of this, the
		// context read near the end of this method is the one on this fresh object.
		FeePayment feePayment = new FeePayment();
		// Null fields in the response are skipped, so the matching FeePayment properties keep
		// their default values instead of being set to null explicitly.
		if (feePaymentReceived.getId() != null)
			feePayment.setId(feePaymentReceived.getId());
		if (feePaymentReceived.getUrl() != null)
			feePayment.setUrl(feePaymentReceived.getUrl());
		if (feePaymentReceived.getAmount() != null)
			feePayment.setAmount(feePaymentReceived.getAmount());
		if (feePaymentReceived.getCurrencyCode3d() != null)
			feePayment.setCurrencyCode3d(feePaymentReceived.getCurrencyCode3d());
		if (feePaymentReceived.getPaymentDate() != null)
			feePayment.setPaymentDate(feePaymentReceived.getPaymentDate());
		if (feePaymentReceived.getFee() != null) {
			Fee fee = new Fee();
			// Once a fee object is present, its id, url and amount are copied without null checks,
			// so nulls pass straight through.
			fee.setId(feePaymentReceived.getFee().getId());
			fee.setUrl(feePaymentReceived.getFee().getUrl());
			fee.setFee_amount(feePaymentReceived.getFee().getFee_amount());
			// Text enums are upper-cased before valueOf: "service" becomes SERVICE. Empty or
			// missing values are skipped. A value that matches no constant makes Enum.valueOf
			// throw IllegalArgumentException, and that exception propagates out of getFeePayment
			// uncaught.
			if (!ValidationUtils.isEmpty(feePaymentReceived.getFee().getFee_type())) {
				fee.setFee_type(FeeType.valueOf(feePaymentReceived.getFee().getFee_type()
						.toUpperCase()));
			}
			feePayment.setFee(fee);
		}
		if (feePaymentReceived.getPaymentReference() != null)
			feePayment.setpaymentReference(feePaymentReceived.getPaymentReference());
		// Payment status follows the same upper-case and valueOf rule, so an unknown status string
		// aborts the whole mapping.
		if (!ValidationUtils.isEmpty(feePaymentReceived.getStatus())) {
			feePayment.setStatus(PaymentStatus.valueOf(feePaymentReceived.getStatus()
					.toUpperCase()));
		}
		if (!ValidationUtils.isEmpty(feePaymentReceived.getPaymentMethod())) {
			feePayment.setPaymentMethod(PaymentMethod.valueOf(feePaymentReceived
					.getPaymentMethod().toUpperCase()));
		}
		if (feePaymentReceived.getConfirmationNumber() != null)
			feePayment.setConfirmationNo(feePaymentReceived.getConfirmationNumber());
		// Custom fields are copied as they are, without a null check, so a null in the response
		// stays null here.
		feePayment.setCustom_fields(feePaymentReceived.getCustomFields());

		// Payment amount type uses the same enum conversion; an empty string leaves the property
		// unset.
		if (!ValidationUtils.isEmpty(feePaymentReceived.getPaymentAmountType())) {
			feePayment.setPaymentAmountType(PaymentAmountType.valueOf(feePaymentReceived
					.getPaymentAmountType().toUpperCase()));
		}

		if (feePaymentReceived.getPaymentRequestDate() != null)
			feePayment.setPaymentRequestDate(feePaymentReceived.getPaymentRequestDate());
		if (feePaymentReceived.getExpectedPaymentSettlementDate() != null)
			feePayment.setExpectedPaymentSettlementDate(feePaymentReceived
					.getExpectedPaymentSettlementDate());
		// Schedule type uses the same enum conversion as status and method.
		if (!ValidationUtils.isEmpty(feePaymentReceived.getPaymentScheduleType())) {

			feePayment.setPaymentScheduleType(PaymentScheduleType.valueOf(feePaymentReceived
					.getPaymentScheduleType().toUpperCase()));
		}
		if (feePaymentReceived.getPaymentEntryDate() != null)
			feePayment.setPaymentEntryDate(feePaymentReceived.getPaymentEntryDate());
		if (feePaymentReceived.getPaymentReturnDate() != null)
			feePayment.setPaymentReturnDate(feePaymentReceived.getPaymentReturnDate());
		if (feePaymentReceived.getReturnCode() != null)
			feePayment.setReturnCode(feePaymentReceived.getReturnCode());

		// A Customer is created even when the response has none. The result therefore always has a
		// non-null customer, which may have every field unset.
		Customer customerRes = new Customer();
		if (feePaymentReceived.getCustomer() != null) {
			if (feePaymentReceived.getCustomer().getCustomerReference() != null)
				customerRes.setCustomerReference(feePaymentReceived.getCustomer()
						.getCustomerReference());

			if (feePaymentReceived.getCustomer().getFirstName() != null)
				customerRes.setFirstName(feePaymentReceived.getCustomer().getFirstName());
			if (feePaymentReceived.getCustomer().getMiddleName() != null)
				customerRes.setMiddleName(feePaymentReceived.getCustomer().getMiddleName());
			if (feePaymentReceived.getCustomer().getLastName() != null)
				customerRes.setLastName(feePaymentReceived.getCustomer().getLastName());
			if (feePaymentReceived.getCustomer().getDateOfBirth() != null)
				customerRes.setDateOfBirth(feePaymentReceived.getCustomer().getDateOfBirth());
			if (feePaymentReceived.getCustomer().getSsn() != null)
				customerRes.setSsn(feePaymentReceived.getCustomer().getSsn());
			if (feePaymentReceived.getCustomer().getLocale() != null)
				customerRes.setLocale(feePaymentReceived.getCustomer().getLocale());
			if (feePaymentReceived.getCustomer().getEmail() != null)
				customerRes.setEmail(feePaymentReceived.getCustomer().getEmail());
			if (feePaymentReceived.getCustomer().getHomePhone() != null)
				customerRes.setHomePhone(feePaymentReceived.getCustomer().getHomePhone());
			if (feePaymentReceived.getCustomer().getWorkPhone() != null)
				customerRes.setWorkPhone(feePaymentReceived.getCustomer().getWorkPhone());
			if (feePaymentReceived.getCustomer().getMobilePhone() != null)
				customerRes.setMobilePhone(feePaymentReceived.getCustomer().getMobilePhone());
			if (feePaymentReceived.getCustomer().getUrl() != null)
				customerRes.setUrl(feePaymentReceived.getCustomer().getUrl());
			if (feePaymentReceived.getCustomer().getId() != null)
				customerRes.setId(feePaymentReceived.getCustomer().getId());
			// Customer status uses the same upper-case and valueOf conversion, with the same
			// IllegalArgumentException risk for unknown names.
			if (!ValidationUtils.isEmpty(feePaymentReceived.getCustomer().getStatus())) {
				customerRes.setStatus(CustomerStatus.valueOf(feePaymentReceived.getCustomer()
						.getStatus().toUpperCase()));
			}
			// Customer custom fields are copied without a null check.
			customerRes.setCustomFields(feePaymentReceived.getCustomer().getCustomFields());
			// A new Address is built only when the response customer has one. Its seven fields are
			// copied without individual null checks, so nulls inside the address pass through.
			if (feePaymentReceived.getCustomer().getAddress() != null) {
				Address address = new Address();
				address.setAddressCity(feePaymentReceived.getCustomer().getAddress()
						.getAddressCity());
				address.setAddressCountry(feePaymentReceived.getCustomer().getAddress()
						.getAddressCountry());
				address.setAddressLine1(feePaymentReceived.getCustomer().getAddress()
						.getAddressLine1());
				address.setAddressLine2(feePaymentReceived.getCustomer().getAddress()
						.getAddressLine2());
				address.setAddressState(feePaymentReceived.getCustomer().getAddress()
						.getAddressState());
				address.setAddressZip1(feePaymentReceived.getCustomer().getAddress()
						.getAddressZip1());
				address.setAddressZip2(feePaymentReceived.getCustomer().getAddress()
						.getAddressZip2());
				customerRes.setAddress(address);
			}
		}

		feePayment.setCustomer(customerRes);

		// A funding account object is always attached, just like the customer, even if the
		// response omits it.
		FundingAccount paymentFundAcct = new FundingAccount();
		if (feePaymentReceived.getFundingAccount() != null) {
			if (feePaymentReceived.getFundingAccount().getAbaRoutingNumber() != null)
				paymentFundAcct.setAbaRoutingNumber(feePaymentReceived.getFundingAccount()
						.getAbaRoutingNumber());
			if (feePaymentReceived.getFundingAccount().getAccountHolderName() != null)
				paymentFundAcct.setAccountHolderName(feePaymentReceived.getFundingAccount()
						.getAccountHolderName());
			// Holder type, account type, subtype and both eligibility flags are all converted to
			// enums by upper-casing. A blank string leaves each one unset, and an unrecognized
			// name throws.
			if (!ValidationUtils
					.isEmpty(feePaymentReceived.getFundingAccount().getAccountHolderType())) {
				paymentFundAcct.setAccountHolderType(FundingAccountHolderType
						.valueOf(feePaymentReceived.getFundingAccount().getAccountHolderType()
								.toUpperCase()));
			}
			if (feePaymentReceived.getFundingAccount().getAccountNumber() != null)
				paymentFundAcct.setAccountNumber(feePaymentReceived.getFundingAccount()
						.getAccountNumber());
			if (!ValidationUtils.isEmpty(feePaymentReceived.getFundingAccount()
					.getAccountType())) {
				paymentFundAcct.setAccountType(FundingAccountType.valueOf(feePaymentReceived
						.getFundingAccount().getAccountType().toUpperCase()));
			}
			if (!ValidationUtils.isEmpty(feePaymentReceived.getFundingAccount()
					.getAccountSubtype())) {
				paymentFundAcct.setAccountSubtype(FundingAccountSubtype
						.valueOf(feePaymentReceived.getFundingAccount().getAccountSubtype()
								.toUpperCase()));
			}
			if (!ValidationUtils.isEmpty(feePaymentReceived.getFundingAccount()
					.getAchEligibleFlag())) {
				paymentFundAcct.setAchEligibleFlag(ACHEligibleFlag.valueOf(feePaymentReceived
						.getFundingAccount().getAchEligibleFlag().toUpperCase()));
			}
			if (feePaymentReceived.getFundingAccount().getAddress() != null) {
				// A separate Address instance keeps the funding account address independent of the
				// customer address object built above.
				Address address2 = new Address();
				address2.setAddressCity(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressCity());
				address2.setAddressCountry(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressCountry());
				address2.setAddressLine1(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressLine1());
				address2.setAddressLine2(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressLine2());
				address2.setAddressState(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressState());
				address2.setAddressZip1(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressZip1());
				address2.setAddressZip2(feePaymentReceived.getFundingAccount().getAddress()
						.getAddressZip2());
				paymentFundAcct.setAddress(address2);
			}
			if (!ValidationUtils.isEmpty(feePaymentReceived.getFundingAccount()
					.getAtmEligibleFlag())) {
				paymentFundAcct.setAtmEligibleFlag(ATMEligibleFlag.valueOf(feePaymentReceived
						.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
			}
			// Currency code, expiry date, id, issuer name and nickname are copied only when
			// non-null.
			if (feePaymentReceived.getFundingAccount().getCurrencyCode3d() != null)
				paymentFundAcct.setCurrencyCode3d(feePaymentReceived.getFundingAccount()
						.getCurrencyCode3d());
			if (feePaymentReceived.getFundingAccount().getExpiryDate() != null)
				paymentFundAcct.setExpiryDate(feePaymentReceived.getFundingAccount()
						.getExpiryDate());
			if (feePaymentReceived.getFundingAccount().getId() != null)
				paymentFundAcct.setId(feePaymentReceived.getFundingAccount().getId());

			if (feePaymentReceived.getFundingAccount().getIssuerName() != null)
				paymentFundAcct.setIssuerName(feePaymentReceived.getFundingAccount()
						.getIssuerName());
			if (feePaymentReceived.getFundingAccount().getNickname() != null)
				paymentFundAcct.setNickname(feePaymentReceived.getFundingAccount()
						.getNickname());

			// Funding account status uses the same enum rule as the other status fields.
			if (!ValidationUtils.isEmpty(feePaymentReceived.getFundingAccount().getStatus())) {
				paymentFundAcct.setStatus(FundingAccountStatus.valueOf(feePaymentReceived
						.getFundingAccount().getStatus().toUpperCase()));
			}
			if (feePaymentReceived.getFundingAccount().getUrl() != null)
				paymentFundAcct.setUrl(feePaymentReceived.getFundingAccount().getUrl());
			// Funding account custom fields are copied unconditionally, as for the customer.
			paymentFundAcct.setCustomFields(feePaymentReceived.getFundingAccount()
					.getCustomFields());
		}

		feePayment.setFundingAccount(paymentFundAcct);

		// A customer account object is always attached, even when the response has none, so
		// callers never see a null customer account.
		CustomerAccount paymentCustomerAcct = new CustomerAccount();
		if (feePaymentReceived.getCustomerAccount() != null) {
			if (feePaymentReceived.getCustomerAccount().getAccountHolderName() != null)
				paymentCustomerAcct.setAccountHolderName(feePaymentReceived
						.getCustomerAccount().getAccountHolderName());
			if (feePaymentReceived.getCustomerAccount().getCustomerAccountReference() != null)
				paymentCustomerAcct.setCustomerAccountReference(feePaymentReceived
						.getCustomerAccount().getCustomerAccountReference());
			if (feePaymentReceived.getCustomerAccount().getAccountNumber() != null)
				paymentCustomerAcct.setAccountNumber(feePaymentReceived.getCustomerAccount()
						.getAccountNumber());

			if (feePaymentReceived.getCustomerAccount().getAddress() != null) {
				// The customer account address is copied field by field into its own Address, with
				// the same pass-through of null inner fields as the other addresses.
				Address fundaddress = new Address();
				fundaddress.setAddressCity(feePaymentReceived.getCustomerAccount().getAddress()
						.getAddressCity());
				fundaddress.setAddressCountry(feePaymentReceived.getCustomerAccount()
						.getAddress().getAddressCountry());
				fundaddress.setAddressLine1(feePaymentReceived.getCustomerAccount().getAddress()
						.getAddressLine1());
				fundaddress.setAddressLine2(feePaymentReceived.getCustomerAccount().getAddress()
						.getAddressLine2());
				fundaddress.setAddressState(feePaymentReceived.getCustomerAccount().getAddress()
						.getAddressState());
				fundaddress.setAddressZip1(feePaymentReceived.getCustomerAccount().getAddress()
						.getAddressZip1());
				fundaddress.setAddressZip2(feePaymentReceived.getCustomerAccount().getAddress()
						.getAddressZip2());
				paymentCustomerAcct.setAddress(fundaddress);
			}
			// Balances and due amounts are copied only when the response supplies them.
			if (feePaymentReceived.getCustomerAccount().getCurrentBalance() != null)
				paymentCustomerAcct.setCurrentBalance(feePaymentReceived.getCustomerAccount()
						.getCurrentBalance());
			if (feePaymentReceived.getCustomerAccount().getCurrentStatementBalance() != null)
				paymentCustomerAcct.setCurrentStatementBalance(feePaymentReceived
						.getCustomerAccount().getCurrentStatementBalance());
			// Customer account custom fields are copied without a null check.
			paymentCustomerAcct.setCustomFields(feePaymentReceived.getCustomerAccount()
					.getCustomFields());
			if (feePaymentReceived.getCustomerAccount().getId() != null)
				paymentCustomerAcct.setId(feePaymentReceived.getCustomerAccount().getId());
			if (feePaymentReceived.getCustomerAccount().getNickname() != null)
				paymentCustomerAcct.setNickname(feePaymentReceived.getCustomerAccount()
						.getNickname());
			if (feePaymentReceived.getCustomerAccount().getPastAmountDue() != null)
				paymentCustomerAcct.setPastAmountDue(feePaymentReceived.getCustomerAccount()
						.getPastAmountDue());
			if (feePaymentReceived.getCustomerAccount().getMinimumPaymentDue() != null)
				paymentCustomerAcct.setMinimumPaymentDue(feePaymentReceived.getCustomerAccount()
						.getMinimumPaymentDue());
			if (feePaymentReceived.getCustomerAccount().getPaymentDueDate() != null)
				paymentCustomerAcct.setPaymentDueDate(feePaymentReceived.getCustomerAccount()
						.getPaymentDueDate());
			// The response's billing date is stored as the customer account's statement date. Only
			// the names differ between the two models.
			if (feePaymentReceived.getCustomerAccount().getBillingDate() != null)
				paymentCustomerAcct.setStatementDate(feePaymentReceived.getCustomerAccount()
						.getBillingDate());

			// Customer account status is converted with the same upper-case and valueOf rule as
			// the other statuses.
			if (!ValidationUtils.isEmpty(feePaymentReceived.getCustomerAccount().getStatus())) {
				paymentCustomerAcct.setStatus(CustomerAccountStatus.valueOf(feePaymentReceived
						.getCustomerAccount().getStatus().toUpperCase()));
			}
			if (feePaymentReceived.getCustomerAccount().getUrl() != null)
				paymentCustomerAcct.setUrl(feePaymentReceived.getCustomerAccount().getUrl());
		}

		feePayment.setCustomerAccount(paymentCustomerAcct);

		// The network response is converted through PaymentUtil only when it is present; otherwise
		// the property is left unset.
		if (feePaymentReceived.getPaymentNetworkResponse() != null) {

			feePayment.setPaymentNetworkResponse(PaymentUtil
					.getPaymentNetworkResponse(feePaymentReceived.getPaymentNetworkResponse()));
		}

		// Response headers are merged into the context taken from the newly built FeePayment, not
		// into the caller's request context. The merged context then replaces it on the result.
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(
				feePayment.getInvocationContext(), feePaymentReceived.getHeaders());
		feePayment.setInvocationContext(invocContext);
		return feePayment;
	}

	/**
	 * Both path ids are checked before anything is thrown, so one MalformedInputException can
	 * report both the fee id error and the customer id error at once.
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		FeePayment feePayment = (FeePayment) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();

		// The condition amounts to "empty or fails the fee-id format check". For example, "" is
		// rejected as empty, and a non-empty id that isValidIdFee rejects is rejected on format,
		// both with the same field name and code.
		if (ValidationUtils.isEmpty(feePayment.getPathParamData().getIdFee())
				|| (!ValidationUtils.isEmpty(feePayment.getPathParamData().getIdFee()) && !ValidationUtils
						.isValidIdFee(feePayment.getPathParamData().getIdFee()))) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_FEE", "575"));
		}
		// The customer id uses the same empty-or-invalid rule, but checked with
		// isValidExtIssuedCustId instead of the fee-id format check.
		if (ValidationUtils.isEmpty(feePayment.getPathParamData().getIdCustomer())
				|| (!ValidationUtils.isEmpty(feePayment.getPathParamData().getIdCustomer()) && !ValidationUtils
						.isValidExtIssuedCustId(feePayment.getPathParamData().getIdCustomer()))) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));

		}

		// The exception is thrown only if at least one error was collected. With both ids valid,
		// the method returns normally and the call proceeds.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	//Method to validate InvocationContext attributes
	private void validateInvocationContextData(BaseRequest baseRequest)throws MalformedInputException {
		// Context rules live in FormValidator. A null result or an empty error list means the
		// context passed and the HTTP call may proceed.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);

		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}

	}

}
