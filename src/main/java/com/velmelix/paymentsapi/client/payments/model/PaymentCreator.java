/*
 * Creates a payment for a customer through the remote payments API and returns the server's view
 * of it as a new Payment. createPayment runs two validation passes first: the form and
 * path-parameter check in validate, then the invocation-context check. Each pass throws
 * MalformedInputException if it collects any error, so nothing is sent for a rejected request.
 * createPaymentCall then builds the wire body with populateBody and sends it with header values
 * read from the invocation context. It turns the HTTP status into either a Payment built by
 * populatePaymentObject or one of the client exceptions.
 */
package com.velmelix.paymentsapi.client.payments.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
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
import com.velmelix.paymentsapi.client.swagger.model.CreatePaymentRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.FeeRequest;
import com.velmelix.paymentsapi.client.swagger.model.FundingAccountMinimalRequest;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

/**
 * The payment API client, the invalid-response status check and the generic technical-difficulty
 * error used below are not defined in this class, so they come from the APIFactory hierarchy.
 */
public class PaymentCreator extends APIFactory{
	
    
	/**
	 * The order matters: the form check and the context check both run before any network call.
	 * createPaymentCall reads the invocation context, its product and its requestor type without
	 * null checks, so it depends on the request having passed both checks.
	 */
	public Payment createPayment(Payment paymentRequest)throws AuthenticationException,MalformedInputException,
	InvalidRequestException,ProcessingException{
		// Throws on the first validation pass that finds errors, so context errors are reported
		// only once the form data is clean.
		validate(paymentRequest);
		validateInvocationContextData(paymentRequest);
		return createPaymentCall(paymentRequest);
	}
	
