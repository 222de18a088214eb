/*
 * Sends an update for an existing customer to the remote customer API and turns the reply into a
 * new Customer object. updateCustomer first runs validate, which gathers form errors, path
 * customer-id errors and per-account errors into one MalformedInputException, then checks the
 * invocation context, and only then calls updateCustomerCall. That method builds the request body
 * with populateBody, passes header values from the invocation context plus the path customer id to
 * the customer API obtained from APIFactory, and branches on the HTTP status. A 200 or 201 reply
 * goes through populateCustomerObject, and every other outcome ends in an exception. The class
 * declares no fields, so each call works only on its argument.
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
import com.velmelix.paymentsapi.client.swagger.model.UpdateCustomerAccountRequest;
import com.velmelix.paymentsapi.client.swagger.model.UpdateCustomerRequest;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the customer API lookup and the shared error helpers from APIFactory, and implements the
 * ValidatorIntf contract through validate; validate is public and can run alone, but
 * updateCustomer always runs it before any remote call.
 */
public class CustomerUpdater extends APIFactory implements ValidatorIntf {

    /**
     * Updates a customer
     */

    public Customer updateCustomer(Customer customer)
            throws AuthenticationException, MalformedInputException,
            InvalidRequestException, ProcessingException {
        // Form and id checks run before the context check, so if both would fail the caller only
        // sees the form and id errors.
        validate(customer);
        // updateCustomerCall reads the channel, client key, product, requestor type and
        // idempotency key from the invocation context, so these are checked before any request is
        // built.
        validateInvocationContextData(customer);
        // The method is protected, so a subclass can replace the remote call while this public
        // method keeps the validation order.
        return updateCustomerCall(customer);
    }

    /**
     * A value is returned only from the 200/201 branch, so a normal return always carries a mapped
     * customer; every other status and any ApiException end in a thrown exception.
     */
    protected Customer updateCustomerCall(Customer customer)
            throws AuthenticationException, MalformedInputException,
            InvalidRequestException, ProcessingException {
        Customer newCustomer = null;
        BaseResponse baseResponse = null;
        // Stays null when the customer has no invocation context and is then passed to the API as
        // null.
        Attributes attributes = null;
        if (customer.getInvocationContext() != null)
            attributes = customer.getInvocationContext().getAttributes();
        try {
            // The timestamp header is made at call time by CommonUtil.getTimestamp rather than
            // taken from the customer, and the customer id comes from the path parameter data that
            // validate has already checked.
            baseResponse =  getCustomerApi(customer).updateCustomer(
                    populateBody(customer),
                    customer.getInvocationContext().getChannel(),
                    customer.getInvocationContext().getClientKey(),
                    customer.getInvocationContext().getProduct().value(),
                    CommonUtil.getTimestamp().toString(),
                    customer.getInvocationContext().getIdempotentRequestKey(),
                    customer.getInvocationContext().getRequestor(),
                    customer.getInvocationContext().getRequestorType().value(),
                    customer.getPathParamData().getIdCustomer(),
                    attributes);

            // Both 200 and 201 count as success and are mapped the same way.
            if(baseResponse.getHttpStatusCode() == 201
                    || baseResponse.getHttpStatusCode() == 200) {
                newCustomer = populateCustomerObject(baseResponse, customer);
            } else if (baseResponse.getHttpStatusCode() == 401
                    || baseResponse.getHttpStatusCode() == 403
                    || baseResponse.getHttpStatusCode() == 405
                    || baseResponse.getHttpStatusCode() == 404) {
                // For these statuses the reply is cast to ErrorsResponse, and only the first
                // error's message becomes the exception text; a 404 carrying errors A and B gives
                // an AuthenticationException with A's message. Statuses 404 and 405 take this
                // branch as well as 401 and 403.
                ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
                 throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
            } else if (isInvalidResponse(baseResponse)) {
                ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                // The header response codes and text are copied onto the error only in this
                // invalid-request branch; the 500 branch leaves them out.
                errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
                errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
                throw new InvalidRequestException(errResp);
            } else if(baseResponse.getHttpStatusCode() == 500) {
                ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                // A 500 keeps the server's error details in the ProcessingException instead of the
                // generic message.
                throw new ProcessingException(errResp);
            } else {
                // Any other status, for example 302 or 503, gets the generic
                // getErrorTechDiffResponse error with no server detail.
                throw new ProcessingException(getErrorTechDiffResponse());
            }
            return newCustomer;
        } catch (ApiException apiException) {
            // Only ApiException is caught here, so the exceptions thrown by the status branches
            // above pass through unchanged; the ApiException itself is not attached to the new
            // exception.
            throw new ProcessingException(getErrorTechDiffResponse());
        }
    }

