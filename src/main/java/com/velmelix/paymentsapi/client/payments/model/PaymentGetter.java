/*
 * Fetches one payment, identified by a payment id and a customer id, through a generated API
 * client and turns the wire response into the client-side Payment model. getPayment first checks
 * the path parameters, then the invocation context; either check throws MalformedInputException
 * with the errors it collected, and neither reaches the network. getPaymentCall then sends the
 * request with header values taken from the invocation context and branches on the HTTP status. A
 * 200 or 201 goes to populatePaymentObject, and every other outcome becomes one of the declared
 * exceptions. populatePaymentObject copies the response field by field, turns string codes into
 * enums by upper-casing them, and builds nested customer, funding account and customer account
 * objects.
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
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

/**
 * Acts as the request validator for payment lookups by implementing validate from ValidatorIntf,
 * and also performs the remote call and the response mapping.
 */
public class PaymentGetter extends APIFactory implements ValidatorIntf {
	/**
	 * 
	 * @param payment;
	 * @return Payment payment;
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */

	public Payment getPayment(Payment payment) throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {

		// Path parameters are checked first, so a bad payment or customer id is reported on its
		// own, before any invocation-context error is looked at.
		validate(payment);
		validateInvocationContextData(payment);

		// Reached only when both checks pass; any failure from here on arrives as one of the
		// declared exception types.
		return getPaymentCall(payment);
	}

