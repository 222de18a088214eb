/*
 * Fetches a filtered, paged list of payments from the remote payments API and maps the reply into
 * client-side Payment objects. retrievePayment checks the query filters and then the invocation
 * context. If either check reports errors, it throws MalformedInputException before any remote
 * call. retrievePaymentCall then sends the context values and filters through the API from
 * getPaymentApi, and turns the HTTP status into either a mapped result or one of the client
 * exceptions. populatePaymentObject copies each wire PaymentResponse into a new Payment and
 * collects them, with paging data, in a Payments container on one result Payment. That result also
 * echoes the request's filters and auth context and carries the response headers.
 */
package com.velmelix.paymentsapi.client.payments.model;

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
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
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
import com.velmelix.paymentsapi.client.enums.PaymentScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentStatus;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited getPaymentApi to obtain the remote payments API for a request and on
 * getErrorTechDiffResponse for the generic error used on unexpected outcomes.
 */
public class PaymentRetriever extends APIFactory  {

	/**
	 * Entry point; the request Payment must carry an invocation context and query parameters. The
	 * result is a new Payment, not the argument, and its payments sit in its retrievePayments
	 * container.
	 */
	public Payment retrievePayment(Payment payment) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException{
		// Filters are checked before the context; each check throws on its first non-empty error
		// list, so a request bad in both only reports the filter errors.
		validateQueryparam(payment);
		validateInvocationContextData(payment);

		return retrievePaymentCall(payment);
	}

	/**
	 * Makes the remote call and maps the outcome. Statuses 200 and 201 give a mapped Payment;
	 * every other status, and any ApiException from the call, ends in an exception, so a returned
	 * value always comes from populatePaymentObject.
	 */
	private Payment retrievePaymentCall(Payment payment) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException{

		Payment paymentResponse = null;
		BaseResponse baseResponse = null;

		// Attributes stay null when the request has no invocation context and are then passed to
		// the API as null.
		Attributes attributes = null;
		if (payment.getInvocationContext() != null) {
			attributes = payment.getInvocationContext().getAttributes();
		}

		try {
			// A fresh timestamp is produced on each call, so two calls with the same request never
			// send the same timestamp value. Channel, client key, product, requestor and requestor
			// type come from the context; the rest are the caller's filters.
			baseResponse = getPaymentApi(payment).retrievePayments(payment.getInvocationContext().getChannel(),
                    payment.getInvocationContext().getClientKey(),
                    payment.getInvocationContext().getProduct().value(),
                    CommonUtil.getTimestamp().toString(),
                    payment.getInvocationContext().getIdempotentRequestKey(),
                    payment.getInvocationContext().getRequestor(),
                    payment.getInvocationContext().getRequestorType().value(),
					payment.getQueryParamData().getIdCustomer(),
					payment.getQueryParamData().getIdFundingAccount(),
					payment.getQueryParamData().getIdCustomerAccount(),
					payment.getQueryParamData().getConfirmationNumber(),
					payment.getQueryParamData().getPaymentStatus(),
					payment.getQueryParamData().getPaymentScheduleType(),
					payment.getQueryParamData().getTxnPymntSchldType(),
					payment.getQueryParamData().getFromDate(),
					payment.getQueryParamData().getToDate(),
					payment.getQueryParamData().getPageSize(),
					payment.getQueryParamData().getFromIndex(),
					payment.getQueryParamData().getToIndex(),
					payment.getQueryParamData().getQueryId(),
					attributes);
			// Both 200 and 201 count as success here.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				paymentResponse = populatePaymentObject(baseResponse,payment);
			} else if (baseResponse.getHttpStatusCode() == 401
					|| baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405
					|| baseResponse.getHttpStatusCode() == 404) {
				// These error statuses are cast to ErrorsResponse, and only the message of the
				// first listed error is carried into the AuthenticationException.
				ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 422) {
                ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
				// For 422 the full error list is converted, and the header response codes and text
				// are added so the caller can see the server's own codes.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
                // A 500 keeps the server's converted error details, unlike other unexpected
                // statuses, which fall back to the generic error.
                ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any status not handled above, for example 302, is reported as the generic
				// technical-difficulty error.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// Transport or client-side failures raised as ApiException are reported with the same
			// generic error as an unknown status.
			throw new ProcessingException(getErrorTechDiffResponse());
		}

		return paymentResponse;
	}

