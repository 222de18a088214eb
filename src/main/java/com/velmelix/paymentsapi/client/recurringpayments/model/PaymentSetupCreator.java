/*
 * Turns a PaymentSetup into a create-payment-setup call on the recurring-payment API and turns the
 * reply back into client objects. Validation runs in two stages before any call. The call then
 * takes its headers from the invocation context, the customer id from the path data and the body
 * from populateBody. The HTTP status decides the outcome: a mapped PaymentSetup on 200 or 201,
 * otherwise one of three client exceptions.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CreatePaymentSetupRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.FeeRequest;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountMinimalRequest;
import com.velmelix.paymentsapi.client.util.CommonUtil;

/**
 * Sends a create-payment-setup request built from a PaymentSetup and maps the server's reply into
 * a new PaymentSetup with PaymentSetupGetter's mapping of a fetched one. Each HTTP status is
 * turned into the matching client exception, as in PaymentCreator.
 */
public class PaymentSetupCreator extends APIFactory implements ValidatorIntf {

	/**
	 * Field validation, then invocation-context validation, then the remote call. Either
	 * validation failing throws MalformedInputException before any request is sent.
	 */
	public PaymentSetup createPayment(PaymentSetup paymentSetup) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {
		validate(paymentSetup);
		// Runs only after field validation passes, so one exception never mixes field errors with
		// context errors.
		validateInvocationContextData(paymentSetup);
		return createPaymentSetupCall(paymentSetup);
	}

	private PaymentSetup createPaymentSetupCall(PaymentSetup paymentSetup) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// Attributes are optional; when there is no context, null is passed as the extra header
		// set.
		if (paymentSetup.getInvocationContext() != null) {
			attributes = paymentSetup.getInvocationContext().getAttributes();
		}
		try {
			// The timestamp is made fresh on each call, while the idempotent request key is read
			// from the caller's context, so sending the same object again repeats the key with a
			// new timestamp. Product and requestor type must be set, since value() is called on
			// both.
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

			// Both 200 and 201 count as success, and the mapping is handed both the reply and the
			// request object.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				return new PaymentSetupGetter().populatePaymentSetupObject(baseResponse, paymentSetup);
			} else if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
				// For these statuses the reply is cast to ErrorsResponse and only the first
				// error's message is kept, so the field, code and header values are dropped.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (isInvalidResponse(baseResponse)) {
				// Unlike the 500 branch, this branch copies the response_codes and response_text
				// header values into the error so the caller can see them.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// Server errors keep the mapped error list, but the header values are not copied.
				throw new ProcessingException(ResponsePopulator.populateClientErrorResponse(errorsResponse));
			} else {
				// Any status not matched above gets the generic technical-difficulty response
				// rather than the server's body.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// An ApiException from the call becomes the same generic ProcessingException, and none
			// of its details are passed on.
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
		// The custom fields map is passed through as given, even when it is null.
		request.setCustomFields(paymentSetup.getCustomFields());
		// The schedule type must be set, since value() is called on it without a null check.
		request.setPaymentSetupScheduleType(paymentSetup.getPaymentSetupScheduleType().value());
		// A null fee leaves the request's fee unset; otherwise only the amount is copied.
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

		// The schedule is optional. Inside it, the two enum fields are converted only when set,
		// and the other fields are copied as they are, nulls included.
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
	 * The field errors of validatePaymentSetupData plus 441 on ID_CUSTOMER when the path's
	 * customer id is empty or malformed, all reported in one exception.
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// The cast holds because createPayment only passes a PaymentSetup; any other BaseRequest
		// would throw ClassCastException here.
		PaymentSetup paymentSetup = (PaymentSetup) baseRequest;
		ErrorResponse errorResponse = FormValidator.validatePaymentSetupData(paymentSetup);
		// The id must match the server-issued id format: 1 to 50 letters, digits, underscores or
		// hyphens. For example "cust 01" fails because of the space.
		if (ValidationUtils.isEmpty(paymentSetup.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(paymentSetup.getPathParamData().getIdCustomer())) {
			// This is appended to the list returned by validatePaymentSetupData, which must
			// therefore be non-null.
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}
		if (errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		// A null ErrorResponse from the context validator is treated as having no errors.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
