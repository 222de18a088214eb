/*
 * Sends an update for an existing payment to the remote payments API and turns the reply into a
 * new client-side Payment. updatePayment runs two steps in a fixed order: validate checks the
 * payment's fields and its path identifiers, then validateInvocationContextData checks the
 * invocation context, and only then does updatePaymentCall make the network request. The request
 * body comes from populateBody, and the HTTP status of the reply decides between a success result
 * and one of the client's exceptions. On success, populatePaymentObject copies the response into
 * fresh model objects, turning string codes into enums and copying the nested customer, funding
 * account, customer account and address data field by field.
 */
package com.velmelix.paymentsapi.client.payments.model;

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
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.FeeRequest;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.swagger.model.UpdatePaymentRequest;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

/**
 * Inherits the payment API lookup, isInvalidResponse and the generic technical-difficulty error
 * from APIFactory, and implements validate so that FormValidator rules can be run before any
 * network call.
 */
public class PaymentUpdater extends APIFactory implements ValidatorIntf {
	/**
	 * Public entry point. Both validation steps throw MalformedInputException before the API is
	 * reached, so an invalid payment never causes a network call. validate runs first, so when
	 * both the fields and the invocation context are bad, the caller sees only the field and
	 * path-id errors.
	 */
	public Payment updatePayment(Payment payment) throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		validate(payment);
		validateInvocationContextData(payment);
		return updatePaymentCall(payment);
	}

	private Payment updatePaymentCall(Payment payment) throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		// The result is built only on a 200 or 201 response; every other path below ends in an
		// exception, so this null is never returned.
		Payment paymentResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;

		// Without an invocation context, attributes stays null and is passed to the API call as
		// null.
		if (payment.getInvocationContext() != null) {
			attributes = payment.getInvocationContext().getAttributes();
		}

		try {
			// Header values come from the invocation context. Product and requestor type are sent
			// as their enum value() strings, the timestamp is generated fresh for each call, and
			// the payment and customer ids come from the path data that validate has already
			// checked.
			baseResponse = getPaymentApi(payment).updatePayment(populateBody(payment),
					payment.getInvocationContext().getChannel(), payment.getInvocationContext().getClientKey(),
					payment.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(),
					payment.getInvocationContext().getIdempotentRequestKey(),
					payment.getInvocationContext().getRequestor(),
					payment.getInvocationContext().getRequestorType().value(), payment.getPathParamData().getIdPayment(),
					payment.getPathParamData().getIdCustomer(), attributes);
			// Both 200 and 201 count as success and lead to the same mapping.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				paymentResponse = populatePaymentObject(baseResponse, payment);
				return paymentResponse;
			}
			// These four statuses are grouped as authentication failures. The reply is cast to
			// ErrorsResponse, and only the message of its first error is passed on; any further
			// errors are dropped.
			if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
				ErrorsResponse errorResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(((com.velmelix.paymentsapi.client.swagger.model.Error) errorResponse
						.getErrors().get(0)).getMessage());
			}
			// Statuses that isInvalidResponse accepts become an InvalidRequestException. This is
			// the only error path that also copies the header response codes and text onto the
			// ErrorResponse.
			if (isInvalidResponse(baseResponse)) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// ResponsePopulator converts the transport error list into the client's
				// ErrorResponse type.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			}
			// A 500 keeps the detailed errors from the reply but not the header response codes,
			// unlike the invalid-request branch above.
			if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			}
			// Any status not matched above, for example a 302 or a 502, ends here with the generic
			// technical-difficulty error instead of details from the reply.
			throw new ProcessingException(getErrorTechDiffResponse());
		} catch (ApiException apiException) {
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * Builds the update request body from a subset of the payment's fields. Amount and custom
	 * fields are copied as they are, even when null, while comments, payment date, amount type and
	 * request date are set only when present, so absent values stay at the request's defaults.
	 */
	private UpdatePaymentRequest populateBody(Payment payment) {
		UpdatePaymentRequest paymentRequest = new UpdatePaymentRequest();

		paymentRequest.setAmount(payment.getAmount());

		if (payment.getComments() != null) {
			paymentRequest.setComments(payment.getComments());
		}

		paymentRequest.setCustomFields(payment.getCustom_fields());

		// Only the fee amount is sent; the fee's id, url and type are not part of the update
		// request.
		if (payment.getFee() != null) {
			FeeRequest fee = new FeeRequest();
			fee.setFee_amount(payment.getFee().getFee_amount());
			paymentRequest.setFee(fee);
		}
		// A funding-account request object is always attached. When the payment has no funding
		// account, it goes out with no id instead of being left off.
		FundingAccountMinimalRequest fundReq = new FundingAccountMinimalRequest();
		if (payment.getFundingAccount() != null) {
			fundReq.setId(payment.getFundingAccount().getId());
		}
		paymentRequest.setFundingAccount(fundReq);

		if (payment.getPaymentDate() != null) {
			paymentRequest.setPaymentDate(payment.getPaymentDate());
		}

		if (payment.getPaymentAmountType() != null) {
			// The amount type enum is sent as its value() string, which is the form
			// populatePaymentObject later uppercases and parses back.
			paymentRequest.setPaymentAmountType(payment.getPaymentAmountType().value());
		}

		if (payment.getPaymentRequestDate() != null) {
			paymentRequest.setPaymentRequestDate(payment.getPaymentRequestDate());
		}

		return paymentRequest;
	}

	/**
	 * Builds a new Payment from the success response instead of updating the caller's object. The
	 * cast assumes that a 200 or 201 reply is a PaymentResponse. Scalar fields are copied only
	 * when non-null, so the new payment keeps its defaults for anything the server left out.
	 */
	private Payment populatePaymentObject(BaseResponse baseResponse, Payment payment) {
		PaymentResponse paymentReceived = (PaymentResponse) baseResponse;
		Payment consolidatedPayments = new Payment();

		if (paymentReceived.getId() != null) {
			consolidatedPayments.setId(paymentReceived.getId());
		}

		if (paymentReceived.getUrl() != null) {
			consolidatedPayments.setUrl(paymentReceived.getUrl());
		}

		if (paymentReceived.getAmount() != null) {
			consolidatedPayments.setAmount(paymentReceived.getAmount());
		}

		if (paymentReceived.getCurrencyCode3d() != null) {
			consolidatedPayments.setCurrencyCode3d(paymentReceived.getCurrencyCode3d());
		}

		if (paymentReceived.getPaymentDate() != null) {
			consolidatedPayments.setPaymentDate(paymentReceived.getPaymentDate());
		}

		// The fee's id, url and amount are copied even when null; only the type goes through the
		// emptiness check and the enum conversion.
		if (paymentReceived.getFee() != null) {
			Fee fee = new Fee();

			fee.setId(paymentReceived.getFee().getId());

			fee.setUrl(paymentReceived.getFee().getUrl());

			fee.setFee_amount(paymentReceived.getFee().getFee_amount());

			// Enum mapping used throughout this method: a non-empty string is uppercased and
			// looked up by constant name, so "abc" would resolve to ABC. A string that matches no
			// constant makes valueOf throw IllegalArgumentException, which is not caught here and
			// propagates out of updatePayment.
			if (!ValidationUtils.isEmpty(paymentReceived.getFee().getFee_type())) {
				fee.setFee_type(FeeType.valueOf(paymentReceived.getFee().getFee_type().toUpperCase()));
			}

			consolidatedPayments.setFee(fee);
		}
		if (paymentReceived.getPaymentReference() != null) {
			consolidatedPayments.setpaymentReference(paymentReceived.getPaymentReference());
		}

		if (!ValidationUtils.isEmpty(paymentReceived.getStatus())) {
			consolidatedPayments.setStatus(PaymentStatus.valueOf(paymentReceived.getStatus().toUpperCase()));
		}

		if (!ValidationUtils.isEmpty(paymentReceived.getPaymentMethod())) {
			consolidatedPayments
					.setPaymentMethod(PaymentMethod.valueOf(paymentReceived.getPaymentMethod().toUpperCase()));
		}

		if (paymentReceived.getConfirmationNumber() != null) {
			consolidatedPayments.setConfirmationNo(paymentReceived.getConfirmationNumber());
		}

		// Custom fields are copied without a null check, so a missing map in the response stays
		// null on the result.
		consolidatedPayments.setCustom_fields(paymentReceived.getCustomFields());

		if (!ValidationUtils.isEmpty(paymentReceived.getPaymentAmountType())) {
			consolidatedPayments
					.setPaymentAmountType(PaymentAmountType.valueOf(paymentReceived.getPaymentAmountType().toUpperCase()));
		}

		if (paymentReceived.getPaymentRequestDate() != null) {
			consolidatedPayments.setPaymentRequestDate(paymentReceived.getPaymentRequestDate());
		}

		if (paymentReceived.getExpectedPaymentSettlementDate() != null) {
			consolidatedPayments.setExpectedPaymentSettlementDate(paymentReceived.getExpectedPaymentSettlementDate());
		}

		if (!ValidationUtils.isEmpty(paymentReceived.getPaymentScheduleType())) {
			consolidatedPayments
					.setPaymentScheduleType(PaymentScheduleType.valueOf(paymentReceived.getPaymentScheduleType().toUpperCase()));
		}

		if (paymentReceived.getPaymentEntryDate() != null) {
			consolidatedPayments.setPaymentEntryDate(paymentReceived.getPaymentEntryDate());
		}

		if (paymentReceived.getPaymentReturnDate() != null) {
			consolidatedPayments.setPaymentReturnDate(paymentReceived.getPaymentReturnDate());
		}

		if (paymentReceived.getReturnCode() != null) {
			consolidatedPayments.setReturnCode(paymentReceived.getReturnCode());
		}

		// A Customer is created and attached to the result even when the response has none, so the
		// returned payment always holds a Customer, possibly with no fields set.
		Customer customerRes = new Customer();

		if (paymentReceived.getCustomer() != null) {
			if (paymentReceived.getCustomer().getCustomerReference() != null) {
				customerRes.setCustomerReference(paymentReceived.getCustomer().getCustomerReference());
			}

			if (paymentReceived.getCustomer().getFirstName() != null) {
				customerRes.setFirstName(paymentReceived.getCustomer().getFirstName());
			}

			if (paymentReceived.getCustomer().getMiddleName() != null) {
				customerRes.setMiddleName(paymentReceived.getCustomer().getMiddleName());
			}

			if (paymentReceived.getCustomer().getLastName() != null) {
				customerRes.setLastName(paymentReceived.getCustomer().getLastName());
			}

			if (paymentReceived.getCustomer().getDateOfBirth() != null) {
				customerRes.setDateOfBirth(paymentReceived.getCustomer().getDateOfBirth());
			}

			if (paymentReceived.getCustomer().getSsn() != null) {
				customerRes.setSsn(paymentReceived.getCustomer().getSsn());
			}

			if (paymentReceived.getCustomer().getLocale() != null) {
				customerRes.setLocale(paymentReceived.getCustomer().getLocale());
			}
			if (paymentReceived.getCustomer().getEmail() != null) {
				customerRes.setEmail(paymentReceived.getCustomer().getEmail());
			}
			if (paymentReceived.getCustomer().getHomePhone() != null) {
				customerRes.setHomePhone(paymentReceived.getCustomer().getHomePhone());
			}
			if (paymentReceived.getCustomer().getWorkPhone() != null) {
				customerRes.setWorkPhone(paymentReceived.getCustomer().getWorkPhone());
			}
			if (paymentReceived.getCustomer().getMobilePhone() != null) {
				customerRes.setMobilePhone(paymentReceived.getCustomer().getMobilePhone());
			}
			if (paymentReceived.getCustomer().getUrl() != null) {
				customerRes.setUrl(paymentReceived.getCustomer().getUrl());
			}
			if (paymentReceived.getCustomer().getId() != null) {
				customerRes.setId(paymentReceived.getCustomer().getId());
			}
			
			// Customer status goes through the same uppercase valueOf mapping, so an unknown
			// status string aborts the whole mapping.
			if (!ValidationUtils.isEmpty(paymentReceived.getCustomer().getStatus())) {
				customerRes.setStatus(CustomerStatus.valueOf(paymentReceived.getCustomer().getStatus().toUpperCase()));
			}
			customerRes.setCustomFields(paymentReceived.getCustomer().getCustomFields());

			// Address fields are copied one by one into the client Address type without null
			// checks, so absent parts of the address stay null.
			if (paymentReceived.getCustomer().getAddress() != null) {
				Address address = new Address();
				address.setAddressCity(paymentReceived.getCustomer().getAddress().getAddressCity());
				address.setAddressCountry(paymentReceived.getCustomer().getAddress().getAddressCountry());
				address.setAddressLine1(paymentReceived.getCustomer().getAddress().getAddressLine1());
				address.setAddressLine2(paymentReceived.getCustomer().getAddress().getAddressLine2());
				address.setAddressState(paymentReceived.getCustomer().getAddress().getAddressState());
				address.setAddressZip1(paymentReceived.getCustomer().getAddress().getAddressZip1());
				address.setAddressZip2(paymentReceived.getCustomer().getAddress().getAddressZip2());
				customerRes.setAddress(address);
			}
		}

		consolidatedPayments.setCustomer(customerRes);

		// As with the customer, a FundingAccount is always attached, and it stays empty when the
		// response carries no funding account.
		FundingAccount paymentFundAcct = new FundingAccount();

		if (paymentReceived.getFundingAccount() != null) {
			if (paymentReceived.getFundingAccount().getAbaRoutingNumber() != null) {
				paymentFundAcct.setAbaRoutingNumber(paymentReceived.getFundingAccount().getAbaRoutingNumber());
			}

			if (paymentReceived.getFundingAccount().getAccountHolderName() != null) {
				paymentFundAcct.setAccountHolderName(paymentReceived.getFundingAccount().getAccountHolderName());
			}

			// Holder type, account type, subtype, the ACH and ATM flags and the status are all
			// enum conversions, and each can throw on a string that matches no constant.
			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountHolderType())) {
				paymentFundAcct.setAccountHolderType(
						FundingAccountHolderType.valueOf(paymentReceived.getFundingAccount().getAccountHolderType().toUpperCase()));
			}

			if (paymentReceived.getFundingAccount().getAccountNumber() != null) {
				paymentFundAcct.setAccountNumber(paymentReceived.getFundingAccount().getAccountNumber());
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountType())) {
				paymentFundAcct.setAccountType(FundingAccountType.valueOf(paymentReceived.getFundingAccount().getAccountType().toUpperCase()));
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountSubtype())) {
				paymentFundAcct.setAccountSubtype(
						FundingAccountSubtype.valueOf(paymentReceived.getFundingAccount().getAccountSubtype().toUpperCase()));
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAchEligibleFlag())) {
				paymentFundAcct.setAchEligibleFlag(
						ACHEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAchEligibleFlag().toUpperCase()));
			}

			if (paymentReceived.getFundingAccount().getAddress() != null) {
				// The funding account's address is copied the same way as the customer's, into a
				// separate Address instance.
				Address address2 = new Address();
				address2.setAddressCity(paymentReceived.getFundingAccount().getAddress().getAddressCity());
				address2.setAddressCountry(paymentReceived.getFundingAccount().getAddress().getAddressCountry());
				address2.setAddressLine1(paymentReceived.getFundingAccount().getAddress().getAddressLine1());
				address2.setAddressLine2(paymentReceived.getFundingAccount().getAddress().getAddressLine2());
				address2.setAddressState(paymentReceived.getFundingAccount().getAddress().getAddressState());
				address2.setAddressZip1(paymentReceived.getFundingAccount().getAddress().getAddressZip1());
				address2.setAddressZip2(paymentReceived.getFundingAccount().getAddress().getAddressZip2());
				paymentFundAcct.setAddress(address2);
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAtmEligibleFlag())) {
				paymentFundAcct.setAtmEligibleFlag(
						ATMEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
			}

			if (paymentReceived.getFundingAccount().getCurrencyCode3d() != null) {
				paymentFundAcct.setCurrencyCode3d(paymentReceived.getFundingAccount().getCurrencyCode3d());
			}

			if (paymentReceived.getFundingAccount().getExpiryDate() != null) {
				paymentFundAcct.setExpiryDate(paymentReceived.getFundingAccount().getExpiryDate());
			}

			if (paymentReceived.getFundingAccount().getId() != null) {
				paymentFundAcct.setId(paymentReceived.getFundingAccount().getId());
			}

			if (paymentReceived.getFundingAccount().getIssuerName() != null) {
				paymentFundAcct.setIssuerName(paymentReceived.getFundingAccount().getIssuerName());
			}

			if (paymentReceived.getFundingAccount().getNickname() != null) {
				paymentFundAcct.setNickname(paymentReceived.getFundingAccount().getNickname());
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getStatus())) {
				paymentFundAcct
						.setStatus(FundingAccountStatus.valueOf(paymentReceived.getFundingAccount().getStatus().toUpperCase()));
			}

			if (paymentReceived.getFundingAccount().getUrl() != null) {
				paymentFundAcct.setUrl(paymentReceived.getFundingAccount().getUrl());
			}

			paymentFundAcct.setCustomFields(paymentReceived.getFundingAccount().getCustomFields());

		}

		consolidatedPayments.setFundingAccount(paymentFundAcct);

		// A CustomerAccount is always attached as well, and it stays empty when the response omits
		// it.
		CustomerAccount paymentCustomerAcct = new CustomerAccount();

		if (paymentReceived.getCustomerAccount() != null) {
			if (paymentReceived.getCustomerAccount().getAccountHolderName() != null) {
				paymentCustomerAcct.setAccountHolderName(paymentReceived.getCustomerAccount().getAccountHolderName());
			}

			if (paymentReceived.getCustomerAccount().getCustomerAccountReference() != null) {
				paymentCustomerAcct
						.setCustomerAccountReference(paymentReceived.getCustomerAccount().getCustomerAccountReference());
			}

			if (paymentReceived.getCustomerAccount().getAccountNumber() != null) {
				paymentCustomerAcct.setAccountNumber(paymentReceived.getCustomerAccount().getAccountNumber());
			}

			if (paymentReceived.getCustomerAccount().getAddress() != null) {
				Address fundaddress = new Address();
				fundaddress.setAddressCity(paymentReceived.getCustomerAccount().getAddress().getAddressCity());
				fundaddress.setAddressCountry(paymentReceived.getCustomerAccount().getAddress().getAddressCountry());
				fundaddress.setAddressLine1(paymentReceived.getCustomerAccount().getAddress().getAddressLine1());
				fundaddress.setAddressLine2(paymentReceived.getCustomerAccount().getAddress().getAddressLine2());
				fundaddress.setAddressState(paymentReceived.getCustomerAccount().getAddress().getAddressState());
				fundaddress.setAddressZip1(paymentReceived.getCustomerAccount().getAddress().getAddressZip1());
				fundaddress.setAddressZip2(paymentReceived.getCustomerAccount().getAddress().getAddressZip2());
				paymentCustomerAcct.setAddress(fundaddress);
			}

			if (paymentReceived.getCustomerAccount().getCurrentBalance() != null) {
				paymentCustomerAcct.setCurrentBalance(paymentReceived.getCustomerAccount().getCurrentBalance());
			}

			if (paymentReceived.getCustomerAccount().getCurrentStatementBalance() != null) {
				paymentCustomerAcct
						.setCurrentStatementBalance(paymentReceived.getCustomerAccount().getCurrentStatementBalance());
			}

			// Custom fields are again copied without a null check, matching the payment and
			// customer handling above.
			paymentCustomerAcct.setCustomFields(paymentReceived.getCustomerAccount().getCustomFields());

			if (paymentReceived.getCustomerAccount().getId() != null) {
				paymentCustomerAcct.setId(paymentReceived.getCustomerAccount().getId());
			}

			if (paymentReceived.getCustomerAccount().getNickname() != null) {
				paymentCustomerAcct.setNickname(paymentReceived.getCustomerAccount().getNickname());
			}

			if (paymentReceived.getCustomerAccount().getPastAmountDue() != null) {
				paymentCustomerAcct.setPastAmountDue(paymentReceived.getCustomerAccount().getPastAmountDue());
			}

			if (paymentReceived.getCustomerAccount().getMinimumPaymentDue() != null) {
				paymentCustomerAcct.setMinimumPaymentDue(paymentReceived.getCustomerAccount().getMinimumPaymentDue());
			}

			if (paymentReceived.getCustomerAccount().getPaymentDueDate() != null) {
				paymentCustomerAcct.setPaymentDueDate(paymentReceived.getCustomerAccount().getPaymentDueDate());
			}

			// The response's billing date is stored as the account's statement date; the two
			// models use different names for this field.
			if (paymentReceived.getCustomerAccount().getBillingDate() != null) {
				paymentCustomerAcct.setStatementDate(paymentReceived.getCustomerAccount().getBillingDate());
			}

			// Customer account status uses the same uppercase enum lookup as the other status
			// fields.
			if (!ValidationUtils.isEmpty(paymentReceived.getCustomerAccount().getStatus())) {
				paymentCustomerAcct
						.setStatus(CustomerAccountStatus.valueOf(paymentReceived.getCustomerAccount().getStatus().toUpperCase()));
			}

			if (paymentReceived.getCustomerAccount().getUrl() != null) {
				paymentCustomerAcct.setUrl(paymentReceived.getCustomerAccount().getUrl());
			}

		}

		consolidatedPayments.setCustomerAccount(paymentCustomerAcct);

		// The network response is converted by PaymentUtil only when present; otherwise the field
		// is left unset.
		if (paymentReceived.getPaymentNetworkResponse() != null) {
			consolidatedPayments
					.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(paymentReceived.getPaymentNetworkResponse()));
		}

		// Response headers are merged by ResponsePopulator into the new payment's current
		// invocation context, which is read before any context has been set in this method, and
		// the merged result replaces it.
		InvocationContext invocContext = ResponsePopulator
				.populateHeaderData(consolidatedPayments.getInvocationContext(), paymentReceived.getHeaders());
		consolidatedPayments.setInvocationContext(invocContext);
		return consolidatedPayments;
	}

	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		Payment payment = (Payment) baseRequest;
		// FormValidator's field checks come first, and the path-id errors below are appended to
		// the same error list.
		ErrorResponse errorResponse = FormValidator.validateUpdatePaymentData(payment);

		// The || stops at an empty id, so the format check runs only on non-empty ids; an empty id
		// and a malformed one both produce error code 575.
		if (ValidationUtils.isEmpty(payment.getPathParamData().getIdPayment())
				|| !ValidationUtils.isValidExtIssuedPaymentId(payment.getPathParamData().getIdPayment())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_PAYMENT", "575"));
		}

		// The customer id gets the same two checks and produces error code 441 when it is empty or
		// has the wrong format.
		if (ValidationUtils.isEmpty(payment.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(payment.getPathParamData().getIdCustomer())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}

		// Throws only when at least one error has been collected; with an empty list, validation
		// passes silently.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	/**
	 * Checks the invocation context separately from the field rules, using the same rule: any
	 * collected error leads to a MalformedInputException.
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