	/**
	 * Builds the result from a successful response. Any response type other than 3 must be a
	 * PaymentsResponse, because the else branch casts to it. The original request supplies the
	 * echoed filters and auth context.
	 */
	private Payment populatePaymentObject(BaseResponse baseResponse, Payment payment){


			// Response type 3 carries no payment list; return an empty result with headers only
			if(baseResponse.getResponseType()==3) {
				Payment paymentResponse = new Payment();
				com.velmelix.paymentsapi.client.payments.model.Payments retrievePayments = new com.velmelix.paymentsapi.client.payments.model.Payments();
				List<Payment> list = new ArrayList<Payment>();
				retrievePayments.setList(list);
				paymentResponse.setRetrievePayments(retrievePayments);

				// Header data from the response fills the invocation context of the new, empty
				// result, so callers still receive response headers when no payments are listed.
				InvocationContext invocContext = ResponsePopulator.populateHeaderData(paymentResponse.getInvocationContext(), baseResponse.getHeaders());
				paymentResponse.setInvocationContext(invocContext);

				return paymentResponse;	
			}else{

				PaymentsResponse responseRetrieve = (PaymentsResponse) baseResponse;

				List<Payment> paymentList = new ArrayList<Payment>();

			// This single Payment is the container returned to the caller; the payments themselves
			// are built separately and placed in its Payments list.
			Payment responsePayment = new Payment();

			//PaymentResponse
			for(int i = 0;i < responseRetrieve.getList().size(); i++){
				PaymentResponse paymentObj = responseRetrieve.getList().get(i);
				Payment responsePaymt = new Payment();
				if(paymentObj.getId() != null)
				responsePaymt.setId(paymentObj.getId());
				if(paymentObj.getUrl() != null)
				responsePaymt.setUrl(paymentObj.getUrl());
				if(paymentObj.getAmount() != null)
				responsePaymt.setAmount(paymentObj.getAmount());
				if(paymentObj.getCurrencyCode3d() != null)
				responsePaymt.setCurrencyCode3d(paymentObj.getCurrencyCode3d());
				if(paymentObj.getPaymentDate() != null)
				responsePaymt.setPaymentDate(paymentObj.getPaymentDate());

				//Fee
				if(paymentObj.getFee() != null){
					// When a fee is present, its id, url and amount are copied even if null; only
					// the fee type is guarded.
					Fee fee = new Fee();
					fee.setId(paymentObj.getFee().getId());
					fee.setUrl(paymentObj.getFee().getUrl());
					fee.setFee_amount(paymentObj.getFee().getFee_amount());
					// Enum fields arrive as strings, are upper-cased, and are resolved with
					// valueOf. A value of "pending" is looked up under the name PENDING, and a
					// non-empty string with no matching constant throws IllegalArgumentException
					// from valueOf, which aborts the whole mapping.
					if(!ValidationUtils.isEmpty(paymentObj.getFee().getFee_type()))
					fee.setFee_type(FeeType.valueOf(paymentObj.getFee().getFee_type().toUpperCase()));

					responsePaymt.setFee(fee);
				}

				if(paymentObj.getPaymentReference() != null)
				responsePaymt.setpaymentReference(paymentObj.getPaymentReference());
				// Empty status strings are skipped through ValidationUtils.isEmpty rather than a
				// plain null check, so blank values leave the status unset instead of reaching
				// valueOf.
				if(!ValidationUtils.isEmpty(paymentObj.getStatus()))
				responsePaymt.setStatus(PaymentStatus.valueOf(paymentObj.getStatus().toUpperCase()));
				if(paymentObj.getConfirmationNumber() != null)
				responsePaymt.setConfirmationNo(paymentObj.getConfirmationNumber());
				if(!ValidationUtils.isEmpty(paymentObj.getPaymentAmountType()))
				responsePaymt.setPaymentAmountType(PaymentAmountType.valueOf(paymentObj.getPaymentAmountType().toUpperCase()));
				if(paymentObj.getPaymentRequestDate() != null)
				responsePaymt.setPaymentRequestDate(paymentObj.getPaymentRequestDate());
				if(paymentObj.getExpectedPaymentSettlementDate() != null)
				responsePaymt.setExpectedPaymentSettlementDate(paymentObj.getExpectedPaymentSettlementDate());
				if(!ValidationUtils.isEmpty(paymentObj.getPaymentMethod()))
				responsePaymt.setPaymentMethod(PaymentMethod.valueOf(paymentObj.getPaymentMethod().toUpperCase()));
				if(!ValidationUtils.isEmpty(paymentObj.getPaymentScheduleType()))
				responsePaymt.setPaymentScheduleType(PaymentScheduleType.valueOf(paymentObj.getPaymentScheduleType().toUpperCase()));
				// Custom fields are copied as they are, null included.
				responsePaymt.setCustom_fields(paymentObj.getCustomFields());
				if(paymentObj.getPaymentEntryDate() != null)
				responsePaymt.setPaymentEntryDate(paymentObj.getPaymentEntryDate());
				if(paymentObj.getPaymentReturnDate() != null)
				responsePaymt.setPaymentReturnDate(paymentObj.getPaymentReturnDate());
				if(paymentObj.getReturnCode() != null)
				responsePaymt.setReturnCode(paymentObj.getReturnCode());

				//Customer
				Customer customerRes = new Customer();
				// The customer block is dereferenced without a null check, so each listed payment
				// must carry a customer object.
				if(paymentObj.getCustomer().getCustomerReference() != null)
				customerRes.setCustomerReference(paymentObj.getCustomer().getCustomerReference());
				if(paymentObj.getCustomer().getFirstName() != null)
				customerRes.setFirstName(paymentObj.getCustomer().getFirstName());
				if(paymentObj.getCustomer().getMiddleName() != null)
				customerRes.setMiddleName(paymentObj.getCustomer().getMiddleName());
				if(paymentObj.getCustomer().getLastName() != null)
				customerRes.setLastName(paymentObj.getCustomer().getLastName());
				if(paymentObj.getCustomer().getDateOfBirth() != null)
				customerRes.setDateOfBirth(paymentObj.getCustomer().getDateOfBirth());
				if(paymentObj.getCustomer().getSsn() != null)
				customerRes.setSsn(paymentObj.getCustomer().getSsn());
				if(paymentObj.getCustomer().getLocale() != null)
				customerRes.setLocale(paymentObj.getCustomer().getLocale());
				if(paymentObj.getCustomer().getEmail() != null)
				customerRes.setEmail(paymentObj.getCustomer().getEmail());
				if(paymentObj.getCustomer().getHomePhone() != null)
				customerRes.setHomePhone(paymentObj.getCustomer().getHomePhone());
				if(paymentObj.getCustomer().getWorkPhone() != null)
				customerRes.setWorkPhone(paymentObj.getCustomer().getWorkPhone());
				if(paymentObj.getCustomer().getMobilePhone() != null)
				customerRes.setMobilePhone(paymentObj.getCustomer().getMobilePhone());
				if(paymentObj.getCustomer().getUrl() != null)
				customerRes.setUrl(paymentObj.getCustomer().getUrl());
				if(paymentObj.getCustomer().getId() != null)
				customerRes.setId(paymentObj.getCustomer().getId());
				if(!ValidationUtils.isEmpty(paymentObj.getCustomer().getStatus()))
				customerRes.setStatus(CustomerStatus.valueOf(paymentObj.getCustomer().getStatus().toUpperCase()));
				// Customer custom fields are copied without a guard, like the payment-level ones.
				customerRes.setCustomFields(paymentObj.getCustomer().getCustomFields());

				//CustomerAddress
				if(paymentObj.getCustomer().getAddress() != null){
					// Once an address object is present, all seven address fields are copied as
					// they are, including nulls. The same pattern repeats for the funding-account
					// and customer-account addresses below.
					Address address = new Address();
					address.setAddressCity(paymentObj.getCustomer().getAddress().getAddressCity());
					address.setAddressCountry(paymentObj.getCustomer().getAddress().getAddressCountry());
					address.setAddressLine1(paymentObj.getCustomer().getAddress().getAddressLine1());
					address.setAddressLine2(paymentObj.getCustomer().getAddress().getAddressLine2());
					address.setAddressState(paymentObj.getCustomer().getAddress().getAddressState());
					address.setAddressZip1(paymentObj.getCustomer().getAddress().getAddressZip1());
					address.setAddressZip2(paymentObj.getCustomer().getAddress().getAddressZip2());
					customerRes.setAddress(address);
				}
				responsePaymt.setCustomer(customerRes);

				//FundingAccount
				FundingAccount paymentFundAcct = new FundingAccount();
				// The funding account is also read without a null check, so each item must include
				// one. Strings are copied when non-null, and the holder type, subtype, type and
				// ACH flag go through the upper-case-then-valueOf conversion.
				if(paymentObj.getFundingAccount().getAbaRoutingNumber() != null)
				paymentFundAcct.setAbaRoutingNumber(paymentObj.getFundingAccount().getAbaRoutingNumber());
				if(paymentObj.getFundingAccount().getAccountHolderName() != null)
				paymentFundAcct.setAccountHolderName(paymentObj.getFundingAccount().getAccountHolderName());
				if(!ValidationUtils.isEmpty(paymentObj.getFundingAccount().getAccountHolderType()))
				paymentFundAcct.setAccountHolderType(FundingAccountHolderType.valueOf(paymentObj.getFundingAccount().getAccountHolderType().toUpperCase()));
				if(paymentObj.getFundingAccount().getAccountNumber() != null)
				paymentFundAcct.setAccountNumber(paymentObj.getFundingAccount().getAccountNumber());
				if(!ValidationUtils.isEmpty(paymentObj.getFundingAccount().getAccountSubtype()))
				paymentFundAcct.setAccountSubtype(FundingAccountSubtype.valueOf(paymentObj.getFundingAccount().getAccountSubtype().toUpperCase()));
				if(!ValidationUtils.isEmpty(paymentObj.getFundingAccount().getAccountType()))
				paymentFundAcct.setAccountType(FundingAccountType.valueOf(paymentObj.getFundingAccount().getAccountType().toUpperCase()));
				if(!ValidationUtils.isEmpty(paymentObj.getFundingAccount().getAchEligibleFlag()))
				paymentFundAcct.setAchEligibleFlag(ACHEligibleFlag.valueOf(paymentObj.getFundingAccount().getAchEligibleFlag().toUpperCase()));

				//FundingAddress
				if(paymentObj.getFundingAccount().getAddress() != null){
					Address address = new Address();
					address.setAddressCity(paymentObj.getFundingAccount().getAddress().getAddressCity());
					address.setAddressCountry(paymentObj.getFundingAccount().getAddress().getAddressCountry());
					address.setAddressLine1(paymentObj.getFundingAccount().getAddress().getAddressLine1());
					address.setAddressLine2(paymentObj.getFundingAccount().getAddress().getAddressLine2());
					address.setAddressState(paymentObj.getFundingAccount().getAddress().getAddressState());
					address.setAddressZip1(paymentObj.getFundingAccount().getAddress().getAddressZip1());
					address.setAddressZip2(paymentObj.getFundingAccount().getAddress().getAddressZip2());
					paymentFundAcct.setAddress(address);
				}

				if(!ValidationUtils.isEmpty(paymentObj.getFundingAccount().getAtmEligibleFlag()))
				paymentFundAcct.setAtmEligibleFlag(ATMEligibleFlag.valueOf(paymentObj.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
				if(paymentObj.getFundingAccount().getCurrencyCode3d() != null)
				paymentFundAcct.setCurrencyCode3d(paymentObj.getFundingAccount().getCurrencyCode3d());
				if(paymentObj.getFundingAccount().getExpiryDate() != null)
				paymentFundAcct.setExpiryDate(paymentObj.getFundingAccount().getExpiryDate());
				if(paymentObj.getFundingAccount().getId() != null)
				paymentFundAcct.setId(paymentObj.getFundingAccount().getId());
				if(paymentObj.getFundingAccount().getIssuerName() != null)
				paymentFundAcct.setIssuerName(paymentObj.getFundingAccount().getIssuerName());
				if(paymentObj.getFundingAccount().getNickname() != null)
				paymentFundAcct.setNickname(paymentObj.getFundingAccount().getNickname());
				if(!ValidationUtils.isEmpty(paymentObj.getFundingAccount().getStatus()))
				paymentFundAcct.setStatus(FundingAccountStatus.valueOf(paymentObj.getFundingAccount().getStatus().toUpperCase()));
				if(paymentObj.getFundingAccount().getUrl() != null)
				paymentFundAcct.setUrl(paymentObj.getFundingAccount().getUrl());
				// Funding-account custom fields are copied even if null before the account is
				// attached to the payment.
				paymentFundAcct.setCustomFields(paymentObj.getFundingAccount().getCustomFields());
				responsePaymt.setFundingAccount(paymentFundAcct);

				//CustomerAccount
				CustomerAccount paymentCustomerAcct = new CustomerAccount();
				// The customer account must likewise be present. Its values are copied under the
				// same non-null rule, with the status converted to CustomerAccountStatus.
				if(paymentObj.getCustomerAccount().getAccountHolderName() != null)
				paymentCustomerAcct.setAccountHolderName(paymentObj.getCustomerAccount().getAccountHolderName());
				if(paymentObj.getCustomerAccount().getCustomerAccountReference() != null)
				paymentCustomerAcct.setCustomerAccountReference(paymentObj.getCustomerAccount().getCustomerAccountReference());
				if(paymentObj.getCustomerAccount().getAccountNumber() != null)
				paymentCustomerAcct.setAccountNumber(paymentObj.getCustomerAccount().getAccountNumber());
				if(paymentObj.getCustomerAccount().getAddress() != null){
					Address fundaddress = new Address();
					fundaddress.setAddressCity(paymentObj.getCustomerAccount().getAddress().getAddressCity());
					fundaddress.setAddressCountry(paymentObj.getCustomerAccount().getAddress().getAddressCountry());
					fundaddress.setAddressLine1(paymentObj.getCustomerAccount().getAddress().getAddressLine1());
					fundaddress.setAddressLine2(paymentObj.getCustomerAccount().getAddress().getAddressLine2());
					fundaddress.setAddressState(paymentObj.getCustomerAccount().getAddress().getAddressState());
					fundaddress.setAddressZip1(paymentObj.getCustomerAccount().getAddress().getAddressZip1());
					fundaddress.setAddressZip2(paymentObj.getCustomerAccount().getAddress().getAddressZip2());
					paymentCustomerAcct.setAddress(fundaddress);
				}
				if(paymentObj.getCustomerAccount().getCurrentBalance() != null)
				paymentCustomerAcct.setCurrentBalance(paymentObj.getCustomerAccount().getCurrentBalance());
				if(paymentObj.getCustomerAccount().getCurrentStatementBalance() != null)
				paymentCustomerAcct.setCurrentStatementBalance(paymentObj.getCustomerAccount().getCurrentStatementBalance());
				paymentCustomerAcct.setCustomFields(paymentObj.getCustomerAccount().getCustomFields());
				if(paymentObj.getCustomerAccount().getId() != null)
				paymentCustomerAcct.setId(paymentObj.getCustomerAccount().getId());
				if(paymentObj.getCustomerAccount().getNickname() != null)
				paymentCustomerAcct.setNickname(paymentObj.getCustomerAccount().getNickname());
				if(paymentObj.getCustomerAccount().getPastAmountDue() != null)
				paymentCustomerAcct.setPastAmountDue(paymentObj.getCustomerAccount().getPastAmountDue());
				if(paymentObj.getCustomerAccount().getMinimumPaymentDue() != null)
				paymentCustomerAcct.setMinimumPaymentDue(paymentObj.getCustomerAccount().getMinimumPaymentDue());
				if(paymentObj.getCustomerAccount().getPaymentDueDate() != null)
				paymentCustomerAcct.setPaymentDueDate(paymentObj.getCustomerAccount().getPaymentDueDate());
				// The wire billing date is stored as the statement date on the client
				// CustomerAccount.
				if(paymentObj.getCustomerAccount().getBillingDate() != null)
				paymentCustomerAcct.setStatementDate(paymentObj.getCustomerAccount().getBillingDate());
				if(!ValidationUtils.isEmpty(paymentObj.getCustomerAccount().getStatus()))
				paymentCustomerAcct.setStatus(CustomerAccountStatus.valueOf(paymentObj.getCustomerAccount().getStatus().toUpperCase()));
				if(paymentObj.getCustomerAccount().getUrl() != null)
				paymentCustomerAcct.setUrl(paymentObj.getCustomerAccount().getUrl());
				responsePaymt.setCustomerAccount(paymentCustomerAcct);

				//NetworkPayment

				if(paymentObj.getPaymentNetworkResponse() != null){
					// The network response is only converted when present, and the conversion is
					// left to PaymentUtil.
					responsePaymt.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(paymentObj.getPaymentNetworkResponse()));
				}

				paymentList.add(responsePaymt);
			}

			// Paging values from the response are copied directly, so fromIndex, toIndex,
			// hasMoreResults and totalResultsCount describe the page as the server reported it.
			Payments pay = new Payments();
			pay.setList(paymentList);
			pay.setFromIndex(responseRetrieve.getFromIndex());
			pay.setToIndex(responseRetrieve.getToIndex());
			pay.setHasMoreResults(responseRetrieve.getHasMoreResults());
			pay.setTotalResultsCount(responseRetrieve.getTotalResultsCount());
			if(responseRetrieve.getUrl() != null){
				pay.setUrl(responseRetrieve.getUrl());
				// The query id is the url text after its last '='. For a url ending in
				// "?queryId=abc7", lastIndexOf finds the '=' before "abc7" and the substring is
				// "abc7". With no '=', lastIndexOf gives -1, so the substring starts at 0 and the
				// whole url becomes the query id.
				pay.setQueryId(responseRetrieve.getUrl().substring(responseRetrieve.getUrl().lastIndexOf('=') + 1));
			}
			responsePayment.setRetrievePayments(pay);

			// Eleven of the request's filters are echoed on the result. The txn schedule type and
			// query id are not copied into this object.
			QueryParamData queryParam = new QueryParamData();
			queryParam.setIdCustomer(payment.getQueryParamData().getIdCustomer());
			queryParam.setIdCustomerAccount(payment.getQueryParamData().getIdCustomerAccount());
			queryParam.setIdFundingAccount(payment.getQueryParamData().getIdFundingAccount());
			queryParam.setConfirmationNumber(payment.getQueryParamData().getConfirmationNumber());
			queryParam.setPaymentStatus(payment.getQueryParamData().getPaymentStatus());
			queryParam.setPaymentScheduleType(payment.getQueryParamData().getPaymentScheduleType());
			queryParam.setFromDate(payment.getQueryParamData().getFromDate());
			queryParam.setToDate(payment.getQueryParamData().getToDate());
			queryParam.setPageSize(payment.getQueryParamData().getPageSize());
			queryParam.setFromIndex(payment.getQueryParamData().getFromIndex());
			queryParam.setToIndex(payment.getQueryParamData().getToIndex());
			responsePayment.setQueryParamData(queryParam);

			// The request must carry an auth context, since its signature key, client key and url
			// are read without a null check and copied into a new AuthContext on the result.
			AuthContext auth = new AuthContext();
			auth.setClientSignatureKey(payment.getAuthContext().getClientSignatureKey());
			auth.setClientKey(payment.getAuthContext().getClientKey());
			auth.setUrl(payment.getAuthContext().getUrl());
			responsePayment.setAuthContext(auth);

			// Response headers go into the result's invocation context last, after the payments,
			// filters and auth context are in place.
			InvocationContext invocContext = ResponsePopulator.populateHeaderData(responsePayment.getInvocationContext(), responseRetrieve.getHeaders());
			responsePayment.setInvocationContext(invocContext);

			return responsePayment;
		}
	}


	/**
	 * The request must be a Payment, or the cast throws ClassCastException. A null error response
	 * or one with an empty error list means the filters passed.
	 */
	public void validateQueryparam(BaseRequest baseRequest) throws MalformedInputException{

		Payment payment = (Payment) baseRequest;
		ErrorResponse errorResponse = null;
		errorResponse = FormValidator.validatePaymentQueryParamData(payment);

		// All collected filter errors are raised together in one MalformedInputException rather
		// than one at a time.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);

		}
	}

	/**
	 * Checks the context values needed by the remote call; like the filter check, it throws only
	 * when the validator returns at least one error.
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException{
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}


	/**
	 * Builds one field-level error for the named field with the caller's application error code.
	 */
	public com.velmelix.paymentsapi.client.error.Error getErrorCodes(String fieldName, String appErrorCode){

		com.velmelix.paymentsapi.client.error.Error errors = new com.velmelix.paymentsapi.client.error.Error();
		errors.setAppErrorCode(appErrorCode);

		// The code and message are the same fixed values for every field; only the field name and
		// application error code vary.
		errors.setCode("error_field");
		errors.setMessage("The error returned if a mandatory field is missing value or if the value is invalid. This is accompanied by the field that caused the error.");
		errors.setField(fieldName);

		return errors;

	}

}
