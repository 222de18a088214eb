/*
 * Turns a FundingAccount request into a call on the funding-account API and maps the reply back
 * into a new FundingAccount. It has two public entry points. retrieveFundingAccount checks the
 * customer id, query params, form params and invocation context, then sends a filtered search.
 * retrieveFundingAccountPage checks page data instead of form params, then fetches a page by query
 * id and index range. Both private call methods map HTTP statuses to the same exception types and
 * pass successful replies to populateFundingAccountObject, which builds the result list and
 * carries the customer id, page size and auth context forward.
 */
package com.velmelix.paymentsapi.client.fundingaccounts.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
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
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * getFundingAccountApi and getErrorTechDiffResponse are inherited from the supertypes; validate is
 * the ValidatorIntf method, and the other validators are added alongside it.
 */
public class FundingAccountRetriever extends APIFactory implements ValidatorIntf{

	/**
	 *  This "retrieveFundingAccount" method is used for receiving the funding account information.
	 * 
	 * @param fundingAccount
	 * @return FundingAccount 
	 * @throws ProcessingException 
	 * @throws InvalidRequestException 
	 * @throws MalformedInputException 
	 * @throws AuthenticationException 
	 */
	public FundingAccount retrieveFundingAccount(FundingAccount fundingAccount) throws ProcessingException, InvalidRequestException, MalformedInputException, AuthenticationException{
		
		// Each validator throws MalformedInputException as soon as its own group has errors, so
		// the caller sees only the first failing group's errors and no request is sent.
		validate(fundingAccount);
		validateQueryParams(fundingAccount);
		validateFormParams(fundingAccount);
		validateInvocationContextData(fundingAccount);
		
		// Reached only when all four validators pass; the search uses the form filters, the
		// customer id and the page size, but no query id or index range.
		return retrieveFundingAccountCall(fundingAccount);
	}
	
	
	/**
	 *  This "retrieveFundingAccountPage" method is used for receiving the funding account information based pageSize.
	 * 
	 * @param fundingAccount
	 * @return FundingAccount 
	 * @throws ProcessingException 
	 * @throws InvalidRequestException 
	 * @throws MalformedInputException 
	 * @throws AuthenticationException 
	 */

	
public FundingAccount retrieveFundingAccountPage(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException{
		
		// The paged path validates the customer id, query params, page data and invocation
		// context. Form params are not checked here.
		validate(fundingAccount);
		validateQueryParams(fundingAccount);
		// Page data is validated on the whole request through FormValidator; this check replaces
		// the form-param check used by the search path.
		validatePageData(fundingAccount);
		validateInvocationContextData(fundingAccount);
		// The result has the same shape as the search result, because both calls share
		// populateFundingAccountObject.
		return retrieveFundingAccountPageCall(fundingAccount); 
	}
	
	/**
	 * This "retrieveFundingAccountPageCall" method is used for to check the page data response message.
	 * 
	 * @param fundingAccount
	 * @return funding_Account
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 * 
	 */

	private FundingAccount retrieveFundingAccountPageCall(FundingAccount fundingAccount) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
		FundingAccount fundingAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// attributes is passed through as the last API argument and stays null when the request
		// carries no invocation context.
		if (fundingAccount.getInvocationContext() != null) {
			attributes = fundingAccount.getInvocationContext().getAttributes();
		}
		try {
			// Arguments are positional: query id first, then the header values, customer id,
			// fromIndex, toIndex and page size. The timestamp is generated fresh on each call from
			// CommonUtil.getTimestamp().
			baseResponse = getFundingAccountApi(fundingAccount).retrieveFundingAccountsPage(
					fundingAccount.getQueryParamData().getQueryId(),
					fundingAccount.getInvocationContext().getChannel(),
					fundingAccount.getInvocationContext().getClientKey(),
					fundingAccount.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(),
					fundingAccount.getInvocationContext().getIdempotentRequestKey(),
					fundingAccount.getInvocationContext().getRequestor(),
					fundingAccount.getInvocationContext().getRequestorType().value(),
					fundingAccount.getPathParamData().getIdCustomer(),
					fundingAccount.getQueryParamData().getFromIndex(),
					fundingAccount.getQueryParamData().getToIndex(),
					fundingAccount.getQueryParamData().getPageSize(), attributes);
			// Both 200 and 201 count as success; any other status falls into the error branches,
			// which cast the response to ErrorsResponse.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				fundingAccountResponse = populateFundingAccountObject(baseResponse, fundingAccount);
			} else {
				// 401, 403, 404 and 405 all become AuthenticationException, carrying only the
				// message of the first error in the list.
				if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
						|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;		
					throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
				} else if (baseResponse.getHttpStatusCode() == 422) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new InvalidRequestException(errResp);
				} else if (baseResponse.getHttpStatusCode() == 500) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new ProcessingException(errResp);
				} else {
					throw new ProcessingException(getErrorTechDiffResponse());
				}
			}
		} catch (ApiException apiException) {
			// Any ApiException from the API call is replaced by the generic technical-difficulty
			// response, and the original exception is not attached.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
		// Every non-success status throws, so a value returned here always comes from
		// populateFundingAccountObject.
		return fundingAccountResponse;
	}
	
	/*******************************
	 * Private Methods
	 ******************************/
	/**
	 *  This "retrieveFundingAccountCall" method is used to check the response message of fundingaccount based on queryParamData.
	 * @param fundingAccount
	 * @return funding_Account
	 * @throws ProcessingException
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @throws AuthenticationException
	 */

	private FundingAccount retrieveFundingAccountCall(FundingAccount fundingAccount) throws ProcessingException, InvalidRequestException, MalformedInputException, AuthenticationException {
		FundingAccount fundingAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		if (fundingAccount.getInvocationContext() != null) {
			attributes = fundingAccount.getInvocationContext().getAttributes();
		}
		try {
			// Same header arguments as the paged call, followed by customer id, then account
			// number, status, routing number, type and subtype filters, and page size.
			baseResponse = getFundingAccountApi(fundingAccount).retrieveFundingAccounts(
					fundingAccount.getInvocationContext().getChannel(),
					fundingAccount.getInvocationContext().getClientKey(),
					fundingAccount.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(),
					fundingAccount.getInvocationContext().getIdempotentRequestKey(),
					fundingAccount.getInvocationContext().getRequestor(),
					fundingAccount.getInvocationContext().getRequestorType().value(),
					fundingAccount.getPathParamData().getIdCustomer(),
					fundingAccount.getFormParamData().getFundingAccountNumber(),
					fundingAccount.getFormParamData().getFundingAccountStatus(),
					fundingAccount.getFormParamData().getAbaRoutingNumber(),
					fundingAccount.getFormParamData().getAccountType(),
					fundingAccount.getFormParamData().getAccountSubtype(),
					fundingAccount.getQueryParamData().getPageSize(), attributes);

			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				fundingAccountResponse = populateFundingAccountObject(baseResponse, fundingAccount);
			} else {
				if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
						|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;		
					throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
				} else if (baseResponse.getHttpStatusCode() == 422) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					// The header response code and text are copied into the error so the caller of
					// the search gets them with the 422 details.
					errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
					errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
					throw new InvalidRequestException(errResp);
				} else if (baseResponse.getHttpStatusCode() == 500) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new ProcessingException(errResp);
				} else {
					throw new ProcessingException(getErrorTechDiffResponse());
				}
			}
		} catch (ApiException apiException) {
			throw new ProcessingException(getErrorTechDiffResponse());
		}
		return fundingAccountResponse;
	}

	/**This method populates the values from response object
	 * 
	 * @param baseResponse
	 * @param fundingAccount
	 * @return FundingAccount
	 */
	private FundingAccount populateFundingAccountObject(BaseResponse baseResponse, FundingAccount fundingAccount) {
		// response type 3 yields an empty result list
		if (baseResponse.getResponseType() != 3) {
			// A fresh FundingAccount is built rather than filling the request, so the caller's
			// request object is left unchanged.
			FundingAccount fundingacc = new FundingAccount();
			FundingAccountsResponse fundingaccountRec = (FundingAccountsResponse) baseResponse;
			FundingAccounts retrieveFundAccount = new FundingAccounts();
			List<FundingAccount> fundList = new ArrayList<>();
			// Each returned record is mapped to its own FundingAccount and added in server order.
			for (int i = 0; i < fundingaccountRec.getList().size(); i++) {
				FundingAccountResponse fundingAccountReceived = fundingaccountRec.getList().get(i);
				FundingAccount fundingAccountResp = new FundingAccount();
							
				// Enum fields are set only when ValidationUtils.isEmpty reports a value. They are
				// upper-cased and passed to valueOf, so "yes" maps to the constant YES if it
				// exists, and a string with no matching constant throws IllegalArgumentException
				// out of the retrieve methods.
				if(!ValidationUtils.isEmpty(fundingAccountReceived.getAchEligibleFlag())){
					fundingAccountResp.setAchEligibleFlag(ACHEligibleFlag.valueOf(fundingAccountReceived.getAchEligibleFlag().toUpperCase()));
				}
				
				// Plain string fields are copied only when non-null, so an absent value leaves the
				// new object's default in place.
				if(fundingAccountReceived.getAccountHolderName()!=null){
					fundingAccountResp.setAccountHolderName(fundingAccountReceived.getAccountHolderName());
				}
				
				if(fundingAccountReceived.getNickname()!=null){
					fundingAccountResp.setNickname(fundingAccountReceived.getNickname());
				}
				
				if(fundingAccountReceived.getAccountNumber()!=null){
					fundingAccountResp.setAccountNumber(fundingAccountReceived.getAccountNumber());
				}
				
				if(fundingAccountReceived.getIssuerName()!=null){
					fundingAccountResp.setIssuerName(fundingAccountReceived.getIssuerName());
				}

				if(!ValidationUtils.isEmpty(fundingAccountReceived.getStatus())){
					fundingAccountResp.setStatus(FundingAccountStatus.valueOf(fundingAccountReceived.getStatus().toUpperCase()));
				}
				
				if(fundingAccountReceived.getAbaRoutingNumber()!=null){
					fundingAccountResp.setAbaRoutingNumber(fundingAccountReceived.getAbaRoutingNumber());
				}
				
				if(!ValidationUtils.isEmpty(fundingAccountReceived.getAccountSubtype())){
					fundingAccountResp.setAccountSubtype(FundingAccountSubtype.valueOf(fundingAccountReceived.getAccountSubtype().toUpperCase()));
				}
				
				if(!ValidationUtils.isEmpty(fundingAccountReceived.getAccountType())){
					fundingAccountResp.setAccountType(FundingAccountType.valueOf(fundingAccountReceived.getAccountType().toUpperCase()));
				}
				
				if(fundingAccountReceived.getCurrencyCode3d()!=null){
					fundingAccountResp.setCurrencyCode3d(fundingAccountReceived.getCurrencyCode3d());
				}
				
				if(fundingAccountReceived.getExpiryDate()!=null){
					fundingAccountResp.setExpiryDate(fundingAccountReceived.getExpiryDate());
				}

				if(!ValidationUtils.isEmpty(fundingAccountReceived.getAccountHolderType())){
					fundingAccountResp.setAccountHolderType(FundingAccountHolderType.valueOf(fundingAccountReceived.getAccountHolderType().toUpperCase()));
				}
				
				// Custom fields are copied without a null check, so a null from the server is
				// stored as null.
				fundingAccountResp.setCustomFields(fundingAccountReceived.getCustomFields());
				
				if(!ValidationUtils.isEmpty(fundingAccountReceived.getAtmEligibleFlag())){
					fundingAccountResp.setAtmEligibleFlag((ATMEligibleFlag.valueOf(fundingAccountReceived.getAtmEligibleFlag().toUpperCase())));
				}
				
				if(fundingAccountReceived.getId()!=null){
					fundingAccountResp.setId(fundingAccountReceived.getId());
				}
				
				if(fundingAccountReceived.getUrl()!=null){
					fundingAccountResp.setUrl(fundingAccountReceived.getUrl());
				}

				// The address is copied field by field into the client Address type, so the result
				// does not share the API model's address object.
				if(fundingAccountReceived.getAddress()!=null){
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
				
				fundList.add(fundingAccountResp);
			}
			
			retrieveFundAccount.setList(fundList);
			
			// Paging metadata is copied unchanged from the API response, including hasMoreResults
			// and the total count.
			retrieveFundAccount.setFromIndex(fundingaccountRec.getFromIndex()); //fromIndex
			
			retrieveFundAccount.setToIndex(fundingaccountRec.getToIndex()); //toIndex
			
			retrieveFundAccount.setHasMoreResults(fundingaccountRec.getHasMoreResults()); //hasMoreResults
			
			retrieveFundAccount.setTotalResultsCount(fundingaccountRec.getTotalResultsCount()); //totalResultsCount
			
			if(fundingaccountRec.getUrl()!=null){
				retrieveFundAccount.setUrl(fundingaccountRec.getUrl());
				
				// The query id is the text after the last '='; for a url ending "?queryId=abc123"
				// it is "abc123", and a url with no '=' gives lastIndexOf -1, so the whole url is
				// kept. retrieveFundingAccountPageCall reads its query id from
				// getQueryParamData(), not from this field.
				retrieveFundAccount.setQueryId(fundingaccountRec.getUrl().substring((fundingaccountRec.getUrl().lastIndexOf('=')+1)));
			}
			
			fundingacc.setRetrieveFundingAccount(retrieveFundAccount);

			// Only the customer id and page size are carried into the result's path and query
			// params; the index range and query id are not.
			PathParamData pathParam = new PathParamData();
			pathParam.setIdCustomer(fundingAccount.getPathParamData().getIdCustomer());
			fundingacc.setPathParamData(pathParam);
			
			QueryParamData queryParam = new QueryParamData();
			queryParam.setPageSize(fundingAccount.getQueryParamData().getPageSize());
			fundingacc.setQueryParamData(queryParam);
			
			// The request must carry an auth context here, because its signature key, client key
			// and url are read without a null check.
			AuthContext auth = new AuthContext();
			auth.setClientSignatureKey(fundingAccount.getAuthContext().getClientSignatureKey());
			auth.setClientKey(fundingAccount.getAuthContext().getClientKey());
			auth.setUrl(fundingAccount.getAuthContext().getUrl());
			fundingacc.setAuthContext(auth);

			// Response headers are merged into the new object's invocation context by
			// ResponsePopulator, and the returned context replaces it.
			InvocationContext invocContext = ResponsePopulator.populateHeaderData(fundingacc.getInvocationContext(), fundingaccountRec.getHeaders());
			fundingacc.setInvocationContext(invocContext);
			return fundingacc;
		}else {
			// For response type 3 the result holds only an empty list and the header data; it gets
			// no paging metadata, path, query or auth context.
			FundingAccount fundAcct = new FundingAccount();
			FundingAccounts retrieveFundingAcccounts = new FundingAccounts();
			List<FundingAccount> list = new ArrayList<FundingAccount>();
			retrieveFundingAcccounts.setList(list);	
			fundAcct.setRetrieveFundingAccount(retrieveFundingAcccounts);
			// populate header data
			InvocationContext invocContext = ResponsePopulator.populateHeaderData(fundAcct.getInvocationContext(), baseResponse.getHeaders());
			fundAcct.setInvocationContext(invocContext);
			return fundAcct;
		}
	
	}
	
	/**
	 * This method is used for validated the pathparamdata .
	 * 
	 * @param baseRequest to validate the input data
	 * @throws MalformedInputException 
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// The cast means any BaseRequest that is not a FundingAccount fails with
		// ClassCastException before validation.
		FundingAccount fundAccountRequest = (FundingAccount) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();
        
		// A customer id that is empty or fails isValidExtIssuedCustId adds one error with code 441
		// for ID_CUSTOMER.
		if (ValidationUtils.isEmpty(fundAccountRequest.getPathParamData().getIdCustomer()) || !ValidationUtils
                .isValidExtIssuedCustId(fundAccountRequest.getPathParamData().getIdCustomer())) {
        	errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
         }
        
		// errorResponse is created locally and is never null here, so only the error count decides
		// whether to throw.
		if (errorResponse != null &&  errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);	
		}
	}
	
	/**
	 * This method is used for validated the values from query parameters.
	 * 
	 * @param baseRequest to validate the input data
	 * @throws MalformedInputException 
	 */	
	public void validateQueryParams(BaseRequest baseRequest) throws MalformedInputException {
		FundingAccount fundAccountRequest = (FundingAccount) baseRequest;
		// The query-param rules live in FormValidator; a null or empty error list means the params
		// passed.
		ErrorResponse errorResponse = FormValidator.validateFundAccountQueryParamData(fundAccountRequest);
		if (errorResponse != null &&  errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);	
		}
	}
	
	/**
	 * This method is used for validated the formparamdata from searchparameters details.
	 * 
	 * @param baseRequest to validate the input data
	 * @throws MalformedInputException 
	 */
	public void validateFormParams(BaseRequest baseRequest) throws MalformedInputException {
		FundingAccount fundAccountRequest = (FundingAccount) baseRequest;
		// Form-param rules are delegated to FormValidator; only the search entry point calls this
		// check.
		ErrorResponse errorResponse = FormValidator.validateFundAccountFormParamData(fundAccountRequest);
		if (errorResponse != null &&  errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);	
		}
	}
	
	/**
	 * This method is used for validated the invocationcontextdata details.
	 * 
	 * @param baseRequest to validate the input data
	 * @throws MalformedInputException 
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		// The request is passed as a BaseRequest without a cast, so this check does not depend on
		// the FundingAccount type.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null &&  errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);	
		}
	}
	
	/**
	 * Used only by the paged entry point here; it throws with FormValidator's errors when the page
	 * data fails its rules.
	 */
	public void validatePageData(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse = FormValidator.validatePageData(baseRequest);
		if (errorResponse != null &&  errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);	
		}
	}
}
