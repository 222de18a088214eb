/*
 * Sends a funding-account update for one customer to the payments service and turns the reply into
 * a new client-side FundingAccount. The public entry point runs two validation passes and only
 * then makes the remote call. Either pass can throw MalformedInputException, which stops the
 * update before any request is built. Outgoing data goes through populateBody, which copies only
 * fields the caller set into the generated request model. A success reply is read back by
 * populateFundingAccountObject, and every other HTTP status or ApiException is mapped to one of
 * the client's checked exceptions.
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
import com.velmelix.paymentsapi.client.swagger.model.UpdateFundingAccountRequest;
import com.velmelix.paymentsapi.client.util.CommonUtil;

/**
 * The service client, the error-status test and the generic technical-difficulty error used below
 * are inherited helpers, not defined in this class.
 */
public class FundingAccountUpdater extends APIFactory implements ValidatorIntf {


	/**
	 * Updates a funding account instance
	 *
	 * @param fundingAccount
	 *            An instance of {@link FundingAccount}
	 * @throws AuthenticationException
	 *             if the service rejects the request with 401, 403, 404 or 405
	 * 
	 * @throws MalformedInputException
	 *             if request validation fails (e.g. any mandatory data field is
	 *             not passed in request)
	 * @throws InvalidRequestException
	 *             if the request is incorrect or business processing error
	 *             occurs
	 * @throws ProcessingException
	 *             if response recieved is not as expected or exception in the
	 *             infrastructure
	 * @return {@link FundingAccount} An instance of {@link FundingAccount}
	 *
	 */
	public FundingAccount updateFundingAccount(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		// Body and path checks run before invocation-context checks, so a request failing both
		// reports only the body and path errors.
		validate(fundingAccount);
		validateInvocationContextData(fundingAccount);
		return updateFundingAccountCall(fundingAccount);

	}


	/**
	 * Makes the remote call and branches on the HTTP status in order: 200 or 201 succeed, then
	 * 401, 403, 405 and 404, then the inherited invalid-response test, then 500, and anything else
	 * becomes a generic ProcessingException.
	 */
	private FundingAccount updateFundingAccountCall(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		FundingAccount fundingAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// Attributes stay null when the request carries no invocation context and are passed
		// through as null.
		if (fundingAccount.getInvocationContext() != null) {
			attributes = fundingAccount.getInvocationContext().getAttributes();
		}

		try {
			// The request timestamp is generated fresh on each call, and enum-typed context values
			// are sent as their value() strings. The funding account id and customer id come from
			// the path-param data checked in validate.
			baseResponse = getFundingAccountApi(fundingAccount).updateFundingAccount(populateBody(fundingAccount), fundingAccount.getInvocationContext().getChannel(), fundingAccount.getInvocationContext().getClientKey(),
					fundingAccount.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(), fundingAccount.getInvocationContext().getIdempotentRequestKey(), fundingAccount.getInvocationContext().getRequestor(),
					fundingAccount.getInvocationContext().getRequestorType().value(), fundingAccount.getPathParamData().getIdFundingAccount(), fundingAccount.getPathParamData().getIdCustomer(), attributes);

			// Both 200 and 201 are treated as success and parsed the same way.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				fundingAccountResponse = populateFundingAccountObject(baseResponse, fundingAccount);
				return fundingAccountResponse;
			} else if (baseResponse.getHttpStatusCode() == 401) {// 401 Un
																 // Authorized Client
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// Only the first error's message is carried into the exception; any further errors
				// in the reply are dropped.
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 403) {// 403
																 // Unauthorized/ Unauthenticated
																 // User or Role
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 405) {// 405 Method
																 // Not Allowed
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 404) {// 404 Not
																 // Found
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// A 404 is reported as an AuthenticationException, like 401, 403 and 405, not as
				// an invalid request.
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (isInvalidResponse(baseResponse)) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				// Unlike the 500 branch, this one also copies the header response codes and text
				// into the error.
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {// 500
																		// Server
																		// Error
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				throw new ProcessingException(getErrorTechDiffResponse());
			}

		} catch (ApiException apiException) {
			// Any ApiException from the generated client, including one thrown while the call is
			// being made, is replaced by the same generic technical-difficulty error, and its
			// details are not kept.
			throw new ProcessingException(getErrorTechDiffResponse());
		}

	}


