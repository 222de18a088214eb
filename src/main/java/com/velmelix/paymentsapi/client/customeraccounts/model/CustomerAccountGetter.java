/*
 * Fetches a single customer account for a CustomerAccount request and converts the reply into a
 * new CustomerAccount. getCustomerAccount first checks the account id and customer id in the path
 * data and the invocation context, raising MalformedInputException on any failure, and only then
 * calls the API. The HTTP status of the reply selects the outcome: success builds the result
 * object, and each error range maps to its own client exception. The API method comes from
 * APIFactory, based on the request object.
 */
package com.velmelix.paymentsapi.client.customeraccounts.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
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
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

/**
 * Stateless apart from what APIFactory provides, so a new instance per fetch is enough.
 */
public class CustomerAccountGetter extends APIFactory implements ValidatorIntf {

	/**
	 * 
	 * @param customerAccount
	 * @return CustomerAccount
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public CustomerAccount getCustomerAccount(CustomerAccount customerAccount) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {
		// Both validations run before any network call, so malformed input never reaches the API.
		validate(customerAccount);
		validateInvocationContextData(customerAccount);
		return getCustomerAccountCall(customerAccount);
	}

	/**
	 * 
	 * @param customerAccount
	 * @return CustomerAccount
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private CustomerAccount getCustomerAccountCall(CustomerAccount customerAccount) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {

		CustomerAccount customerAccountResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// Attributes are read only when a context exists. The arguments below still dereference
		// the invocation context, product and requestor type, so all of them must be set.
		if (customerAccount.getInvocationContext() != null) {
			attributes = customerAccount.getInvocationContext().getAttributes();
		}
		try {
			baseResponse = getCustomerAccountApi(customerAccount).getCustomerAccount(
					customerAccount.getInvocationContext().getChannel(),
					customerAccount.getInvocationContext().getClientKey(),
					customerAccount.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(),
					customerAccount.getInvocationContext().getIdempotentRequestKey(),
					customerAccount.getInvocationContext().getRequestor(),
					customerAccount.getInvocationContext().getRequestorType().value(),
					customerAccount.getPathParamData().getIdCustomerAccount(),
					customerAccount.getPathParamData().getIdCustomer(), attributes);

			// Check for Success Call
			if (baseResponse.getHttpStatusCode() == 201
					|| baseResponse.getHttpStatusCode() == 200) {

				// Success builds a separate object; the request passed in is not updated with the
				// response data.
				customerAccountResponse = populateCustomerAccountObject(baseResponse, customerAccount);

				return customerAccountResponse;

			} else if (baseResponse.getHttpStatusCode() == 401
					|| baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405
					|| baseResponse.getHttpStatusCode() == 404) {

				// These statuses all raise AuthenticationException, using the message of the first
				// error only.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;

				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());

			} else if (baseResponse.getHttpStatusCode() == 422) {

				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;

				// For 422, the header response codes and text are copied onto the error as well,
				// so callers can inspect them from InvalidRequestException.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);

				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());

				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {

				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;

				// For 500, the server's errors are passed on without header codes.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);

				throw new ProcessingException(errResp);
			} else {
				// Any other status, such as 400 or 503, becomes a generic technical-difficulty
				// ProcessingException.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {

			// Transport or client failures are reported the same way as an unexpected status.
			throw new ProcessingException(getErrorTechDiffResponse());
		}

	}

	/**
	 * 
	 * @param baseResponse
	 * @param customerAccount
	 * @return CustomerAccount
	 */
	private CustomerAccount populateCustomerAccountObject(BaseResponse baseResponse, CustomerAccount customerAccount) {
		CustomerAccount customerAccountResp = new CustomerAccount();

		// The cast holds because only success statuses reach this method.
		CustomerAccountResponse customerResponse = (CustomerAccountResponse) baseResponse;

		// Fields are copied only when present, leaving the new object's field null otherwise.
		// Custom fields are the exception: they are copied even when null.
		if (customerResponse.getAccountHolderName() != null)
			customerAccountResp.setAccountHolderName(customerResponse.getAccountHolderName());
		if (customerResponse.getCustomerAccountReference() != null)
			customerAccountResp.setCustomerAccountReference(customerResponse.getCustomerAccountReference());
		if (customerResponse.getAccountNumber() != null)
			customerAccountResp.setAccountNumber(customerResponse.getAccountNumber());
		if (customerResponse.getCurrentBalance() != null)
			customerAccountResp.setCurrentBalance(customerResponse.getCurrentBalance());
		if (customerResponse.getCurrentStatementBalance() != null)
			customerAccountResp.setCurrentStatementBalance(customerResponse.getCurrentStatementBalance());
		customerAccountResp.setCustomFields(customerResponse.getCustomFields());
		if (customerResponse.getId() != null)
			customerAccountResp.setId(customerResponse.getId());
		if (customerResponse.getMinimumPaymentDue() != null)
			customerAccountResp.setMinimumPaymentDue(customerResponse.getMinimumPaymentDue());
		if (customerResponse.getNickname() != null)
			customerAccountResp.setNickname(customerResponse.getNickname());
		if (customerResponse.getPastAmountDue() != null)
			customerAccountResp.setPastAmountDue(customerResponse.getPastAmountDue());
		if (customerResponse.getPaymentDueDate() != null)
			customerAccountResp.setPaymentDueDate(customerResponse.getPaymentDueDate());
		// The response's billing date is stored as the statement date.
		if (customerResponse.getBillingDate() != null)
			customerAccountResp.setStatementDate(customerResponse.getBillingDate());
		// The status text is upper-cased and mapped with Enum.valueOf. For example, "active"
		// becomes ACTIVE, while a value with no matching constant throws IllegalArgumentException.
		if (!ValidationUtils.isEmpty(customerResponse.getStatus()))
			customerAccountResp.setStatus(CustomerAccountStatus.valueOf(customerResponse.getStatus().toUpperCase()));
		if (customerResponse.getUrl() != null)
			customerAccountResp.setUrl(customerResponse.getUrl());
		if (customerResponse.getAddress() != null) {
			// The address is rebuilt field by field into the client's own Address type.
			Address address = new Address();
			address.setAddressCity(customerResponse.getAddress().getAddressCity());
			address.setAddressCountry(customerResponse.getAddress().getAddressCountry());
			address.setAddressLine1(customerResponse.getAddress().getAddressLine1());
			address.setAddressLine2(customerResponse.getAddress().getAddressLine2());
			address.setAddressState(customerResponse.getAddress().getAddressState());
			address.setAddressZip1(customerResponse.getAddress().getAddressZip1());
			address.setAddressZip2(customerResponse.getAddress().getAddressZip2());
			customerAccountResp.setAddress(address);
		}
		// Header data from the response is merged into the new object's invocation context, which
		// the no-argument constructor leaves unset here.
		InvocationContext invocContext = ResponsePopulator
				.populateHeaderData(customerAccountResp.getInvocationContext(), customerResponse.getHeaders());
		customerAccountResp.setInvocationContext(invocContext);
		return customerAccountResp;
	}

	/**
	 * 
	 * @param baseRequest
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		CustomerAccount customerAccount = (CustomerAccount) baseRequest;

		// Errors are accumulated instead of thrown at the first problem, so one exception can
		// report both bad ids.
		ErrorResponse errorResponse = new ErrorResponse();

		// The account id must be present and pass the externally issued id check. Otherwise its
		// error code is added.
		if (ValidationUtils.isEmpty(customerAccount.getPathParamData().getIdCustomerAccount())
				|| !ValidationUtils.isValidExtIssuedCustAcctId(
						customerAccount.getPathParamData().getIdCustomerAccount())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_ACCOUNT", "581"));
		}

		// The customer id is checked independently, so a request with both ids missing yields two
		// errors.
		if (ValidationUtils.isEmpty(customerAccount.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(customerAccount.getPathParamData().getIdCustomer())) {

			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));

		}

		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		// The invocation-context checks are delegated to FormValidator. Any returned errors are
		// raised as MalformedInputException, just as in validate.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);

		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

}
