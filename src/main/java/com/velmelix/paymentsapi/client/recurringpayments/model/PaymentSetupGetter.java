/*
 * Fetches one recurring payment setup for a customer and returns it as a freshly built client-side
 * PaymentSetup. The public entry getPaymentSetup first checks the payment and customer path IDs,
 * then the invocation context, and only then calls the recurring payment API through
 * getPaymentSetupCall, because that call reads both of them without further checks. The HTTP
 * status of the API's BaseResponse selects either mapping or a typed exception. On success,
 * populatePaymentSetupObject copies the response into new client model objects, turning string
 * codes into enum constants, and rebuilds the invocation context from the response headers. The
 * class holds no fields of its own, so each call works only on its arguments.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf;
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
import com.velmelix.paymentsapi.client.enums.PaymentSetupScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupStatus;
import com.velmelix.paymentsapi.client.enums.RecurringType;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.payments.model.Fee;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentSetupResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

/**
 * This class performs retrieving PaymentSetup
 * 
 */

public class PaymentSetupGetter extends APIFactory implements ValidatorIntf {

	/**
	 * This method returns details for PaymentSetup
	 * 
	 * @param paymentSetup
	 * @return PaymentSetup
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public PaymentSetup getPaymentSetup(PaymentSetup paymentSetup) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {

		/* Validate paymentSetup */
		validate(paymentSetup);
		// Runs only after the path ID checks pass, so a request with a bad payment ID and a bad
		// context reports only the ID errors, from the MalformedInputException that validate
		// throws first.
		validateInvocationContextData(paymentSetup);