	/**
	 * Builds a fresh FundingAccount from the reply instead of updating the caller's object. The
	 * returned instance therefore has no path-param data or request-only fields such as comments.
	 */
	private FundingAccount populateFundingAccountObject(BaseResponse baseResponse, FundingAccount fundingAccount) {
		FundingAccountResponse fundingAccountReceived = (FundingAccountResponse) baseResponse;
		FundingAccount fundingAccountResp = new FundingAccount();

		// Enum fields are set only when the string is not empty. The string is upper-cased and
		// must then match a constant name exactly, or valueOf throws IllegalArgumentException, so
		// "x" becomes "X" and needs a constant named X.
		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAchEligibleFlag())) {
		  fundingAccountResp.setAchEligibleFlag(ACHEligibleFlag.valueOf(fundingAccountReceived.getAchEligibleFlag().toUpperCase()));
		}
		// Plain string fields are skipped only when null, so an empty string from the service is
		// copied as it stands.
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
		  fundingAccountResp.setAccountSubtype(FundingAccountSubtype.valueOf(fundingAccountReceived.getAccountSubtype().toUpperCase()));
		}
		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAccountType())) {
		  fundingAccountResp.setAccountType(FundingAccountType.valueOf(fundingAccountReceived.getAccountType().toUpperCase()));
		}
		if (fundingAccountReceived.getCurrencyCode3d() != null) {
		  fundingAccountResp.setCurrencyCode3d(fundingAccountReceived.getCurrencyCode3d());
		}
		if (fundingAccountReceived.getExpiryDate() != null) {
		  fundingAccountResp.setExpiryDate(fundingAccountReceived.getExpiryDate());
		}
		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAccountHolderType())) {
		  fundingAccountResp.setAccountHolderType(FundingAccountHolderType.valueOf(fundingAccountReceived.getAccountHolderType().toUpperCase()));
		}
		// Custom fields are copied unconditionally, so a null from the reply overwrites whatever
		// the new object's default is.
		fundingAccountResp.setCustomFields(fundingAccountReceived.getCustomFields());
		if (!ValidationUtils.isEmpty(fundingAccountReceived.getAtmEligibleFlag())) {
		  fundingAccountResp.setAtmEligibleFlag(ATMEligibleFlag.valueOf(fundingAccountReceived.getAtmEligibleFlag().toUpperCase()));
		}
		if (fundingAccountReceived.getId() != null) {
			fundingAccountResp.setId(fundingAccountReceived.getId());
		}
		if (fundingAccountReceived.getUrl() != null) {
			fundingAccountResp.setUrl(fundingAccountReceived.getUrl());
		}
		if (fundingAccountReceived.getAddress() != null) {
			// Converts the generated address model into the client's customer Address, one field
			// at a time. Any field added to one model but not the other must be added here.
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
		

		// Starts from the invocation context the newly created object already holds and adds
		// response header data to it. No values from the caller's invocation context are carried
		// over.
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(fundingAccountResp.getInvocationContext(), fundingAccountReceived.getHeaders());
		fundingAccountResp.setInvocationContext(invocContext);

		return fundingAccountResp;
	}

	/**
	 * Fields left null on the caller's object are left unset on the request, so the body carries
	 * only what the caller assigned. Enum fields are sent as their value() strings.
	 */
	private UpdateFundingAccountRequest populateBody(FundingAccount fundingAccount) {

		UpdateFundingAccountRequest fundingAccountUpdate = new UpdateFundingAccountRequest();

		if (fundingAccount.getAbaRoutingNumber() != null) {
			fundingAccountUpdate.setAbaRoutingNumber(fundingAccount.getAbaRoutingNumber());
		}
		if (fundingAccount.getAccountHolderName() != null) {
			fundingAccountUpdate.setAccountHolderName(fundingAccount.getAccountHolderName());
		}
		if (fundingAccount.getAccountHolderType() != null) {
			fundingAccountUpdate.setAccountHolderType(fundingAccount.getAccountHolderType().value());
		}
		if (fundingAccount.getAccountNumber() != null) {
			fundingAccountUpdate.setAccountNumber(fundingAccount.getAccountNumber());
		}
		if (fundingAccount.getAccountSubtype() != null) {
			fundingAccountUpdate.setAccountSubtype(fundingAccount.getAccountSubtype().value());
		}
		if (fundingAccount.getAddress() != null) {
			// This is the generated request model's Address, fully qualified because the imported
			// Address is the client model.
			com.velmelix.paymentsapi.client.swagger.model.Address address = new com.velmelix.paymentsapi.client.swagger.model.Address();
			address.setAddressLine1(fundingAccount.getAddress().getAddressLine1());
			address.setAddressLine2(fundingAccount.getAddress().getAddressLine2());
			address.setAddressCity(fundingAccount.getAddress().getAddressCity());
			address.setAddressCountry(fundingAccount.getAddress().getAddressCountry());
			address.setAddressState(fundingAccount.getAddress().getAddressState());
			address.setAddressZip1(fundingAccount.getAddress().getAddressZip1());
			address.setAddressZip2(fundingAccount.getAddress().getAddressZip2());
			fundingAccountUpdate.setAddress(address);
		}
		// CVV and comments are sent but never read back from the reply. The id, URL, issuer,
		// currency and eligibility flags are read back but never sent.
		if (fundingAccount.getCardCvvNumber() != null) {
			fundingAccountUpdate.setCardCvvNumber(fundingAccount.getCardCvvNumber());
		}
		if (fundingAccount.getComments() != null) {
			fundingAccountUpdate.setComments(fundingAccount.getComments());
		}
		if (fundingAccount.getExpiryDate() != null) {
			fundingAccountUpdate.setExpiryDate(fundingAccount.getExpiryDate());
		}
		if (fundingAccount.getNickname() != null) {
			fundingAccountUpdate.setNickname(fundingAccount.getNickname());
		}
		if (fundingAccount.getStatus() != null) {
			fundingAccountUpdate.setStatus(fundingAccount.getStatus().value());
		}

		// Set even when null, unlike the other fields.
		fundingAccountUpdate.setCustomFields(fundingAccount.getCustomFields());

		return fundingAccountUpdate;
	}


	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// Casts to FundingAccount, so passing any other BaseRequest subtype fails with
		// ClassCastException before validation starts.
		FundingAccount fundAccount = (FundingAccount) baseRequest;
		// Collects field-level errors first. The path-param checks below append to the same list,
		// so all problems are reported in one exception.
		ErrorResponse errorResponse = FormValidator.validateUpdateFundAccountData(fundAccount);

		// Validate PathParam Data - Funding account Id
		if (ValidationUtils.isEmpty(fundAccount.getPathParamData().getIdFundingAccount()) || !ValidationUtils.isValidExtIssuedFundAcctId(fundAccount.getPathParamData().getIdFundingAccount())) {
			// A funding account id that is empty or fails the externally issued id format check
			// adds error code 5023 under ID_FUNDING_ACCOUNT.
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_FUNDING_ACCOUNT", "5023"));
		}
		if (ValidationUtils.isEmpty(fundAccount.getPathParamData().getIdCustomer()) || !ValidationUtils.isValidExtIssuedCustId(fundAccount.getPathParamData().getIdCustomer())) {
			// The customer id follows the same empty-or-bad-format rule, with code 441 under
			// ID_CUSTOMER.
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}

		// Throws only when at least one error was collected; a null or empty error list lets the
		// update continue.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}

	}

	/**
	 * Checks the invocation context on its own and throws with just those errors, after validate
	 * has already passed.
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {

		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}

	}

}
