/*
 * Checks a customer-account request and calls the customer-account API, either for a filtered
 * listing or for a page addressed by a query id, then maps the API response into the client's
 * CustomerAccount and CustomerAccounts models. Each public entry point runs its validators before
 * any network call, and each validator throws MalformedInputException as soon as its group of
 * checks reports errors. The private call methods read the invocation context, path, query and
 * form data into the API argument list and pick an outcome from the HTTP status. On success,
 * populateCustomerAccountObject copies the returned items, works out the query id from the list
 * url, and echoes the customer id, page size and auth context from the request.
 */
package com.velmelix.paymentsapi.client.customeraccounts.model;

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
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountsResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Class is to retrieve the Customer Account details
 * 
 */
public class CustomerAccountRetriever extends APIFactory implements
		ValidatorIntf {

	private static final AppLogger log = LogUtil
			.getLogger(CustomerAccountRetriever.class);

	/**
	 * Method to retrieve the Customer Account details
	 * 
	 * @param customerAccountRequest
	 * @throws AuthenticationException
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @return
	 * @throws ProcessingException
	 */
	public CustomerAccount retrieveCustomerAccounts(
			CustomerAccount customerAccountRequest)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		CustomerAccount customerAccountResponse = null;
		// The checks run in this order: customer id, query params, form params, then invocation
		// context. The first group that fails throws, so the API is called only when all four
		// pass.
		validate(customerAccountRequest);
		validateQueryParams(customerAccountRequest);
		validateFormParams(customerAccountRequest);
		validateInvocationContextData(customerAccountRequest);
		// The wrapper returned here carries the account list in its retrieveCustomerAccounts
		// field, along with the echoed request data and the response header data.
		customerAccountResponse = retrieveCustomerAccountsCall(customerAccountRequest);
		return customerAccountResponse;
	}

	/**
	 * Method to retrieve a page of Customer Account details
	 * 
	 * @param customerAccountRequest
	 * @throws AuthenticationException
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @return
	 * @throws ProcessingException
	 */
	public CustomerAccounts retrieveCustomerAccountPage(
			CustomerAccount customerAccountRequest)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		CustomerAccounts customerAccountResponse = null;
		// The page variant checks the invocation context before the query params. It checks page
		// data in place of form params, because the page call sends indexes and no form fields.
		validate(customerAccountRequest);
		validateInvocationContextData(customerAccountRequest);
		validateQueryParams(customerAccountRequest);
		validatePageData(customerAccountRequest);
		// Only the nested CustomerAccounts is returned to the caller, not the wrapper built by the
		// mapper.
		customerAccountResponse = retrieveCustomerAccountsPageCall(customerAccountRequest);
		return customerAccountResponse;
	}

	/**
	 * Method to retrieve a page of Customer Account details
	 * 
	 * @param customerAccountRequest
	 * @throws AuthenticationException
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @return CustomerAccounts
	 * @throws ProcessingException
	 */
	private CustomerAccounts retrieveCustomerAccountsPageCall(
			CustomerAccount customerAccountRequest)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		CustomerAccounts customerAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// When the request has no invocation context, attributes stay null and are passed to the
		// API as null.
		if (customerAccountRequest.getInvocationContext() != null) {
			attributes = customerAccountRequest.getInvocationContext()
					.getAttributes();
		}
		try {
			// The arguments are positional and must keep the order of the API method's signature.
			// The timestamp is taken at call time, and the product and requestor type enums are
			// sent by their value() strings.
			baseResponse = getCustomerAccountApi(customerAccountRequest)
					.retrieveCustomerAccountsPage(
							customerAccountRequest.getQueryParamData()
									.getQueryId(),
							customerAccountRequest.getInvocationContext()
									.getChannel(),
							customerAccountRequest.getInvocationContext()
									.getClientKey(),
							customerAccountRequest.getInvocationContext()
									.getProduct().value(),
							CommonUtil.getTimestamp().toString(),
							customerAccountRequest.getInvocationContext()
									.getIdempotentRequestKey(),
							customerAccountRequest.getInvocationContext()
									.getRequestor(),
							customerAccountRequest.getInvocationContext()
									.getRequestorType().value(),
							customerAccountRequest.getPathParamData()
									.getIdCustomer(),
							customerAccountRequest.getQueryParamData()
									.getFromIndex(),
							customerAccountRequest.getQueryParamData()
									.getToIndex(),
							customerAccountRequest.getQueryParamData()
									.getPageSize(), attributes);
			// Both 201 and 200 count as success and go through the same mapping.
			if (baseResponse.getHttpStatusCode() == 201
					|| baseResponse.getHttpStatusCode() == 200) {
				// The mapper builds a full wrapper, but this keeps only its list part, so the
				// header data and echoed request fields it set are not returned from the page
				// call.
				customerAccountResponse = populateCustomerAccountObject(
						baseResponse, customerAccountRequest)
						.getRetrieveCustomerAccounts();
			} else if (baseResponse.getHttpStatusCode() == 401
					|| baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405) {
				// The cast assumes the API returns an ErrorsResponse for every error status. Only
				// the message of the first error in the list reaches the AuthenticationException.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors()
						.get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 422) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// A 422 is turned into a client ErrorResponse, so the caller receives each
				// reported error inside the InvalidRequestException.
				ErrorResponse errResp = ResponsePopulator
						.populateClientErrorResponse(errorsResponse);
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator
						.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any status not listed above, including 404 on this page call, becomes a generic
				// technical-difficulty ProcessingException.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// Transport or API failures lose their details here and surface as the same
			// technical-difficulty ProcessingException.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
		return customerAccountResponse;
	}

	/**
	 * 
	 * Method used to retrieve the Customer Account details
	 * 
	 * @param customerAccountRequest
	 * @throws AuthenticationException
	 * @throws InvalidRequestException
	 * @throws MalformedInputException
	 * @return CustomerAccount
	 * @throws ProcessingException
	 */
	private CustomerAccount retrieveCustomerAccountsCall(
			CustomerAccount customerAccountRequest)
			throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		CustomerAccount customerAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		if (customerAccountRequest.getInvocationContext() != null) {
			attributes = customerAccountRequest.getInvocationContext()
					.getAttributes();
		}
		try {
			// Unlike the page call, this sends the form's account number and status filters plus
			// the page size, and sends no query id or from/to indexes.
			baseResponse = getCustomerAccountApi(customerAccountRequest)
					.retrieveCustomerAccounts(
							customerAccountRequest.getInvocationContext()
									.getChannel(),
							customerAccountRequest.getInvocationContext()
									.getClientKey(),
							customerAccountRequest.getInvocationContext()
									.getProduct().value(),
							CommonUtil.getTimestamp().toString(),
							customerAccountRequest.getInvocationContext()
									.getIdempotentRequestKey(),
							customerAccountRequest.getInvocationContext()
									.getRequestor(),
							customerAccountRequest.getInvocationContext()
									.getRequestorType().value(),
							customerAccountRequest.getPathParamData()
									.getIdCustomer(),
							customerAccountRequest.getFormParamData()
									.getCustomerAccountNumber(),
							customerAccountRequest.getFormParamData()
									.getCustomerAccountStatus(),
							customerAccountRequest.getQueryParamData()
									.getPageSize(), attributes);
			if (baseResponse.getHttpStatusCode() == 201
					|| baseResponse.getHttpStatusCode() == 200) {
				boolean successResponse = true;
				int responseType = 1;
				customerAccountResponse = populateCustomerAccountObject(
						baseResponse, customerAccountRequest);
			} else if (baseResponse.getHttpStatusCode() == 401
					|| baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405
					|| baseResponse.getHttpStatusCode() == 404) {
				// Here 404 is grouped with 401, 403 and 405, so a not-found result reaches the
				// caller as an AuthenticationException carrying the first error message.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors()
						.get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 422) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator
						.populateClientErrorResponse(errorsResponse);
				// Unlike the 422 branch of the page call, this one also copies the response's
				// header codes and header text onto the error.
				errResp.setHeaderResponseCodes(errorsResponse
						.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse
						.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator
						.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			throw new ProcessingException(getErrorTechDiffResponse());
		}
		return customerAccountResponse;
	}

	/**
	 * method to populate the customer account object data
	 * 
	 * @param baseResponse
	 * @param customerAccountReq
	 * @return CustomerAccount
	 */
	private CustomerAccount populateCustomerAccountObject(
			BaseResponse baseResponse, CustomerAccount customerAccountReq) {
		// A response of type 3 skips the cast to CustomerAccountsResponse. It yields a wrapper
		// with an empty, non-null list and header data only, without echoing any request fields.
		if (baseResponse.getResponseType() == 3) {
			CustomerAccounts custAcct = new CustomerAccounts();
			List<CustomerAccount> custList = new ArrayList<CustomerAccount>();
			custAcct.setList(custList);
			CustomerAccount customeracc = new CustomerAccount();
			customeracc.setRetrieveCustomerAccounts(custAcct);
			InvocationContext invocContext = ResponsePopulator
					.populateHeaderData(customeracc.getInvocationContext(),
							baseResponse.getHeaders());
			customeracc.setInvocationContext(invocContext);
			return customeracc;
		}
		CustomerAccount responseAccount = new CustomerAccount();

		CustomerAccounts retCustomerAccounts = new CustomerAccounts();
		List<CustomerAccount> custList = new ArrayList<CustomerAccount>();
		CustomerAccount customerAccountResp;
		// Every other response type is assumed to be a CustomerAccountsResponse, and each element
		// of its list is cast to CustomerAccountResponse below.
		CustomerAccountsResponse custAccts = (CustomerAccountsResponse) baseResponse;

		// One new CustomerAccount is built per returned item, in list order. Each field is copied
		// only when non-null, so absent fields keep the new object's defaults.
		for (int i = 0; i < custAccts.getList().size(); i++) {
			customerAccountResp = new CustomerAccount();
			CustomerAccountResponse customerResponse = (CustomerAccountResponse) custAccts
					.getList().get(i);

			if (customerResponse.getAccountHolderName() != null)
				customerAccountResp.setAccountHolderName(customerResponse
						.getAccountHolderName());
			if (customerResponse.getCustomerAccountReference() != null) {
				customerAccountResp
						.setCustomerAccountReference(customerResponse
								.getCustomerAccountReference());
			}
			if (customerResponse.getAccountNumber() != null) {
				customerAccountResp.setAccountNumber(customerResponse
						.getAccountNumber());
			}
			if (customerResponse.getCurrentBalance() != null) {
				customerAccountResp.setCurrentBalance(customerResponse
						.getCurrentBalance());
			}
			if (customerResponse.getCurrentStatementBalance() != null)
				customerAccountResp
						.setCurrentStatementBalance(customerResponse
								.getCurrentStatementBalance());

			// Custom fields are copied without a null check, so a null in the response becomes
			// null on the model.
			customerAccountResp
					.setCustomFields(customerResponse.getCustomFields());

			if (customerResponse.getId() != null) {
				customerAccountResp.setId(customerResponse.getId());
			}
			if (customerResponse.getMinimumPaymentDue() != null)
				customerAccountResp.setMinimumPaymentDue(customerResponse
						.getMinimumPaymentDue());
			if (customerResponse.getNickname() != null) {
				customerAccountResp.setNickname(customerResponse.getNickname());
			}
			if (customerResponse.getPastAmountDue() != null)
				customerAccountResp.setPastAmountDue(customerResponse
						.getPastAmountDue());
			if (customerResponse.getPaymentDueDate() != null)
				customerAccountResp.setPaymentDueDate(customerResponse
						.getPaymentDueDate());
			// The response's billing date is stored as the model's statement date.
			if (customerResponse.getBillingDate() != null)
				customerAccountResp.setStatementDate(customerResponse
						.getBillingDate());
			// The status is upper-cased and resolved by name with valueOf. A value that matches no
			// CustomerAccountStatus constant after upper-casing makes valueOf throw
			// IllegalArgumentException, which is not caught in this class.
			if (!ValidationUtils.isEmpty(customerResponse.getStatus())) {
				customerAccountResp.setStatus(CustomerAccountStatus
						.valueOf(customerResponse.getStatus().toUpperCase()));
			}
			if (customerResponse.getUrl() != null) {
				customerAccountResp.setUrl(customerResponse.getUrl());
			}
			if (customerResponse.getAddress() != null) {
				// The response address is copied field by field into the client Address model,
				// rather than the response object being reused.
				Address address = new Address();
				address.setAddressCity(customerResponse.getAddress()
						.getAddressCity());
				address.setAddressCountry(customerResponse.getAddress()
						.getAddressCountry());
				address.setAddressLine1(customerResponse.getAddress()
						.getAddressLine1());
				address.setAddressLine2(customerResponse.getAddress()
						.getAddressLine2());
				address.setAddressState(customerResponse.getAddress()
						.getAddressState());
				address.setAddressZip1(customerResponse.getAddress()
						.getAddressZip1());
				address.setAddressZip2(customerResponse.getAddress()
						.getAddressZip2());
				customerAccountResp.setAddress(address);

			}

			custList.add(customerAccountResp);
		}
		// The paging metadata (from/to index, more-results flag and total count) is copied
		// unchanged from the response.
		retCustomerAccounts.setFromIndex(custAccts.getFromIndex());
		retCustomerAccounts.setToIndex(custAccts.getToIndex());

		retCustomerAccounts.setHasMoreResults(custAccts.getHasMoreResults());
		retCustomerAccounts.setTotalResultsCount(custAccts
				.getTotalResultsCount());

		// The query id is the value after the last '=' in the url
		if (custAccts.getUrl() != null) {
			retCustomerAccounts.setUrl(custAccts.getUrl());
			// For a url ending in "?queryId=abc12", lastIndexOf returns the index of '=', and the
			// substring after it is "abc12". A url with no '=' gives -1 + 1 = 0, so the whole url
			// becomes the query id.
			retCustomerAccounts.setQueryId(custAccts.getUrl().substring(
					custAccts.getUrl().lastIndexOf('=') + 1));
		}

		retCustomerAccounts.setList(custList);
		responseAccount.setRetrieveCustomerAccounts(retCustomerAccounts);
		// Only the customer id and page size are echoed from the request. The request's query id,
		// indexes and form filters are not copied to the response.
		PathParamData pathParam = new PathParamData();
		pathParam.setIdCustomer(customerAccountReq.getPathParamData()
				.getIdCustomer());
		responseAccount.setPathParamData(pathParam);
		QueryParamData queryParam = new QueryParamData();
		queryParam.setPageSize(customerAccountReq.getQueryParamData()
				.getPageSize());
		responseAccount.setQueryParamData(queryParam);
		// This requires the request to carry a non-null auth context. The signature key, client
		// key and url are copied into a new AuthContext instead of sharing the request's object.
		AuthContext auth = new AuthContext();
		auth.setClientSignatureKey(customerAccountReq.getAuthContext()
				.getClientSignatureKey());
		auth.setClientKey(customerAccountReq.getAuthContext().getClientKey());
		auth.setUrl(customerAccountReq.getAuthContext().getUrl());
		responseAccount.setAuthContext(auth);
		// populateHeaderData receives the new object's current invocation context together with
		// the response headers, and its result replaces that context.
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(
				responseAccount.getInvocationContext(), custAccts.getHeaders());
		responseAccount.setInvocationContext(invocContext);

		return responseAccount;

	}

	/**
	 * overriding validation method to validate customer account data
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	@Override
	public void validate(BaseRequest baseRequest)
			throws MalformedInputException {
		// The cast means any BaseRequest that is not a CustomerAccount fails with
		// ClassCastException before any check runs.
		CustomerAccount customerAccountRequest = (CustomerAccount) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();
		// An empty customer id, or one rejected by isValidExtIssuedCustId, adds the error code
		// "441" for the ID_CUSTOMER field.
		if (ValidationUtils.isEmpty(customerAccountRequest.getPathParamData()
				.getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(customerAccountRequest
						.getPathParamData().getIdCustomer())) {
			errorResponse.getErrors().add(
					ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}
		// The exception is thrown only when at least one error was collected. With a valid id the
		// method returns normally.
		if (errorResponse != null && errorResponse.getErrors().size() > 0)
			throw new MalformedInputException(errorResponse);
	}

	public void validateQueryParams(BaseRequest baseRequest)
			throws MalformedInputException {
		CustomerAccount customerAccountRequest = (CustomerAccount) baseRequest;
		// The query param rules live in FormValidator. A null result or an empty error list counts
		// as passing.
		ErrorResponse errorResponse = FormValidator
				.validateCustomerAccountQueryParamData(customerAccountRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0)
			throw new MalformedInputException(errorResponse);
	}

	/**
	 * validation method to validate form fields
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	public void validateFormParams(BaseRequest baseRequest)
			throws MalformedInputException {
		CustomerAccount customerAccountRequest = (CustomerAccount) baseRequest;
		// The form checks cover the account number and status filters that only the listing call
		// sends. A null result or an empty error list counts as passing.
		ErrorResponse errorResponse = FormValidator
				.validateCustomerAccountFormParamData(customerAccountRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0)
			throw new MalformedInputException(errorResponse);
	}

	/**
	 * validation method to validate invocation context data
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	private void validateInvocationContextData(BaseRequest baseRequest)
			throws MalformedInputException {
		// This takes the BaseRequest without a cast, so it checks only the context fields common
		// to all requests.
		ErrorResponse errorResponse = FormValidator
				.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0)
			throw new MalformedInputException(errorResponse);
	}

	/**
	 * validation method to validate page data
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	public void validatePageData(BaseRequest baseRequest)
			throws MalformedInputException {
		// The page call runs this last, after its query params have passed. A null result or an
		// empty error list counts as passing.
		ErrorResponse errorResponse = FormValidator.validatePageData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0)
			throw new MalformedInputException(errorResponse);
	}

}
