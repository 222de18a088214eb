/*
 * Fetches one funding account for a customer from the payments service and turns the reply into a
 * client-side FundingAccount. The public entry point first checks the path ids, then checks the
 * invocation context, and only then makes the remote call. Each of those two checks throws
 * MalformedInputException on its own, so a request with bad ids reports only the id errors, even
 * if its context is also bad. The HTTP status of the reply decides what happens next: a success
 * body is mapped field by field into a fresh object, and every other status becomes one of three
 * exception types.
 */
package com.velmelix.paymentsapi.client.fundingaccounts.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.customer.model.Address;
import com.velmelix.paymentsapi.client.enums.ACHEligibleFlag;
import com.velmelix.paymentsapi.client.enums.ATMEligibleFlag;
import com.velmelix.paymentsapi.client.enums.FundingAccountHolderType;
import com.velmelix.paymentsapi.client.enums.FundingAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.FundingAccountType;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

/**
 * The Class FundingAccountGetter.
 */
public class FundingAccountGetter extends APIFactory implements ValidatorIntf {

	/**
	 * Gets the funding account.
	 *
	 * @param fundingAccount
	 *            the funding account
	 * @return the funding account
	 * @throws AuthenticationException
	 *             the authentication exception
	 * @throws MalformedInputException
	 *             the malformed input exception
	 * @throws InvalidRequestException
	 *             the invalid request exception
	 * @throws ProcessingException
	 *             the processing exception
	 */
	public FundingAccount getFundingAccount(FundingAccount fundingAccount)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// The id check runs first because it reads path data and throws before any context check
		// or network call.
		validate(fundingAccount);
		validateInvocationContextData(fundingAccount);
		return getFundingAccountCall(fundingAccount);
	}

	/**
	 * Gets the funding account call.
	 *
	 * @param fundingAccount
	 *            the funding account
	 * @return the funding account call
	 * @throws AuthenticationException
	 *             the authentication exception
	 * @throws MalformedInputException
	 *             the malformed input exception
	 * @throws InvalidRequestException
	 *             the invalid request exception
	 * @throws ProcessingException
	 *             the processing exception
	 */
	private FundingAccount getFundingAccountCall(FundingAccount fundingAccount)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		FundingAccount fundingAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		if (fundingAccount.getInvocationContext() != null) {
			attributes = fundingAccount.getInvocationContext().getAttributes();
		}

		try {
			// Arguments go in this order: channel, client key, product value, a timestamp made
			// fresh on each call, idempotent key, requestor, requestor type value, funding account
			// id, customer id, and attributes.
			baseResponse = this.getFundingAccountApi(fundingAccount).getFundingAccount(
					fundingAccount.getInvocationContext().getChannel(), fundingAccount.getInvocationContext()
							.getClientKey(), fundingAccount.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(), fundingAccount.getInvocationContext()
							.getIdempotentRequestKey(), fundingAccount.getInvocationContext().getRequestor(),
					fundingAccount.getInvocationContext().getRequestorType().value(),
					fundingAccount.getPathParamData().getIdFundingAccount(),
					fundingAccount.getPathParamData().getIdCustomer(), attributes);

			// Both 200 and 201 count as success and go to the mapper.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				fundingAccountResponse = populateFundingAccountObject(baseResponse, fundingAccount);
				return fundingAccountResponse;
			} else if ((baseResponse.getHttpStatusCode() == 401) || (baseResponse.getHttpStatusCode() == 403)
					|| (baseResponse.getHttpStatusCode() == 405) || (baseResponse.getHttpStatusCode() == 404)) {
				// The cast depends on the API returning an ErrorsResponse for these statuses. Only
				// the first error's message is kept, and 404 and 405 are raised as
				// AuthenticationException alongside 401 and 403.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(
						((com.velmelix.paymentsapi.client.swagger.model.Error) errorsResponse.getErrors().get(0))
								.getMessage());

			} else if (baseResponse.getHttpStatusCode() == 422) {
				// For 422 a full ErrorResponse is built and given the header response codes and
				// text, so the caller can see the field-level reasons.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());

				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				// For 500 the error list is converted, but the header codes and text are not
				// copied, unlike the 422 case.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any other status, such as 400 or 502, gets the generic technical-difficulty
				// response and none of the body is used.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// Transport-level failures reported as ApiException leave this method as
			// ProcessingException with the same generic response as unexpected statuses.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * Populate funding account object.
	 *
	 * @param baseResponse
	 *            the base response
	 * @param fundingAccount
	 *            the funding account
	 * @return the funding account
	 */
	private FundingAccount populateFundingAccountObject(BaseResponse baseResponse, FundingAccount fundingAccount) {
		// The cast depends on success statuses carrying a FundingAccountResponse body.
		FundingAccountResponse fundingAccountReceived = (FundingAccountResponse) baseResponse;
		// The result is a new object, not the request, so the caller's request keeps its own path
		// data and context.
		FundingAccount fundingAccountResp = new FundingAccount();

		// Enum-backed fields are upper-cased before valueOf, so a lower- or mixed-case value
		// matches its upper-case constant. A value that matches no constant makes valueOf throw
		// IllegalArgumentException, which this method does not catch. Empty strings are skipped,
		// so the field stays unset.
		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAchEligibleFlag())) {
			fundingAccountResp
					.setAchEligibleFlag(ACHEligibleFlag.valueOf(fundingAccountReceived.getAchEligibleFlag().toUpperCase()));
		}

		// Plain fields are copied only when non-null, so an absent field keeps whatever default
		// FundingAccount gives it.
		if (fundingAccountReceived.getAccountHolderName() != null) {
			fundingAccountResp.setAccountHolderName(fundingAccountReceived.getAccountHolderName());
		}

		if (fundingAccountReceived.getNickname() != null) {
			fundingAccountResp.setNickname(fundingAccountReceived.getNickname());
		}

		if (fundingAccountReceived.getAccountNumber() != null) {
			fundingAccountResp.setAccountNumber(fundingAccountReceived.getAccountNumber());
		}

		if (fundingAccountReceived.getIssuerName() != null) {
			fundingAccountResp.setIssuerName(fundingAccountReceived.getIssuerName());
		}

		if (!ValidationUtils.isEmpty(fundingAccountReceived.getStatus())) {
			fundingAccountResp.setStatus(FundingAccountStatus.valueOf(fundingAccountReceived.getStatus().toUpperCase()));
		}

		if (fundingAccountReceived.getAbaRoutingNumber() != null) {
			fundingAccountResp.setAbaRoutingNumber(fundingAccountReceived.getAbaRoutingNumber());
		}

		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAccountSubtype())) {
			fundingAccountResp.setAccountSubtype(FundingAccountSubtype.valueOf(fundingAccountReceived
					.getAccountSubtype().toUpperCase()));
		}

		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAccountType())) {
			fundingAccountResp
					.setAccountType(FundingAccountType.valueOf(fundingAccountReceived.getAccountType().toUpperCase()));
		}

		if (fundingAccountReceived.getCurrencyCode3d() != null) {
			fundingAccountResp.setCurrencyCode3d(fundingAccountReceived.getCurrencyCode3d());
		}

		if (fundingAccountReceived.getExpiryDate() != null) {
			fundingAccountResp.setExpiryDate(fundingAccountReceived.getExpiryDate());
		}

		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAccountHolderType())) {
			fundingAccountResp.setAccountHolderType(FundingAccountHolderType.valueOf(fundingAccountReceived
					.getAccountHolderType().toUpperCase()));
		}

		// Custom fields are copied without a check, so a null in the reply is stored as null.
		fundingAccountResp.setCustomFields(fundingAccountReceived.getCustomFields());

		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAtmEligibleFlag())) {
			fundingAccountResp.setAtmEligibleFlag(ATMEligibleFlag.valueOf(fundingAccountReceived.getAtmEligibleFlag()
					.toUpperCase()));
		}

		if (fundingAccountReceived.getId() != null) {
			fundingAccountResp.setId(fundingAccountReceived.getId());
		}

		if (fundingAccountReceived.getUrl() != null) {
			fundingAccountResp.setUrl(fundingAccountReceived.getUrl());
		}

		// The wire address is copied into the customer-model Address one field at a time. Its
		// sub-fields are copied even when they are null.
		if (fundingAccountReceived.getAddress() != null) {
			Address address = new Address();
			address.setAddressLine1(fundingAccountReceived.getAddress().getAddressLine1());
			address.setAddressLine2(fundingAccountReceived.getAddress().getAddressLine2());
			address.setAddressCity(fundingAccountReceived.getAddress().getAddressCity());
			address.setAddressCountry(fundingAccountReceived.getAddress().getAddressCountry());
			address.setAddressState(fundingAccountReceived.getAddress().getAddressState());
			address.setAddressZip1(fundingAccountReceived.getAddress().getAddressZip1());
			address.setAddressZip2(fundingAccountReceived.getAddress().getAddressZip2());
			
			fundingAccountResp.setAddress(address);
		}

		// populate header data
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(
				fundingAccountResp.getInvocationContext(), fundingAccountReceived.getHeaders());
		// Header data from the reply is merged into the context of the new object. That context
		// starts as whatever a fresh FundingAccount holds, not the request's context.
		fundingAccountResp.setInvocationContext(invocContext);

		return fundingAccountResp;
	}

	/**
	 * This method used to validate funding account properties
	 * 
	 * @param baseRequest
	 *            the base request
	 * @throws MalformedInputException
	 *             the malformed input exception
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// Callers must pass a FundingAccount; any other BaseRequest fails this cast with
		// ClassCastException.
		FundingAccount fundAccountRequest = (FundingAccount) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();

		// The funding account id must be non-empty and pass the externally-issued id format check;
		// failing either adds error code 5023.
		if (ValidationUtils.isEmpty(fundAccountRequest.getPathParamData().getIdFundingAccount())
				|| !ValidationUtils.isValidExtIssuedFundAcctId(fundAccountRequest.getPathParamData()
						.getIdFundingAccount())) {
			// Errors are collected instead of thrown at once, so when both ids are bad both codes
			// come back in one exception.
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_FUNDING_ACCOUNT", "5023"));
		}

		// The customer id follows the same rule with its own format check and code 441.
		if (ValidationUtils.isEmpty(fundAccountRequest.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(fundAccountRequest.getPathParamData().getIdCustomer())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}

		// An exception is raised only when at least one error was added; otherwise validation
		// returns normally.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	/*
	 * Validate invocation context data as per
	 * defined checks
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		// The context rules live in FormValidator. This method only turns a non-empty result into
		// MalformedInputException and returns quietly on null or on an empty error list.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
