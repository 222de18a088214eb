package com.velmelix.paymentsapi.client.customer.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.QueryParamData;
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
import com.velmelix.paymentsapi.client.swagger.model.CustomersResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class can be used to retrieve customer data.
 */
public class CustomersRetriever extends APIFactory implements ValidatorIntf {

	/**
	 * This method retrieves Customer details from server and returns Resopnse
	 * 
	 * @param customer request object containing retrieve Customer's request data
	 * @return Returns Customer Object containing Customer's data
	 * @throws AuthenticationException Client's session is unauthorized, not
	 *                                 authenticated, or access is blocked
	 * @throws MalformedInputException Malformed input detected in the request such
	 *                                 as a malformed JSON body or other data
	 *                                 structures or value types for fields doesn't
	 *                                 match expected values
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 * @see Customer
	 */
	public Customer retrieveCustomers(Customer customer)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		// The checks run in this order, and the first group with errors throws
		// MalformedInputException, so later groups are not checked. All of them run before any
		// server call.
		validateQueryParams(customer);
		validateFormParams(customer);
		validateInvocationContextData(customer);
		return retrieveCustomersCall(customer);
	}
	
	/**
	 * This method retrieves Customer details from next page of response and returns Resopnse
	 * 
	 * @param customer request object containing retrieve Customer's request data
	 * @return Returns Customer Object containing Customer's data
	 * @throws AuthenticationException Client's session is unauthorized, not
	 *                                 authenticated, or access is blocked
	 * @throws MalformedInputException Malformed input detected in the request such
	 *                                 as a malformed JSON body or other data
	 *                                 structures or value types for fields doesn't
	 *                                 match expected values
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 * @see Customer
	 */
	public Customer retrieveCustomersPage(Customer customer)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		// A page request checks query data, page data and invocation context data but not form
		// data.
		validateQueryParams(customer);
		validatePageData(customer);
		validateInvocationContextData(customer);
		return retrieveCustomersPageCall(customer);
	}
	/**
	 * This method retrieves Customer's next page details from server and returns Response
	 * 
	 * @param customer request object containing retrieve Customer's request data
	 * @return Returns a Customer Object containing Customer's data
	 * @throws AuthenticationException   Thrown when client doesn't have access
	 *                                   permission for this method call
	 * @throws AuthenticationException   Client's session is unauthorized, not
	 *                                   authenticated, or access is blocked
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private Customer retrieveCustomersPageCall(Customer customer)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		Customer newCustomer = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;

		// Attributes are optional and are passed as null when there is no invocation context.
		if (customer.getInvocationContext() != null) {
			attributes = customer.getInvocationContext().getAttributes();
		}
		
		try {
			// A fresh timestamp is generated for every call. Paging is driven by the query id
			// together with the from index, to index and page size.
			baseResponse = getCustomerApi(customer).retrieveCustomersPage(customer.getQueryParamData().getQueryId(),
					customer.getInvocationContext().getChannel(),
					customer.getInvocationContext().getClientKey(),
					customer.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(),
					customer.getInvocationContext().getIdempotentRequestKey(),
					customer.getInvocationContext().getRequestor(),
					customer.getInvocationContext().getRequestorType().value(),customer.getQueryParamData().getFromIndex(),
					customer.getQueryParamData().getToIndex(),customer.getQueryParamData().getPageSize(), attributes);

			// Both 200 and 201 count as success. Every other status ends in an exception, so the
			// code below runs only for a successful response.
			if (baseResponse.getHttpStatusCode() != 201 && baseResponse.getHttpStatusCode() != 200) {
				// Statuses 401, 403, 404 and 405 all map to AuthenticationException, carrying only
				// the first error's message. The response must be an ErrorsResponse with at least
				// one error.
				if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
						|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
				}

				else if (baseResponse.getHttpStatusCode() == 422) {
					// A 422 becomes InvalidRequestException with the server's errors. Header
					// response codes and text are not copied in the page call.
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new InvalidRequestException(errResp);
				} else if (baseResponse.getHttpStatusCode() == 500) {
					// A 500 keeps the server's own error details in the ProcessingException.
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new ProcessingException(errResp);
				} else {
					// Any other non-success status is reported as the generic technical-difficulty
					// error.
					throw new ProcessingException(getErrorTechDiffResponse());
				}
			}

			newCustomer = populateCustomerObject(baseResponse, customer);

			return newCustomer;
		} catch (ApiException apiException) {

			// A transport failure is reported as the same generic error. The ApiException itself
			// is not attached.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * This method retrieves Customer's details from server and returns Response
	 * 
	 * @param customer request object containing retrieve Customer's request data
	 * @return Returns a Customer Object containing Customer's data
	 * @throws AuthenticationException   Thrown when client doesn't have access
	 *                                   permission for this method call
	 * @throws AuthenticationException   Client's session is unauthorized, not
	 *                                   authenticated, or access is blocked
	 * @throws InvalidRequestException   Request not valid or denied for unmentioned
	 *                                   reasons
	 * @throws ProcessingException
	 */
	private Customer retrieveCustomersCall(Customer customer)
			throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

		Customer newCustomer = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;

		if (customer.getInvocationContext() != null) {
			attributes = customer.getInvocationContext().getAttributes();
		}

		try {
			// The search criteria come from the form data, and only the page size comes from the
			// query data.
			baseResponse = getCustomerApi(customer).retrieveCustomers(customer.getInvocationContext().getChannel(),
					customer.getInvocationContext().getClientKey(),
					customer.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(),
					customer.getInvocationContext().getIdempotentRequestKey(),
					customer.getInvocationContext().getRequestor(),
					customer.getInvocationContext().getRequestorType().value(),
					customer.getFormParamData().getCustomerReference(), customer.getFormParamData().getSsn(),
					customer.getFormParamData().getEmail(), customer.getFormParamData().getCustomerAccountNumber(),
					customer.getQueryParamData().getPageSize(), attributes);
			
			// Both 200 and 201 count as success. Every other status ends in an exception.
			if (baseResponse.getHttpStatusCode() != 201 && baseResponse.getHttpStatusCode() != 200) {
				// Statuses 401, 403, 404 and 405 all map to AuthenticationException, carrying only
				// the first error's message.
				if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
						|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
				}

				else if (baseResponse.getHttpStatusCode() == 422) {
					if (baseResponse.getResponseType() == 3) {
					}
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					// Unlike the page call, a 422 here also passes the header response codes and
					// text on to the caller.
					errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
					errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
					throw new InvalidRequestException(errResp);
				}

				else if (baseResponse.getHttpStatusCode() == 500) {
					ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
					ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
					throw new ProcessingException(errResp);
				} else {
					throw new ProcessingException(getErrorTechDiffResponse());
				}
			}

			newCustomer = populateCustomerObject(baseResponse, customer);

			return newCustomer;
		} catch (ApiException apiException) {

			// A transport failure is reported as the same generic error. The ApiException itself
			// is not attached.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * This method populates Customer's details from server
	 * 
	 * @param baseResponse   response object containing Customer's response data
	 * @param customerRequest request object containing Customer's request data
	 * @return Returns a Customer Object containing Customer's data
	 * @see Customer
	 */
	private Customer populateCustomerObject(BaseResponse baseResponse, Customer customerRequest) {
		Customer customerResponse = new Customer();

		// Response type 3 yields an empty customers list with no paging, query or auth data; only
		// header data is copied afterwards.
		if (baseResponse.getResponseType() != 3) {

			CustomersResponse customersReceived = (CustomersResponse) baseResponse;
			List<Customer> customersList = new ArrayList<Customer>();
			// A null list still produces an empty customers list, and the paging fields below are
			// copied either way.
			if (customersReceived.getList() != null) {
				for (int i = 0; i < customersReceived.getList().size(); i++) {

					Customer customer = new Customer();
					CustomerResponse customerConsolidatedResponse = (CustomerResponse) customersReceived.getList().get(i);
					if (customerConsolidatedResponse.getCustomerReference() != null) {
						customer.setCustomerReference(customerConsolidatedResponse.getCustomerReference());
					}
					if (customerConsolidatedResponse.getFirstName() != null) {
						customer.setFirstName(customerConsolidatedResponse.getFirstName());
					}
					if (customerConsolidatedResponse.getMiddleName() != null) {
						customer.setMiddleName(customerConsolidatedResponse.getMiddleName());
					}
					if (customerConsolidatedResponse.getLastName() != null) {
						customer.setLastName(customerConsolidatedResponse.getLastName());
					}
					if (customerConsolidatedResponse.getDateOfBirth() != null) {
						customer.setDateOfBirth(customerConsolidatedResponse.getDateOfBirth());
					}
					if (customerConsolidatedResponse.getSsn() != null) {
						customer.setSsn(customerConsolidatedResponse.getSsn());
					}
					if (customerConsolidatedResponse.getLocale() != null) {
						customer.setLocale(customerConsolidatedResponse.getLocale());
					}
					if (customerConsolidatedResponse.getEmail() != null) {
						customer.setEmail(customerConsolidatedResponse.getEmail());
					}
					if (customerConsolidatedResponse.getHomePhone() != null) {
						customer.setHomePhone(customerConsolidatedResponse.getHomePhone());
					}
					if (customerConsolidatedResponse.getWorkPhone() != null) {
						customer.setWorkPhone(customerConsolidatedResponse.getWorkPhone());
					}
					if (customerConsolidatedResponse.getMobilePhone() != null) {
						customer.setMobilePhone(customerConsolidatedResponse.getMobilePhone());
					}
					if (customerConsolidatedResponse.getId() != null) {
						customer.setId(customerConsolidatedResponse.getId());
					}
					if (customerConsolidatedResponse.getUrl() != null) {
						customer.setUrl(customerConsolidatedResponse.getUrl());
					}
					if (!ValidationUtils.isEmpty(customerConsolidatedResponse.getStatus())) {
						// Status is upper-cased to match the enum constant names. An unrecognised
						// value makes valueOf throw IllegalArgumentException, and values
						// ValidationUtils.isEmpty treats as empty leave status unset.
						customer.setStatus(CustomerStatus.valueOf(customerConsolidatedResponse.getStatus().toUpperCase()));
					}
					if (!ValidationUtils.isEmpty(customerConsolidatedResponse.getGender())) {
						// Gender follows the same rule as status: it is upper-cased before
						// valueOf, and empty values are skipped.
						customer.setGender(Gender.valueOf(customerConsolidatedResponse.getGender().toUpperCase()));
					}

					// Custom fields are copied as-is, null included, unlike the guarded fields
					// above.
					customer.setCustomFields(customerConsolidatedResponse.getCustomFields());

					if (customerConsolidatedResponse.getAddress() != null) {
						Address address = new Address();
						address.setAddressLine1(customerConsolidatedResponse.getAddress().getAddressLine1());
						address.setAddressLine2(customerConsolidatedResponse.getAddress().getAddressLine2());
						address.setAddressCity(customerConsolidatedResponse.getAddress().getAddressCity());
						address.setAddressCountry(customerConsolidatedResponse.getAddress().getAddressCountry());
						address.setAddressState(customerConsolidatedResponse.getAddress().getAddressState());
						address.setAddressZip1(customerConsolidatedResponse.getAddress().getAddressZip1());
						address.setAddressZip2(customerConsolidatedResponse.getAddress().getAddressZip2());
						customer.setAddress(address);
					}

					// Every customer in the response must carry a customer accounts object with a
					// list, since both are read without a null check.
					List<CustomerAccountResponse> customerReceivedList = customerConsolidatedResponse
							.getCustomerAccounts().getList();

					CustomerAccounts retrieveCustomerAccounts = new CustomerAccounts();
					List<CustomerAccount> customerAccount = new ArrayList<CustomerAccount>();

					for (int j = 0; j < customerReceivedList.size(); j++) {
						// This reads the same element as customerReceivedList.get(j).
						CustomerAccountResponse customerAccountBase = (CustomerAccountResponse) customerConsolidatedResponse
								.getCustomerAccounts().getList().get(j);
						CustomerAccount custAcct = new CustomerAccount();

						if (customerAccountBase.getAccountHolderName() != null) {
							custAcct.setAccountHolderName(customerAccountBase.getAccountHolderName());
						}
						if (customerAccountBase.getCustomerAccountReference() != null) {
							custAcct.setCustomerAccountReference(customerAccountBase.getCustomerAccountReference());
						}
						if (customerAccountBase.getAccountNumber() != null) {
							custAcct.setAccountNumber(customerAccountBase.getAccountNumber());
						}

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
						if (customerAccountBase.getId() != null) {
							custAcct.setId(customerAccountBase.getId());
						}
						if (customerAccountBase.getUrl() != null) {
							custAcct.setUrl(customerAccountBase.getUrl());
						}
						// Custom fields are copied as-is, null included.
						custAcct.setCustomFields(customerAccountBase.getCustomFields());
						if (customerAccountBase.getMinimumPaymentDue() != null) {
							custAcct.setMinimumPaymentDue(customerAccountBase.getMinimumPaymentDue());
						}
						if (customerAccountBase.getNickname() != null) {
							custAcct.setNickname(customerAccountBase.getNickname());
						}
						if (customerAccountBase.getPastAmountDue() != null) {
							custAcct.setPastAmountDue(customerAccountBase.getPastAmountDue());
						}
						if (customerAccountBase.getPaymentDueDate() != null) {
							custAcct.setPaymentDueDate(customerAccountBase.getPaymentDueDate());
						}
						if (customerAccountBase.getBillingDate() != null) {
							// The response's billing date is stored as the account's statement
							// date.
							custAcct.setStatementDate(customerAccountBase.getBillingDate());
						}
						if (!ValidationUtils.isEmpty(customerAccountBase.getStatus())) {
							// Account status follows the same rule: it is upper-cased before
							// valueOf, and empty values are skipped.
							custAcct.setStatus(CustomerAccountStatus.valueOf(customerAccountBase.getStatus().toUpperCase()));
						}

						customerAccount.add(custAcct);
					}
					retrieveCustomerAccounts.setList(customerAccount);
					retrieveCustomerAccounts.setUrl(customerConsolidatedResponse.getCustomerAccounts().getUrl());
					customer.setCustomerAccounts(retrieveCustomerAccounts);

					// Funding accounts, payments and payment setups carry only their url here, not
					// their contents. Each must be present in the response.
					FundingAccounts fundAcctMinimal = new FundingAccounts();
					fundAcctMinimal.setUrl(customerConsolidatedResponse.getFundingAccounts().getUrl());
					customer.setFundingAccounts(fundAcctMinimal);

					Payments pymntMinimal = new Payments();
					pymntMinimal.setUrl(customerConsolidatedResponse.getPayments().getUrl());
					customer.setPayments(pymntMinimal);

					PaymentSetups paymentSetups = new PaymentSetups();
					paymentSetups.setUrl(customerConsolidatedResponse.getPaymentSetups().getUrl());
					customer.setPaymentSetups(paymentSetups);

					customersList.add(customer);
				}
			}

			Customers customers = new Customers();
			customers.setList(customersList);
			// Paging values come straight from the server, and hasMoreResults tells the caller
			// whether a page request is worth making.
			customers.setTotalResultsCount(customersReceived.getTotalResultsCount());
			customers.setHasMoreResults(customersReceived.getHasMoreResults());
			customers.setFromIndex(customersReceived.getFromIndex());
			customers.setToIndex(customersReceived.getToIndex());
			// When the response has no url, neither the url nor the query id is set.
			if (customersReceived.getUrl() != null) {
				customers.setUrl(customersReceived.getUrl());
				// query id is the part of the url after the last '='
				customers.setQueryId(customersReceived.getUrl()
						.substring(customersReceived.getUrl().lastIndexOf(61) + 1));
			}

			customerResponse.setCustomers(customers);
			
			// Only the page size is carried into the result's query data. The query id is kept on
			// the Customers object, so a page request must set it from there before calling
			// retrieveCustomersPage.
			QueryParamData queryParam = new QueryParamData();
			queryParam.setPageSize(customerRequest.getQueryParamData().getPageSize());
			customerResponse.setQueryParamData(queryParam);
			// The request's auth context is copied into the result so it can be passed straight
			// into a later page request.
			AuthContext auth = new AuthContext();
			auth.setClientSignatureKey(customerRequest.getAuthContext().getClientSignatureKey());
			auth.setClientKey(customerRequest.getAuthContext().getClientKey());
			auth.setUrl(customerRequest.getAuthContext().getUrl());
			customerResponse.setAuthContext(auth);

		} else {
			Customers customers = new Customers();
			List<Customer> customerList = new ArrayList<Customer>();
			customers.setList(customerList);
			customerResponse.setCustomers(customers);
		}

		// The invocation context passed in is the new object's own, which this method never sets,
		// so header data is not merged with the request's context.
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(customerResponse.getInvocationContext(),
				baseResponse.getHeaders());
		customerResponse.setInvocationContext(invocContext);

		return customerResponse;
	}

	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
	}

	/**
	 * This method is used to validate Customer's query parameters data
	 * 
	 * @param baseRequest request object containing Customer's query parameters
	 *                    request data
	 * @throws MalformedInputException Malformed input detected in the request such
	 *                                 as a malformed JSON body or other data
	 *                                 structures or value types for fields doesn't
	 *                                 match expected values
	 */
	public void validateQueryParams(BaseRequest baseRequest) throws MalformedInputException {
		// The request must be a Customer, and any other BaseRequest fails the cast.
		Customer customerRequest = (Customer) baseRequest;
		ErrorResponse errorResponse = FormValidator.validateCustomerQueryParamData(customerRequest);

		// A null result or an empty error list means validation passed.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
	
	/**
	 * This method is used to validate Customer's form parameters data
	 * 
	 * @param baseRequest request object containing Customer's form parameters
	 *                    request data
	 * @throws MalformedInputException Malformed input detected in the request such
	 *                                 as a malformed JSON body or other data
	 *                                 structures or value types for fields doesn't
	 *                                 match expected values
	 */
	public void validateFormParams(BaseRequest baseRequest) throws MalformedInputException {
		Customer customerRequest = (Customer) baseRequest;
		ErrorResponse errorResponse = FormValidator.validateCustomerFormParamData(customerRequest);

		// A null result or an empty error list means validation passed.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	/**
	 * This is used only by the full retrieve. A page request skips it.
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);

		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
	
	/**
	 * This method validates page data from response
	 * 
	 * @param baseRequest request object containing Customer's query parameters
	 *                    request data
	 * @throws MalformedInputException
	 */
	public void validatePageData(BaseRequest baseRequest) throws MalformedInputException {
		// A null result or an empty error list means the page data passed.
		ErrorResponse errorResponse = FormValidator.validatePageData(baseRequest);
		
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
