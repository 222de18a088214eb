/*
 * Adds a funding account for a customer through the funding-account API and converts the reply
 * back into a FundingAccount. The public entry point validates the path customer id and form data,
 * then the invocation context, and only then makes the remote call. The call's header values come
 * from the request's invocation context, and the body is built by populateBody. The HTTP status of
 * the reply either selects a typed exception or lets populateFundingAccountObject map the success
 * body into a new FundingAccount carrying the response headers.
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
import com.velmelix.paymentsapi.client.swagger.model.AddFundingAccountRequest;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

/**
 * Utility class for adding a Funding Account 
 *
 */

public class FundingAccountAdder extends APIFactory implements ValidatorIntf{

	/**
	 * This method is in charge of invoking the base validations from the 
	 * request object and call the appropriate API that adds the Funding Account
	 * 
	 * @param fundingAccount Object containing the request data to add a Funding Account
	 * @return Object containing the response of the created Funding Account
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public FundingAccount addFundingAccount(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		
		// Form and path checks run first, so a request with both bad fields and a bad context
		// reports only the field errors.
		validate(fundingAccount);
		// Runs before the remote call, which reads channel, client key, product, requestor and
		// requestor type from the invocation context.
		validateInvocationContextData(fundingAccount);
		
		// Reached only when both validations passed without throwing.
		return addFundingAccountCall(fundingAccount);
	}
	
	/**
	 * This is the actual method that does the API call to add the Funding Account
	 * 
	 * @param fundingAccount Object containing the request data to add a Funding Account
	 * @return Object containing the response of the created Funding Account
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private FundingAccount addFundingAccountCall(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		// Stays null only if an exception leaves the method; every normal exit assigns it from the
		// success mapping.
		FundingAccount fundingAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		
		// Attributes are passed to the API as null when the request carries no invocation context.
		if(fundingAccount.getInvocationContext() != null) {
			attributes = fundingAccount.getInvocationContext().getAttributes();
		}
		
		try {
			// The timestamp header is generated fresh for each call, while the idempotent request
			// key is taken as supplied, so a retry with the same key sends a new timestamp.
			baseResponse = getFundingAccountApi(fundingAccount).addFundingAccount(populateBody(fundingAccount), fundingAccount.getInvocationContext().getChannel(), fundingAccount.getInvocationContext().getClientKey(), fundingAccount.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(), fundingAccount.getInvocationContext().getIdempotentRequestKey(), fundingAccount.getInvocationContext().getRequestor(), fundingAccount.getInvocationContext().getRequestorType().value(), fundingAccount.getPathParamData().getIdCustomer(), attributes);
			// Only 200 and 201 count as success; any other status throws before the body is
			// mapped.
			if((baseResponse.getHttpStatusCode() != 201) && (baseResponse.getHttpStatusCode() != 200)) {
				// Statuses 401, 403, 404 and 405 all become AuthenticationException, and this
				// check comes before isInvalidResponse, so these codes never reach the
				// InvalidRequestException branch.
				if((baseResponse.getHttpStatusCode() == 401)||(baseResponse.getHttpStatusCode() == 403) || (baseResponse.getHttpStatusCode() == 405) || (baseResponse.getHttpStatusCode() == 404)) {
					// populate the errors
					ErrorsResponse errorsResponse=  (ErrorsResponse)baseResponse;
					// Only the message of the first error in the list is kept; any further errors
					// and the header codes are dropped.
					throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
						
				} else if (isInvalidResponse(baseResponse)) {
						// Unlike the 500 branch, this one copies the response header codes and
						// text onto the error so callers can inspect them.
						ErrorsResponse errorsResponse=  (ErrorsResponse)baseResponse;
						ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
						errResp.setHeaderResponseCodes( errorsResponse.getHeaderRespCode());
						errResp.setHeaderResponseText( errorsResponse.getHeaderRespText());
						throw new InvalidRequestException (errResp);
					
						
				} else if (baseResponse.getHttpStatusCode() == 500) {
					// populate the errors
					ErrorsResponse errorsResponse=  (ErrorsResponse)baseResponse;
					// A 500 keeps the downstream error details, whereas other unexpected statuses
					// fall to the generic response below.
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new ProcessingException(errResp);
						
				}else {
					// Any status not matched above, for example 502, yields the generic
					// technical-difficulty error rather than downstream details.
					throw new ProcessingException(getErrorTechDiffResponse());
				}
					
			}
			fundingAccountResponse = populateFundingAccountObject(baseResponse, fundingAccount);
			
		} catch (ApiException e) {
			// A transport-level ApiException is reported as the same generic technical-difficulty
			// ProcessingException, so the exception's own message does not reach the caller.
			throw new ProcessingException(getErrorTechDiffResponse());

		} 
		return fundingAccountResponse;
	}
	
	/**
	 * Method that populates and returns a Funding Account object from the baseResponse response data
	 * 
	 * @param baseResponse Object containing the downstream response
	 * @param fundingAccount Object containing the request data to populate invocation context data
	 * @return Object containing the response populated
	 */
	private FundingAccount populateFundingAccountObject(BaseResponse baseResponse,FundingAccount fundingAccount) {
		
		// The cast assumes a success reply is always a FundingAccountResponse; the status checks
		// above route error replies elsewhere first.
		FundingAccountResponse fundingAccountReceived =  (FundingAccountResponse)baseResponse;
		FundingAccount fundingAccountResp = new FundingAccount();
		// Enum-backed fields are upper-cased before valueOf, so "abc" is looked up as "ABC"; a
		// value with no matching constant makes valueOf throw IllegalArgumentException, which this
		// method does not catch.
		if(!ValidationUtils.isEmpty(fundingAccountReceived.getAchEligibleFlag()))	{
			fundingAccountResp.setAchEligibleFlag(ACHEligibleFlag.valueOf(fundingAccountReceived.getAchEligibleFlag().toUpperCase()));
		}
		// Plain string fields are copied only when non-null, leaving the new object's defaults
		// otherwise, while enum fields are skipped when empty.
		if(fundingAccountReceived.getAccountHolderName() != null) {
			fundingAccountResp.setAccountHolderName(fundingAccountReceived.getAccountHolderName());
		}
		if(fundingAccountReceived.getNickname() != null) {
			fundingAccountResp.setNickname(fundingAccountReceived.getNickname());
		}
		if(fundingAccountReceived.getAccountNumber() != null) {
			fundingAccountResp.setAccountNumber(fundingAccountReceived.getAccountNumber());
		}
		if(fundingAccountReceived.getIssuerName()!= null) {
			fundingAccountResp.setIssuerName(fundingAccountReceived.getIssuerName());
		}
		if(!ValidationUtils.isEmpty(fundingAccountReceived.getStatus()))	{
			fundingAccountResp.setStatus(FundingAccountStatus.valueOf(fundingAccountReceived.getStatus().toUpperCase()));
		}
		if(fundingAccountReceived.getAbaRoutingNumber() != null) {
			fundingAccountResp.setAbaRoutingNumber(fundingAccountReceived.getAbaRoutingNumber());
		}
		if(!ValidationUtils.isEmpty(fundingAccountReceived.getAccountSubtype()))	{
			fundingAccountResp.setAccountSubtype(FundingAccountSubtype.valueOf(fundingAccountReceived.getAccountSubtype().toUpperCase()));
		}
		if(!ValidationUtils.isEmpty(fundingAccountReceived.getAccountType()))	{
			fundingAccountResp.setAccountType(FundingAccountType.valueOf(fundingAccountReceived.getAccountType().toUpperCase()));
		}
		if(fundingAccountReceived.getCurrencyCode3d() != null) {
			fundingAccountResp.setCurrencyCode3d(fundingAccountReceived.getCurrencyCode3d());
		}
		if(fundingAccountReceived.getExpiryDate() != null) {
			fundingAccountResp.setExpiryDate(fundingAccountReceived.getExpiryDate());
		}
		if(!ValidationUtils.isEmpty(fundingAccountReceived.getAccountHolderType()))	{
			fundingAccountResp.setAccountHolderType(FundingAccountHolderType.valueOf(fundingAccountReceived.getAccountHolderType().toUpperCase()));
		}
		// Copied without a null check, so a missing customFields value arrives as null.
		fundingAccountResp.setCustomFields(fundingAccountReceived.getCustomFields());
		if(!ValidationUtils.isEmpty(fundingAccountReceived.getAtmEligibleFlag()))	{
			fundingAccountResp.setAtmEligibleFlag(ATMEligibleFlag.valueOf(fundingAccountReceived.getAtmEligibleFlag().toUpperCase()));
		}
		if(fundingAccountReceived.getId() != null) {
			fundingAccountResp.setId(fundingAccountReceived.getId());
		}
		if(fundingAccountReceived.getUrl() != null) {
			fundingAccountResp.setUrl(fundingAccountReceived.getUrl());
		}
		if(fundingAccountReceived.getAddress() != null) {
			// Converts the API model address into the customer model Address field by field,
			// including both zip parts.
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
		
		// Response headers are mapped by ResponsePopulator into an invocation context that then
		// replaces the one on the new object; the request's own context is not reused.
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(fundingAccountResp.getInvocationContext(), fundingAccountReceived.getHeaders());
		fundingAccountResp.setInvocationContext(invocContext);
		
		return fundingAccountResp;
	}
	
	/**
	 * Method that populates and returns a Add Funding Account request object 
	 * 
	 * @param fundingAccount Object containing the Fund account request data
	 * @return Object containing the request data for the API call
	 */
	private AddFundingAccountRequest populateBody (FundingAccount fundingAccount){
		// Starts from an empty request so that fields left unset here are omitted rather than sent
		// with defaults.
		AddFundingAccountRequest fundingAccountAdd = new AddFundingAccountRequest();
		
		// Routing number and holder name are skipped when empty, while the other optional fields
		// below are skipped only when null, so an empty nickname or comment is still sent.
		if(!ValidationUtils.isEmpty(fundingAccount.getAbaRoutingNumber())) {
			fundingAccountAdd.setAbaRoutingNumber(fundingAccount.getAbaRoutingNumber());
		}
		if(!ValidationUtils.isEmpty(fundingAccount.getAccountHolderName())) {
			fundingAccountAdd.setAccountHolderName(fundingAccount.getAccountHolderName());
		}
		
		if(fundingAccount.getAccountHolderType()!= null) {
			// Enum fields are sent as their value() strings, the same form the response mapping
			// upper-cases and parses back.
			fundingAccountAdd.setAccountHolderType(fundingAccount.getAccountHolderType().value());
		}
		
		if(fundingAccount.getAccountNumber() != null) {
			fundingAccountAdd.setAccountNumber(fundingAccount.getAccountNumber());
		}
		
		if(fundingAccount.getAccountSubtype() != null) {
			fundingAccountAdd.setAccountSubtype(fundingAccount.getAccountSubtype().value());
		}
		
		if(fundingAccount.getAddress() != null) {
			// Fully qualified because the customer model Address is already imported under the
			// same simple name.
			com.velmelix.paymentsapi.client.swagger.model.Address address = new com.velmelix.paymentsapi.client.swagger.model.Address();
			address.setAddressLine1(fundingAccount.getAddress().getAddressLine1());
			address.setAddressLine2(fundingAccount.getAddress().getAddressLine2());
			address.setAddressCity(fundingAccount.getAddress().getAddressCity());
			address.setAddressCountry(fundingAccount.getAddress().getAddressCountry());
			address.setAddressState(fundingAccount.getAddress().getAddressState());
			address.setAddressZip1(fundingAccount.getAddress().getAddressZip1());
			address.setAddressZip2(fundingAccount.getAddress().getAddressZip2());
			fundingAccountAdd.setAddress(address);
		}
		
		if(fundingAccount.getCardCvvNumber() != null) {
			fundingAccountAdd.setCardCvvNumber(fundingAccount.getCardCvvNumber());
		}
		
		if(fundingAccount.getComments()!= null) {
			fundingAccountAdd.setComments(fundingAccount.getComments());
		}
		
		if(fundingAccount.getExpiryDate() != null) {
			fundingAccountAdd.setExpiryDate(fundingAccount.getExpiryDate());
		}
		
		if(fundingAccount.getNickname()!= null) {
			fundingAccountAdd.setNickname(fundingAccount.getNickname());
		}
		
		// Always set, so a null customFields value is passed through as null.
		fundingAccountAdd.setCustomFields(fundingAccount.getCustomFields());
		
		return fundingAccountAdd;
	}

	
	/**
	 * Method that validates the request for a Add Funding Account operation
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		
		// Casts without checking, so any BaseRequest that is not a FundingAccount fails here with
		// ClassCastException.
		FundingAccount fundAccount = (FundingAccount)baseRequest;
		ErrorResponse errorResponse=  new ErrorResponse();

		// The customer id must be present and pass the externally issued id format check; either
		// failure adds error 441 against ID_CUSTOMER.
		if(ValidationUtils.isEmpty(fundAccount.getPathParamData().getIdCustomer()) || !ValidationUtils.isValidExtIssuedCustId(fundAccount.getPathParamData().getIdCustomer()))
		{
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER","441"));
		}

		// Form validation errors are appended to the path error, so one MalformedInputException
		// can carry the id problem and every form problem together.
		errorResponse.getErrors().addAll(FormValidator.validateCreateFundAccountData(fundAccount).getErrors());
		// Throws only when at least one error was collected; an empty list lets the add proceed.
		if (errorResponse.getErrors().size() > 0){
			throw new MalformedInputException (errorResponse);
		}
	
	}

	/**
	 * Method that validates Invocation context data for a Add Funding Account operation
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		// Returns the errors found in the invocation context, or null.
		ErrorResponse errorResponse =  FormValidator.validateInvocationContextData(baseRequest);
		// A null result is treated the same as an empty error list, meaning the context passed.
		if (errorResponse != null && errorResponse.getErrors().size() > 0){
			throw new MalformedInputException (errorResponse);
		}
	}
}