	/**
	 * 
	 * @param payment
	 * @return Payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private Payment getPaymentCall(Payment payment)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// All three locals start as null; only paymentResponse and baseResponse are assigned
		// inside the try, and attributes only when a context is present.
		Payment paymentResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// Attributes are optional; when there is no invocation context, null is passed through to
		// the API call unchanged.
		if (payment.getInvocationContext() != null) {
			attributes = payment.getInvocationContext().getAttributes();
		}
		// Only ApiException from the client call is caught and turned into a generic
		// ProcessingException, so transport-level failures and mapped HTTP errors reach the caller
		// through the same declared exceptions.
		try {
			// SDK layer invokes DAAPI layer's public interface.
			baseResponse = getPaymentApi(payment).getPayment(payment.getInvocationContext().getChannel(),
					payment.getInvocationContext().getClientKey(), payment.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(), payment.getInvocationContext().getIdempotentRequestKey(),
					payment.getInvocationContext().getRequestor(),
					payment.getInvocationContext().getRequestorType().value(), payment.getPathParamData().getIdPayment(),
					payment.getPathParamData().getIdCustomer(), attributes);

			// Process the response received from DAAPI

			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				// Both 200 and 201 count as success and are mapped the same way, so the caller
				// cannot tell them apart from the returned Payment.
				paymentResponse = populatePaymentObject(baseResponse, payment);

				// The returned object is newly built from the response; the request Payment passed
				// in is not modified.
				return paymentResponse;

			} else if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
				// 401, 403, 404 and 405 all become AuthenticationException. This relies on
				// non-success responses being ErrorsResponse instances with at least one error,
				// because only the first error's message is used.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 422) {

				// A 422 carries field-level errors, so the whole error list is converted for
				// InvalidRequestException.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				// Only the 422 path copies the header response codes and text onto the error; the
				// 500 path below leaves them unset.
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {

				// A 500 is converted from the server's error list, so the caller still sees the
				// specific error details in the ProcessingException.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any status not matched above, for example 400 or 503, yields the generic
				// technical-difficulty error, and whatever the body held is dropped.
				throw new ProcessingException(getErrorTechDiffResponse());
			}

		} catch (ApiException apiException) {
			// The ApiException itself is not attached, so its details do not reach the caller.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * 
	 * @param payment
	 * @param baseResponse
	 * @return Payment
	 */
	private Payment populatePaymentObject(BaseResponse baseResponse, Payment payment) {

		// Success responses are expected to be PaymentResponse instances; any other subtype would
		// fail this cast with ClassCastException.
		PaymentResponse paymentReceived = (PaymentResponse) baseResponse;
		// Fields absent from the response stay at whatever defaults a new Payment has, because
		// every scalar copy below is guarded by a null or emptiness check.
		Payment consolidatedPayments = new Payment();
		// Fill in the Payment object to return to application with data from DAAPI.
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

		// The fee object is created only when the response has one, so getFee on the result stays
		// unset for payments without a fee.
		Fee fee = null;
		if (paymentReceived.getFee() != null) {
			fee = new Fee();
			fee.setId(paymentReceived.getFee().getId());
			fee.setUrl(paymentReceived.getFee().getUrl());
			fee.setFee_amount(paymentReceived.getFee().getFee_amount());
			// Every enum field in this method follows the same pattern: the string is checked for
			// emptiness, upper-cased, then looked up with valueOf. For example "abc" looks up ABC,
			// and a string that matches no constant makes valueOf throw IllegalArgumentException,
			// which is not caught here and propagates out of getPayment.
			if (!ValidationUtils.isEmpty(paymentReceived.getFee().getFee_type())) {
				fee.setFee_type(FeeType.valueOf(paymentReceived.getFee().getFee_type().toUpperCase()));
			}
			consolidatedPayments.setFee(fee);
		}

		if (paymentReceived.getPaymentReference() != null) {
			consolidatedPayments.setpaymentReference(paymentReceived.getPaymentReference());
		}

		// Payment status, method, amount type and schedule type are all converted with the same
		// upper-case lookup as the fee type.
		if (!ValidationUtils.isEmpty(paymentReceived.getStatus())) {
			consolidatedPayments.setStatus(PaymentStatus.valueOf(paymentReceived.getStatus().toUpperCase()));
		}
		if (!ValidationUtils.isEmpty(paymentReceived.getPaymentMethod())) {
			consolidatedPayments.setPaymentMethod(PaymentMethod.valueOf(paymentReceived.getPaymentMethod().toUpperCase()));
		}

		if (paymentReceived.getConfirmationNumber() != null)
		{
			consolidatedPayments.setConfirmationNo(paymentReceived.getConfirmationNumber());
		}

		// Custom fields are copied without a null check, so a null map or list in the response
		// stays null on the result.
		consolidatedPayments.setCustom_fields(paymentReceived.getCustomFields());

		if (!ValidationUtils.isEmpty(paymentReceived.getPaymentAmountType())) {
			consolidatedPayments.setPaymentAmountType(PaymentAmountType.valueOf(paymentReceived.getPaymentAmountType().toUpperCase()));
		}
		if (paymentReceived.getPaymentRequestDate() != null) {
			consolidatedPayments.setPaymentRequestDate(paymentReceived.getPaymentRequestDate());
		}

		if (paymentReceived.getExpectedPaymentSettlementDate() != null) {
			consolidatedPayments.setExpectedPaymentSettlementDate(paymentReceived.getExpectedPaymentSettlementDate());
		}

		if (!ValidationUtils.isEmpty(paymentReceived.getPaymentScheduleType())) {
			consolidatedPayments.setPaymentScheduleType(PaymentScheduleType.valueOf(paymentReceived.getPaymentScheduleType().toUpperCase()));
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

		// A Customer is always created and attached, even when the response has none, so the
		// result's customer is never null but may have every field unset.
		Customer customerRes = new Customer();

		// no validation is needed since have to pass all parameters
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
			// The customer status uses the same upper-case enum lookup as the payment-level enums.
			if (!ValidationUtils.isEmpty(paymentReceived.getCustomer().getStatus())) {
				customerRes.setStatus(CustomerStatus.valueOf(paymentReceived.getCustomer().getStatus().toUpperCase()));
			}

			// As with the payment's custom fields, this copy is unconditional and passes a null
			// through.
			customerRes.setCustomFields(paymentReceived.getCustomer().getCustomFields());

			// A new Address is built and each part copied without per-field checks, so a null city
			// or zip inside a present address simply stays null.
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

		// Like the customer, a FundingAccount is always attached, even when it is empty.
		FundingAccount paymentFundAcct = new FundingAccount();

		if (paymentReceived.getFundingAccount() != null) {

			if (paymentReceived.getFundingAccount().getAbaRoutingNumber() != null) {
				paymentFundAcct.setAbaRoutingNumber(paymentReceived.getFundingAccount().getAbaRoutingNumber());
			}

			if (paymentReceived.getFundingAccount().getAccountHolderName() != null) {
				paymentFundAcct.setAccountHolderName(
						paymentReceived.getFundingAccount().getAccountHolderName());

			}
			// Holder type, account type, subtype and both eligibility flags go through the
			// upper-case enum lookup, so an unknown code fails the whole call.
			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountHolderType())) {
				paymentFundAcct.setAccountHolderType(FundingAccountHolderType.valueOf(
						paymentReceived.getFundingAccount().getAccountHolderType().toUpperCase()));

			}

			if (paymentReceived.getFundingAccount().getAccountNumber() != null) {
				paymentFundAcct.setAccountNumber(paymentReceived.getFundingAccount().getAccountNumber());
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountType())) {
				paymentFundAcct.setAccountType(
						FundingAccountType.valueOf(paymentReceived.getFundingAccount().getAccountType().toUpperCase()));
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountSubtype())) {
				paymentFundAcct.setAccountSubtype(FundingAccountSubtype
						.valueOf(paymentReceived.getFundingAccount().getAccountSubtype().toUpperCase()));
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAchEligibleFlag())) {
				paymentFundAcct.setAchEligibleFlag(ACHEligibleFlag
						.valueOf(paymentReceived.getFundingAccount().getAchEligibleFlag().toUpperCase()));
			}

			// This is a separate Address instance from the customer's, so changing one on the
			// result does not affect the other.
			if (paymentReceived.getFundingAccount().getAddress() != null) {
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
				paymentFundAcct.setAtmEligibleFlag(ATMEligibleFlag
						.valueOf(paymentReceived.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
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
				paymentFundAcct.setStatus(
						FundingAccountStatus.valueOf(paymentReceived.getFundingAccount().getStatus().toUpperCase()));
			}

			if (paymentReceived.getFundingAccount().getUrl() != null) {
				paymentFundAcct.setUrl(paymentReceived.getFundingAccount().getUrl());
			}

			// These custom fields are copied only inside the null check on the funding account,
			// unlike the unconditional payment-level copy.
			paymentFundAcct.setCustomFields(paymentReceived.getFundingAccount().getCustomFields());
		}
		consolidatedPayments.setFundingAccount(paymentFundAcct);

		// As with the customer and the funding account, a CustomerAccount is always attached, even
		// when it is empty.
		CustomerAccount paymentCustomerAcct = new CustomerAccount();

		// no validations needed
		if (paymentReceived.getCustomerAccount() != null) {

			if (paymentReceived.getCustomerAccount().getAccountHolderName() != null) {
				paymentCustomerAcct
						.setAccountHolderName(paymentReceived.getCustomerAccount().getAccountHolderName());
			}

			if (paymentReceived.getCustomerAccount().getCustomerAccountReference() != null) {
				paymentCustomerAcct.setCustomerAccountReference(paymentReceived.getCustomerAccount()
						.getCustomerAccountReference());
			}

			if (paymentReceived.getCustomerAccount().getAccountNumber() != null) {
				paymentCustomerAcct.setAccountNumber(paymentReceived.getCustomerAccount().getAccountNumber());
			}

			// A third, independent Address instance is built for the customer account, copied part
			// by part in the same way.
			if (paymentReceived.getCustomerAccount().getAddress() != null) {
				Address fundaddress = new Address();
				fundaddress.setAddressCity(paymentReceived.getCustomerAccount().getAddress().getAddressCity());
				fundaddress
						.setAddressCountry(paymentReceived.getCustomerAccount().getAddress().getAddressCountry());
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
				paymentCustomerAcct.setCurrentStatementBalance(
						paymentReceived.getCustomerAccount().getCurrentStatementBalance());
			}

			// These custom fields are copied whenever the customer account is present, null or
			// not.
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

			if (paymentReceived.getCustomerAccount().getBillingDate() != null) {
				// The response's billing date is stored in the model's statement date field; the
				// two names differ but carry the same value.
				paymentCustomerAcct.setStatementDate(paymentReceived.getCustomerAccount().getBillingDate());
			}

			if (!ValidationUtils.isEmpty(paymentReceived.getCustomerAccount().getStatus())) {
				paymentCustomerAcct.setStatus(CustomerAccountStatus
						.valueOf(paymentReceived.getCustomerAccount().getStatus().toUpperCase()));
			}

			if (paymentReceived.getCustomerAccount().getUrl() != null) {
				paymentCustomerAcct.setUrl(paymentReceived.getCustomerAccount().getUrl());
			}
		}
		consolidatedPayments.setCustomerAccount(paymentCustomerAcct);

		
		// The network response is converted by PaymentUtil only when present, so it is the one
		// nested object that can stay unset on the result.
		if (paymentReceived.getPaymentNetworkResponse() != null)
		{
			consolidatedPayments.setPaymentNetworkResponse(
					PaymentUtil.getPaymentNetworkResponse(paymentReceived.getPaymentNetworkResponse()));
		}

		// Populate header data
		InvocationContext invocContext = ResponsePopulator
				.populateHeaderData(consolidatedPayments.getInvocationContext(), paymentReceived.getHeaders());

		// Header data is merged into the new Payment's own invocation context, not the request's,
		// so the response context reflects the response headers.
		consolidatedPayments.setInvocationContext(invocContext);

		// Every nested object set above is a new instance built from the response, not a reference
		// to one of the wire-model objects.
		return consolidatedPayments;

	}

	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// The cast requires a Payment; any other BaseRequest passed through the interface fails
		// here with ClassCastException.
		Payment payment = (Payment) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();

		// An id fails if it is empty or not in the accepted externally issued payment-id format;
		// either way a single error entry is added.
		if (ValidationUtils.isEmpty(payment.getPathParamData().getIdPayment()) || !ValidationUtils
				.isValidExtIssuedPaymentId(payment.getPathParamData().getIdPayment())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_PAYMENT", "575"));
		}
		// The customer id is checked even when the payment id already failed, so one exception can
		// carry both errors.
		if (ValidationUtils.isEmpty(payment.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(payment.getPathParamData().getIdCustomer())) {
			// Each entry pairs the field name with the code returned by getErrorCodes; the codes
			// are passed as given.
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}

		// Errors are collected first and thrown together, so the caller gets the complete list
		// rather than only the first problem.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}

	}

	/**
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {

		// The context rules come from the shared FormValidator; this wrapper only turns a
		// non-empty result into an exception.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

}
