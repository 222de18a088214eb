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
import com.velmelix.paymentsapi.client.swagger.model.CreateCustomerRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomerResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.List;

/**
 * This CustomerCreator class encapsulates functionalities to initiate the
 * Create Customer request processing. It includes,
 * a. client side validation of the request
 * b. construct the request object
 * as per the velmelix payments API implementation
 * c. initiating calls to process the transaction.
 * 
 */
public class CustomerCreator extends APIFactory implements ValidatorIntf {
  /**
   * This method will initiate the request to create a Customer. The method
   * request contains an incoming customer model object. which expects velmelix
   * payments API compliant data structure. The provided customer details are
   * validated first, including the customer accounts. It's followed by the
   * validation of the invocation context data. The request processing is
   * initiated once both validations pass. For more details on the
   * validations, pl refer validate method below.
   * 
   * @param customer Customer object is the incoming request object compliant to
   * velmelix paymentsAPI request structure.
   * @return Customer A Customer object with the Create Customer request
   * processed response.
   * @throws AuthenticationException Incoming authentication data is invalid
   * @throws MalformedInputException Incoming Customer object is not compliant
   * to velmelix paymentsAPI request structure.
   * @throws InvalidRequestException Incoming Customer request is not processed
   * due to incoming invalid data.
   * @throws ProcessingException Incoming Customer request is not processed due
   * to velmelix processing related errors.
   */
  public Customer createCustomer(Customer customer) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
    // Validate Customer object. it includes the validation for both customer
    // account and customer data. Once validation is successful it will call
    // the next step to process the actual transaction.
    validate(customer);
    // Validate the invocation context data of the current Customer instance
    // before processing the customer transaction.
    validateInvocationContextData(customer);
    // Once validation with the given instance of Customer object, then the
    // processing is handed over to next level to process create customer
    // transaction with Customer API to velmelix payments server.
    return createCustomerCall(customer);
  }

  /**
   * This method is really responsible to process the given input incoming
   * customer information, which goes through velmelix payments API. Also, noted
   * that the customer object is already validated before invoking this
   * method. see public method of createCustomer above.
   * 
   * @param customer Incoming Customer object from upstream application which is
   * compliant to velmelix paymentsAPI request structure.
   * @return Customer A Customer object is returned with the server response
   * from velmelix payments API.
   * @throws AuthenticationException Incoming authentication data is invalid
   * @throws MalformedInputException Incoming Customer object is not compliant
   * to velmelix paymentsAPI request structure.
   * @throws InvalidRequestException Incoming Customer request is not processed
   * due to incoming invalid data.
   * @throws ProcessingException Incoming Customer request is not processed due
   * to velmelix processing related errors.
   */
  protected Customer createCustomerCall(Customer customer) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

    Customer newCustomer = null;
    BaseResponse baseResponse = null;
    Attributes attributes = null;

    // Attributes is the only header allowed to be absent. When there is no invocation context it
    // is sent as null.
    if (customer.getInvocationContext() != null) {
      attributes = customer.getInvocationContext().getAttributes();
    }

    try {
      // Every header except attributes is read straight from the invocation context. Product and
      // requestor type are sent as their value() strings. A new timestamp is made on each call, so
      // a retry with the same idempotent request key still carries a fresh timestamp.
      baseResponse = getCustomerApi(customer).createCustomer(populateBody(customer), customer.getInvocationContext().getChannel(), customer.getInvocationContext().getClientKey(), customer.getInvocationContext().getProduct().value(),
          CommonUtil.getTimestamp().toString(), customer.getInvocationContext().getIdempotentRequestKey(), customer.getInvocationContext().getRequestor(), customer.getInvocationContext().getRequestorType().value(), attributes);

      // Both 201 and 200 count as success and are parsed as a customer response.
      if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
        newCustomer = populateCustomerObject(baseResponse, customer);
      } else if ((baseResponse.getHttpStatusCode() == 401) || (baseResponse.getHttpStatusCode() == 403) || (baseResponse.getHttpStatusCode() == 405) || (baseResponse.getHttpStatusCode() == 404)) {
        // All of 401, 403, 404 and 405 are reported as an AuthenticationException. The response is
        // expected to be an ErrorsResponse here, and only the message of its first error is kept.
        ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
        throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
      } else {
        // This check runs before the 500 check, so an invalid-request response wins even when its
        // status is 500. Only this branch copies the header response codes and text into the
        // error.
        if (isInvalidResponse(baseResponse)) {

          ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
          ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
          errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
          errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
          throw new InvalidRequestException(errResp);
        } else if (baseResponse.getHttpStatusCode() == 500) {
          // A 500 keeps the server's error details, but unlike the invalid-request branch it does
          // not copy the header response codes.
          ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
          ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
          throw new ProcessingException(errResp);
        } else {
          // Any other status, such as 3xx or an unexpected 4xx, gets the generic
          // technical-difficulty response instead of the server's errors.
          throw new ProcessingException(getErrorTechDiffResponse());
        }
      }
    } catch (ApiException apiException) {
      // Transport failures lose the ApiException itself. The caller only sees the generic
      // technical-difficulty response.
      throw new ProcessingException(getErrorTechDiffResponse());
    }

    // This is non-null whenever it is reached, because every non-success branch throws.
    return newCustomer;
  }

  /**
   * This method will build the velmelix payments API create Customer transaction
   * response and return to application called host.
   * 
   * @param baseResponse Velmelix payments API's base response object is given as
   * an input, which is equivalent to the create customer API 'response' object
   * plus the HTTP code, HTTP Response Message and error details (if any).
   * 
   * @param customerRequest Incoming Customer object which is given as an input,
   * which is equivalent to the create customer API 'request' object.
   * @return Customer Customer object is used to return Velmelix paymentsAPI
   * compliant with the server response information.
   */
  private Customer populateCustomerObject(BaseResponse baseResponse, Customer customerRequest) {
    // On success the response is expected to be a CustomerResponse. Any other type would fail this
    // cast.
    CustomerResponse customerReceived = (CustomerResponse) baseResponse;
    Customer customerResponse = new Customer();

    if (customerReceived.getCustomerReference() != null) {
      customerResponse.setCustomerReference(customerReceived.getCustomerReference());
    }
    if (customerReceived.getFirstName() != null) {
      customerResponse.setFirstName(customerReceived.getFirstName());
    }
    if (customerReceived.getMiddleName() != null) {
      customerResponse.setMiddleName(customerReceived.getMiddleName());
    }
    if (customerReceived.getLastName() != null) {
      customerResponse.setLastName(customerReceived.getLastName());
    }
    if (customerReceived.getDateOfBirth() != null) {
      customerResponse.setDateOfBirth(customerReceived.getDateOfBirth());
    }
    if (customerReceived.getSsn() != null) {
      customerResponse.setSsn(customerReceived.getSsn());
    }
    if (customerReceived.getLocale() != null) {
      customerResponse.setLocale(customerReceived.getLocale());
    }
    if (customerReceived.getEmail() != null) {
      customerResponse.setEmail(customerReceived.getEmail());
    }
    if (customerReceived.getHomePhone() != null) {
      customerResponse.setHomePhone(customerReceived.getHomePhone());
    }
    if (customerReceived.getWorkPhone() != null) {
      customerResponse.setWorkPhone(customerReceived.getWorkPhone());
    }
    if (customerReceived.getMobilePhone() != null) {
      customerResponse.setMobilePhone(customerReceived.getMobilePhone());
    }
    if (customerReceived.getId() != null) {
      customerResponse.setId(customerReceived.getId());
    }
    if (customerReceived.getUrl() != null) {
      customerResponse.setUrl(customerReceived.getUrl());
    }
    if (!ValidationUtils.isEmpty(customerReceived.getGender())) {
      // Enum.valueOf on the upper-cased server string means a gender the client enum does not know
      // throws IllegalArgumentException. That exception is not caught here, so it is not turned
      // into a ProcessingException. The same holds for status below and for account status.
      customerResponse.setGender(com.velmelix.paymentsapi.client.enums.Gender.valueOf(customerReceived.getGender().toUpperCase()));
    }

    if (!ValidationUtils.isEmpty(customerReceived.getStatus())) {
      customerResponse.setStatus(com.velmelix.paymentsapi.client.enums.CustomerStatus.valueOf(customerReceived.getStatus().toUpperCase()));
    }

    // Custom fields are copied even when null, unlike the null-guarded fields above.
    customerResponse.setCustomFields(customerReceived.getCustomFields());

    if (customerReceived.getAddress() != null) {
      Address address = new Address();
      address.setAddressLine1(customerReceived.getAddress().getAddressLine1());
      address.setAddressLine2(customerReceived.getAddress().getAddressLine2());
      address.setAddressCity(customerReceived.getAddress().getAddressCity());
      address.setAddressCountry(customerReceived.getAddress().getAddressCountry());
      address.setAddressState(customerReceived.getAddress().getAddressState());
      address.setAddressZip1(customerReceived.getAddress().getAddressZip1());
      address.setAddressZip2(customerReceived.getAddress().getAddressZip2());

      customerResponse.setAddress(address);
    }

    CustomerAccounts retrieveCustomerAccounts = new CustomerAccounts();
    // The success response is expected to always carry a customer accounts block with a list. An
    // empty list gives an empty account list on the result.
    List<CustomerAccountResponse> customerResponseList = customerReceived.getCustomerAccounts().getList();
    CustomerAccountResponse customerAccountBase = null;

    com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount custAcct = null;
    Address custAcctAddress = null;

    List<com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount> customeracc = new java.util.ArrayList<com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount>();
    for (int i = 0; i < customerResponseList.size(); i++) {

      customerAccountBase = customerReceived.getCustomerAccounts().getList().get(i);
      custAcct = new com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount();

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
        // A new Address is made for each account so that accounts never share one instance. An
        // account without an address gets none, even though this variable is reused.
        custAcctAddress = new Address();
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
        // The server's billing date maps to the client's statement date. populateBody maps it back
        // the other way, so both mappings must change together.
        custAcct.setStatementDate(customerAccountBase.getBillingDate());
      }

      if (!ValidationUtils.isEmpty(customerAccountBase.getStatus())) {
        custAcct.setStatus(com.velmelix.paymentsapi.client.enums.CustomerAccountStatus.valueOf(customerAccountBase.getStatus().toUpperCase()));
      }

      if (customerAccountBase.getId() != null) {
        custAcct.setId(customerAccountBase.getId());
      }

      if (customerAccountBase.getUrl() != null) {
        custAcct.setUrl(customerAccountBase.getUrl());
      }

      customeracc.add(custAcct);
    }

    retrieveCustomerAccounts.setList(customeracc);
    retrieveCustomerAccounts.setUrl(customerReceived.getCustomerAccounts().getUrl());

    customerResponse.setCustomerAccounts(retrieveCustomerAccounts);

    FundingAccounts fundingAccountList = new FundingAccounts();
    // For funding accounts, payments and payment setups only the URL is copied. Their lists stay
    // unpopulated, so callers have to fetch them through those URLs.
    fundingAccountList.setUrl(customerReceived.getFundingAccounts().getUrl());

    customerResponse.setFundingAccounts(fundingAccountList);

    Payments paymentList = new Payments();
    paymentList.setUrl(customerReceived.getPayments().getUrl());

    customerResponse.setPayments(paymentList);

    PaymentSetups paymentSetups = new PaymentSetups();
    paymentSetups.setUrl(customerReceived.getPaymentSetups().getUrl());

    customerResponse.setPaymentSetups(paymentSetups);

    // The context is built from the new object's own context plus the response headers. The
    // request's invocation context is not passed in, so its values appear here only as far as the
    // headers return them.
    InvocationContext invocContext = ResponsePopulator.populateHeaderData(customerResponse.getInvocationContext(), customerReceived.getHeaders());
    customerResponse.setInvocationContext(invocContext);

    return customerResponse;
  }

  /**
   * This builds the API request body from the client model. Null fields are skipped, so the
   * request model keeps its own defaults for them.
   */
  private CreateCustomerRequest populateBody(Customer customer) {
    CreateCustomerRequest body = new CreateCustomerRequest();
    if (customer.getCustomerReference() != null) {
      body.setCustomerReference(customer.getCustomerReference());
    }
    if (customer.getDateOfBirth() != null) {
      body.setDateOfBirth(customer.getDateOfBirth());
    }
    if (customer.getEmail() != null) {
      body.setEmail(customer.getEmail());
    }
    if (customer.getFirstName() != null) {
      body.setFirstName(customer.getFirstName());
    }
    if (customer.getHomePhone() != null) {
      body.setHomePhone(customer.getHomePhone());
    }
    if (customer.getLastName() != null) {
      body.setLastName(customer.getLastName());
    }
    if (customer.getLocale() != null) {
      body.setLocale(customer.getLocale());
    }

    if (customer.getMiddleName() != null) {
      body.setMiddleName(customer.getMiddleName());
    }

    if (customer.getMobilePhone() != null) {
      body.setMobilePhone(customer.getMobilePhone());
    }
    if (customer.getSsn() != null) {
      body.setSsn(customer.getSsn());
    }

    if (customer.getWorkPhone() != null) {
      body.setWorkPhone(customer.getWorkPhone());
    }

    body.setCustomFields(customer.getCustomFields());

    if (customer.getGender() != null) {
      // Gender is sent as its value() string, not the enum constant.
      body.setGender(customer.getGender().value());
    }

    if (customer.getAddress() != null) {
      com.velmelix.paymentsapi.client.swagger.model.Address address = new com.velmelix.paymentsapi.client.swagger.model.Address();
      address.setAddressLine1(customer.getAddress().getAddressLine1());
      address.setAddressLine2(customer.getAddress().getAddressLine2());
      address.setAddressCity(customer.getAddress().getAddressCity());
      address.setAddressCountry(customer.getAddress().getAddressCountry());
      address.setAddressState(customer.getAddress().getAddressState());
      address.setAddressZip1(customer.getAddress().getAddressZip1());
      address.setAddressZip2(customer.getAddress().getAddressZip2());
      body.setAddress(address);
    }

    List<CustomerAccountRequest> custList = new java.util.ArrayList<CustomerAccountRequest>();
    CustomerAccountRequest createCustAcct = null;
    CustomerAccount customerAccount = null;

    if (customer.getCustomerAccounts() != null) {
      if (customer.getCustomerAccounts().getList() != null) {
        for (int i = 0; i < customer.getCustomerAccounts().getList().size(); i++) {

          customerAccount = customer.getCustomerAccounts().getList().get(i);
          createCustAcct = new CustomerAccountRequest();

          if (customerAccount.getAccountHolderName() != null) {
            createCustAcct.setAccountHolderName(customerAccount.getAccountHolderName());
          }

          if (customerAccount.getCustomerAccountReference() != null) {
            createCustAcct.setCustomerAccountReference(customerAccount.getCustomerAccountReference());
          }

          if (customerAccount.getAccountNumber() != null) {
            createCustAcct.setAccountNumber(customerAccount.getAccountNumber());
          }

          if (customerAccount.getAddress() != null) {
            com.velmelix.paymentsapi.client.swagger.model.Address custaddress = new com.velmelix.paymentsapi.client.swagger.model.Address();
            custaddress.setAddressCity(customerAccount.getAddress().getAddressCity());
            custaddress.setAddressCountry(customerAccount.getAddress().getAddressCountry());
            custaddress.setAddressLine1(customerAccount.getAddress().getAddressLine1());
            custaddress.setAddressLine2(customerAccount.getAddress().getAddressLine2());
            custaddress.setAddressState(customerAccount.getAddress().getAddressState());
            custaddress.setAddressZip1(customerAccount.getAddress().getAddressZip1());
            custaddress.setAddressZip2(customerAccount.getAddress().getAddressZip2());
            createCustAcct.setAddress(custaddress);
          }

          // Balances and amount fields are copied without null checks, so a null on the client
          // side is sent as null.
          createCustAcct.setCurrentBalance(customerAccount.getCurrentBalance());
          createCustAcct.setCurrentStatementBalance(customerAccount.getCurrentStatementBalance());
          createCustAcct.setCustomFields(customerAccount.getCustomFields());
          createCustAcct.setMinimumPaymentDue(customerAccount.getMinimumPaymentDue());
          if (customerAccount.getNickname() != null) {
            createCustAcct.setNickname(customerAccount.getNickname());
          }

          createCustAcct.setPastAmountDue(customerAccount.getPastAmountDue());
          if (customerAccount.getPaymentDueDate() != null) {
            createCustAcct.setPaymentDueDate(customerAccount.getPaymentDueDate());
          }

          if (customerAccount.getStatementDate() != null) {
            // The client's statement date is sent as the API's billing date, mirroring
            // populateCustomerObject.
            createCustAcct.setBillingDate(customerAccount.getStatementDate());
          }

          custList.add(createCustAcct);

        }
      }
    }

    // The account list is always set, even when empty. validate has already rejected a request
    // without accounts by this point.
    body.setCustomerAccounts(custList);

    if (customer.getComments() != null) {
      body.setComments(customer.getComments());
    }

    return body;
  }

  /**
   * Implements abstract methods from base request and include basic data. validations in customer object provided by velmelix
   * payments API application developer.
   * 
   * @param baseRequest Incoming customer object provided by the AppSDK layer is
   * used to validate for the basic data such as the required field validations
   * and data types etc. If a given input is not conformative then it would be
   * failed for data transaction processing.
   * @throws MalformedInputException Incoming Customer object is not compliant
   * to velmelix paymentsAPI request structure.
   */
  @Override
  public void validate(BaseRequest baseRequest) throws MalformedInputException {

    // Only Customer requests are accepted. Any other BaseRequest fails this cast with
    // ClassCastException, not MalformedInputException.
    Customer customerRequest = (Customer) baseRequest;
    // Initially validate customer data for top level fields.
    ErrorResponse errorResponse = FormValidator.validateCustomerData(customerRequest);
    // Then validate the customer accounts, collecting their errors together
    // with the customer data errors.
    CustomerAccounts customerAccounts = customerRequest.getCustomerAccounts();
    // Validation for customer accounts.
    if (customerAccounts != null && customerAccounts.getList() != null && customerAccounts.getList().size() > 0) {
      for (int i = 0; i < customerAccounts.getList().size(); i++) {

        CustomerAccount customerAccount = customerAccounts.getList().get(i);
        ErrorResponse errors = new ErrorResponse();
        // The index is passed so each error can name the account position it came from. Errors
        // from every account are merged with the customer data errors, so one exception reports
        // them all.
        errors = FormValidator.validateCreateCustomerAccountsData(customerAccount, i);
        for (int j = 0; j < errors.getErrors().size(); j++) {
          errorResponse.getErrors().add(errors.getErrors().get(j));
        }
      }
    } else {
      errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts", "100"));
    }
    // The exception is thrown only when at least one error was collected, whether from the
    // customer fields or from any account.
    if (errorResponse != null && errorResponse.getErrors().size() > 0) {
      throw new MalformedInputException(errorResponse);
    }
  }

  /**
   * This method validates the invocation context data of the top level
   * customer object.
   * 
   * @param baseRequest Base request class object is given as the incoming
   * object, which is validated against velmelix paymentsAPI's common request data.
   * @throws MalformedInputException Incoming Customer object is not compliant
   * to velmelix paymentsAPI request structure.
   */
  private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
    // Invocation context errors are reported on their own. They are checked only after the
    // customer data passed, so the two sets are never merged into one exception.
    ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
    if (errorResponse != null && errorResponse.getErrors().size() > 0) {
      throw new MalformedInputException(errorResponse);
    }
  }

}