	/**
	 * Sends the create request and converts the outcome. Callers see a Payment only for status 200
	 * or 201. Every other outcome, including transport failures, leaves as
	 * AuthenticationException, InvalidRequestException or ProcessingException.
	 */
	private Payment createPaymentCall(Payment paymentRequest)
	throws AuthenticationException,MalformedInputException,
	InvalidRequestException,ProcessingException{
		
		Payment paymentResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		
		// The attributes are the only context value guarded here. They stay null when there is no
		// context and are passed through unchanged as the last argument.
		if(paymentRequest.getInvocationContext() !=null){
			
			attributes=paymentRequest.getInvocationContext().getAttributes();
		}
		
		try{
			// Arguments are positional: body, channel, client key, product wire value, a timestamp
			// taken fresh on each call, idempotency key, requestor, requestor type wire value,
			// customer id from the path parameters, then attributes. Reordering them would
			// silently send values in the wrong headers.
			baseResponse = getPaymentApi(paymentRequest).createPayment(populateBody(paymentRequest),
					paymentRequest.getInvocationContext().getChannel(),
					paymentRequest.getInvocationContext().getClientKey(),
					paymentRequest.getInvocationContext().getProduct().value(),
					CommonUtil.getTimestamp().toString(),
					paymentRequest.getInvocationContext().getIdempotentRequestKey(),
					paymentRequest.getInvocationContext().getRequestor(),
					paymentRequest.getInvocationContext().getRequestorType().value(),
					paymentRequest.getPathParamData().getIdCustomer(),
					attributes);
			
			
			// Both 200 and 201 are treated as success, so a server that answers an idempotent
			// replay with 200 still yields a populated Payment.
			if(baseResponse.getHttpStatusCode()==201 || baseResponse.getHttpStatusCode()==200 
					){
				paymentResponse = populatePaymentObject(baseResponse,paymentRequest);
			}else if(baseResponse.getHttpStatusCode()==401 || 
					baseResponse.getHttpStatusCode()==403 || 
					baseResponse.getHttpStatusCode()==405 || 
					baseResponse.getHttpStatusCode()==404){

				// The 401, 403, 404 and 405 statuses all become AuthenticationException carrying
				// only the first error's message. This assumes the error body is an ErrorsResponse
				// with at least one entry.
				ErrorsResponse errorsResponse =(ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());

			}else if(isInvalidResponse(baseResponse)){
				// Which statuses count as invalid is decided by the inherited check. This branch
				// keeps the full error list and also copies the header response codes and text,
				// which the 500 branch does not.
				ErrorsResponse errorsResponse =(ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			}else if(baseResponse.getHttpStatusCode()==500){
				// A 500 keeps the server's error details in the ProcessingException but, unlike
				// the invalid-request branch, drops the header response codes and text.
				ErrorsResponse errorsResponse =(ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);				
				throw new ProcessingException(errResp);
			}else{
				// Any status not matched above gets the generic technical-difficulty error instead
				// of the server's body.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		}catch(ApiException apiException){
			// Transport or deserialization failures from the generated client are reported the
			// same way as an unrecognised status, so callers never see ApiException.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
		// Reached only from the success branch, because every other branch throws.
		return paymentResponse;
	}
	
	/**
	 * Builds the minimal create body. Linked resources are sent by id only: customer, customer
	 * account and funding account. Comments and CVV are set only when non-empty. Amount, custom
	 * fields, payment date and reference are copied as they are, even when null.
	 */
	private CreatePaymentRequest populateBody(Payment paymentRequest){
		
		CreatePaymentRequest createPaymentRequest = new CreatePaymentRequest();
		if(!ValidationUtils.isEmpty(paymentRequest.getComments()))
		createPaymentRequest.setComments(paymentRequest.getComments());
		if(!ValidationUtils.isEmpty(paymentRequest.getCardCvvNumber()))
		createPaymentRequest.setCardCvvNumber(paymentRequest.getCardCvvNumber());
		createPaymentRequest.setAmount(paymentRequest.getAmount());
		createPaymentRequest.setCustomFields(paymentRequest.getCustom_fields());
		if(paymentRequest.getFee() != null){
			// Only the fee amount goes on the wire; any id, url or type on the request's fee is
			// not sent.
			FeeRequest fee = new FeeRequest();
			fee.setFee_amount(paymentRequest.getFee().getFee_amount());
			createPaymentRequest.setFee(fee);
		}
		
		// A customer object is always attached. When the request has no customer, it goes out with
		// no id.
		CustomerMinimalRequest customer = new CustomerMinimalRequest();
		if(paymentRequest.getCustomer()!=null)
			customer.setId(paymentRequest.getCustomer().getId());
		createPaymentRequest.setCustomer(customer);
		
		
		CustomerAccountMinimalRequest custAcctReq = new CustomerAccountMinimalRequest();
		// The customer account and funding account are read without null checks, so both must be
		// present on the request.
		custAcctReq.setId(paymentRequest.getCustomerAccount().getId());
		createPaymentRequest.setCustomerAccount(custAcctReq);
		
		
		FundingAccountMinimalRequest fundReq = new FundingAccountMinimalRequest();
		fundReq.setId(paymentRequest.getFundingAccount().getId());
		createPaymentRequest.setFundingAccount(fundReq);
		createPaymentRequest.setPaymentDate(paymentRequest.getPaymentDate()); 
		createPaymentRequest.setPaymentReference(paymentRequest.getpaymentReference());
		// Enums are sent as their wire value from value(), not their constant names.
		if(paymentRequest.getPaymentAmountType()!= null)
			createPaymentRequest.setPaymentAmountType(paymentRequest.getPaymentAmountType().value()); 
		if(paymentRequest.getPaymentRequestDate()!= null)
			createPaymentRequest.setPaymentRequestDate(paymentRequest.getPaymentRequestDate());
		
		
		return createPaymentRequest;
	}

	
	/**
	 * Copies the success response into a fresh Payment. Most scalar fields are set only when
	 * present, so absent values stay at whatever a new Payment holds. The cast assumes every 200
	 * or 201 body is a PaymentResponse.
	 */
	private Payment populatePaymentObject(BaseResponse baseResponse,Payment paymentRequest) {
		PaymentResponse paymentReceived = (PaymentResponse)baseResponse;
		Payment consolidatedPayments = new Payment();
		if(paymentReceived.getId()!=null)
			consolidatedPayments.setId(paymentReceived.getId());
		
		if(paymentReceived.getUrl()!=null)
			consolidatedPayments.setUrl(paymentReceived.getUrl());
		if (paymentReceived.getAmount()!= null)
			consolidatedPayments.setAmount(paymentReceived.getAmount());
		if(paymentReceived.getCurrencyCode3d()!=null)
			consolidatedPayments.setCurrencyCode3d(paymentReceived.getCurrencyCode3d());
		if(paymentReceived.getPaymentDate()!=null)
			consolidatedPayments.setPaymentDate(paymentReceived.getPaymentDate());
		if (paymentReceived.getFee() != null){
			Fee fee = new Fee();
			
			fee.setId(paymentReceived.getFee().getId());
			fee.setUrl(paymentReceived.getFee().getUrl());
			fee.setFee_amount(paymentReceived.getFee().getFee_amount());
			if(!ValidationUtils.isEmpty(paymentReceived.getFee().getFee_type()))
				fee.setFee_type(FeeType.valueOf(paymentReceived.getFee().getFee_type().toUpperCase()));
			consolidatedPayments.setFee(fee);
			
		}
		if(paymentReceived.getPaymentReference()!=null)
			consolidatedPayments.setpaymentReference(paymentReceived.getPaymentReference());
		if (!ValidationUtils.isEmpty(paymentReceived.getStatus()))
			consolidatedPayments.setStatus(PaymentStatus.valueOf(paymentReceived.getStatus().toUpperCase()));
		if(!ValidationUtils.isEmpty(paymentReceived.getPaymentMethod()))
			consolidatedPayments.setPaymentMethod(PaymentMethod.valueOf(paymentReceived.getPaymentMethod().toUpperCase()));
		if(paymentReceived.getConfirmationNumber()!=null)
			consolidatedPayments.setConfirmationNo(paymentReceived.getConfirmationNumber());
		// Custom fields are copied without a null check, so a missing map stays missing rather
		// than becoming empty.
		consolidatedPayments.setCustom_fields(paymentReceived.getCustomFields()); 
		if(!ValidationUtils.isEmpty(paymentReceived.getPaymentAmountType()))
			consolidatedPayments.setPaymentAmountType(PaymentAmountType.valueOf(paymentReceived.getPaymentAmountType().toUpperCase()));
		
		if(paymentReceived.getPaymentRequestDate()!=null)
			consolidatedPayments.setPaymentRequestDate(paymentReceived.getPaymentRequestDate());
		if(paymentReceived.getPaymentEntryDate()!=null)
			consolidatedPayments.setPaymentEntryDate(paymentReceived.getPaymentEntryDate());
		
		if(paymentReceived.getExpectedPaymentSettlementDate()!=null)
			consolidatedPayments.setExpectedPaymentSettlementDate(paymentReceived.getExpectedPaymentSettlementDate());
		if(!ValidationUtils.isEmpty(paymentReceived.getPaymentScheduleType()))
			consolidatedPayments.setPaymentScheduleType(PaymentScheduleType.valueOf(paymentReceived.getPaymentScheduleType().toUpperCase()));
		
		// A Customer is always attached to the result, and so are a FundingAccount and a
		// CustomerAccount below. When the response omits one, callers get an empty object rather
		// than null.
		Customer customerRes = new Customer();

		if (paymentReceived.getCustomer()!=null){
			if(paymentReceived.getCustomer().getCustomerReference()!=null)
				customerRes.setCustomerReference(paymentReceived.getCustomer().getCustomerReference());
			if(paymentReceived.getCustomer().getFirstName()!=null)
				customerRes.setFirstName(paymentReceived.getCustomer().getFirstName());
			if(paymentReceived.getCustomer().getMiddleName()!=null)
				customerRes.setMiddleName(paymentReceived.getCustomer().getMiddleName());
			if(paymentReceived.getCustomer().getLastName()!=null)
				customerRes.setLastName(paymentReceived.getCustomer().getLastName());
			if(paymentReceived.getCustomer().getDateOfBirth()!=null)
				customerRes.setDateOfBirth(paymentReceived.getCustomer().getDateOfBirth());
			if(paymentReceived.getCustomer().getSsn()!=null)
				customerRes.setSsn(paymentReceived.getCustomer().getSsn());
			if(paymentReceived.getCustomer().getLocale()!=null)
				customerRes.setLocale(paymentReceived.getCustomer().getLocale());
			if(paymentReceived.getCustomer().getEmail()!=null)
				customerRes.setEmail(paymentReceived.getCustomer().getEmail());
			if(paymentReceived.getCustomer().getHomePhone()!=null)
				customerRes.setHomePhone(paymentReceived.getCustomer().getHomePhone());
			if(paymentReceived.getCustomer().getWorkPhone()!=null)
				customerRes.setWorkPhone(paymentReceived.getCustomer().getWorkPhone());
			if(paymentReceived.getCustomer().getMobilePhone()!=null)
				customerRes.setMobilePhone(paymentReceived.getCustomer().getMobilePhone());
			if(paymentReceived.getCustomer().getUrl()!=null)
				customerRes.setUrl(paymentReceived.getCustomer().getUrl());
			if(paymentReceived.getCustomer().getId()!=null)
				customerRes.setId(paymentReceived.getCustomer().getId());
			if(!ValidationUtils.isEmpty(paymentReceived.getCustomer().getStatus()))
				customerRes.setStatus(CustomerStatus.valueOf(paymentReceived.getCustomer().getStatus().toUpperCase()));
			// Customer custom fields are copied unconditionally once a customer is present,
			// matching the top-level handling.
			customerRes.setCustomFields(paymentReceived.getCustomer().getCustomFields());
			
			// Address fields are copied one by one into the client Address type without per-field
			// null checks, so absent parts simply stay null.
			if(paymentReceived.getCustomer().getAddress()!=null){
				Address address = new Address();
				address.setAddressCity(paymentReceived.getCustomer().getAddress().getAddressCity());
				address.setAddressCountry(paymentReceived.getCustomer().getAddress().getAddressCountry());
				address.setAddressLine1(paymentReceived.getCustomer().getAddress().getAddressLine1());
				address.setAddressLine2(paymentReceived.getCustomer().getAddress().getAddressLine2());
				address.setAddressState(paymentReceived.getCustomer().getAddress().getAddressState());
				address.setAddressZip1(paymentReceived.getCustomer().getAddress().getAddressZip1());
				address.setAddressZip2(paymentReceived.getCustomer().getAddress().getAddressZip2());
				customerRes.setAddress(address);
			}
		}
			consolidatedPayments.setCustomer(customerRes);

		// Same pattern as the customer: optional scalars are guarded, and holder type, account
		// type, subtype, ACH flag, ATM flag and status go through the upper-case enum lookup.
		FundingAccount paymentFundAcct = new FundingAccount();
		if(paymentReceived.getFundingAccount()!=null){
			if(paymentReceived.getFundingAccount().getAbaRoutingNumber()!=null)
				paymentFundAcct.setAbaRoutingNumber(paymentReceived.getFundingAccount().getAbaRoutingNumber());
			if(paymentReceived.getFundingAccount().getAccountHolderName()!=null)
				paymentFundAcct.setAccountHolderName(paymentReceived.getFundingAccount().getAccountHolderName());
			if(!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountHolderType()))
				paymentFundAcct.setAccountHolderType(FundingAccountHolderType.valueOf(paymentReceived.getFundingAccount().getAccountHolderType().toUpperCase()));
			if(paymentReceived.getFundingAccount().getAccountNumber()!=null)
				paymentFundAcct.setAccountNumber(paymentReceived.getFundingAccount().getAccountNumber());
			if(!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountType()))
				paymentFundAcct.setAccountType(FundingAccountType.valueOf(paymentReceived.getFundingAccount().getAccountType().toUpperCase()));
			if(!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountSubtype()))
				paymentFundAcct.setAccountSubtype(FundingAccountSubtype.valueOf(paymentReceived.getFundingAccount().getAccountSubtype().toUpperCase()));
			if(!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAchEligibleFlag()))
				paymentFundAcct.setAchEligibleFlag(ACHEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAchEligibleFlag().toUpperCase()));
			// The funding account address is rebuilt field by field, in the same way as the
			// customer address.
			if(paymentReceived.getFundingAccount().getAddress()!=null){
				Address address2 = new Address();
				address2.setAddressCity(paymentReceived.getFundingAccount().getAddress().getAddressCity());
				address2.setAddressCountry(paymentReceived.getFundingAccount().getAddress().getAddressCountry());
				address2.setAddressLine1(paymentReceived.getFundingAccount().getAddress().getAddressLine1());
				address2.setAddressLine2(paymentReceived.getFundingAccount().getAddress().getAddressLine2());
				address2.setAddressState(paymentReceived.getFundingAccount().getAddress().getAddressState());
				address2.setAddressZip1(paymentReceived.getFundingAccount().getAddress().getAddressZip1());
				address2.setAddressZip2(paymentReceived.getFundingAccount().getAddress().getAddressZip2());
				paymentFundAcct.setAddress(address2);
			}
			