    /**
     * Builds the update body by copying each scalar field only when it is non-null, so fields the
     * caller left unset are never set on the request; enum fields are sent as their value()
     * strings.
     */
    private UpdateCustomerRequest populateBody(Customer customer) {
        UpdateCustomerRequest body =  new UpdateCustomerRequest();
        if(customer.getDateOfBirth() != null) {
            body.setDateOfBirth(customer.getDateOfBirth());
        }
        if(customer.getEmail() != null) {
            body.setEmail(customer.getEmail());
        }
        if(customer.getFirstName() != null) {
            body.setFirstName(customer.getFirstName());
        }
        if(customer.getHomePhone() != null) {
            body.setHomePhone(customer.getHomePhone());
        }
        if(customer.getLastName() != null) {
            body.setLastName(customer.getLastName());
        }
        if(customer.getLocale() != null) {
            body.setLocale(customer.getLocale());
        }
        if(customer.getMiddleName() != null) {
            body.setMiddleName(customer.getMiddleName());
        }
        if(customer.getMobilePhone() != null) {
            body.setMobilePhone(customer.getMobilePhone());
        }
        if(customer.getStatus() != null) {
            body.setStatus(customer.getStatus().value());
        }
        if(customer.getSsn() != null) {
            body.setSsn(customer.getSsn());
        }
        if(customer.getWorkPhone() != null) {
            body.setWorkPhone(customer.getWorkPhone());
        }
        if(customer.getGender() != null) {
            body.setGender(customer.getGender().value());
        }
        if(customer.getAddress() != null) {
            // Written with the full package name because the customer model package has its own
            // Address class, which populateCustomerObject uses.
            com.velmelix.paymentsapi.client.swagger.model.Address address = new com.velmelix.paymentsapi.client.swagger.model.Address();
            // Once an address is present, all seven of its fields are copied, even the null ones.
            address.setAddressLine1(customer.getAddress().getAddressLine1());
            address.setAddressLine2(customer.getAddress().getAddressLine2());
            address.setAddressCity(customer.getAddress().getAddressCity());
            address.setAddressCountry(customer.getAddress().getAddressCountry());
            address.setAddressState(customer.getAddress().getAddressState());
            address.setAddressZip1(customer.getAddress().getAddressZip1());
            address.setAddressZip2(customer.getAddress().getAddressZip2());
            body.setAddress(address);
        }
        // Custom fields are copied without a null check, so a null map is passed on as null.
        body.setCustomFields(customer.getCustomFields());
        // The body always gets a list, so a customer with no accounts sends an empty list rather
        // than null.
        List<UpdateCustomerAccountRequest> custList = new ArrayList<>();
        if(customer.getCustomerAccounts()!= null && customer.getCustomerAccounts().getList() != null
                && customer.getCustomerAccounts().getList().size() > 0) {
            // Accounts keep their input order, so position i here is the same index that validate
            // passed to the per-account checks.
            for(int i = 0; i < customer.getCustomerAccounts().getList().size(); i++) {
                CustomerAccount customerAccount = customer.getCustomerAccounts().getList().get(i);
                UpdateCustomerAccountRequest createCustAcct = new UpdateCustomerAccountRequest();
                if(customerAccount.getAccountHolderName() != null) {
                    createCustAcct.setAccountHolderName(customerAccount.getAccountHolderName());
                }
                if(customerAccount.getCustomerAccountReference() != null) {
                    createCustAcct.setCustomerAccountReference(customerAccount.getCustomerAccountReference());
                }
                if(customerAccount.getAccountNumber() != null) {
                    createCustAcct.setAccountNumber(customerAccount.getAccountNumber());
                }
                if(customerAccount.getAddress() != null) {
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
                // Balances, minimum payment due, past amount due and custom fields are copied even
                // when null, unlike the guarded fields around them.
                createCustAcct.setCurrentBalance(customerAccount.getCurrentBalance());
                createCustAcct.setCurrentStatementBalance(customerAccount.getCurrentStatementBalance());
                createCustAcct.setCustomFields(customerAccount.getCustomFields());
                createCustAcct.setMinimumPaymentDue(customerAccount.getMinimumPaymentDue());
                if(customerAccount.getNickname() != null) {
                    createCustAcct.setNickname(customerAccount.getNickname());
                }
                if(customerAccount.getStatementDate() != null) {
                    // The client-side statement date goes out as the API's billing date;
                    // populateCustomerObject maps billing date back to statement date.
                    createCustAcct.setBillingDate(customerAccount.getStatementDate());
                }
                createCustAcct.setPastAmountDue(customerAccount.getPastAmountDue());
                if(customerAccount.getPaymentDueDate() != null) {
                    createCustAcct.setPaymentDueDate(customerAccount.getPaymentDueDate());
                }
                if(customerAccount.getStatus() != null) {
                    // Account status is sent as the enum's value() string, the same way as the
                    // customer status.
                    createCustAcct.setStatus(customerAccount.getStatus().value());
                }
                custList.add(createCustAcct);
            }
        }
        body.setCustomerAccounts(custList);

        if(customer.getComments() != null) {
            body.setComments(customer.getComments());
        }
        return body;
    }

    /**
     * Casts the reply to CustomerResponse, which holds only because the caller reaches this method
     * for 200 or 201. It builds a new Customer from the reply instead of changing the request
     * object, and copies only the scalar fields that are non-null.
     */
    private Customer populateCustomerObject(
            BaseResponse baseResponse, Customer customerRequest) {

        CustomerResponse customerReceived = (CustomerResponse)baseResponse;
        Customer customerResponse = new Customer();

        if(customerReceived.getCustomerReference() != null) {
            customerResponse.setCustomerReference(customerReceived.getCustomerReference());
        }

        if(customerReceived.getFirstName() != null) {
            customerResponse.setFirstName(customerReceived.getFirstName());
        }

        if(customerReceived.getMiddleName() != null) {
            customerResponse.setMiddleName(customerReceived.getMiddleName());
        }

        if(customerReceived.getLastName() != null) {
            customerResponse.setLastName(customerReceived.getLastName());
        }

        if(customerReceived.getDateOfBirth() != null) {
            customerResponse.setDateOfBirth(customerReceived.getDateOfBirth());
        }

        if(customerReceived.getSsn() != null) {
            customerResponse.setSsn(customerReceived.getSsn());
        }

        if(customerReceived.getLocale() != null) {
            customerResponse.setLocale(customerReceived.getLocale());
        }

        if(customerReceived.getEmail() != null) {
            customerResponse.setEmail(customerReceived.getEmail());
        }

        if(customerReceived.getHomePhone() != null) {
            customerResponse.setHomePhone(customerReceived.getHomePhone());
        }

        if(customerReceived.getWorkPhone() != null) {
            customerResponse.setWorkPhone(customerReceived.getWorkPhone());
        }

        if(customerReceived.getMobilePhone() != null) {
            customerResponse.setMobilePhone(customerReceived.getMobilePhone());
        }

        if(customerReceived.getId() != null) {
            customerResponse.setId(customerReceived.getId());
        }

        if(customerReceived.getUrl() != null) {
            customerResponse.setUrl(customerReceived.getUrl());
        }
        // The reply's status string is upper-cased and looked up by name, so "abc" is looked up as
        // ABC; a string that matches no CustomerStatus constant makes Enum.valueOf throw
        // IllegalArgumentException. Empty values are skipped by the isEmpty test.
        if (!ValidationUtils.isEmpty(customerReceived.getStatus())) {
            customerResponse.setStatus(CustomerStatus.valueOf(
                    customerReceived.getStatus().toUpperCase()));
        }
        // Gender is converted the same way, with the same upper-casing and the same failure for an
        // unknown name.
        if (!ValidationUtils.isEmpty(customerReceived.getGender())) {
            customerResponse.setGender(Gender.valueOf(
                    customerReceived.getGender().toUpperCase()));
        }

        // Custom fields are copied as they are, including null.
        customerResponse.setCustomFields(customerReceived.getCustomFields());

        if(customerReceived.getAddress() != null) {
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

        // The reply must carry a customer-accounts collection with a non-null list, since both are
        // read here without checks; an empty list yields an empty accounts collection.
        List<CustomerAccountResponse> customerResponseList = customerReceived.getCustomerAccounts().getList();
        CustomerAccounts retrieveCustomerAccounts = new CustomerAccounts();
        List<CustomerAccount> customeracc = new ArrayList<>();

        for(int i= 0; i < customerResponseList.size(); i++) {
            // Reads the same list again by index, so this is the same entry as
            // customerResponseList.get(i), and the accounts keep the reply's order.
            CustomerAccountResponse customerAccountBase = customerReceived.getCustomerAccounts()
                    .getList().get(i);

            CustomerAccount custAcct = new CustomerAccount();
            if(customerAccountBase.getAccountHolderName() != null) {
                custAcct.setAccountHolderName(customerAccountBase.getAccountHolderName());
            }
            if(customerAccountBase.getCustomerAccountReference() != null) {
                custAcct.setCustomerAccountReference(customerAccountBase.getCustomerAccountReference());
            }
            if(customerAccountBase.getAccountNumber() != null) {
                custAcct.setAccountNumber(customerAccountBase.getAccountNumber());
            }
            if(customerAccountBase.getUrl() != null) {
                custAcct.setUrl(customerAccountBase.getUrl());
            }
            if(customerAccountBase.getId() != null) {
                custAcct.setId(customerAccountBase.getId());
            }
            if(customerAccountBase.getAddress() != null) {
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

            if(customerAccountBase.getCurrentBalance() != null) {
                custAcct.setCurrentBalance(customerAccountBase.getCurrentBalance());
            }
            if(customerAccountBase.getCurrentStatementBalance() != null) {
                custAcct.setCurrentStatementBalance(customerAccountBase.getCurrentStatementBalance());
            }
            // Custom fields are copied without a check, while every other account field is guarded
            // against null.
            custAcct.setCustomFields(customerAccountBase.getCustomFields());
            if(customerAccountBase.getMinimumPaymentDue() != null) {
                custAcct.setMinimumPaymentDue(customerAccountBase.getMinimumPaymentDue());
            }
            if(customerAccountBase.getNickname() != null) {
                custAcct.setNickname(customerAccountBase.getNickname());
            }
            if(customerAccountBase.getPastAmountDue() != null) {
                custAcct.setPastAmountDue(customerAccountBase.getPastAmountDue());
            }
            if(customerAccountBase.getPaymentDueDate() != null) {
                custAcct.setPaymentDueDate(customerAccountBase.getPaymentDueDate());
            }
            if(customerAccountBase.getBillingDate() != null) {
                // Maps the API's billing date back to the client's statement date, the reverse of
                // populateBody.
                custAcct.setStatementDate(customerAccountBase.getBillingDate());
            }

            // Account status uses the same upper-case lookup, here against CustomerAccountStatus,
            // and throws IllegalArgumentException for an unknown name.
            if (!ValidationUtils.isEmpty(customerAccountBase.getStatus())) {
                custAcct.setStatus(CustomerAccountStatus.valueOf(
                        customerAccountBase.getStatus().toUpperCase()));
            }

            customeracc.add(custAcct);
        }

        retrieveCustomerAccounts.setList(customeracc);
        // The collection URL from the reply is kept alongside the converted list.
        retrieveCustomerAccounts.setUrl(customerReceived.getCustomerAccounts().getUrl());
        customerResponse.setCustomerAccounts(retrieveCustomerAccounts);

        // For funding accounts, payments and payment setups only the collection URL is copied, and
        // the new objects hold no entries from the reply; each of these three parts must be
        // present in the reply because it is read without a null check.
        FundingAccounts fundingAccountList = new FundingAccounts();
        fundingAccountList.setUrl(customerReceived.getFundingAccounts().getUrl());
        customerResponse.setFundingAccounts(fundingAccountList);

        Payments paymentList = new Payments();
        paymentList.setUrl(customerReceived.getPayments().getUrl());
        customerResponse.setPayments(paymentList);

        PaymentSetups paymentSetups = new PaymentSetups();
        paymentSetups.setUrl(customerReceived.getPaymentSetups().getUrl());
        customerResponse.setPaymentSetups(paymentSetups);

        // Header data from the reply is merged by ResponsePopulator into the invocation context of
        // the newly built customer, and the result replaces that context.
        InvocationContext invocContext = ResponsePopulator
                .populateHeaderData(customerResponse.getInvocationContext(), customerReceived.getHeaders());
        customerResponse.setInvocationContext(invocContext);

        return customerResponse;
    }

    /**
     * Collects every problem into one ErrorResponse and throws once, so the caller gets all errors
     * together instead of one at a time. The argument must be a Customer, or the cast throws
     * ClassCastException.
     */
    @Override
    public void validate(BaseRequest baseRequest) throws MalformedInputException {
        Customer customerRequest = (Customer)baseRequest;

        ErrorResponse errorResponse = FormValidator.validateUpdateCustomerData(customerRequest);

        // Short-circuit order matters: the id is read only when path data exists. A missing path
        // object, an empty id, or an id that fails isValidExtIssuedCustId each add the same single
        // ID_CUSTOMER error with code 441.
        if (customerRequest.getPathParamData() == null ||
                ValidationUtils.isEmpty(customerRequest.getPathParamData().getIdCustomer()) ||
                !ValidationUtils.isValidExtIssuedCustId(customerRequest.getPathParamData().getIdCustomer())) {
            errorResponse.getErrors().add(ValidationUtils.getErrorCodes(
                    "ID_CUSTOMER", "441"));
        }

        CustomerAccounts customerAccounts = customerRequest.getCustomerAccounts();
        if (customerAccounts != null && customerAccounts.getList() != null && customerAccounts.getList().size() > 0) {
            for (int i =0; i < customerAccounts.getList().size(); i++) {
                CustomerAccount customerAccount = customerAccounts.getList().get(i);
                ErrorResponse errors = new ErrorResponse();
                // The account's index is passed along so its errors can point to the right
                // account; the second account in the list is checked with index 1.
                errors = FormValidator.validateUpdateCustomerAccountsData(customerAccount, i);
                // Account errors are added after the customer-level errors, in account order.
                for (int j =0; j < errors.getErrors().size(); j++) {
                    errorResponse.getErrors().add(errors.getErrors().get(j));
                }
            }
        }

        // The exception is thrown only when at least one error was collected; otherwise validate
        // returns normally.
        if (errorResponse != null && errorResponse.getErrors().size() > 0) {
            throw new MalformedInputException(errorResponse);
        }
    }

    /**
     * Kept apart from validate, so context errors come in their own MalformedInputException, and
     * only after the form checks have passed.
     */
    private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
        ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
        if (errorResponse != null && errorResponse.getErrors().size() > 0) {
            throw new MalformedInputException(errorResponse);
        }
    }
}
