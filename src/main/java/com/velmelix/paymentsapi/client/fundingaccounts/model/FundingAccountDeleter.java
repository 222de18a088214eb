package com.velmelix.paymentsapi.client.fundingaccounts.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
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
import com.velmelix.paymentsapi.client.swagger.model.DeleteFundingAccountRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeleteResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

/**
 * Utility class that deletes a Funding Account by using DeleteFundingAccount API.
 * 
 */
public class FundingAccountDeleter extends APIFactory implements ValidatorIntf{

	/**
	 * This method is in charge of invoking the base validations from the 
	 * request object and call the appropriate API that deletes the Funding Account
	 * 
	 * @param fundingAccount Object containing the request data to delete a Funding Account
	 * @return Object containing the response of the deleted Funding Account
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public FundingAccount deleteFundingAccount(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		
		// Both validations must pass before the call below, which reads the invocation context and
		// both path ids with no null checks.
		validate(fundingAccount);
		validateInvocationContextData(fundingAccount);
		return deleteFundingAccountCall(fundingAccount);
	}
	
	/**
	 * This is the actual method that does the API call to delete the Funding Account
	 * 
	 * @param fundingAccount Object containing the request data to delete a Funding Account
	 * @return Object containing the response of the deleted Funding Account
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private FundingAccount deleteFundingAccountCall(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException  {
		FundingAccount fundingAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;

		if(fundingAccount.getInvocationContext() != null) {
			attributes = fundingAccount.getInvocationContext().getAttributes();
		}
		
		try {
			
			// Both the funding account id and the customer id come from the path data. The
			// attributes may be null when there is no invocation context.
			baseResponse = getFundingAccountApi(fundingAccount).deleteFundingAccount(populateBody(fundingAccount), fundingAccount.getInvocationContext().getChannel(), fundingAccount.getInvocationContext().getClientKey(), fundingAccount.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(), fundingAccount.getInvocationContext().getIdempotentRequestKey(), fundingAccount.getInvocationContext().getRequestor(), fundingAccount.getInvocationContext().getRequestorType().value(),fundingAccount.getPathParamData().getIdFundingAccount(),fundingAccount.getPathParamData().getIdCustomer(), attributes);
			// The status mapping is the same as for adding a funding account: only 200 and 201 are
			// success.
			if((baseResponse.getHttpStatusCode() != 201) && (baseResponse.getHttpStatusCode() != 200)) {
				if((baseResponse.getHttpStatusCode() == 401)||(baseResponse.getHttpStatusCode() == 403) || (baseResponse.getHttpStatusCode() == 405) || (baseResponse.getHttpStatusCode() == 404)) {
					// populate the errors
					ErrorsResponse errorsResponse=  (ErrorsResponse)baseResponse;
					// The error list must not be empty, or get(0) throws IndexOutOfBoundsException
					// instead of AuthenticationException.
					throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
						
				} else if (isInvalidResponse(baseResponse)) {
						ErrorsResponse errorsResponse=  (ErrorsResponse)baseResponse;
						ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
						errResp.setHeaderResponseCodes( errorsResponse.getHeaderRespCode());
						errResp.setHeaderResponseText( errorsResponse.getHeaderRespText());
						throw new InvalidRequestException (errResp);
						
				} else if (baseResponse.getHttpStatusCode() == 500) {
					// populate the errors
					ErrorsResponse errorsResponse=  (ErrorsResponse)baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new ProcessingException(errResp);
						
				}else {
					throw new ProcessingException(getErrorTechDiffResponse());
				}
					
			}
			fundingAccountResponse = populateFundingAccountObject(baseResponse, fundingAccount);
			
		} catch (ApiException e) {
			// A transport failure gives the generic error, and the ApiException is not attached.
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
		
		// A successful response must be a DeleteResponse; any other type throws ClassCastException
		// here.
		DeleteResponse fundingAccountReceived =  (DeleteResponse)baseResponse;
		FundingAccount fundingAccountResp = new FundingAccount();
		
		// Only the deleted flag, the id and the header data are carried back. All other fields of
		// the result stay unset.
		if(fundingAccountReceived.getDeleted() != null) {
			fundingAccountResp.setDeleted(fundingAccountReceived.getDeleted());
		}
		if(fundingAccountReceived.getId() != null) {
			fundingAccountResp.setId(fundingAccountReceived.getId());
		}
		
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(fundingAccountResp.getInvocationContext(), fundingAccountReceived.getHeaders());
		fundingAccountResp.setInvocationContext(invocContext);
		
		return fundingAccountResp;
	}
	
	/**
	 * Method that populates and returns a deleteFundingAccountRequest request object for the API call 
	 * 
	 * @param fundingAccount  Object containing the request data to delete a Funding Account
	 * @return Object containing the request data to delete the Funding Account data for the API call
	 */
	private  DeleteFundingAccountRequest populateBody (FundingAccount fundingAccount ){
		DeleteFundingAccountRequest fundingAccountDelete = new DeleteFundingAccountRequest();
		
		// Comments are the only body field. An empty string is still sent, because only null is
		// skipped.
		if(fundingAccount.getComments() !=null) {
			fundingAccountDelete.setComments(fundingAccount.getComments());
		}
		return fundingAccountDelete;
	}

	/**
	 * Method that validates the request for a Delete Funding Account operation
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// Both path ids are checked before anything is thrown, so a caller with two bad ids sees
		// both errors at once.
		FundingAccount fundAccountRequest = (FundingAccount)baseRequest;
		ErrorResponse errorResponse=  new ErrorResponse();
		
		if(ValidationUtils.isEmpty(fundAccountRequest.getPathParamData().getIdFundingAccount()) || !ValidationUtils.isValidExtIssuedFundAcctId(fundAccountRequest.getPathParamData().getIdFundingAccount()))
		{
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_FUNDING_ACCOUNT","5023"));
		}
		
		
		if(ValidationUtils.isEmpty(fundAccountRequest.getPathParamData().getIdCustomer()) || !ValidationUtils.isValidExtIssuedCustId(fundAccountRequest.getPathParamData().getIdCustomer()))
		{
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER","441"));
		}
		
		// Path-id errors are thrown here, so comments are only checked once both ids are valid.
		if (errorResponse != null && errorResponse.getErrors().size() > 0){
			throw new MalformedInputException (errorResponse);
		}
		// Empty comments are not validated; only a non-empty value must pass isValidComments.
		if(!ValidationUtils.isEmpty(fundAccountRequest.getComments())) {
			if(!ValidationUtils.isValidComments(fundAccountRequest.getComments())) {
					errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments","5161"));
			}
		}
		if (errorResponse != null && errorResponse.getErrors().size() > 0){
			throw new MalformedInputException (errorResponse);
		}
	}

	
	/**
	 * Method that validates Invocation context data for a Delete Funding Account operation
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse =  FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0){
			throw new MalformedInputException (errorResponse);
		}
	}

}
