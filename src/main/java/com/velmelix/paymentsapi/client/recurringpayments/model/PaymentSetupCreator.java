package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.base.Attributes;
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
import com.velmelix.paymentsapi.client.enums.PaymentSetupScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupStatus;
import com.velmelix.paymentsapi.client.enums.RecurringType;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.payments.model.Fee;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CreatePaymentSetupRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.FeeRequest;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentSetupResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

/**
 * Sends a create-payment-setup request built from a PaymentSetup and maps the server's reply into
 * a new PaymentSetup, as PaymentSetupGetter maps a fetched one. Each HTTP status is turned into the
 * matching client exception, as in PaymentCreator.
 */
public class PaymentSetupCreator extends APIFactory implements ValidatorIntf {

	/**
	 * Field validation, then invocation-context validation, then the remote call. Either
	 * validation failing throws MalformedInputException before any request is sent.
	 */
	public PaymentSetup createPayment(PaymentSetup paymentSetup) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {
		validate(paymentSetup);
		validateInvocationContextData(paymentSetup);
		return createPaymentSetupCall(paymentSetup);
	}

	private PaymentSetup createPaymentSetupCall(PaymentSetup paymentSetup) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		if (paymentSetup.getInvocationContext() != null) {
			attributes = paymentSetup.getInvocationContext().getAttributes();
		}
		try {
			baseResponse = getRecurringPaymentApi(paymentSetup).createRecurringPaymentSetup(populateBody(paymentSetup),
					paymentSetup.getInvocationContext().getChannel(),
					paymentSetup.getInvocationContext().getClientKey(),
					paymentSetup.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(),
					paymentSetup.getInvocationContext().getIdempotentRequestKey(),
					paymentSetup.getInvocationContext().getRequestor(),
					paymentSetup.getInvocationContext().getRequestorType().value(),
					paymentSetup.getPathParamData().getIdCustomer(),
					attributes);

			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				return populatePaymentSetupObject(baseResponse);
			} else if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (isInvalidResponse(baseResponse)) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new ProcessingException(ResponsePopulator.populateClientErrorResponse(errorsResponse));
			} else {
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * Builds the wire body. Comments and CVV are sent only when non-empty, as in PaymentCreator.
	 * Customer and both accounts are non-null here, since validatePaymentSetupData requires them;
	 * only their ids are sent.
	 */
	private CreatePaymentSetupRequest populateBody(PaymentSetup paymentSetup) {
		CreatePaymentSetupRequest request = new CreatePaymentSetupRequest();
		request.setPaymentSetupReference(paymentSetup.getPaymentSetupReference());
		request.setAmount(paymentSetup.getAmount());
		if (!ValidationUtils.isEmpty(paymentSetup.getCardCvvNumber()))
			request.setCardCvvNumber(paymentSetup.getCardCvvNumber());
		if (!ValidationUtils.isEmpty(paymentSetup.getComments()))
			request.setComments(paymentSetup.getComments());
		request.setCustomFields(paymentSetup.getCustomFields());
		request.setPaymentSetupScheduleType(paymentSetup.getPaymentSetupScheduleType().value());
		if (paymentSetup.getFee() != null) {
			FeeRequest fee = new FeeRequest();
			fee.setFee_amount(paymentSetup.getFee().getFee_amount());
			request.setFee(fee);
		}
		CustomerMinimalRequest customer = new CustomerMinimalRequest();
		customer.setId(paymentSetup.getCustomer().getId());
		request.setCustomer(customer);
		CustomerAccountMinimalRequest customerAccount = new CustomerAccountMinimalRequest();
		customerAccount.setId(paymentSetup.getCustomerAccount().getId());
		request.setCustomerAccount(customerAccount);
		FundingAccountMinimalRequest fundingAccount = new FundingAccountMinimalRequest();
		fundingAccount.setId(paymentSetup.getFundingAccount().getId());
		request.setFundingAccount(fundingAccount);

		PaymentSchedule schedule = paymentSetup.getPaymentSchedule();
		if (schedule != null) {
			com.velmelix.paymentsapi.client.swagger.model.PaymentSchedule wireSchedule = new com.velmelix.paymentsapi.client.swagger.model.PaymentSchedule();
			if (schedule.getPaymentRecurringType() != null)
				wireSchedule.setPaymentRecurringType(schedule.getPaymentRecurringType().value());
			wireSchedule.setPaymentRecurringCount(schedule.getPaymentRecurringCount());
			if (schedule.getPaymentAmountType() != null)
				wireSchedule.setPaymentAmountType(schedule.getPaymentAmountType().value());
			wireSchedule.setPaymentStartDate(schedule.getPaymentStartDate());
			wireSchedule.setPaymentEndDate(schedule.getPaymentEndDate());
			wireSchedule.setPaymentLimitAmount(schedule.getPaymentLimitAmount());
			wireSchedule.setPymntPlanId(schedule.getPaymentPlanId());
			wireSchedule.setPymntDeferDays(schedule.getPaymentDeferDays());
			request.setPaymentSchedule(wireSchedule);
		}
		return request;
	}

	/**
	 * The mapping of PaymentSetupGetter.populatePaymentSetupObject (private there): scalars only
	 * when non-null, enums by upper-casing the server string (an unknown value throws
	 * IllegalArgumentException), nested objects only when the response has them, and the
	 * invocation context from the response headers.
	 */
	private PaymentSetup populatePaymentSetupObject(BaseResponse baseResponse) {
		PaymentSetupResponse received = (PaymentSetupResponse) baseResponse;
		PaymentSetup result = new PaymentSetup();

		if (received.getAmount() != null)
			result.setAmount(received.getAmount());
		if (!ValidationUtils.isEmpty(received.getPaymentMethod()))
			result.setPaymentMethod(PaymentMethod.valueOf(received.getPaymentMethod().toUpperCase()));
		if (received.getCurrencyCode3d() != null)
			result.setCurrencyCode3d(received.getCurrencyCode3d());
		if (!ValidationUtils.isEmpty(received.getStatus()))
			result.setStatus(PaymentSetupStatus.valueOf(received.getStatus().toUpperCase()));
		if (received.getConfirmationNumber() != null)
			result.setConfirmationNumber(received.getConfirmationNumber());
		if (received.getCustomerAccount() != null)
			result.setCustomerAccount(customerAccount(received.getCustomerAccount()));
		result.setCustomFields(received.getCustomFields());
		if (received.getFee() != null) {
			Fee fee = new Fee();
			fee.setId(received.getFee().getId());
			fee.setUrl(received.getFee().getUrl());
			fee.setFee_amount(received.getFee().getFee_amount());
			if (!ValidationUtils.isEmpty(received.getFee().getFee_type()))
				fee.setFee_type(FeeType.valueOf(received.getFee().getFee_type().toUpperCase()));
			result.setFee(fee);
		}
		if (received.getFundingAccount() != null)
			result.setFundingAccount(fundingAccount(received.getFundingAccount()));
		if (received.getCustomer() != null)
			result.setCustomer(customer(received.getCustomer()));
		if (received.getNextPaymentDate() != null)
			result.setNextPaymentDate(received.getNextPaymentDate());
		if (received.getPaymentSetupReference() != null)
			result.setPaymentSetupReference(received.getPaymentSetupReference());
		if (!ValidationUtils.isEmpty(received.getPaymentSetupScheduleType()))
			result.setPaymentSetupScheduleType(PaymentSetupScheduleType.valueOf(received.getPaymentSetupScheduleType().toUpperCase()));
		if (received.getPaymentSchedule() != null)
			result.setPaymentSchedule(paymentSchedule(received.getPaymentSchedule()));
		if (received.getPaymentNetworkResponse() != null)
			result.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(received.getPaymentNetworkResponse()));
		if (received.getUrl() != null)
			result.setUrl(received.getUrl());
		if (received.getId() != null)
			result.setId(received.getId());
		if (received.getPaymentSetupEntryDate() != null)
			result.setPaymentSetupEntryDate(received.getPaymentSetupEntryDate());

		result.setInvocationContext(ResponsePopulator.populateHeaderData(result.getInvocationContext(), received.getHeaders()));
		return result;
	}

	private CustomerAccount customerAccount(CustomerAccountResponse received) {
		CustomerAccount account = new CustomerAccount();
		if (received.getUrl() != null)
			account.setUrl(received.getUrl());
		if (received.getId() != null)
			account.setId(received.getId());
		account.setCustomFields(received.getCustomFields());
		if (received.getAccountHolderName() != null)
			account.setAccountHolderName(received.getAccountHolderName());
		if (received.getNickname() != null)
			account.setNickname(received.getNickname());
		if (received.getAccountNumber() != null)
			account.setAccountNumber(received.getAccountNumber());
		if (!ValidationUtils.isEmpty(received.getStatus()))
			account.setStatus(CustomerAccountStatus.valueOf(received.getStatus().toUpperCase()));
		if (received.getAddress() != null)
			account.setAddress(address(received.getAddress()));
		if (received.getCustomerAccountReference() != null)
			account.setCustomerAccountReference(received.getCustomerAccountReference());
		if (received.getCurrentBalance() != null)
			account.setCurrentBalance(received.getCurrentBalance());
		if (received.getCurrentStatementBalance() != null)
			account.setCurrentStatementBalance(received.getCurrentStatementBalance());
		if (received.getMinimumPaymentDue() != null)
			account.setMinimumPaymentDue(received.getMinimumPaymentDue());
		if (received.getPastAmountDue() != null)
			account.setPastAmountDue(received.getPastAmountDue());
		if (received.getPaymentDueDate() != null)
			account.setPaymentDueDate(received.getPaymentDueDate());
		// The account's statement date is filled from the response's billing date.
		if (received.getBillingDate() != null)
			account.setStatementDate(received.getBillingDate());
		return account;
	}

	private FundingAccount fundingAccount(FundingAccountResponse received) {
		FundingAccount account = new FundingAccount();
		if (received.getAbaRoutingNumber() != null)
			account.setAbaRoutingNumber(received.getAbaRoutingNumber());
		if (received.getAccountHolderName() != null)
			account.setAccountHolderName(received.getAccountHolderName());
		if (!ValidationUtils.isEmpty(received.getAccountHolderType()))
			account.setAccountHolderType(FundingAccountHolderType.valueOf(received.getAccountHolderType().toUpperCase()));
		if (received.getAccountNumber() != null)
			account.setAccountNumber(received.getAccountNumber());
		if (!ValidationUtils.isEmpty(received.getAccountType()))
			account.setAccountType(FundingAccountType.valueOf(received.getAccountType().toUpperCase()));
		if (!ValidationUtils.isEmpty(received.getAccountSubtype()))
			account.setAccountSubtype(FundingAccountSubtype.valueOf(received.getAccountSubtype().toUpperCase()));
		if (!ValidationUtils.isEmpty(received.getAchEligibleFlag()))
			account.setAchEligibleFlag(ACHEligibleFlag.valueOf(received.getAchEligibleFlag().toUpperCase()));
		if (received.getAddress() != null)
			account.setAddress(address(received.getAddress()));
		if (!ValidationUtils.isEmpty(received.getAtmEligibleFlag()))
			account.setAtmEligibleFlag(ATMEligibleFlag.valueOf(received.getAtmEligibleFlag().toUpperCase()));
		if (received.getCurrencyCode3d() != null)
			account.setCurrencyCode3d(received.getCurrencyCode3d());
		if (received.getExpiryDate() != null)
			account.setExpiryDate(received.getExpiryDate());
		if (received.getId() != null)
			account.setId(received.getId());
		if (received.getIssuerName() != null)
			account.setIssuerName(received.getIssuerName());
		if (received.getNickname() != null)
			account.setNickname(received.getNickname());
		if (!ValidationUtils.isEmpty(received.getStatus()))
			account.setStatus(FundingAccountStatus.valueOf(received.getStatus().toUpperCase()));
		if (received.getUrl() != null)
			account.setUrl(received.getUrl());
		account.setCustomFields(received.getCustomFields());
		return account;
	}

	private Customer customer(com.velmelix.paymentsapi.client.swagger.model.Customer received) {
		Customer customer = new Customer();
		if (received.getCustomerReference() != null)
			customer.setCustomerReference(received.getCustomerReference());
		if (received.getFirstName() != null)
			customer.setFirstName(received.getFirstName());
		if (received.getMiddleName() != null)
			customer.setMiddleName(received.getMiddleName());
		if (received.getLastName() != null)
			customer.setLastName(received.getLastName());
		if (received.getDateOfBirth() != null)
			customer.setDateOfBirth(received.getDateOfBirth());
		if (received.getSsn() != null)
			customer.setSsn(received.getSsn());
		if (received.getLocale() != null)
			customer.setLocale(received.getLocale());
		if (received.getEmail() != null)
			customer.setEmail(received.getEmail());
		if (received.getHomePhone() != null)
			customer.setHomePhone(received.getHomePhone());
		if (received.getWorkPhone() != null)
			customer.setWorkPhone(received.getWorkPhone());
		if (received.getMobilePhone() != null)
			customer.setMobilePhone(received.getMobilePhone());
		if (received.getId() != null)
			customer.setId(received.getId());
		if (received.getUrl() != null)
			customer.setUrl(received.getUrl());
		if (!ValidationUtils.isEmpty(received.getStatus()))
			customer.setStatus(CustomerStatus.valueOf(received.getStatus().toUpperCase()));
		customer.setCustomFields(received.getCustomFields());
		if (received.getAddress() != null)
			customer.setAddress(address(received.getAddress()));
		return customer;
	}

	private PaymentSchedule paymentSchedule(com.velmelix.paymentsapi.client.swagger.model.PaymentSchedule received) {
		PaymentSchedule schedule = new PaymentSchedule();
		if (received.getPaymentEndDate() != null)
			schedule.setPaymentEndDate(received.getPaymentEndDate());
		if (received.getPaymentLimitAmount() != null)
			schedule.setPaymentLimitAmount(received.getPaymentLimitAmount());
		if (received.getPaymentStartDate() != null)
			schedule.setPaymentStartDate(received.getPaymentStartDate());
		if (received.getPaymentRecurringCount() != null)
			schedule.setPaymentRecurringCount(received.getPaymentRecurringCount());
		if (!ValidationUtils.isEmpty(received.getPaymentAmountType()))
			schedule.setPaymentAmountType(PaymentAmountType.valueOf(received.getPaymentAmountType().toUpperCase()));
		if (!ValidationUtils.isEmpty(received.getPaymentRecurringType()))
			schedule.setPaymentRecurringType(RecurringType.valueOf(received.getPaymentRecurringType().toUpperCase()));
		if (received.getPymntPlanId() != null)
			schedule.setPaymentPlanId(received.getPymntPlanId());
		if (received.getPymntDeferDays() != null)
			schedule.setPaymentDeferDays(received.getPymntDeferDays());
		return schedule;
	}

	/**
	 * Every address part is copied as it stands, nulls included.
	 */
	private Address address(com.velmelix.paymentsapi.client.swagger.model.Address received) {
		Address address = new Address();
		address.setAddressLine1(received.getAddressLine1());
		address.setAddressLine2(received.getAddressLine2());
		address.setAddressCity(received.getAddressCity());
		address.setAddressState(received.getAddressState());
		address.setAddressCountry(received.getAddressCountry());
		address.setAddressZip1(received.getAddressZip1());
		address.setAddressZip2(received.getAddressZip2());
		return address;
	}

	/**
	 * The field errors of validatePaymentSetupData plus 441 on ID_CUSTOMER when the path's
	 * customer id is empty or malformed, all reported in one exception.
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		PaymentSetup paymentSetup = (PaymentSetup) baseRequest;
		ErrorResponse errorResponse = FormValidator.validatePaymentSetupData(paymentSetup);
		if (ValidationUtils.isEmpty(paymentSetup.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(paymentSetup.getPathParamData().getIdCustomer())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}
		if (errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
