/*
 * Fetches recurring payment setups from a remote API and turns the reply into client-side
 * PaymentSetup objects. The public entry point first runs two form validations, each throwing
 * MalformedInputException on errors. It then sends one request built from the invocation context
 * headers and the query filters, and branches on the HTTP status code. On success, the response is
 * mapped into a new PaymentSetup that holds a PaymentSetups list with paging data, echoes of the
 * request's query parameters and auth context, and header data taken from the response. Failure
 * statuses and transport errors become the library's own checked exceptions.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.customer.model.Address;
import com.velmelix.paymentsapi.client.enums.ACHEligibleFlag;
import com.velmelix.paymentsapi.client.enums.ATMEligibleFlag;
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.enums.CustomerStatus;
import com.velmelix.paymentsapi.client.enums.FeeType;
import com.velmelix.paymentsapi.client.enums.FundingAccountHolderType;
import com.velmelix.paymentsapi.client.enums.FundingAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.FundingAccountType;
import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.PaymentMethod;
import com.velmelix.paymentsapi.client.enums.PaymentSetupScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupStatus;
import com.velmelix.paymentsapi.client.enums.RecurringType;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.payments.model.Fee;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentSetupResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentsSetupResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls getRecurringPaymentApi and getErrorTechDiffResponse, which are not declared here and so
 * come from APIFactory or one of its ancestors; the class holds no state of its own, so each call
 * depends only on the PaymentSetup passed in.
 */
public class PaymentSetupRetriever extends APIFactory {

