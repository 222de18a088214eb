/*
 * Fetches one customer by its path id from the remote API and maps the reply into the client-side
 * Customer model. getCustomer checks the request locally first: the customer id path parameter,
 * then the invocation context. getCustomerCall then passes the context's header values and the id
 * to the generated API client. It turns the HTTP status into either a populated Customer or one of
 * the client exceptions. populateCustomerObject copies the customer fields, the address and each
 * customer account, keeps only the links of the related collections, and rebuilds the invocation
 * context from the response headers.
 */
package com.velmelix.paymentsapi.client.customer.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccounts;
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.enums.CustomerStatus;
import com.velmelix.paymentsapi.client.enums.Gender;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccounts;
import com.velmelix.paymentsapi.client.payments.model.Payments;
import com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetups;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerGetter extends APIFactory implements ValidatorIntf {

	
	public CustomerGetter() {
		super();
	}

	/**
	 * @summary Method used to get the customer information
	 * @return customer
	 * @throws MalformedInputException On client side validation errors
	 * @throws InvalidRequestException On server side validation errors
	 * @throws ProcessingException On server processing issues
	 * @throws AuthenticationException On server auth issues
	 */
	public Customer getCustomer(Customer customer)
			throws AuthenticationException, MalformedInputException,InvalidRequestException,
			ProcessingException {
		// The id check runs before the context check, so a bad id is reported even when the
		// context is also wrong; the two error sets are never merged into one exception.
		validate(customer);
		validateInvocationContextData(customer);
		// The remote call is reached only once both local checks have passed, because the call
		// reads the channel, client key, product and other context values directly.
		return getCustomerCall(customer);
	}

	
	/**
	 * @summary main method to call the getCustomer Api calls
	 * @param customer
	 * @return newCustomer
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	protected Customer getCustomerCall(Customer customer)
			throws AuthenticationException, MalformedInputException,InvalidRequestException,
			ProcessingException {
		Customer newCustomer = null;
		BaseResponse baseResponse=null;
		Attributes attributes=null;
		// Attributes are the only optional part of the context here; when there is no context they
		// stay null and are passed to the API as null.
		if(customer.getInvocationContext()!=null){
		attributes=customer.getInvocationContext().getAttributes();
		} 
		try {
			// Every header value is taken from the request's invocation context, except the
			// timestamp, which is generated fresh at call time.
			baseResponse = this.getCustomerApi(customer).getCustomer(
					customer.getInvocationContext().getChannel(),
					customer.getInvocationContext().getClientKey(),
					customer.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(),
					customer.getInvocationContext().getIdempotentRequestKey(),
					customer.getInvocationContext().getRequestor(),
					customer.getInvocationContext().getRequestorType().value(),
					customer.getPathParamData().getIdCustomer(),
					attributes);
            //success 
			if(baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				// Both 200 and 201 count as success; the body is expected to be a
				// CustomerResponse, which populateCustomerObject casts to.
				newCustomer = populateCustomerObject(baseResponse);
				return newCustomer;
			}  
			//Authentication Exception 
			else if(baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
				// Statuses 401, 403, 404 and 405 all become AuthenticationException carrying only
				// the first error's message, so a 404 for an unknown id surfaces to callers as an
				// authentication failure.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			}
            //Invalid request 
			else if(baseResponse.getHttpStatusCode() == 422) {
                // For 422 the full error list is converted, and the header response codes and text
                // are attached, so callers can inspect each field error.
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;				
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
                errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
                throw new InvalidRequestException(errResp);

			} 
            //Processing error from the server 
			else if (baseResponse.getHttpStatusCode() == 500) {
				
				// A 500 converts the error list like 422 does, but no header response codes or
				// text are set on it.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);	
				throw new ProcessingException(errResp);
				
	         } else { 
				//Unknown errors
				throw new ProcessingException(getErrorTechDiffResponse());
			} 
		} catch (ApiException apiException) {
			// Transport or client-side failures from the generated API become the same generic
			// technical-difficulty error used for unrecognised statuses such as 400 or 502. The
			// ApiException's own details are not passed on.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}
	
	/**
	 * Populates the Customer Object
	 * @param baseResponse
	 * @return customerResponse
	 */
	private Customer populateCustomerObject(BaseResponse baseResponse) {

		// The cast is only valid because this method is called solely from the 200/201 branch.
		CustomerResponse customerReceived = (CustomerResponse) baseResponse;

		// A new Customer is built rather than filling the request object, so the caller's request
		// stays unchanged. Any field that is null in the response keeps the new object's default.
		Customer customerResponse = new Customer();

		if (customerReceived.getCustomerReference() != null) {
			customerResponse.setCustomerReference((customerReceived.getCustomerReference()));
		}
		if (customerReceived.getFirstName() != null) {
			customerResponse.setFirstName((customerReceived.getFirstName()));
		}
		if (customerReceived.getMiddleName() != null) {
			customerResponse.setMiddleName((customerReceived.getMiddleName()));
		}
		if (customerReceived.getLastName() != null) {
			customerResponse.setLastName((customerReceived.getLastName()));
		}
		if (customerReceived.getDateOfBirth() != null) {
			customerResponse.setDateOfBirth((customerReceived.getDateOfBirth()));
		}
		
		if (customerReceived.getSsn() != null) {
			customerResponse.setSsn((customerReceived.getSsn()));
		}
		if (customerReceived.getLocale() != null) {
			customerResponse.setLocale((customerReceived.getLocale()));
		}
		if (customerReceived.getEmail() != null) {
			customerResponse.setEmail((customerReceived.getEmail()));
		} 
		if (customerReceived.getHomePhone() != null) {
			customerResponse.setHomePhone(customerReceived.getHomePhone());
		}
		if (customerReceived.getWorkPhone() != null) {
			customerResponse.setWorkPhone((customerReceived.getWorkPhone()));
		}
		if (customerReceived.getMobilePhone() != null) {
			customerResponse.setMobilePhone((customerReceived.getMobilePhone()));
		}
		
		if (customerReceived.getId() != null) {
			customerResponse.setId(customerReceived.getId());
		}
		if (customerReceived.getUrl() != null) {
			customerResponse.setUrl(customerReceived.getUrl());
		}
		
		// Status text is upper-cased and looked up by enum constant name, so "x" would need a
		// constant X. Null or empty values are skipped, but a value matching no constant makes
		// valueOf throw IllegalArgumentException, which is not caught here.
		if (!ValidationUtils.isEmpty(customerReceived.getStatus())) {
			customerResponse.setStatus(CustomerStatus.valueOf(customerReceived.getStatus().toUpperCase()));
		}
		if (!ValidationUtils.isEmpty(customerReceived.getGender())) {
			customerResponse.setGender(Gender.valueOf(customerReceived.getGender().toUpperCase()));
		}
		// Custom fields are copied without a null check, so a null from the response replaces
		// whatever the new Customer held.
		customerResponse.setCustomFields((customerReceived.getCustomFields()));
		
		// The address object is created only when the response has one; each line is copied only
		// if present.
		if ( customerReceived.getAddress() != null) {
			Address address = new Address();
			if ( customerReceived.getAddress().getAddressLine1() != null) {
				address.setAddressLine1(customerReceived.getAddress().getAddressLine1());
			}
			if ( customerReceived.getAddress().getAddressLine2() != null) {
				address.setAddressLine2(customerReceived.getAddress().getAddressLine2());
			}
			if ( customerReceived.getAddress().getAddressCity() != null) {
				address.setAddressCity(customerReceived.getAddress().getAddressCity());
			}
			if ( customerReceived.getAddress().getAddressCountry() != null) {
				address.setAddressCountry(customerReceived.getAddress().getAddressCountry());
			}
			if (customerReceived.getAddress().getAddressState() != null) {
				address.setAddressState(customerReceived.getAddress().getAddressState());
			}
			if (customerReceived.getAddress().getAddressZip1() != null) {
				address.setAddressZip1(customerReceived.getAddress().getAddressZip1());
			}
			if (customerReceived.getAddress().getAddressZip2() != null) {
				address.setAddressZip2(customerReceived.getAddress().getAddressZip2());
			}			
			customerResponse.setAddress(address);
		}
		
		// The accounts container and its list are read without null checks, so the response must
		// always include them, even when empty.
		List<CustomerAccountResponse> customerResponseList = customerReceived.getCustomerAccounts().getList();
		CustomerAccounts retrieveCustomerAccounts = new CustomerAccounts();

		List<CustomerAccount> customeracc = new ArrayList<>();
		for (int i = 0; i < customerResponseList.size(); i++) {
			// Each element is re-read from the response by index; the result matches
			// customerResponseList.get(i).
			CustomerAccountResponse customerAccountBase = customerReceived
					.getCustomerAccounts().getList().get(i);
			
			CustomerAccount custAcct = new CustomerAccount();
			
			if (customerAccountBase.getAccountHolderName() != null) {
				custAcct.setAccountHolderName((customerAccountBase.getAccountHolderName()));
			}
			if (customerAccountBase.getCustomerAccountReference() != null) {
				custAcct.setCustomerAccountReference(customerAccountBase.getCustomerAccountReference());
			}
			if (customerAccountBase.getNickname() != null) {
				custAcct.setNickname(customerAccountBase.getNickname());
			}
			if (customerAccountBase.getAccountNumber() != null) {
				custAcct.setAccountNumber(customerAccountBase.getAccountNumber());
			}
			
			// Unlike the customer address, account address lines are copied as they are, including
			// nulls.
			if (customerAccountBase.getAddress() != null) {
				Address custAcctAddress = new Address();
				custAcctAddress.setAddressLine1(customerAccountBase.getAddress().getAddressLine1());
				custAcctAddress.setAddressLine2(customerAccountBase.getAddress().getAddressLine2());
				custAcctAddress.setAddressCity(customerAccountBase.getAddress().getAddressCity());
				custAcctAddress.setAddressCountry(customerAccountBase.getAddress().getAddressCountry());
				custAcctAddress.setAddressState(customerAccountBase.getAddress().getAddressState());
				custAcctAddress.setAddressZip1(customerAccountBase.getAddress().getAddressZip1());
				custAcctAddress.setAddressZip2(customerAccountBase.getAddress().getAddressZip2());				
				custAcct.setAddress(custAcctAddress);
			}
			if (customerAccountBase.getCurrentBalance() != null) {
				custAcct.setCurrentBalance(customerAccountBase.getCurrentBalance());
			}
			if (customerAccountBase.getCurrentStatementBalance() != null) {
				custAcct.setCurrentStatementBalance(customerAccountBase.getCurrentStatementBalance());
			}
			custAcct.setCustomFields(customerAccountBase.getCustomFields());
			if (customerAccountBase.getMinimumPaymentDue() != null) {
				custAcct.setMinimumPaymentDue(customerAccountBase.getMinimumPaymentDue());
			}
			if (customerAccountBase.getPastAmountDue() != null) {
				custAcct.setPastAmountDue(customerAccountBase.getPastAmountDue());
			}
			if (customerAccountBase.getPaymentDueDate() != null) {
				custAcct.setPaymentDueDate(customerAccountBase.getPaymentDueDate());
			}
			if (customerAccountBase.getBillingDate() != null) {
				// The response's billing date is stored as the account's statement date.
				custAcct.setStatementDate(customerAccountBase.getBillingDate());
			}
			// Same rule as the customer status: upper-cased name lookup, skipped when empty,
			// IllegalArgumentException on an unknown value.
			if (!ValidationUtils.isEmpty(customerAccountBase.getStatus())) {
				custAcct.setStatus(CustomerAccountStatus.valueOf(customerAccountBase.getStatus().toUpperCase()));
			}
			
			if (customerAccountBase.getId() != null) {
				custAcct.setId(customerAccountBase.getId());
			}
			if (customerAccountBase.getUrl() != null) {
				custAcct.setUrl(customerAccountBase.getUrl());
			}			
			customeracc.add(custAcct);
		}
		// Accounts keep the response's order, since they are appended in index order.
		retrieveCustomerAccounts.setList(customeracc);
		retrieveCustomerAccounts.setUrl(customerReceived.getCustomerAccounts()
				.getUrl());
		customerResponse.setCustomerAccounts(retrieveCustomerAccounts);

		// For funding accounts, payments and payment setups only the URL is carried over; no
		// entries are copied into these objects.
		FundingAccounts fundingAccountList = new FundingAccounts();
		fundingAccountList.setUrl(customerReceived.getFundingAccounts()
				.getUrl());
		customerResponse.setFundingAccounts(fundingAccountList);
		Payments paymentList = new Payments();
		paymentList.setUrl(customerReceived.getPayments().getUrl());
		customerResponse.setPayments(paymentList);
		PaymentSetups paymentSetups = new PaymentSetups();
		paymentSetups.setUrl(customerReceived.getPaymentSetups().getUrl());
		customerResponse.setPaymentSetups(paymentSetups);

		// Header data is merged into the new Customer's own context, not the caller's request
		// context, and the result replaces it.
		InvocationContext invocContext = ResponsePopulator
				.populateHeaderData(customerResponse.getInvocationContext(),
						customerReceived.getHeaders());
		customerResponse.setInvocationContext(invocContext);
		return customerResponse;
	}



	/** Validates the customer id path parameter of the request.
	 * Error details are looked up through the getErrorCodes method in ValidationUtils.
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// Callers must pass a Customer; any other BaseRequest subtype fails this cast with
		// ClassCastException.
		Customer customerRequest = (Customer) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();
		// Missing path data, an empty id and an id rejected by isValidExtIssuedCustId all produce
		// the same "441" error for ID_CUSTOMER, so callers cannot tell the three cases apart.
		if (customerRequest.getPathParamData() == null
				|| ValidationUtils.isEmpty(customerRequest.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(customerRequest.getPathParamData().getIdCustomer())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}

		// Only the id check can add an error here, so the exception holds at most one entry.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
	
	/**
	 * Validates invocation context object
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		// Context checking is delegated entirely to FormValidator; any non-empty error list
		// rejects the request with all of its entries.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