		// Reached only when both validations passed. Any failure from the API call surfaces as one
		// of the checked exceptions declared here.
		return getPaymentSetupCall(paymentSetup);

	}

	/**
	 * This method will call the SDK for getting PaymentSetup
	 * 
	 * @param paymentSetup
	 * @return PaymentSetup
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private PaymentSetup getPaymentSetupCall(PaymentSetup paymentSetup) throws AuthenticationException,
			MalformedInputException, InvalidRequestException, ProcessingException {
		// Every branch except a 200 or 201 status throws, so a normal return always carries the
		// object that populatePaymentSetupObject built, never this initial null.
		PaymentSetup paymentResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// Attributes are read only when a context is present; otherwise null is passed as the last
		// API argument.
		if (paymentSetup.getInvocationContext() != null) {
			attributes = paymentSetup.getInvocationContext().getAttributes();
		}
		try {
			// Arguments go in this order: channel, client key, product code, a timestamp taken at
			// call time, idempotent request key, requestor, requestor type code, payment setup ID,
			// customer ID, attributes. Product and requestor type are enums sent as their value()
			// strings.
			baseResponse = getRecurringPaymentApi(paymentSetup).getPaymentSetup(paymentSetup.getInvocationContext().getChannel(),
					paymentSetup.getInvocationContext().getClientKey(),
					paymentSetup.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(),
					paymentSetup.getInvocationContext().getIdempotentRequestKey(),
					paymentSetup.getInvocationContext().getRequestor(),
					paymentSetup.getInvocationContext().getRequestorType().value(),
					paymentSetup.getPathParamData().getIdPayment(), paymentSetup.getPathParamData().getIdCustomer(),
					attributes);
			// Both 200 and 201 count as success and lead to the same mapping.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
				paymentResponse = populatePaymentSetupObject(baseResponse, paymentSetup);
			} else if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
				// Error statuses are expected to arrive as ErrorsResponse; the cast fails if they
				// do not. 401, 403, 404 and 405 all become an AuthenticationException, and only
				// the message of the first listed error is kept.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (baseResponse.getHttpStatusCode() == 422) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// For 422, the whole error list is converted, and the header response codes and
				// text are attached, before InvalidRequestException is thrown.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				// For 500 the error list is converted as in the 422 case, but header response
				// codes and text are not copied onto it.
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any other status, for example 400 or 503, gets the generic technical difficulty
				// response, with nothing taken from the body.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// Transport-level failures from the generated client surface as the same generic
			// ProcessingException as an unexpected status, so callers cannot tell the two apart by
			// the error response.
			throw new ProcessingException(getErrorTechDiffResponse());
		}

		return paymentResponse;
	}

	/**
	 * This helper method return the PaymentSetup object.
	 * 
	 * @param baseResponse
	 * @param paymentSetup
	 * @return
	 */
	PaymentSetup populatePaymentSetupObject(BaseResponse baseResponse, PaymentSetup paymentSetup) {
		// The success body is expected to be a PaymentSetupResponse; any other subtype makes this
		// cast throw ClassCastException.
		PaymentSetupResponse paymentReceived = (PaymentSetupResponse) baseResponse;
		// A new object is filled rather than the request argument, so no request field is carried
		// into the result except through the header-based context built at the end.
		PaymentSetup paymentResponse = new PaymentSetup();

		if (paymentReceived != null) {
			/* Payment Setup Amount */
			if (paymentReceived.getAmount() != null) {
				paymentResponse.setAmount(paymentReceived.getAmount());
			}
			/* Payment Method */
			if (!ValidationUtils.isEmpty(paymentReceived.getPaymentMethod())) {
				// String codes are turned into enums by upper-casing and calling valueOf, so "abc"
				// looks up constant ABC. A value that ValidationUtils.isEmpty rejects leaves the
				// field unset. A value with no matching constant throws IllegalArgumentException,
				// which getPaymentSetupCall does not catch, so it reaches the caller unchecked.
				// The same pattern is used for every enum field below.
				paymentResponse.setPaymentMethod(PaymentMethod.valueOf(paymentReceived.getPaymentMethod().toUpperCase()));
			}
			/* Payment Currency */
			if (paymentReceived.getCurrencyCode3d() != null) {
				paymentResponse.setCurrencyCode3d(paymentReceived.getCurrencyCode3d());
			}
			/* Status */
			if (!ValidationUtils.isEmpty(paymentReceived.getStatus())) {
				// Status follows the same upper-case and valueOf conversion, here into
				// PaymentSetupStatus.
				paymentResponse.setStatus(PaymentSetupStatus.valueOf(paymentReceived.getStatus().toUpperCase()));
			}
			/* Confirmation Number */
			if (paymentReceived.getConfirmationNumber() != null) {
				paymentResponse.setConfirmationNumber(paymentReceived.getConfirmationNumber());
			}
			/* Customer Account Object */
			CustomerAccount customerAccount = new CustomerAccount();
			// The CustomerAccount built just above is attached only inside this block, so a
			// response without a customer account leaves that field unset on the result.
			if (paymentReceived.getCustomerAccount() != null) {
				/* URL */
				if (paymentReceived.getCustomerAccount().getUrl() != null) {
					customerAccount.setUrl(paymentReceived.getCustomerAccount().getUrl());
				}
				/* ID */
				if (paymentReceived.getCustomerAccount().getId() != null) {
					customerAccount.setId(paymentReceived.getCustomerAccount().getId());
				}
				/* Custom Fields */
				customerAccount.setCustomFields(paymentReceived.getCustomerAccount().getCustomFields());

				/* AccountHolderName */
				if (paymentReceived.getCustomerAccount().getAccountHolderName() != null) {
					customerAccount.setAccountHolderName(paymentReceived.getCustomerAccount().getAccountHolderName());
				}

				/* Nickname */
				if (paymentReceived.getCustomerAccount().getNickname() != null) {
					customerAccount.setNickname(paymentReceived.getCustomerAccount().getNickname());
				}
				/* AccountNumber */
				if (paymentReceived.getCustomerAccount().getAccountNumber() != null) {
					customerAccount.setAccountNumber(paymentReceived.getCustomerAccount().getAccountNumber());
				}

				/* Status */
				if (!ValidationUtils.isEmpty(paymentReceived.getCustomerAccount().getStatus())) {
					// Customer account status uses the same upper-case and valueOf conversion,
					// into CustomerAccountStatus.
					customerAccount.setStatus(
							CustomerAccountStatus.valueOf(paymentReceived.getCustomerAccount().getStatus().toUpperCase()));
				}
				/* Address */
				if (paymentReceived.getCustomerAccount().getAddress() != null) {
					// The API address is copied field by field into the client Address model. All
					// seven fields are assigned without null checks, so missing parts stay null on
					// the new object.
					Address address = new Address();
					address.setAddressCity(paymentReceived.getCustomerAccount().getAddress().getAddressCity());
					address.setAddressCountry(paymentReceived.getCustomerAccount().getAddress().getAddressCountry());
					address.setAddressLine1(paymentReceived.getCustomerAccount().getAddress().getAddressLine1());
					address.setAddressLine2(paymentReceived.getCustomerAccount().getAddress().getAddressLine2());
					address.setAddressState(paymentReceived.getCustomerAccount().getAddress().getAddressState());
					address.setAddressZip1(paymentReceived.getCustomerAccount().getAddress().getAddressZip1());
					address.setAddressZip2(paymentReceived.getCustomerAccount().getAddress().getAddressZip2());

					customerAccount.setAddress(address);
				}

				/* CustomerAccountReference */
				if (paymentReceived.getCustomerAccount().getCustomerAccountReference() != null) {
					customerAccount
							.setCustomerAccountReference(paymentReceived.getCustomerAccount().getCustomerAccountReference());
				}
				/* Current Balance */
				if (paymentReceived.getCustomerAccount().getCurrentBalance() != null) {
					customerAccount.setCurrentBalance(paymentReceived.getCustomerAccount().getCurrentBalance());
				}

				/* Current StatementBalance */
				if (paymentReceived.getCustomerAccount().getCurrentStatementBalance() != null) {
					customerAccount
							.setCurrentStatementBalance(paymentReceived.getCustomerAccount().getCurrentStatementBalance());
				}

				/* minimumPaymentDue */
				if (paymentReceived.getCustomerAccount().getMinimumPaymentDue() != null) {
					customerAccount.setMinimumPaymentDue(paymentReceived.getCustomerAccount().getMinimumPaymentDue());
				}

				/* pastAmountDue */
				if (paymentReceived.getCustomerAccount().getPastAmountDue() != null) {
					customerAccount.setPastAmountDue(paymentReceived.getCustomerAccount().getPastAmountDue());
				}
				/* paymentDueDate */
				if (paymentReceived.getCustomerAccount().getPaymentDueDate() != null) {
					customerAccount.setPaymentDueDate(paymentReceived.getCustomerAccount().getPaymentDueDate());
				}
				/* statementDate */
				if (paymentReceived.getCustomerAccount().getBillingDate() != null) {
					// The response's billing date is stored as the client model's statement date.
					// The names differ but the value is passed through unchanged.
					customerAccount.setStatementDate(paymentReceived.getCustomerAccount().getBillingDate());
				}

				paymentResponse.setCustomerAccount(customerAccount);
			}
			/* Payment Setup Custom Fields */
			paymentResponse.setCustomFields(paymentReceived.getCustomFields());
			/* Fee Object */
			if (paymentReceived.getFee() != null) {
				// Unlike most other blocks, fee ID, URL and amount are copied without null checks.
				// Only the fee type goes through the isEmpty guard, because it needs enum
				// conversion.
				Fee fee = new Fee();
				/* ID */
				fee.setId(paymentReceived.getFee().getId());
				/* URL */
				fee.setUrl(paymentReceived.getFee().getUrl());
				/* Fee Amount */
				fee.setFee_amount(paymentReceived.getFee().getFee_amount());
				/* Fee Type */
				if (!ValidationUtils.isEmpty(paymentReceived.getFee().getFee_type())) {
					fee.setFee_type(FeeType.valueOf(paymentReceived.getFee().getFee_type().toUpperCase()));
				}

				paymentResponse.setFee(fee);
			}

			/* Funding Account Object */
			if (paymentReceived.getFundingAccount() != null) {
				// The funding account is mapped only when present. Plain values are copied when
				// non-null, and holder type, account type, subtype, ACH flag, ATM flag and status
				// are converted to their enums.
				FundingAccount fundingAccount = new FundingAccount();
				/* Aba RoutingId */
				if (paymentReceived.getFundingAccount().getAbaRoutingNumber() != null) {
					fundingAccount.setAbaRoutingNumber(paymentReceived.getFundingAccount().getAbaRoutingNumber());
				}
				/* Account HolderName */
				if (paymentReceived.getFundingAccount().getAccountHolderName() != null) {
					fundingAccount.setAccountHolderName(paymentReceived.getFundingAccount().getAccountHolderName());
				}
				/* AccountHolderType */
				if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountHolderType())) {
					fundingAccount.setAccountHolderType(
							FundingAccountHolderType.valueOf(paymentReceived.getFundingAccount().getAccountHolderType().toUpperCase()));
				}
				/* Account Number */
				if (paymentReceived.getFundingAccount().getAccountNumber() != null) {
					fundingAccount.setAccountNumber(paymentReceived.getFundingAccount().getAccountNumber());
				}
				/* AccountType */
				if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountType())) {
					fundingAccount
							.setAccountType(FundingAccountType.valueOf(paymentReceived.getFundingAccount().getAccountType().toUpperCase()));
				}
				/* AccountSubType */
				if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAccountSubtype())) {
					fundingAccount.setAccountSubtype(
							FundingAccountSubtype.valueOf(paymentReceived.getFundingAccount().getAccountSubtype().toUpperCase()));
				}
				/* AchEligibleFlag */
				if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAchEligibleFlag())) {
					fundingAccount.setAchEligibleFlag(
							ACHEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAchEligibleFlag().toUpperCase()));
				}
				/* Address */
				if (paymentReceived.getFundingAccount().getAddress() != null) {
					// Same field-by-field address copy as for the customer account, producing a
					// separate Address instance for the funding account.
					Address address = new Address();
					address.setAddressCity(paymentReceived.getFundingAccount().getAddress().getAddressCity());
					address.setAddressCountry(paymentReceived.getFundingAccount().getAddress().getAddressCountry());
					address.setAddressLine1(paymentReceived.getFundingAccount().getAddress().getAddressLine1());
					address.setAddressLine2(paymentReceived.getFundingAccount().getAddress().getAddressLine2());
					address.setAddressState(paymentReceived.getFundingAccount().getAddress().getAddressState());
					address.setAddressZip1(paymentReceived.getFundingAccount().getAddress().getAddressZip1());
					address.setAddressZip2(paymentReceived.getFundingAccount().getAddress().getAddressZip2());

					fundingAccount.setAddress(address);
				}
				/* ATM Elibigle Flag */
				if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getAtmEligibleFlag())) {
					fundingAccount
							.setAtmEligibleFlag(ATMEligibleFlag.valueOf(paymentReceived.getFundingAccount().getAtmEligibleFlag().toUpperCase()));
				}
				/* Currency Code */
				if (paymentReceived.getFundingAccount().getCurrencyCode3d() != null) {
					fundingAccount.setCurrencyCode3d(paymentReceived.getFundingAccount().getCurrencyCode3d());
				}
				/* Expiry Date */
				if (paymentReceived.getFundingAccount().getExpiryDate() != null) {
					fundingAccount.setExpiryDate(paymentReceived.getFundingAccount().getExpiryDate());
				}
				/* ID */
				if (paymentReceived.getFundingAccount().getId() != null) {
					fundingAccount.setId(paymentReceived.getFundingAccount().getId());
				}
				/* Issuer Name */
				if (paymentReceived.getFundingAccount().getIssuerName() != null) {
					fundingAccount.setIssuerName(paymentReceived.getFundingAccount().getIssuerName());
				}
				/* Nick Name */
				if (paymentReceived.getFundingAccount().getNickname() != null) {
					fundingAccount.setNickname(paymentReceived.getFundingAccount().getNickname());
				}
				/* Status */
				if (!ValidationUtils.isEmpty(paymentReceived.getFundingAccount().getStatus())) {
					// Funding account status uses the same upper-case and valueOf conversion, into
					// FundingAccountStatus.
					fundingAccount.setStatus(FundingAccountStatus.valueOf(paymentReceived.getFundingAccount().getStatus().toUpperCase()));
				}
				/* URL */
				if (paymentReceived.getFundingAccount().getUrl() != null) {
					fundingAccount.setUrl(paymentReceived.getFundingAccount().getUrl());
				}
				/* Custom Fields */
				fundingAccount.setCustomFields(paymentReceived.getFundingAccount().getCustomFields());
				// Custom fields were copied unconditionally just above, so a null there stays null
				// on the funding account.
				paymentResponse.setFundingAccount(fundingAccount);
			}
			/* Customer Object */
			if (paymentReceived.getCustomer() != null) {
				// The customer block copies identity, contact and status fields the same way. Only
				// status needs enum conversion, through CustomerStatus.
				Customer customerResp = new Customer();
				/* Customer Reference ID */
				if (paymentReceived.getCustomer().getCustomerReference() != null) {
					customerResp.setCustomerReference(paymentReceived.getCustomer().getCustomerReference());
				}
				/* FirstName */
				if (paymentReceived.getCustomer().getFirstName() != null) {
					customerResp.setFirstName(paymentReceived.getCustomer().getFirstName());
				}
				/* MiddleName */
				if (paymentReceived.getCustomer().getMiddleName() != null) {
					customerResp.setMiddleName(paymentReceived.getCustomer().getMiddleName());
				}
				/* LastName */
				if (paymentReceived.getCustomer().getLastName() != null) {
					customerResp.setLastName(paymentReceived.getCustomer().getLastName());
				}
				/* DOB */
				if (paymentReceived.getCustomer().getDateOfBirth() != null) {
					customerResp.setDateOfBirth(paymentReceived.getCustomer().getDateOfBirth());
				}
				/* SSN */
				if (paymentReceived.getCustomer().getSsn() != null) {
					customerResp.setSsn(paymentReceived.getCustomer().getSsn());
				}
				/* Locale */
				if (paymentReceived.getCustomer().getLocale() != null) {
					customerResp.setLocale(paymentReceived.getCustomer().getLocale());
				}
				/* Email */
				if (paymentReceived.getCustomer().getEmail() != null) {
					customerResp.setEmail(paymentReceived.getCustomer().getEmail());
				}
				/* HomePhone */
				if (paymentReceived.getCustomer().getHomePhone() != null) {
					customerResp.setHomePhone(paymentReceived.getCustomer().getHomePhone());
				}
				/* WorkPhone */
				if (paymentReceived.getCustomer().getWorkPhone() != null) {
					customerResp.setWorkPhone(paymentReceived.getCustomer().getWorkPhone());
				}
				/* MobilePhone */
				if (paymentReceived.getCustomer().getMobilePhone() != null) {
					customerResp.setMobilePhone(paymentReceived.getCustomer().getMobilePhone());
				}

				/* ID - Unique identifier */
				if (paymentReceived.getCustomer().getId() != null) {
					customerResp.setId(paymentReceived.getCustomer().getId());
				}
				/* Customer URL */
				if (paymentReceived.getCustomer().getUrl() != null) {
					customerResp.setUrl(paymentReceived.getCustomer().getUrl());
				}
				/* Customer Status */
				if (!ValidationUtils.isEmpty(paymentReceived.getCustomer().getStatus())) {
					customerResp.setStatus(CustomerStatus.valueOf(paymentReceived.getCustomer().getStatus().toUpperCase()));
				}
				/* Custom Fields */
				customerResp.setCustomFields(paymentReceived.getCustomer().getCustomFields());
				/* Address */
				if (paymentReceived.getCustomer().getAddress() != null) {
					// A third independent Address copy, this time from the customer's own address.
					// Its fields are assigned in a different order from the other two, which has
					// no effect on the result.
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
				/* setting customer bean */
				paymentResponse.setCustomer(customerResp);
			}

			/* Payment Setup NextPaymentDate */
			if (paymentReceived.getNextPaymentDate() != null) {
				paymentResponse.setNextPaymentDate(paymentReceived.getNextPaymentDate());
			}
			/* Payment Setup Reference */
			if (paymentReceived.getPaymentSetupReference() != null) {
				paymentResponse.setPaymentSetupReference(paymentReceived.getPaymentSetupReference());
			}
			/* Payment Setup Schedule Type */
			if (!ValidationUtils.isEmpty(paymentReceived.getPaymentSetupScheduleType())) {
				// Schedule type is converted with the same upper-case and valueOf pattern.
				paymentResponse
						.setPaymentSetupScheduleType(PaymentSetupScheduleType.valueOf(paymentReceived.getPaymentSetupScheduleType().toUpperCase()));
			}
			/* Payment Schedule */
			if (paymentReceived != null) {
				// A PaymentSchedule object is created here but attached only when the response
				// actually has a schedule. Otherwise the result's schedule stays unset.
				PaymentSchedule paymentSchedule = new PaymentSchedule();

				if (paymentReceived.getPaymentSchedule() != null) {
					/* PaymentEndDate */
					if (paymentReceived.getPaymentSchedule().getPaymentEndDate() != null) {
						paymentSchedule.setPaymentEndDate(paymentReceived.getPaymentSchedule().getPaymentEndDate());
					}
					/* PaymentLimitAmount */
					if (paymentReceived.getPaymentSchedule().getPaymentLimitAmount() != null) {
						paymentSchedule.setPaymentLimitAmount(paymentReceived.getPaymentSchedule().getPaymentLimitAmount());
					}
					/* PaymentStartDate */
					if (paymentReceived.getPaymentSchedule().getPaymentStartDate() != null) {
						paymentSchedule.setPaymentStartDate(paymentReceived.getPaymentSchedule().getPaymentStartDate());
					}
					/* PaymentRecurringCount */
					if (paymentReceived.getPaymentSchedule().getPaymentRecurringCount() != null) {
						paymentSchedule.setPaymentRecurringCount(paymentReceived.getPaymentSchedule().getPaymentRecurringCount());
					}
					/* PaymentAmountType */
					if (!ValidationUtils.isEmpty(paymentReceived.getPaymentSchedule().getPaymentAmountType())) {
						// Amount type and recurring type in the schedule use the same enum
						// conversion, into PaymentAmountType and RecurringType.
						paymentSchedule.setPaymentAmountType(
								PaymentAmountType.valueOf(paymentReceived.getPaymentSchedule().getPaymentAmountType().toUpperCase()));
					}
					/* PaymentRecurringType */
					if (!ValidationUtils.isEmpty(paymentReceived.getPaymentSchedule().getPaymentRecurringType())) {
						paymentSchedule.setPaymentRecurringType(
								RecurringType.valueOf(paymentReceived.getPaymentSchedule().getPaymentRecurringType().toUpperCase()));
					}

					/* Payment Plan ID */
					if (paymentReceived.getPaymentSchedule().getPymntPlanId() != null) {
						// The response's abbreviated plan ID and defer days getters map onto the
						// client's fully named setters. Values pass through unchanged.
						paymentSchedule.setPaymentPlanId(paymentReceived.getPaymentSchedule().getPymntPlanId());
					}

					/* Payment Defer Days */
					if (paymentReceived.getPaymentSchedule().getPymntDeferDays() != null) {
						paymentSchedule.setPaymentDeferDays(paymentReceived.getPaymentSchedule().getPymntDeferDays());
					}

					paymentResponse.setPaymentSchedule(paymentSchedule);
				}
			}
			/* PaymentNetworkResponse Object */
			if (paymentReceived.getPaymentNetworkResponse() != null) {
				// The network response is converted in one step by PaymentUtil rather than field
				// by field here.
				paymentResponse.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(paymentReceived.getPaymentNetworkResponse()));
			}
			/* PaymentSetup URL */
			if (paymentReceived.getUrl() != null) {
				paymentResponse.setUrl(paymentReceived.getUrl());
			}

			if (paymentReceived.getId() != null) {
				paymentResponse.setId(paymentReceived.getId());
			}
			/* PaymentSetup EntryDate */
			if (paymentReceived.getPaymentSetupEntryDate() != null) {
				paymentResponse.setPaymentSetupEntryDate(paymentReceived.getPaymentSetupEntryDate());
			}

		}
		/* Invocation Context Object */
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(paymentResponse.getInvocationContext(),
				paymentReceived.getHeaders());
		// The context comes from ResponsePopulator.populateHeaderData. It receives the new
		// object's current context, not the request's, together with the response headers, and
		// runs whether or not any body fields were mapped.
		paymentResponse.setInvocationContext(invocContext);

		// The returned graph holds only new client model objects, apart from the amount, custom
		// fields and other values passed by reference from the response.
		return paymentResponse;
	}

	/**
	 * This method will validate the input provided for PaymentSetupGetter
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {

		// This is the ValidatorIntf entry point and works only on PaymentSetup requests; any other
		// BaseRequest makes the cast fail. Path param data must be present, because both checks
		// below read from it.
		PaymentSetup paymentSetup = (PaymentSetup) baseRequest;

		// Errors are collected rather than thrown at once, so both problems are reported together.
		// For example, an empty payment ID plus a customer ID that fails isValidExtIssuedCustId
		// yields two entries, with codes 575 and 441.
		ErrorResponse errorResponse = new ErrorResponse();

		/* PaymentSetup */
		if (ValidationUtils.isEmpty(paymentSetup.getPathParamData().getIdPayment())
				|| !ValidationUtils.isValidExtIssuedPaymentId(paymentSetup.getPathParamData().getIdPayment())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_PAYMENT_SETUP", "575"));
		}
		/* Customer Id */
		if (ValidationUtils.isEmpty(paymentSetup.getPathParamData().getIdCustomer())
				|| !ValidationUtils.isValidExtIssuedCustId(paymentSetup.getPathParamData().getIdCustomer())) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}

		// Throws only when at least one path ID check failed. Otherwise validate returns normally
		// and processing goes on.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}

	}

	/**
	 * This method will validate InvocationContext data
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {

		// FormValidator returns the errors it found for the context. A null result and an empty
		// error list both count as valid.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);

		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			// Invocation context errors raise the same MalformedInputException type as path ID
			// errors, so callers tell them apart only by the codes in the error response.
			throw new MalformedInputException(errorResponse);
		}

	}

}