    /**
     * Validation runs in a fixed order, query parameters first and invocation context second, and
     * either step throws before anything goes over the network. The remote call is reached only
     * when both validators report no errors. The returned object is a newly built PaymentSetup,
     * not the argument.
     */
    public PaymentSetup retrievePaymentSetup(PaymentSetup paymentSetup) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        // Validate Query properties
        validateQueryparam(paymentSetup);
        // Validate Invocation Context Data
        validateInvocationContextData(paymentSetup);
        // The argument is passed on unchanged; the call below reads its invocation context and
        // query parameter data directly, without null checks of its own.
        return retrievePaymentSetupCall(paymentSetup);
    }

    /**
     * Sends the request and converts the status code into either a mapped result or an exception.
     * Only 200 and 201 produce a return value, and every other path throws, so callers never
     * receive null from here.
     */
    private PaymentSetup retrievePaymentSetupCall(PaymentSetup paymentSetup) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        PaymentSetup paymentResponse = null;
        BaseResponse baseResponse = null;
        Attributes attributes = null;
        // Attributes stay null when there is no invocation context, and that null is what gets
        // passed as the last API argument.
        if (paymentSetup.getInvocationContext() != null) {
            attributes = paymentSetup.getInvocationContext().getAttributes();
        }
        try {
            // Arguments are positional and must match the generated API method's order: the header
            // values from the invocation context come first, then the query filters, the query id
            // and the attributes. The product and requestor type enums are sent as their value()
            // strings, and a fresh timestamp is taken on every call.
            baseResponse = getRecurringPaymentApi(paymentSetup)
                    .retrievePaymentSetups(paymentSetup.getInvocationContext().getChannel(),
                            paymentSetup.getInvocationContext().getClientKey(), paymentSetup.getInvocationContext().getProduct()
                                    .value(), CommonUtil.getTimestamp().toString(),
                            paymentSetup.getInvocationContext().getIdempotentRequestKey(), paymentSetup.getInvocationContext().getRequestor(),
                            paymentSetup.getInvocationContext().getRequestorType().value(),
                            paymentSetup.getQueryParamData().getIdCustomer(), paymentSetup.getQueryParamData().getIdFundingAccount(),
                            paymentSetup.getQueryParamData().getIdCustomerAccount(), paymentSetup.getQueryParamData().getConfirmationNumber(),
                            paymentSetup.getQueryParamData().getPaymentSetupStatus(), paymentSetup.getQueryParamData().getPaymentSetupScheduleType(),
                            paymentSetup.getQueryParamData().getFromDate(), paymentSetup.getQueryParamData().getToDate(),
                            paymentSetup.getQueryParamData().getPageSize(), paymentSetup.getQueryParamData().getFromIndex(),
                            paymentSetup.getQueryParamData().getToIndex(), paymentSetup.getQueryParamData().getQueryId(), attributes);

            // Both 201 and 200 count as success and are handled by the same mapping.
            if ((baseResponse.getHttpStatusCode() == 201) || (baseResponse.getHttpStatusCode() == 200)) {
                paymentResponse = populatePaymentSetupObject(baseResponse, paymentSetup);
            } else if ((baseResponse.getHttpStatusCode() == 401) || (baseResponse.getHttpStatusCode() == 403) || (baseResponse.getHttpStatusCode() == 405) || (baseResponse.getHttpStatusCode() == 404)) {
                // The cast expects the API to return an ErrorsResponse for these codes; any other
                // BaseResponse subtype would fail here with ClassCastException.
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
                throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
            } else if (baseResponse.getHttpStatusCode() == 422) {
                // A 422 carries the full error list converted by ResponsePopulator, plus the
                // header response codes and text. Callers can therefore see every field problem,
                // not just the first one.
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
                errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
                throw new InvalidRequestException(errResp);
            } else if (baseResponse.getHttpStatusCode() == 500) {
                // A 500 keeps the converted error list, but unlike the 422 branch it does not copy
                // the header response codes or text.
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                throw new ProcessingException(errResp);
            } else {
                // Any status not listed above, for example 302 or 503, maps to the generic
                // technical-difficulty error rather than to the server's own error body.
                throw new ProcessingException(this.getErrorTechDiffResponse());
            }
        } catch (ApiException apiException) {
            // Transport or client-side ApiException failures are reported the same way as unknown
            // statuses, and the ApiException itself is not attached to the ProcessingException.
            throw new ProcessingException(this.getErrorTechDiffResponse());
        }
        // Still null only in theory, because every non-success branch throws before reaching this
        // line.
        return paymentResponse;
    }

    /**
     * Builds the caller-facing result from the raw response. The original request supplies the
     * query parameters and auth context that get echoed back. A response type of 3 takes a shorter
     * path that yields an empty list with header data only.
     */
    private PaymentSetup populatePaymentSetupObject(BaseResponse baseResponse, PaymentSetup paymentSetup) {
        // Every response type other than 3 is treated as a list response and cast to
        // PaymentsSetupResponse.
        if (baseResponse.getResponseType() != 3) {
            PaymentsSetupResponse paymentsResponse = (PaymentsSetupResponse) baseResponse;
            // Holds the mapped items together with the paging fields, such as from/to index,
            // more-results flag, total count, URL and query id.
            com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetups retrievePayments = new com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetups();
            // A fresh PaymentSetup is the outer wrapper; the request object is read from but never
            // modified.
            PaymentSetup finalPaymentSetup = new PaymentSetup();
            List<PaymentSetup> list = new ArrayList<PaymentSetup>();
            PaymentSetup paymentResponse;
            // Indexes through the response list. An empty list skips the loop and still produces a
            // wrapper with an empty list and the paging fields set.
            for (int i = 0; i < paymentsResponse.getList().size(); i++) {
                paymentResponse = new PaymentSetup();
                // Each element is cast individually, so every element in the list must be a
                // PaymentSetupResponse.
                PaymentSetupResponse paymentReceived = (PaymentSetupResponse) paymentsResponse.getList().get(i);

                // Scalar fields follow one pattern throughout: copy only when non-null, so a
                // missing value leaves the target's default in place instead of overwriting it.
                if (paymentReceived.getAmount() != null) {
                    paymentResponse.setAmount(paymentReceived.getAmount());
                }
                // Enum-backed fields are skipped when ValidationUtils.isEmpty reports the string
                // empty. Otherwise the string is upper-cased and passed to valueOf, so "abc" is
                // looked up as constant ABC, and a value with no matching constant throws
                // IllegalArgumentException, aborting the whole mapping.
                if (!ValidationUtils.isEmpty(paymentReceived.getPaymentMethod())) {
                    paymentResponse.setPaymentMethod(PaymentMethod.valueOf(paymentReceived.getPaymentMethod().toUpperCase()));
                }
                if (paymentReceived.getCurrencyCode3d() != null) {
                    paymentResponse.setCurrencyCode3d(paymentReceived.getCurrencyCode3d());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getStatus())) {
                    paymentResponse.setStatus(PaymentSetupStatus.valueOf(paymentReceived.getStatus().toUpperCase()));
                }
                if (paymentReceived.getConfirmationNumber() != null) {
                    paymentResponse.setConfirmationNumber(paymentReceived.getConfirmationNumber());
                }
                //customerAccount
                com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount customerAccount = new com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount();
                // The nested customer account is read without a null check on getCustomerAccount()
                // itself, so each item is expected to carry one. Only its individual fields are
                // checked.
                if (paymentReceived.getCustomerAccount().getUrl() != null) {
                    customerAccount.setUrl(paymentReceived.getCustomerAccount().getUrl());
                }
                if (paymentReceived.getCustomerAccount().getId() != null) {
                    customerAccount.setId(paymentReceived.getCustomerAccount().getId());
                }
                // Custom fields are copied unconditionally, so a null from the response becomes
                // null on the target.
                customerAccount.setCustomFields(paymentReceived.getCustomerAccount().getCustomFields());
                if (paymentReceived.getCustomerAccount().getAccountHolderName() != null) {
                    customerAccount.setAccountHolderName(paymentReceived.getCustomerAccount().getAccountHolderName());
                }
                if (paymentReceived.getCustomerAccount().getNickname() != null) {
                    customerAccount.setNickname(paymentReceived.getCustomerAccount().getNickname());
                }
                if (paymentReceived.getCustomerAccount().getAccountNumber() != null) {
                    customerAccount.setAccountNumber(paymentReceived.getCustomerAccount().getAccountNumber());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getCustomerAccount().getStatus())) {
                    customerAccount.setStatus(CustomerAccountStatus.valueOf(paymentReceived.getCustomerAccount().getStatus().toUpperCase()));
                }
                if (paymentReceived.getCustomerAccount().getAddress() != null) {
                    // A new client-model Address is built field by field, with all seven fields
                    // copied without individual null checks, once the address object itself is
                    // present.
                    com.velmelix.paymentsapi.client.customer.model.Address address = new com.velmelix.paymentsapi.client.customer.model.Address();
                    address.setAddressCity(paymentReceived.getCustomerAccount().getAddress().getAddressCity());
                    address.setAddressCountry(paymentReceived.getCustomerAccount().getAddress().getAddressCountry());
                    address.setAddressLine1(paymentReceived.getCustomerAccount().getAddress().getAddressLine1());
                    address.setAddressLine2(paymentReceived.getCustomerAccount().getAddress().getAddressLine2());
                    address.setAddressState(paymentReceived.getCustomerAccount().getAddress().getAddressState());
                    address.setAddressZip1(paymentReceived.getCustomerAccount().getAddress().getAddressZip1());
                    address.setAddressZip2(paymentReceived.getCustomerAccount().getAddress().getAddressZip2());
                    customerAccount.setAddress(address);
                }
                if (paymentReceived.getCustomerAccount().getCustomerAccountReference() != null) {
                    customerAccount.setCustomerAccountReference(paymentReceived.getCustomerAccount().getCustomerAccountReference());
                }
                if (paymentReceived.getCustomerAccount().getCurrentBalance() != null) {
                    customerAccount.setCurrentBalance(paymentReceived.getCustomerAccount().getCurrentBalance());
                }
                if (paymentReceived.getCustomerAccount().getCurrentStatementBalance() != null) {
                    customerAccount.setCurrentStatementBalance(paymentReceived.getCustomerAccount().getCurrentStatementBalance());
                }
                if (paymentReceived.getCustomerAccount().getMinimumPaymentDue() != null) {
                    customerAccount.setMinimumPaymentDue(paymentReceived.getCustomerAccount().getMinimumPaymentDue());
                }
                if (paymentReceived.getCustomerAccount().getPastAmountDue() != null) {
                    customerAccount.setPastAmountDue(paymentReceived.getCustomerAccount().getPastAmountDue());
                }
                if (paymentReceived.getCustomerAccount().getPaymentDueDate() != null) {
                    customerAccount.setPaymentDueDate(paymentReceived.getCustomerAccount().getPaymentDueDate());
                }
                if (paymentReceived.getCustomerAccount().getBillingDate() != null) {
                    // The response's billing date is stored as the account's statement date; the
                    // two names differ but hold the same value.
                    customerAccount.setStatementDate(paymentReceived.getCustomerAccount().getBillingDate());
                }
                // Attached even when every field above was skipped, so the result always has a
                // non-null customer account.
                paymentResponse.setCustomerAccount(customerAccount);
                // custom fields
                paymentResponse.setCustomFields(paymentReceived.getCustomFields());
                //Fee
                if (paymentReceived.getFee() != null) {
                    // A Fee is created only when the response has one. Id, URL and amount are
                    // copied as they are, while the type goes through the same empty check and
                    // valueOf lookup as the other enums.
                    Fee fee = new Fee();
                    fee.setId(paymentReceived.getFee().getId());
                    fee.setUrl(paymentReceived.getFee().getUrl());
                    fee.setFee_amount(paymentReceived.getFee().getFee_amount());
                    if (!ValidationUtils.isEmpty(paymentReceived.getFee().getFee_type())) {
                        fee.setFee_type(FeeType.valueOf(paymentReceived.getFee().getFee_type().toUpperCase()));
                    }
                    paymentResponse.setFee(fee);
                }
                // Mapped in the same way as the customer account. getFundingAccount() is also
                // dereferenced without a null check, and six of its fields are converted to enums
                // by upper-casing.
                com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount fundingAccount = new com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount();
                if (paymentReceived.getFundingAccount().getAbaRoutingNumber() != null) {
                    fundingAccount.setAbaRoutingNumber(paymentReceived.getFundingAccount().getAbaRoutingNumber());
                }
                if (paymentReceived.getFundingAccount().getAccountHolderName() != null) {
                    fundingAccount.setAccountHolderName(paymentReceived.getFundingAccount().getAccountHolderName());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountHolderType())) {
                    fundingAccount.setAccountHolderType(FundingAccountHolderType.valueOf(paymentReceived.getFundingAccount().getAccountHolderType().toUpperCase()));
                }
                if (paymentReceived.getFundingAccount().getAccountNumber() != null) {
                    fundingAccount.setAccountNumber(paymentReceived.getFundingAccount().getAccountNumber());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountType())) {
                    fundingAccount.setAccountType(FundingAccountType.valueOf(paymentReceived.getFundingAccount().getAccountType().toUpperCase()));
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountSubtype())) {
                    fundingAccount.setAccountSubtype(FundingAccountSubtype.valueOf(paymentReceived.getFundingAccount().getAccountSubtype().toUpperCase()));
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAchEligibleFlag())) {
                    fundingAccount.setAchEligibleFlag(ACHEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAchEligibleFlag().toUpperCase()));
                }
                if (paymentReceived.getFundingAccount().getAddress() != null) {
                    // A separate Address instance is used here, so the funding account and
                    // customer account never share one address object.
                    com.velmelix.paymentsapi.client.customer.model.Address address2 = new com.velmelix.paymentsapi.client.customer.model.Address();
                    address2.setAddressCity(paymentReceived.getFundingAccount().getAddress().getAddressCity());
                    address2.setAddressCountry(paymentReceived.getFundingAccount().getAddress().getAddressCountry());
                    address2.setAddressLine1(paymentReceived.getFundingAccount().getAddress().getAddressLine1());
                    address2.setAddressLine2(paymentReceived.getFundingAccount().getAddress().getAddressLine2());
                    address2.setAddressState(paymentReceived.getFundingAccount().getAddress().getAddressState());
                    address2.setAddressZip1(paymentReceived.getFundingAccount().getAddress().getAddressZip1());
                    address2.setAddressZip2(paymentReceived.getFundingAccount().getAddress().getAddressZip2());
                    fundingAccount.setAddress(address2);
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAtmEligibleFlag())) {
                    fundingAccount.setAtmEligibleFlag(ATMEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
                }
                if (paymentReceived.getFundingAccount().getCurrencyCode3d() != null) {
                    fundingAccount.setCurrencyCode3d(paymentReceived.getFundingAccount().getCurrencyCode3d());
                }
                if (paymentReceived.getFundingAccount().getExpiryDate() != null) {
                    fundingAccount.setExpiryDate(paymentReceived.getFundingAccount().getExpiryDate());
                }
                if (paymentReceived.getFundingAccount().getId() != null) {
                    fundingAccount.setId(paymentReceived.getFundingAccount().getId());
                }
                if (paymentReceived.getFundingAccount().getIssuerName() != null) {
                    fundingAccount.setIssuerName(paymentReceived.getFundingAccount().getIssuerName());
                }
                if (paymentReceived.getFundingAccount().getNickname() != null) {
                    fundingAccount.setNickname(paymentReceived.getFundingAccount().getNickname());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getStatus())) {
                    fundingAccount.setStatus(FundingAccountStatus.valueOf(paymentReceived.getFundingAccount().getStatus().toUpperCase()));
                }
                if (paymentReceived.getFundingAccount().getUrl() != null) {
                    fundingAccount.setUrl(paymentReceived.getFundingAccount().getUrl());
                }
                // As with the customer account, custom fields pass through even when null.
                fundingAccount.setCustomFields(paymentReceived.getFundingAccount().getCustomFields());
                paymentResponse.setFundingAccount(fundingAccount);
                // The customer block follows the same pattern. getCustomer() must be non-null,
                // string fields are copied when present, and the status goes through an enum
                // lookup.
                com.velmelix.paymentsapi.client.customer.model.Customer customerResp = new com.velmelix.paymentsapi.client.customer.model.Customer();
                if (paymentReceived.getCustomer().getCustomerReference() != null) {
                    customerResp.setCustomerReference(paymentReceived.getCustomer().getCustomerReference());
                }
                if (paymentReceived.getCustomer().getFirstName() != null) {
                    customerResp.setFirstName(paymentReceived.getCustomer().getFirstName());
                }
                if (paymentReceived.getCustomer().getMiddleName() != null) {
                    customerResp.setMiddleName(paymentReceived.getCustomer().getMiddleName());
                }
                if (paymentReceived.getCustomer().getLastName() != null) {
                    customerResp.setLastName(paymentReceived.getCustomer().getLastName());
                }
                if (paymentReceived.getCustomer().getDateOfBirth() != null) {
                    customerResp.setDateOfBirth(paymentReceived.getCustomer().getDateOfBirth());
                }
                if (paymentReceived.getCustomer().getSsn() != null) {
                    customerResp.setSsn(paymentReceived.getCustomer().getSsn());
                }
                if (paymentReceived.getCustomer().getLocale() != null) {
                    customerResp.setLocale(paymentReceived.getCustomer().getLocale());
                }
                if (paymentReceived.getCustomer().getEmail() != null) {
                    customerResp.setEmail(paymentReceived.getCustomer().getEmail());
                }
                if (paymentReceived.getCustomer().getHomePhone() != null) {
                    customerResp.setHomePhone(paymentReceived.getCustomer().getHomePhone());
                }
                if (paymentReceived.getCustomer().getWorkPhone() != null) {
                    customerResp.setWorkPhone(paymentReceived.getCustomer().getWorkPhone());
                }
                if (paymentReceived.getCustomer().getMobilePhone() != null) {
                    customerResp.setMobilePhone(paymentReceived.getCustomer().getMobilePhone());
                }
                if (paymentReceived.getCustomer().getId() != null) {
                    customerResp.setId(paymentReceived.getCustomer().getId());
                }
                if (paymentReceived.getCustomer().getUrl() != null) {
                    customerResp.setUrl(paymentReceived.getCustomer().getUrl());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getCustomer().getStatus())) {
                    customerResp.setStatus(CustomerStatus.valueOf(paymentReceived.getCustomer().getStatus().toUpperCase()));
                }
                customerResp.setCustomFields(paymentReceived.getCustomer().getCustomFields());
                if (paymentReceived.getCustomer().getAddress() != null) {
                    // Uses the imported Address type, which is the same class as the fully
                    // qualified one used for the other two addresses.
                    Address customerAccAddress = new Address();
                    customerAccAddress.setAddressLine1(paymentReceived.getCustomer().getAddress().getAddressLine1());
                    customerAccAddress.setAddressLine2(paymentReceived.getCustomer().getAddress().getAddressLine2());
                    customerAccAddress.setAddressCity(paymentReceived.getCustomer().getAddress().getAddressCity());
                    customerAccAddress.setAddressCountry(paymentReceived.getCustomer().getAddress().getAddressCountry());
                    customerAccAddress.setAddressState(paymentReceived.getCustomer().getAddress().getAddressState());
                    customerAccAddress.setAddressZip1(paymentReceived.getCustomer().getAddress().getAddressZip1());
                    customerAccAddress.setAddressZip2(paymentReceived.getCustomer().getAddress().getAddressZip2());
                    customerResp.setAddress(customerAccAddress);
                }
                paymentResponse.setCustomer(customerResp);
                // Payment setup specific
                if (paymentReceived.getNextPaymentDate() != null) {
                    paymentResponse.setNextPaymentDate(paymentReceived.getNextPaymentDate());
                }
                if (paymentReceived.getPaymentSetupReference() != null) {
                    paymentResponse.setPaymentSetupReference(paymentReceived.getPaymentSetupReference());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getPaymentSetupScheduleType())) {
                    paymentResponse.setPaymentSetupScheduleType(PaymentSetupScheduleType.valueOf(paymentReceived.getPaymentSetupScheduleType().toUpperCase()));
                }

                // A PaymentSchedule is always created and attached, and getPaymentSchedule() is
                // read without a null check.
                PaymentSchedule paymentSchedule = new PaymentSchedule();
                if (paymentReceived.getPaymentSchedule().getPaymentEndDate() != null) {
                    paymentSchedule.setPaymentEndDate(paymentReceived.getPaymentSchedule().getPaymentEndDate());
                }
                if (paymentReceived.getPaymentSchedule().getPaymentLimitAmount() != null) {
                    paymentSchedule.setPaymentLimitAmount(paymentReceived.getPaymentSchedule().getPaymentLimitAmount());
                }
                if (paymentReceived.getPaymentSchedule().getPaymentStartDate() != null) {
                    paymentSchedule.setPaymentStartDate(paymentReceived.getPaymentSchedule().getPaymentStartDate());
                }
                if (paymentReceived.getPaymentSchedule().getPaymentRecurringCount() != null) {
                    paymentSchedule.setPaymentRecurringCount(paymentReceived.getPaymentSchedule().getPaymentRecurringCount());
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getPaymentSchedule().getPaymentAmountType())) {
                    paymentSchedule.setPaymentAmountType(PaymentAmountType.valueOf(paymentReceived.getPaymentSchedule().getPaymentAmountType().toUpperCase()));
                }
                if (!ValidationUtils.isEmpty(paymentReceived.getPaymentSchedule().getPaymentRecurringType())) {
                    paymentSchedule.setPaymentRecurringType(RecurringType.valueOf(paymentReceived.getPaymentSchedule().getPaymentRecurringType().toUpperCase()));
                }
                // Payment Plan Id
                if (paymentReceived.getPaymentSchedule().getPymntPlanId() != null) {
                    // The response's plan id and defer days arrive under abbreviated names and are
                    // stored on the setters named setPaymentPlanId and setPaymentDeferDays.
                    paymentSchedule.setPaymentPlanId(paymentReceived.getPaymentSchedule().getPymntPlanId());
                }
                // Pymnt Defer days
                if (paymentReceived.getPaymentSchedule().getPymntDeferDays() != null) {
                    paymentSchedule.setPaymentDeferDays(paymentReceived.getPaymentSchedule().getPymntDeferDays());
                }
                paymentResponse.setPaymentSchedule(paymentSchedule);
                if (paymentReceived.getPaymentNetworkResponse() != null) {
                    // Conversion of the network response is delegated to PaymentUtil and happens
                    // only when the response includes one.
                    paymentResponse.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(paymentReceived.getPaymentNetworkResponse()));
                }
                if (paymentReceived.getUrl() != null) {
                    paymentResponse.setUrl(paymentReceived.getUrl());
                }
                if (paymentReceived.getId() != null) {
                    paymentResponse.setId(paymentReceived.getId());
                }
                if (paymentReceived.getPaymentSetupEntryDate() != null) {
                    paymentResponse.setPaymentSetupEntryDate(paymentReceived.getPaymentSetupEntryDate());
                }
                // Items keep the order in which the server returned them.
                list.add(paymentResponse);
            }
            retrievePayments.setList(list);
            if (paymentsResponse.getFromIndex() != null) {
                // The server's numeric from/to indices are stored as strings on the result.
                retrievePayments.setFromIndex(paymentsResponse.getFromIndex().toString());
            }
            if (paymentsResponse.getToIndex() != null) {
                retrievePayments.setToIndex(paymentsResponse.getToIndex().toString());
            }
            // The more-results flag is copied with no null check, unlike the neighbouring paging
            // fields.
            retrievePayments.setHasMoreResults(paymentsResponse.getHasMoreResults());
            if (paymentsResponse.getTotalResultsCount() != null) {
                retrievePayments.setTotalResultsCount(paymentsResponse.getTotalResultsCount());
            }
            if (paymentsResponse.getUrl() != null) {
                retrievePayments.setUrl(paymentsResponse.getUrl());
                // The query id is whatever follows the last '=' in the URL. For
                // ".../payment-setups?queryId=abc123" this gives "abc123". With no '=' at all,
                // lastIndexOf returns -1, the start index becomes 0, and the whole URL becomes the
                // query id.
                retrievePayments.setQueryId(paymentsResponse.getUrl().substring(paymentsResponse.getUrl().lastIndexOf('=') + 1));
            }
            // The list and paging wrapper is attached to the outer result before the echoed
            // request data is added.
            finalPaymentSetup.setRetrievePaymentSetup(retrievePayments);

            // QueryParams
            QueryParamData queryParam = new QueryParamData();
            // Query parameters are copied from the request, not from the response, so the caller
            // sees the filters it sent. The query id is not copied here; the result's query id
            // comes from the response URL above.
            queryParam.setIdCustomer(paymentSetup.getQueryParamData().getIdCustomer());
            queryParam.setIdCustomerAccount(paymentSetup.getQueryParamData().getIdCustomerAccount());
            queryParam.setIdFundingAccount(paymentSetup.getQueryParamData().getIdFundingAccount());
            queryParam.setConfirmationNumber(paymentSetup.getQueryParamData().getConfirmationNumber());
            // Payment status and payment schedule type are echoed back, even though the API call
            // sent only the payment setup status and payment setup schedule type.
            queryParam.setPaymentStatus(paymentSetup.getQueryParamData().getPaymentStatus());
            queryParam.setPaymentScheduleType(paymentSetup.getQueryParamData().getPaymentScheduleType());
            queryParam.setPaymentSetupStatus(paymentSetup.getQueryParamData().getPaymentSetupStatus());
            queryParam.setPaymentSetupScheduleType(paymentSetup.getQueryParamData().getPaymentSetupScheduleType());
            queryParam.setFromDate(paymentSetup.getQueryParamData().getFromDate());
            queryParam.setToDate(paymentSetup.getQueryParamData().getToDate());
            queryParam.setPageSize(paymentSetup.getQueryParamData().getPageSize());
            queryParam.setFromIndex(paymentSetup.getQueryParamData().getFromIndex());
            queryParam.setToIndex(paymentSetup.getQueryParamData().getToIndex());
            finalPaymentSetup.setQueryParamData(queryParam);

            // AuthContext
            AuthContext auth = new AuthContext();
            // Only the signature key, client key and URL are carried over. getAuthContext() is
            // dereferenced directly, so the request must carry an auth context on this path.
            auth.setClientSignatureKey(paymentSetup.getAuthContext().getClientSignatureKey());
            auth.setClientKey(paymentSetup.getAuthContext().getClientKey());
            auth.setUrl(paymentSetup.getAuthContext().getUrl());
            finalPaymentSetup.setAuthContext(auth);
            // Invocation Context
            InvocationContext invocContext = ResponsePopulator.populateHeaderData(finalPaymentSetup.getInvocationContext(), paymentsResponse.getHeaders());
            // ResponsePopulator merges the response headers into whatever invocation context the
            // new PaymentSetup holds after construction. None of the request's invocation context
            // is carried over.
            finalPaymentSetup.setInvocationContext(invocContext);
            return finalPaymentSetup;
        } else {
            // For response type 3, the result holds an empty list and header data only. There is
            // no paging data and no echoed query parameters or auth context, and the response is
            // never cast to a list type.
            PaymentSetup paymentSetupResponse = new PaymentSetup();
            com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetups retrievePaymentSetup = new com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetups();
            List<PaymentSetup> list = new ArrayList<PaymentSetup>();
            // The list is set explicitly even though it is empty, so callers get an empty list
            // rather than null.
            retrievePaymentSetup.setList(list);
            paymentSetupResponse.setRetrievePaymentSetup(retrievePaymentSetup);
            // Invocation Context
            InvocationContext invocContext = ResponsePopulator.populateHeaderData(paymentSetupResponse.getInvocationContext(), baseResponse.getHeaders());
            // Headers come straight from the base response here, since no list response was cast
            // in this branch.
            paymentSetupResponse.setInvocationContext(invocContext);
            return paymentSetupResponse;
        }
    }

    /**
     * Public so the check can run on its own. It casts to PaymentSetup, so passing any other
     * BaseRequest subtype throws ClassCastException. A null result or an empty error list both
     * count as valid; only a non-empty list throws.
     */
    public void validateQueryparam(BaseRequest baseRequest) throws MalformedInputException {
        PaymentSetup paymentSetup = (PaymentSetup) baseRequest;
        ErrorResponse errorResponse = FormValidator.validatePaymentSetupQueryParamData(paymentSetup);
        if (errorResponse != null && errorResponse.getErrors().size() > 0) {
            throw new MalformedInputException(errorResponse);
        }
    }

    /**
     * Follows the same rule as the query check: throw MalformedInputException only when the
     * validator returns at least one error, and accept null as a pass.
     */
    private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
        ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
        if (errorResponse != null && errorResponse.getErrors().size() > 0) {
            throw new MalformedInputException(errorResponse);
        }
    }

    /**
     * Builds a field validation error
     *
     * @param fieldName    - Name of the field
     * @param appErrorcode - Application specific error code
     * @return Error object with the error details
     */
    public com.velmelix.paymentsapi.client.error.Error getErrorCodes(String fieldName, String appErrorcode) {
        // Only the field name and application code vary between calls. The code "error_field" and
        // the explanatory message are fixed, so errors built here look alike apart from those two
        // values.
        com.velmelix.paymentsapi.client.error.Error errors = new com.velmelix.paymentsapi.client.error.Error();
        errors.setAppErrorCode(appErrorcode);
        errors.setCode("error_field");
        errors.setMessage("The error returned if a mandatory field is missing value or if the value is invalid. This is accompanied by the field that caused the error.");
        errors.setField(fieldName);

        return errors;
    }
}