			if(!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAtmEligibleFlag()))
				paymentFundAcct.setAtmEligibleFlag(ATMEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
			if(paymentReceived.getFundingAccount().getCurrencyCode3d()!=null)
				paymentFundAcct.setCurrencyCode3d(paymentReceived.getFundingAccount().getCurrencyCode3d());
			if(paymentReceived.getFundingAccount().getExpiryDate()!=null)
				paymentFundAcct.setExpiryDate(paymentReceived.getFundingAccount().getExpiryDate());
			if(paymentReceived.getFundingAccount().getId()!=null)
				paymentFundAcct.setId(paymentReceived.getFundingAccount().getId());
			if(paymentReceived.getFundingAccount().getIssuerName()!=null)
				paymentFundAcct.setIssuerName(paymentReceived.getFundingAccount().getIssuerName());
			if(paymentReceived.getFundingAccount().getNickname()!=null)
				paymentFundAcct.setNickname(paymentReceived.getFundingAccount().getNickname());
			if(!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getStatus()))
				paymentFundAcct.setStatus(FundingAccountStatus.valueOf(paymentReceived.getFundingAccount().getStatus().toUpperCase()));
			if(paymentReceived.getFundingAccount().getUrl()!=null)
				paymentFundAcct.setUrl(paymentReceived.getFundingAccount().getUrl());
			// Custom fields are copied whether or not they are null.
			paymentFundAcct.setCustomFields(paymentReceived.getFundingAccount().getCustomFields());
		}
		consolidatedPayments.setFundingAccount(paymentFundAcct);
		
		// Balances, dues and dates are copied only when present, and the status is converted with
		// the same upper-case enum lookup.
		CustomerAccount paymentCustomerAcct = new CustomerAccount();
		
		if(paymentReceived.getCustomerAccount()!=null){
			if(paymentReceived.getCustomerAccount().getAccountHolderName()!=null)
				paymentCustomerAcct.setAccountHolderName(paymentReceived.getCustomerAccount().getAccountHolderName());
			if(paymentReceived.getCustomerAccount().getCustomerAccountReference()!=null)
				paymentCustomerAcct.setCustomerAccountReference(paymentReceived.getCustomerAccount().getCustomerAccountReference());
			if(paymentReceived.getCustomerAccount().getAccountNumber()!=null)
				paymentCustomerAcct.setAccountNumber(paymentReceived.getCustomerAccount().getAccountNumber());
			if(paymentReceived.getCustomerAccount().getAddress()!=null){
				Address fundaddress = new Address();
				fundaddress.setAddressCity(paymentReceived.getCustomerAccount().getAddress().getAddressCity());
				fundaddress.setAddressCountry(paymentReceived.getCustomerAccount().getAddress().getAddressCountry());
				fundaddress.setAddressLine1(paymentReceived.getCustomerAccount().getAddress().getAddressLine1());
				fundaddress.setAddressLine2(paymentReceived.getCustomerAccount().getAddress().getAddressLine2());
				fundaddress.setAddressState(paymentReceived.getCustomerAccount().getAddress().getAddressState());
				fundaddress.setAddressZip1(paymentReceived.getCustomerAccount().getAddress().getAddressZip1());
				fundaddress.setAddressZip2(paymentReceived.getCustomerAccount().getAddress().getAddressZip2());
				paymentCustomerAcct.setAddress(fundaddress);
			}
				
			if(paymentReceived.getCustomerAccount().getCurrentBalance()!=null)
				paymentCustomerAcct.setCurrentBalance(paymentReceived.getCustomerAccount().getCurrentBalance());
			if(paymentReceived.getCustomerAccount().getCurrentStatementBalance()!=null)
				paymentCustomerAcct.setCurrentStatementBalance(paymentReceived.getCustomerAccount().getCurrentStatementBalance());
			paymentCustomerAcct.setCustomFields(paymentReceived.getCustomerAccount().getCustomFields());
			if(paymentReceived.getCustomerAccount().getId()!=null)
				paymentCustomerAcct.setId(paymentReceived.getCustomerAccount().getId());
			if(paymentReceived.getCustomerAccount().getNickname()!=null)
				paymentCustomerAcct.setNickname(paymentReceived.getCustomerAccount().getNickname());
			if(paymentReceived.getCustomerAccount().getPastAmountDue()!=null)
				paymentCustomerAcct.setPastAmountDue(paymentReceived.getCustomerAccount().getPastAmountDue());
			if(paymentReceived.getCustomerAccount().getMinimumPaymentDue()!=null)
				paymentCustomerAcct.setMinimumPaymentDue(paymentReceived.getCustomerAccount().getMinimumPaymentDue());
			if(paymentReceived.getCustomerAccount().getPaymentDueDate()!=null)
				paymentCustomerAcct.setPaymentDueDate(paymentReceived.getCustomerAccount().getPaymentDueDate());
			// The response's billing date is stored as the client object's statement date.
			if(paymentReceived.getCustomerAccount().getBillingDate()!=null)
				paymentCustomerAcct.setStatementDate(paymentReceived.getCustomerAccount().getBillingDate());
			if(!ValidationUtils.isEmpty(paymentReceived.getCustomerAccount().getStatus()))
				paymentCustomerAcct.setStatus(CustomerAccountStatus.valueOf(paymentReceived.getCustomerAccount().getStatus().toUpperCase()));
			if(paymentReceived.getCustomerAccount().getUrl()!=null)
				paymentCustomerAcct.setUrl(paymentReceived.getCustomerAccount().getUrl());
		}
		
		consolidatedPayments.setCustomerAccount(paymentCustomerAcct);
		
		// The network response is converted by PaymentUtil only when present; otherwise the field
		// is left unset.
		if(paymentReceived.getPaymentNetworkResponse()!=null)
			consolidatedPayments.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(paymentReceived.getPaymentNetworkResponse()));
		
		// Response headers are merged into whatever invocation context a new Payment starts with,
		// and the merged context replaces it on the result.
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(consolidatedPayments.getInvocationContext(), paymentReceived.getHeaders());
		consolidatedPayments.setInvocationContext(invocContext);
		
		return consolidatedPayments;
		
	}
	
	/**
	 * Public so it can be run on its own. It casts its argument to Payment, so any other
	 * BaseRequest type fails with ClassCastException before any check runs. Errors are collected
	 * rather than thrown one at a time, so a caller sees every form problem at once.
	 */
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		ErrorResponse errorResponse = null;
		Payment paymentData = (Payment)baseRequest;
		errorResponse = FormValidator.validateCreatePaymentData(paymentData);
		
		// The customer id is invalid if it is empty or fails the externally issued id format
		// check. Either case adds one ID_CUSTOMER error with code 441. The append step relies on
		// FormValidator returning a non-null response whenever this check fails.
		if(ValidationUtils.isEmpty(paymentData.getPathParamData().getIdCustomer())||
				!ValidationUtils.isValidExtIssuedCustId(paymentData.getPathParamData().getIdCustomer())){			
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}
		
		// Throws only when at least one error was collected; a null or empty result lets the
		// request proceed.
		if(errorResponse != null && errorResponse.getErrors().size()>0){
			throw new MalformedInputException(errorResponse);
		}
	}
	
	/**
	 * Same collect-then-throw pattern for the invocation context. It runs second, so a request
	 * with form errors never reaches this check.
	 */
	private void validateInvocationContextData(BaseRequest baseRequest)throws MalformedInputException {
		ErrorResponse errorResponse = null;
		errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if(errorResponse != null && errorResponse.getErrors().size()>0){
			throw new MalformedInputException(errorResponse);
		}
	}
}
