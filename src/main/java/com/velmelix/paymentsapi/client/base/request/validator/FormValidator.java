/*
 * Static validators check the fields of customer, funding-account, customer-account, payment,
 * payment-setup and refund requests, along with their query parameters, form parameters and
 * invocation headers. Each public method except validateFromIndexAndToIndex starts a fresh
 * ErrorResponse with its own ArrayList. It then runs a fixed series of independent checks against
 * ValidationUtils predicates and appends one Error per failing field, built from a field path and
 * an ErrorCodes value, so every failure is reported rather than only the first. Funding-account
 * and customer-account create and update variants call a shared base method and then add their own
 * checks to the list it returned. Paged queries finish through validatePageData or
 * validateFromIndexAndToIndex, which work on an ErrorResponse they are handed or build. The only
 * state kept between calls is the static logger.
 */
package com.velmelix.paymentsapi.client.base.request.validator;

import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.constants.ErrorCodes;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.FundingAccountType;
import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.PaymentScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentStatus;
import com.velmelix.paymentsapi.client.enums.RefundType;
import com.velmelix.paymentsapi.client.error.Error;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.payments.model.Payment;
import com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetup;
import com.velmelix.paymentsapi.client.refunds.model.Refund;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to validate the entity field data 
 * by using validation utility class
 *
 */
public class FormValidator {
	
	/**
	 * Shared static logger. Only validatePageData writes to it, recording the raw paging values at
	 * info level before any of them is checked.
	 */
	private static final AppLogger log = LogUtil.getLogger(FormValidator.class);
	
	/**
	 * Validates a customer body in which every top-level field and every address field is
	 * optional. Each check runs only when ValidationUtils.isEmpty reports the value as present, so
	 * an absent or empty field never produces an error here. The customer argument must be
	 * non-null because its getters are called without a guard. The result always carries a list,
	 * which stays empty when nothing failed.
	 */
	public static ErrorResponse validateCustomerData(Customer customer){
		// A new ErrorResponse and list per call means two validations never share or leak errors
		// into each other.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		// The list is attached before any check so that every later getErrors().add call appends
		// to this one list.
		errorResponse.setErrors(errors);
		// Because && short-circuits, the format predicate is never called on an empty value. A
		// present but malformed first name adds one Error keyed first_name with the Customer
		// first-name code.
		if(!ValidationUtils.isEmpty(customer.getFirstName()) 
				&& !ValidationUtils.isValidFirstName(customer.getFirstName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("first_name", ErrorCodes.Customer.FIRST_NAME_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getLastName()) 
				&& !ValidationUtils.isValidLastName(customer.getLastName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("last_name", ErrorCodes.Customer.LAST_NAME_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getMiddleName()) 
				&& !ValidationUtils.isValidMiddleName(customer.getMiddleName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("middle_name", ErrorCodes.Customer.MIDDLE_NAME_INVALID));
		}
		// The date of birth uses its own isValidDOB predicate rather than the isValidDate used for
		// payment and statement dates elsewhere in this class, so its accepted form can differ
		// from theirs.
		if(!ValidationUtils.isEmpty(customer.getDateOfBirth()) 
				&& !ValidationUtils.isValidDOB(customer.getDateOfBirth())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("date_of_birth", ErrorCodes.Customer.DATE_OF_BIRTH_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getLocale()) 
				&& !ValidationUtils.isValidLocale(customer.getLocale())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("locale", ErrorCodes.Customer.LOCALE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getSsn()) 
				&& !ValidationUtils.isValidSSN(customer.getSsn())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ssn", ErrorCodes.Customer.SSN_INVALID));  
		}
		if(!ValidationUtils.isEmpty(customer.getEmail()) 
				&& !ValidationUtils.isValidEmail(customer.getEmail())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("email", ErrorCodes.Customer.EMAIL_INVALID));
		}
		// The three phone numbers have separate predicates and separate codes and are checked
		// independently, so one customer can report up to three phone errors in one response.
		if(!ValidationUtils.isEmpty(customer.getHomePhone()) 
				&& !ValidationUtils.isValidHomePhone(customer.getHomePhone())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("home_phone", ErrorCodes.Customer.HOME_PHONE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getMobilePhone()) 
				&& !ValidationUtils.isValidMobilePhone(customer.getMobilePhone())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("mobile_phone", ErrorCodes.Customer.MOBILE_PHONE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getWorkPhone()) 
				&& !ValidationUtils.isValidWorkPhone(customer.getWorkPhone())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("work_phone", ErrorCodes.Customer.WORK_PHONE_INVALID));
		}
		// Customer reference is checked on this path only; validateUpdateCustomerData has no
		// customer_reference check, so a malformed reference is reported here and passes silently
		// there.
		if(!ValidationUtils.isEmpty(customer.getCustomerReference()) 
				&& !ValidationUtils.isValidCustomerReference(customer.getCustomerReference())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_reference", ErrorCodes.Customer.CUSTOMER_REFERENCE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getComments()) 
				&& !ValidationUtils.isValidComments(customer.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.Customer.COMMENTS_INVALID));
		}
		// The address object as a whole is optional. When present, each of its seven fields is
		// optional again, and failures are keyed with an address. prefix, so a rejected city
		// becomes address.address_city.
		if(customer.getAddress()!=null){
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressLine1()) 
					&& !ValidationUtils.isValidAddressLine(customer.getAddress().getAddressLine1())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line1", ErrorCodes.Customer.ADDRESS_LINE1_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressLine2()) 
					&& !ValidationUtils.isValidAddressLine(customer.getAddress().getAddressLine2())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line2", ErrorCodes.Customer.ADDRESS_LINE2_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressCity()) 
					&& !ValidationUtils.isValidCity(customer.getAddress().getAddressCity())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_city", ErrorCodes.Customer.ADDRESS_CITY_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressState()) 
					&& !ValidationUtils.isValidState(customer.getAddress().getAddressState())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_state", ErrorCodes.Customer.ADDRESS_STATE_INVALID));
			}
			// Customer postal codes use isValidZip1 and isValidZip2, while funding-account
			// addresses use isValidInternationalZip for the first part.
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressZip1()) 
					&& !ValidationUtils.isValidZip1(customer.getAddress().getAddressZip1())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip1", ErrorCodes.Customer.ADDRESS_ZIP1_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressZip2()) 
					&& !ValidationUtils.isValidZip2(customer.getAddress().getAddressZip2())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip2", ErrorCodes.Customer.ADDRESS_ZIP2_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressCountry()) 
					&& !ValidationUtils.isValidCountry(customer.getAddress().getAddressCountry())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_country", ErrorCodes.Customer.ADDRESS_COUNTRY_INVALID));
			}
		}
		// Custom fields are checked last with an empty prefix. The reassignment means the method
		// returns whatever ErrorResponse validateCustomFields hands back, not necessarily the
		// local object built above.
		errorResponse=ValidationUtils.validateCustomFields(customer.getCustomFields(),errorResponse,"");
		return errorResponse;
	}
	
	/**
	 * Shared base for funding-account create and update. It checks only the fields treated as
	 * optional by both operations: nickname, routing number, CVV, expiry date and custom fields.
	 * The create and update callers then extend the returned ErrorResponse in place.
	 */
	public static ErrorResponse validateFundAccountData(FundingAccount fundingAccount){
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(fundingAccount.getNickname()) 
				&& !ValidationUtils.isValidNickName(fundingAccount.getNickname())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("nickname", ErrorCodes.FundingAccount.NICKNAME_INVALID));
		}
		// The routing number is validated only when present. Whether one is required at all is not
		// decided by this method or its two callers.
		if(!ValidationUtils.isEmpty(fundingAccount.getAbaRoutingNumber()) 
				&& !ValidationUtils.isValidRoutingNumber(fundingAccount.getAbaRoutingNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("aba_routing_number", ErrorCodes.FundingAccount.ABA_ROUTING_NUMBER_MANDATORY));
		}
		// CVV and expiry date are format-checked only when supplied. No check here ties them to
		// the type of funding account.
		if(!ValidationUtils.isEmpty(fundingAccount.getCardCvvNumber()) 
				&& !ValidationUtils.isValidCVVNumber(fundingAccount.getCardCvvNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("card_cvv_number", ErrorCodes.FundingAccount.CARD_CVV_NUMBER_INVALID));    
		}
		if(!ValidationUtils.isEmpty(fundingAccount.getExpiryDate()) 
				&& !ValidationUtils.isValidExpiryDate(fundingAccount.getExpiryDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("expiry_date", ErrorCodes.FundingAccount.EXPIRY_DATE_INVALID));    
		}
		// The custom-field result is what the two callers receive and add to, so their
		// account-holder, number, comment and address errors come after whatever this list already
		// holds.
		errorResponse=ValidationUtils.validateCustomFields(fundingAccount.getCustomFields(),errorResponse,"");
		return errorResponse;
	}
	
	/**
	 * Create variant. It runs the shared base first, then makes account holder name and account
	 * number mandatory, while comments and address stay optional. Errors from both stages end up
	 * in the same list returned by validateFundAccountData.
	 */
	public static ErrorResponse validateCreateFundAccountData(FundingAccount fundingAccount){
		ErrorResponse errorResponse=validateFundAccountData(fundingAccount);
		// isEmpty is tested first with ||, so an empty name adds the error without calling the
		// predicate. A present name adds it only when isValidAccountHolderName rejects it. Missing
		// and malformed names therefore share one code.
		if(ValidationUtils.isEmpty(fundingAccount.getAccountHolderName()) || ! ValidationUtils.isValidAccountHolderName(fundingAccount.getAccountHolderName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_holder_name", ErrorCodes.FundingAccount.ACCOUNT_HOLDER_NAME_INVALID));    
		}
		// The account number follows the same mandatory rule. An empty number and a number refused
		// by isValidFundingAccountNumber both yield ACCOUNT_NUMBER_INVALID under account_number.
		if(ValidationUtils.isEmpty(fundingAccount.getAccountNumber()) || !ValidationUtils.isValidFundingAccountNumber(fundingAccount.getAccountNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_number", ErrorCodes.FundingAccount.ACCOUNT_NUMBER_INVALID));    
		}
		if(!ValidationUtils.isEmpty(fundingAccount.getComments()) && !ValidationUtils.isValidComments(fundingAccount.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.FundingAccount.COMMENTS_INVALID)); 
		}
		// The address check is skipped entirely when the address object is null. Each field inside
		// is then optional and keyed with the address. prefix, using FundingAccount codes rather
		// than Customer ones.
		if(fundingAccount.getAddress()!=null){
			// These ifs have no braces, so each governs only the single add statement beneath it.
			// A second statement placed under one of them would run unconditionally.
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressLine1()) && ! ValidationUtils.isValidAddressLine(fundingAccount.getAddress().getAddressLine1()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line1", ErrorCodes.FundingAccount.ADDRESS_LINE1_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressLine2()) && ! ValidationUtils.isValidAddressLine(fundingAccount.getAddress().getAddressLine2()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line2", ErrorCodes.FundingAccount.ADDRESS_LINE2_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressCity()) && ! ValidationUtils.isValidCity(fundingAccount.getAddress().getAddressCity()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_city", ErrorCodes.FundingAccount.ADDRESS_CITY_INVALID));
	    	if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressState()) && ! ValidationUtils.isValidState(fundingAccount.getAddress().getAddressState()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_state", ErrorCodes.FundingAccount.ADDRESS_STATE_INVALID));
			// The first postal code part is checked with isValidInternationalZip, unlike customer
			// and customer-account addresses, which use isValidZip1. The second part still uses
			// isValidZip2.
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressZip1()) && ! ValidationUtils.isValidInternationalZip(fundingAccount.getAddress().getAddressZip1()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip1", ErrorCodes.FundingAccount.ADDRESS_ZIP1_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressZip2()) && ! ValidationUtils.isValidZip2(fundingAccount.getAddress().getAddressZip2()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip2", ErrorCodes.FundingAccount.ADDRESS_ZIP2_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressCountry()) && ! ValidationUtils.isValidCountry(fundingAccount.getAddress().getAddressCountry()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_country", ErrorCodes.FundingAccount.ADDRESS_COUNTRY_INVALID));
		}
		return errorResponse;
	}
	
	/**
	 * Update variant. It performs the same field checks as create, but the account holder name and
	 * account number are optional. An update carrying only a new nickname therefore produces no
	 * holder or number errors.
	 */
	public static ErrorResponse validateUpdateFundAccountData(FundingAccount fundingAccount){
		ErrorResponse errorResponse=validateFundAccountData(fundingAccount);
		// Here isEmpty is negated and joined with &&, the reverse of the create path. An absent
		// name is accepted, and only a present, rejected one adds the error.
		if(! ValidationUtils.isEmpty(fundingAccount.getAccountHolderName()) && ! ValidationUtils.isValidAccountHolderName(fundingAccount.getAccountHolderName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_holder_name", ErrorCodes.FundingAccount.ACCOUNT_HOLDER_NAME_INVALID));    
		}
		if(! ValidationUtils.isEmpty(fundingAccount.getAccountNumber())  &&  ! ValidationUtils.isValidFundingAccountNumber(fundingAccount.getAccountNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_number", ErrorCodes.FundingAccount.ACCOUNT_NUMBER_INVALID));    
		}
		if(! ValidationUtils.isEmpty(fundingAccount.getComments()) && ! ValidationUtils.isValidComments(fundingAccount.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.FundingAccount.COMMENTS_INVALID)); 
		}
		// The address rules are identical to the create path, including isValidInternationalZip
		// for the first postal code part. Changing one path without the other makes create and
		// update accept different addresses.
		if(fundingAccount.getAddress()!=null){
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressLine1()) && ! ValidationUtils.isValidAddressLine(fundingAccount.getAddress().getAddressLine1()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line1", ErrorCodes.FundingAccount.ADDRESS_LINE1_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressLine2())  &&  ! ValidationUtils.isValidAddressLine(fundingAccount.getAddress().getAddressLine2()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line2", ErrorCodes.FundingAccount.ADDRESS_LINE2_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressCity()) &&  ! ValidationUtils.isValidCity(fundingAccount.getAddress().getAddressCity()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_city", ErrorCodes.FundingAccount.ADDRESS_CITY_INVALID));
	    	if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressState()) && ! ValidationUtils.isValidState(fundingAccount.getAddress().getAddressState()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_state", ErrorCodes.FundingAccount.ADDRESS_STATE_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressZip1()) && ! ValidationUtils.isValidInternationalZip(fundingAccount.getAddress().getAddressZip1()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip1", ErrorCodes.FundingAccount.ADDRESS_ZIP1_INVALID));
			// This add is still the body of the zip2 if above despite its different indentation.
			// Only the next statement belongs to an unbraced if.
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressZip2()) && ! ValidationUtils.isValidZip2(fundingAccount.getAddress().getAddressZip2()) )
		    errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip2", ErrorCodes.FundingAccount.ADDRESS_ZIP2_INVALID));
			if(! ValidationUtils.isEmpty(fundingAccount.getAddress().getAddressCountry()) && ! ValidationUtils.isValidCountry(fundingAccount.getAddress().getAddressCountry()) )
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_country", ErrorCodes.FundingAccount.ADDRESS_COUNTRY_INVALID));
		}
		return errorResponse;
	}
	
	/**
	 * Base check for one element of a customer-account list. The index is the element's position
	 * and is written into every error key, so one response can hold errors for several accounts.
	 * For example, index 0 with a rejected nickname gives customer_accounts[0].nickname.
	 */
	public static ErrorResponse validateCustomerAccountsData(CustomerAccount customerAccounts,int index){
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		// The account number is mandatory in this shared base, so both create and update require
		// it. This differs from funding accounts, where only create does.
		if(ValidationUtils.isEmpty(customerAccounts.getAccountNumber()) || !ValidationUtils.isValidCustomerAccountNumber(customerAccounts.getAccountNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"account_number", ErrorCodes.CustomerAccount.ACCOUNT_NUMBER_INVALID));    
		}
		if(!ValidationUtils.isEmpty(customerAccounts.getNickname()) && !ValidationUtils.isValidNickName(customerAccounts.getNickname())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"nickname", ErrorCodes.CustomerAccount.NICKNAME_INVALID));  
		}		
		// Address keys extend the indexed prefix. For index 1, a rejected state becomes
		// customer_accounts[1].address.address_state. Postal codes here use isValidZip1, as for
		// customers.
		if(customerAccounts.getAddress()!=null){
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressLine1()) && !ValidationUtils.isValidAddressLine(customerAccounts.getAddress().getAddressLine1())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_line1", ErrorCodes.CustomerAccount.ADDRESS_LINE1_INVALID));
			}
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressLine2()) && !ValidationUtils.isValidAddressLine(customerAccounts.getAddress().getAddressLine2())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_line2", ErrorCodes.CustomerAccount.ADDRESS_LINE2_INVALID));
			}
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressCity()) && !ValidationUtils.isValidCity(customerAccounts.getAddress().getAddressCity())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_city", ErrorCodes.CustomerAccount.ADDRESS_CITY_INVALID));
			}
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressState()) && !ValidationUtils.isValidState(customerAccounts.getAddress().getAddressState())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_state", ErrorCodes.CustomerAccount.ADDRESS_STATE_INVALID));
			}
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressZip1()) && !ValidationUtils.isValidZip1(customerAccounts.getAddress().getAddressZip1())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_zip1", ErrorCodes.CustomerAccount.ADDRESS_ZIP1_INVALID));
			}
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressZip2()) && !ValidationUtils.isValidZip2(customerAccounts.getAddress().getAddressZip2())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_zip2", ErrorCodes.CustomerAccount.ADDRESS_ZIP2_INVALID));
			}
			if(!ValidationUtils.isEmpty(customerAccounts.getAddress().getAddressCountry()) && !ValidationUtils.isValidCountry(customerAccounts.getAddress().getAddressCountry())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"address"+"."+"address_country", ErrorCodes.CustomerAccount.ADDRESS_COUNTRY_INVALID));
			}
		}
		if(!ValidationUtils.isEmpty(customerAccounts.getCustomerAccountReference()) && !ValidationUtils.isValidCustomerAccountReference(customerAccounts.getCustomerAccountReference())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"customer_account_reference", ErrorCodes.CustomerAccount.CUSTOMER_ACCOUNT_REFERENCE_INVALID));
		}	
		// The four monetary fields share isValidCustomerAccountBalance rather than the
		// isValidAmount used for payments and fees. Each still has its own key and code, and every
		// one is optional.
		if(!ValidationUtils.isEmpty(customerAccounts.getCurrentBalance()) && !ValidationUtils.isValidCustomerAccountBalance(customerAccounts.getCurrentBalance())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"current_balance", ErrorCodes.CustomerAccount.CURRENT_BALANCE_INVALID));  
		}
		if(!ValidationUtils.isEmpty(customerAccounts.getCurrentStatementBalance()) && !ValidationUtils.isValidCustomerAccountBalance(customerAccounts.getCurrentStatementBalance())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"current_statement_balance", ErrorCodes.CustomerAccount.CURRENT_STATEMENT_BALANCE_INVALID));  
		}
		if(!ValidationUtils.isEmpty(customerAccounts.getMinimumPaymentDue()) && !ValidationUtils.isValidCustomerAccountBalance(customerAccounts.getMinimumPaymentDue())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"minimum_payment_due", ErrorCodes.CustomerAccount.MINIMUM_PAYMENT_DUE_INVALID));  
		}
		if(!ValidationUtils.isEmpty(customerAccounts.getPastAmountDue()) && !ValidationUtils.isValidCustomerAccountBalance(customerAccounts.getPastAmountDue())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"past_amount_due", ErrorCodes.CustomerAccount.PAST_AMOUNT_DUE_INVALID));  
		}
		// Both account dates use the general isValidDate predicate. No ordering between payment
		// due date and statement date is checked.
		if(!ValidationUtils.isEmpty(customerAccounts.getPaymentDueDate()) && !ValidationUtils.isValidDate(customerAccounts.getPaymentDueDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"payment_due_date", ErrorCodes.CustomerAccount.PAYMENT_DUE_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customerAccounts.getStatementDate()) && !ValidationUtils.isValidDate(customerAccounts.getStatementDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"statement_date", ErrorCodes.CustomerAccount.STATEMENT_DATE_INVALID));
		}
		// For index 3 the prefix is customer_accounts[3]. including the trailing dot. The
		// top-level validators pass an empty string in this position instead.
		String strKey="customer_accounts"+"["+index+"]"+".";
		errorResponse=ValidationUtils.validateCustomFields(customerAccounts.getCustomFields(),errorResponse,strKey);
		return errorResponse;
	}
	
	/**
	 * Create variant for one list element. It adds a mandatory account holder name on top of the
	 * shared base, so an empty or rejected name yields
	 * customer_accounts[index].account_holder_name.
	 */
	public static ErrorResponse validateCreateCustomerAccountsData(CustomerAccount customerAccounts,int index){
		ErrorResponse errorResponse=validateCustomerAccountsData(customerAccounts,index); 
		if(ValidationUtils.isEmpty(customerAccounts.getAccountHolderName()) || !ValidationUtils.isValidAccountHolderName(customerAccounts.getAccountHolderName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"account_holder_name", ErrorCodes.CustomerAccount.ACCOUNT_HOLDER_NAME_INVALID));  
		}		
		return errorResponse;
	}
	
	/**
	 * Update variant for one list element. The holder name is checked only when present, and
	 * everything else comes from the shared base, including the mandatory account number.
	 */
	public static ErrorResponse validateUpdateCustomerAccountsData(CustomerAccount customerAccounts,int index){
		ErrorResponse errorResponse=validateCustomerAccountsData(customerAccounts,index);
		if(!ValidationUtils.isEmpty(customerAccounts.getAccountHolderName()) && !ValidationUtils.isValidAccountHolderName(customerAccounts.getAccountHolderName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts"+"["+index+"]"+"."+"account_holder_name", ErrorCodes.CustomerAccount.ACCOUNT_HOLDER_NAME_INVALID));  
		}
		return errorResponse;
	}
	
	/**
	 * Validates a customer update with the same optional-field rules, keys and codes as
	 * validateCustomerData. The customer reference is not examined on this path. A present but
	 * malformed reference therefore produces no error here.
	 */
	public static ErrorResponse validateUpdateCustomerData(Customer customer){
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(customer.getFirstName()) 
				&& !ValidationUtils.isValidFirstName(customer.getFirstName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("first_name", ErrorCodes.Customer.FIRST_NAME_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getLastName()) 
				&& !ValidationUtils.isValidLastName(customer.getLastName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("last_name", ErrorCodes.Customer.LAST_NAME_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getMiddleName()) 
				&& !ValidationUtils.isValidMiddleName(customer.getMiddleName())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("middle_name", ErrorCodes.Customer.MIDDLE_NAME_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getDateOfBirth()) 
				&& !ValidationUtils.isValidDOB(customer.getDateOfBirth())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("date_of_birth", ErrorCodes.Customer.DATE_OF_BIRTH_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getLocale()) 
				&& !ValidationUtils.isValidLocale(customer.getLocale())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("locale", ErrorCodes.Customer.LOCALE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getSsn()) 
				&& !ValidationUtils.isValidSSN(customer.getSsn())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ssn", ErrorCodes.Customer.SSN_INVALID));  
		}
		if(!ValidationUtils.isEmpty(customer.getEmail()) 
				&& !ValidationUtils.isValidEmail(customer.getEmail())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("email", ErrorCodes.Customer.EMAIL_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getHomePhone()) 
				&& !ValidationUtils.isValidHomePhone(customer.getHomePhone())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("home_phone", ErrorCodes.Customer.HOME_PHONE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getMobilePhone()) 
				&& !ValidationUtils.isValidMobilePhone(customer.getMobilePhone())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("mobile_phone", ErrorCodes.Customer.MOBILE_PHONE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getWorkPhone()) 
				&& !ValidationUtils.isValidWorkPhone(customer.getWorkPhone())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("work_phone", ErrorCodes.Customer.WORK_PHONE_INVALID));
		}
		// Comments follow directly after the phone checks here because this update path has no
		// customer reference check between them.
		if(!ValidationUtils.isEmpty(customer.getComments()) 
				&& !ValidationUtils.isValidComments(customer.getComments())){ 
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.Customer.COMMENTS_INVALID));
		}	
		if(customer.getAddress()!=null){
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressLine1()) 
					&& !ValidationUtils.isValidAddressLine(customer.getAddress().getAddressLine1())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line1", ErrorCodes.Customer.ADDRESS_LINE1_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressLine2()) 
					&& !ValidationUtils.isValidAddressLine(customer.getAddress().getAddressLine2())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_line2", ErrorCodes.Customer.ADDRESS_LINE2_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressCity()) 
					&& !ValidationUtils.isValidCity(customer.getAddress().getAddressCity())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_city", ErrorCodes.Customer.ADDRESS_CITY_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressState()) 
					&& !ValidationUtils.isValidState(customer.getAddress().getAddressState())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_state", ErrorCodes.Customer.ADDRESS_STATE_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressZip1()) 
					&& !ValidationUtils.isValidZip1(customer.getAddress().getAddressZip1())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip1", ErrorCodes.Customer.ADDRESS_ZIP1_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressZip2()) 
					&& !ValidationUtils.isValidZip2(customer.getAddress().getAddressZip2())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_zip2", ErrorCodes.Customer.ADDRESS_ZIP2_INVALID));
			}
			if(!ValidationUtils.isEmpty(customer.getAddress().getAddressCountry()) 
					&& !ValidationUtils.isValidCountry(customer.getAddress().getAddressCountry())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("address.address_country", ErrorCodes.Customer.ADDRESS_COUNTRY_INVALID));
			}
		}
		// As in the create path, the returned object is whatever validateCustomFields gives back
		// after processing the custom fields with an empty prefix.
		errorResponse=ValidationUtils.validateCustomFields(customer.getCustomFields(),errorResponse,"");
		return errorResponse;
	}

	/**
	 * This method is to validate create payment back object using various form validations.
	 * @param payment
	 * @return ErrorResponse
	 */
	public static ErrorResponse validateCreatePaymentData(Payment payment) {
		// Payment creation requires references to three existing records: customer, customer
		// account and funding account. Each missing segment or missing or rejected id adds an
		// error. Comments, payment reference, fee, CVV and dates are optional, and the amount rule
		// depends on the amount type.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(payment.getComments()) 
				&& !ValidationUtils.isValidComments(payment.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.Payment.INVALID_COMMENTS));
		}
		if(!ValidationUtils.isEmpty(payment.getpaymentReference()) 
				&& !ValidationUtils.isValidPaymentReference(payment.getpaymentReference())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_reference", ErrorCodes.Payment.PAYMENT_REFERENCE_INVALID));
		}
		// A null customer segment is reported under the bare key customer as a missing segment. A
		// present segment must carry an id accepted by isValidExtIssuedCustId. At most one of the
		// two customer errors appears per call.
		if(payment.getCustomer()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer", ErrorCodes.Payment.ERROR_SEGMENT_MISSING));
		}else{
			if(ValidationUtils.isEmpty(payment.getCustomer().getId()) 
					|| !ValidationUtils.isValidExtIssuedCustId(payment.getCustomer().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer.id", ErrorCodes.Payment.CUSTOMER_ID_INVALID));
			}	
		}
		// The customer-account key is the plural customer_accounts and customer_accounts.id here,
		// whereas validatePaymentSetupData uses the singular customer_account. Clients matching on
		// keys see different names for the two operations.
		if(payment.getCustomerAccount()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts", ErrorCodes.Payment.ERROR_SEGMENT_MISSING));
		}else{
			if(ValidationUtils.isEmpty(payment.getCustomerAccount().getId()) 
					|| !ValidationUtils.isValidExtIssuedCustAcctId(payment.getCustomerAccount().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_accounts.id", ErrorCodes.Payment.CUSTOMER_ACCOUNT_ID_INVALID));
			}	
		}
		// The funding account follows the same required-segment pattern. A null segment is
		// reported as missing, and a present one needs an id that isValidExtIssuedFundAcctId
		// accepts.
		if(payment.getFundingAccount()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("funding_account", ErrorCodes.Payment.ERROR_SEGMENT_MISSING));
		}else{
			if(ValidationUtils.isEmpty(payment.getFundingAccount().getId()) 
					|| !ValidationUtils.isValidExtIssuedFundAcctId(payment.getFundingAccount().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("funding_account.id", ErrorCodes.Payment.FUNDING_ACCOUNT_ID_INVALID));
			}	
		}
		// The fee segment is optional. Only its fee_amount is checked, with the same isValidAmount
		// predicate as the payment amount, and only when present.
		if(payment.getFee()!=null){
			if(!ValidationUtils.isEmpty(payment.getFee().getFee_amount()) 
					&& !ValidationUtils.isValidAmount(payment.getFee().getFee_amount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("fee.fee_amount", ErrorCodes.Payment.FEE_AMOUNT_INVALID));
			}
		}
		if(!ValidationUtils.isEmpty(payment.getCardCvvNumber()) 
				&& !ValidationUtils.isValidCVVNumber(payment.getCardCvvNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("card_cvv_number", ErrorCodes.Payment.CARD_CVV_NUMBER_INVALID));    
		}
		// The amount is required unless a fixed amount type is given
	   if(payment.getPaymentAmountType()==null || PaymentAmountType.OTHER.equals(payment.getPaymentAmountType()) 
					|| PaymentAmountType.DISCOUNTED_AMOUNT.equals(payment.getPaymentAmountType()) || PaymentAmountType.PENALTY_AMOUNT.equals(payment.getPaymentAmountType())){
		   // Worked cases: with type null and no amount, one amount error is added. With
		   // PENALTY_AMOUNT and no amount, the error is added as well. With an amount that
		   // isValidAmount rejects, the error appears whichever branch runs.
		   if(ValidationUtils.isEmpty(payment.getAmount()) || !ValidationUtils.isValidAmount(payment.getAmount())){
			   errorResponse.getErrors().add(ValidationUtils.getErrorCodes("amount", ErrorCodes.Payment.AMOUNT_INVALID));
		   }
	   }else{
			// For any amount type other than the four listed above, an absent amount is accepted,
			// and a supplied one must still pass isValidAmount.
			if(!ValidationUtils.isEmpty(payment.getAmount()) && !ValidationUtils.isValidAmount(payment.getAmount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("amount", ErrorCodes.Payment.AMOUNT_INVALID));
			}
		}
		// Both payment dates are optional and checked only for form with isValidDate. No
		// comparison between the request date and the payment date is made here.
		if(!ValidationUtils.isEmpty(payment.getPaymentRequestDate()) 
				&& !ValidationUtils.isValidDate(payment.getPaymentRequestDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_request_date", ErrorCodes.Payment.PAYMENT_REQUEST_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getPaymentDate()) 
				&& !ValidationUtils.isValidDate(payment.getPaymentDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_date", ErrorCodes.Payment.PAYMENT_DATE_INVALID));
		}
		
		// The payment model's custom fields are read through getCustom_fields and checked with an
		// empty prefix.
		errorResponse=ValidationUtils.validateCustomFields(payment.getCustom_fields(),errorResponse,"");
		return errorResponse;
	}
	
	/**
	 * This method is to validate update payment back object using various form validations.
	 * @param payment
	 * @return ErrorResponse
	 */
	public static ErrorResponse validateUpdatePaymentData(Payment payment) {
		// Payment update treats every field as optional. The customer and customer-account
		// segments and the payment reference are not examined at all. The amount is checked only
		// for form, whatever the payment amount type.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(payment.getComments()) 
				&& !ValidationUtils.isValidComments(payment.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.Payment.INVALID_COMMENTS));
		}
		// The funding-account segment is optional on update. Its id is checked only when both the
		// segment and the id are present, which is the reverse of the create rule.
		if(payment.getFundingAccount()!=null){
			if(!ValidationUtils.isEmpty(payment.getFundingAccount().getId()) 
					&& !ValidationUtils.isValidExtIssuedFundAcctId(payment.getFundingAccount().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("funding_account.id", ErrorCodes.Payment.FUNDING_ACCOUNT_ID_INVALID));
			}	
		}
		if(payment.getFee()!=null){
			if(!ValidationUtils.isEmpty(payment.getFee().getFee_amount()) 
					&& !ValidationUtils.isValidAmount(payment.getFee().getFee_amount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("fee.fee_amount", ErrorCodes.Payment.FEE_AMOUNT_INVALID));
			}
		}
		if(!ValidationUtils.isEmpty(payment.getCardCvvNumber()) 
				&& !ValidationUtils.isValidCVVNumber(payment.getCardCvvNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("card_cvv_number", ErrorCodes.Payment.CARD_CVV_NUMBER_INVALID));    
		}
	    // The amount type is not consulted here, so an update may omit the amount even for types
	    // that make it mandatory on create.
	    if(!ValidationUtils.isEmpty(payment.getAmount()) && !ValidationUtils.isValidAmount(payment.getAmount())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("amount", ErrorCodes.Payment.AMOUNT_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getPaymentRequestDate()) 
				&& !ValidationUtils.isValidDate(payment.getPaymentRequestDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_request_date", ErrorCodes.Payment.PAYMENT_REQUEST_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getPaymentDate()) 
				&& !ValidationUtils.isValidDate(payment.getPaymentDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_date", ErrorCodes.Payment.PAYMENT_DATE_INVALID));
		}
		errorResponse=ValidationUtils.validateCustomFields(payment.getCustom_fields(),errorResponse,"");
		return errorResponse;
	}

	/**
	 * This method is to validate create Payment Setup back object using various form validations.
	 * @param paymentSetup
	 * @return errorResponse
	 */
	public static ErrorResponse validatePaymentSetupData(PaymentSetup paymentSetup) {
		// Payment-setup creation follows the same required-segment pattern as payment creation,
		// with PaymentSetup error codes. It also requires a schedule type and checks an optional
		// payment schedule. Amount and fee amount are optional here, whatever the schedule.
		ErrorResponse errorResponse = new ErrorResponse();
		List<Error> errors = new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(paymentSetup.getComments()) 
				&& !ValidationUtils.isValidComments(paymentSetup.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.PaymentSetup.COMMENTS_INVALID));
		}
		// The setup reference goes through the same isValidPaymentReference predicate as a payment
		// reference, but is reported under payment_setup_reference.
		if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSetupReference()) 
				&& !ValidationUtils.isValidPaymentReference(paymentSetup.getPaymentSetupReference())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_setup_reference", ErrorCodes.PaymentSetup.PAYMENT_SETUP_REFERENCE_INVALID));
		}
		if(paymentSetup.getCustomer()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer", ErrorCodes.PaymentSetup.ERROR_SEGMENT_MISSING));
		}else{
			if(ValidationUtils.isEmpty(paymentSetup.getCustomer().getId()) 
					|| !ValidationUtils.isValidExtIssuedCustId(paymentSetup.getCustomer().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer.id", ErrorCodes.PaymentSetup.CUSTOMER_ID_INVALID));
			}	
		}
		if(paymentSetup.getCustomerAccount()==null){
			// The keys are the singular customer_account and customer_account.id here. The id
			// failure is reported with a PaymentSetup-specific code rather than a generic
			// customer-account one.
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_account", ErrorCodes.PaymentSetup.ERROR_SEGMENT_MISSING));
		}else{
			if(ValidationUtils.isEmpty(paymentSetup.getCustomerAccount().getId()) 
					|| !ValidationUtils.isValidExtIssuedCustAcctId(paymentSetup.getCustomerAccount().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_account.id", ErrorCodes.PaymentSetup.EXT_ISSUED_LOAN_AACOUNT_ID_INVALID));
			}	
		}
		if(paymentSetup.getFundingAccount()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("funding_account", ErrorCodes.PaymentSetup.ERROR_SEGMENT_MISSING));
		}else{
			if(ValidationUtils.isEmpty(paymentSetup.getFundingAccount().getId()) 
					|| !ValidationUtils.isValidExtIssuedFundAcctId(paymentSetup.getFundingAccount().getId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("funding_account.id", ErrorCodes.PaymentSetup.EXT_ISSUED_FUNDING_ACCOUNT_ID_INVALID));
			}	
		}
		// Unlike payment creation, the setup amount is never mandatory. It is format-checked only
		// when supplied.
		if(!ValidationUtils.isEmpty(paymentSetup.getAmount()) 
				&& !ValidationUtils.isValidAmount(paymentSetup.getAmount())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("amount", ErrorCodes.PaymentSetup.AMOUNT_INVALID));
		}
		if(paymentSetup.getFee()!=null){
			if(!ValidationUtils.isEmpty(paymentSetup.getFee().getFee_amount()) 
					&& !ValidationUtils.isValidAmount(paymentSetup.getFee().getFee_amount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("fee.fee_amount", ErrorCodes.PaymentSetup.FEE_AMOUNT_INVALID));
			}
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getCardCvvNumber()) 
				&& !ValidationUtils.isValidCVVNumber(paymentSetup.getCardCvvNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("card_cvv_number", ErrorCodes.PaymentSetup.CARD_CVV_NUMBER_INVALID));    
		}
		// Only a null schedule type is rejected, and no format check follows. The error key nests
		// it under payment_schedule even though the value is read from the setup itself.
		if(paymentSetup.getPaymentSetupScheduleType()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_setup_schedule_type", ErrorCodes.PaymentSetup.PAYMENT_SETUP_SCHEDULE_TYPE_INVALID));
		}
		// The schedule object is optional, and each of its six fields is optional inside it. Start
		// and end dates are checked only for form with isValidDate, with no check that the end
		// follows the start. The limit amount reuses isValidAmount.
		if(paymentSetup.getPaymentSchedule()!=null){
			if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSchedule().getPaymentRecurringCount()) 
					&& !ValidationUtils.isValidPaymentRecurringCount(paymentSetup.getPaymentSchedule().getPaymentRecurringCount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_recurring_count", ErrorCodes.PaymentSetup.PAYMENT_RECURRING_COUNT_INVALID));
			}
			if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSchedule().getPaymentStartDate()) 
					&& !ValidationUtils.isValidDate(paymentSetup.getPaymentSchedule().getPaymentStartDate())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_start_date", ErrorCodes.PaymentSetup.PAYMENT_START_DATE_INVALID));
			}
			if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSchedule().getPaymentEndDate()) 
					&& !ValidationUtils.isValidDate(paymentSetup.getPaymentSchedule().getPaymentEndDate())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_end_date", ErrorCodes.PaymentSetup.PAYMENT_END_DATE_INVALID));
			}
			if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSchedule().getPaymentLimitAmount()) 
					&& !ValidationUtils.isValidAmount(paymentSetup.getPaymentSchedule().getPaymentLimitAmount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_limit_amount", ErrorCodes.PaymentSetup.PAYMENT_LIMIT_AMOUNT_INVALID));
			}
			if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSchedule().getPaymentPlanId()) 
					&& !ValidationUtils.isValidPaymentPlanId(paymentSetup.getPaymentSchedule().getPaymentPlanId())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_plan_id", ErrorCodes.PaymentSetup.PAYMENT_PLAN_ID_INVALID));
			}
			if(!ValidationUtils.isEmpty(paymentSetup.getPaymentSchedule().getPaymentDeferDays()) 
					&& !ValidationUtils.isValidPaymentDeferDays(paymentSetup.getPaymentSchedule().getPaymentDeferDays())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule.payment_defer_days", ErrorCodes.PaymentSetup.PAYMENT_DEFER_DAYS_INVALID));
			}
		}
		errorResponse = ValidationUtils.validateCustomFields(paymentSetup.getCustomFields(), errorResponse, "");
		return errorResponse;
	}

	/**
	 * This method is to validate GET Payment Setup request param back object using various form validations.
	 * @param paymentSetup
	 * @return ErrorResponse
	 */
	public static ErrorResponse validatePaymentSetupQueryParamData(PaymentSetup paymentSetup) {
		// Validates the query parameters for listing payment setups. getQueryParamData must return
		// non-null, since it is dereferenced for every check. All filters are optional. Status and
		// schedule type go through the enums' static validators, and paging is checked in one of
		// two ways depending on whether a query id was sent.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getIdCustomer()) 
				&& !ValidationUtils.isValidExtIssuedCustId(paymentSetup.getQueryParamData().getIdCustomer())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_customer", ErrorCodes.PaymentSetupQueryParam.ID_CUSTOMER_INVALID));
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getIdFundingAccount()) 
				&& !ValidationUtils.isValidExtIssuedFundAcctId(paymentSetup.getQueryParamData().getIdFundingAccount())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_funding_account", ErrorCodes.PaymentSetupQueryParam.ID_FUNDING_ACCOUNT_INVALID));
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getIdCustomerAccount()) && !ValidationUtils.isValidExtIssuedCustAcctId(paymentSetup.getQueryParamData().getIdCustomerAccount())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_customer_account", ErrorCodes.PaymentSetupQueryParam.ID_CUSTOMER_ACCOUNT_INVALID));
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getConfirmationNumber()) 
				&& !ValidationUtils.isValidConfirmationNumber(paymentSetup.getQueryParamData().getConfirmationNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("confirmation_number", ErrorCodes.PaymentSetupQueryParam.CONFIRMATION_NUMBER_INVALID));
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getFromDate())
				&& !ValidationUtils.isValidDate(paymentSetup.getQueryParamData().getFromDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("from_date", ErrorCodes.PaymentSetupQueryParam.FROM_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getToDate())
				&& !ValidationUtils.isValidDate(paymentSetup.getQueryParamData().getToDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("to_date", ErrorCodes.PaymentSetupQueryParam.TO_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getPageSize()) 
				&& !ValidationUtils.isValidPageSize(paymentSetup.getQueryParamData().getPageSize())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("page_size", ErrorCodes.PaymentSetupQueryParam.PAGE_SIZE_INVALID));
		}
		// Status and schedule type are null-checked first, then passed to the enum helpers. The
		// setup status is checked with PaymentStatus.isValidPaymentStatusValues, the same helper
		// the payment query uses.
		if(paymentSetup.getQueryParamData().getPaymentSetupStatus()!=null 
				&& !PaymentStatus.isValidPaymentStatusValues(paymentSetup.getQueryParamData().getPaymentSetupStatus())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("status", ErrorCodes.PaymentSetupQueryParam.STATUS_INVALID));
		}
		if(paymentSetup.getQueryParamData().getPaymentSetupScheduleType()!=null 
				&& !PaymentSetupScheduleType.isValidPaymentSetupScheduleTypeValues(paymentSetup.getQueryParamData().getPaymentSetupScheduleType())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_setup_schedule_type", ErrorCodes.PaymentSetupQueryParam.PAYMENT_SETUP_SCHEDULE_TYPE_INVALID));
		}
		// With a query id, as in a follow-up page, the full page rules apply. For example, a query
		// id with both indexes empty gets a from_index error. Without one, the indexes are only
		// format-checked, so the same empty indexes pass.
		if(!ValidationUtils.isEmpty(paymentSetup.getQueryParamData().getQueryId())){
			// validatePageData builds its own ErrorResponse, so its errors are copied into this
			// list with addAll rather than passing this response in.
			errorResponse.getErrors().addAll(FormValidator.validatePageData(paymentSetup).getErrors());
		}else{
			// No query id: from and to indexes are checked only for form, directly against this
			// response, and neither is required.
			errorResponse=validateFromIndexAndToIndex(paymentSetup,errorResponse);
		}
		return errorResponse;
	}
	
	/**
	 * The customer query parameters carry only a page size, which is optional and checked with
	 * isValidPageSize. getQueryParamData must be non-null.
	 */
	public static ErrorResponse validateCustomerQueryParamData(Customer customer){
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(customer.getQueryParamData().getPageSize()) 
				&& !ValidationUtils.isValidPageSize(customer.getQueryParamData().getPageSize())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("page_size", ErrorCodes.CustomerQueryAndFormParam.PAGE_SIZE_INVALID));
		}
		return errorResponse;
	}
	
	/**
	 * Customer form parameters: four optional values, each checked only when present.
	 * getFormParamData must be non-null. The account number is checked as a customer-account
	 * number and keyed account_number.
	 */
	public static ErrorResponse validateCustomerFormParamData(Customer customer){
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(customer.getFormParamData().getCustomerReference()) 
				&& !ValidationUtils.isValidCustomerReference(customer.getFormParamData().getCustomerReference())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("customer_reference", ErrorCodes.CustomerQueryAndFormParam.CUSTOMER_REFERENCE_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getFormParamData().getSsn()) 
				&& !ValidationUtils.isValidSSN(customer.getFormParamData().getSsn())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ssn", ErrorCodes.CustomerQueryAndFormParam.SSN_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getFormParamData().getEmail()) 
				&& !ValidationUtils.isValidEmail(customer.getFormParamData().getEmail())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("email", ErrorCodes.CustomerQueryAndFormParam.EMAIL_INVALID));
		}
		if(!ValidationUtils.isEmpty(customer.getFormParamData().getCustomerAccountNumber()) 
				&& !ValidationUtils.isValidCustomerAccountNumber(customer.getFormParamData().getCustomerAccountNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_number", ErrorCodes.CustomerQueryAndFormParam.ACCT_NO_INVALID));
		}
		return errorResponse;
	}
	
	/**
	 * Funding-account query parameters carry only an optional page size, reported with a
	 * FundQueryAndFormParam code.
	 */
	public static ErrorResponse validateFundAccountQueryParamData(FundingAccount fundingAccount){
		ErrorResponse errorResponse =new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(fundingAccount.getQueryParamData().getPageSize()) 
				&& !ValidationUtils.isValidPageSize(fundingAccount.getQueryParamData().getPageSize())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("page_size", ErrorCodes.FundQueryAndFormParam.PAGE_SIZE_INVALID));
		}
		return errorResponse;
	}
	
	/**
	 * Funding-account form parameters. The routing number and account number reuse the
	 * funding-account predicates. Status and account type are null-checked before their enum
	 * validators, while the subtype is gated by isEmpty instead. Every parameter is optional.
	 */
	public static ErrorResponse validateFundAccountFormParamData(FundingAccount fundingAccount){
		ErrorResponse errorResponse =new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(fundingAccount.getFormParamData().getAbaRoutingNumber()) 
				&& !ValidationUtils.isValidRoutingNumber(fundingAccount.getFormParamData().getAbaRoutingNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("aba_routing_number", ErrorCodes.FundQueryAndFormParam.ABA_ROUTING_NUMBER_INVALID));
		}
		if(!ValidationUtils.isEmpty(fundingAccount.getFormParamData().getFundingAccountNumber()) 
				&& !ValidationUtils.isValidFundingAccountNumber(fundingAccount.getFormParamData().getFundingAccountNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_number", ErrorCodes.FundQueryAndFormParam.ACCOUNT_NUMBER_INVALID));
		}
		if(fundingAccount.getFormParamData().getFundingAccountStatus()!=null 
				&& !FundingAccountStatus.isValidFundingAccountStatusValues(fundingAccount.getFormParamData().getFundingAccountStatus())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("status", ErrorCodes.FundQueryAndFormParam.STATUS));
		}
		if(fundingAccount.getFormParamData().getAccountType()!=null 
				&& !FundingAccountType.isValidFundingAccountTypeValues(fundingAccount.getFormParamData().getAccountType())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_type", ErrorCodes.FundQueryAndFormParam.ACCT_TYPE_INVALID));
		}
		// The subtype goes through FundingAccountSubtype.isValidFundingAccountSubtypeValue, a
		// singular-named helper, unlike the plural Values helpers used for status and type.
		if(!ValidationUtils.isEmpty(fundingAccount.getFormParamData().getAccountSubtype()) 
				&& !FundingAccountSubtype.isValidFundingAccountSubtypeValue(fundingAccount.getFormParamData().getAccountSubtype())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_subtype", ErrorCodes.FundQueryAndFormParam.ACCOUNT_SUBTYPE_INVALID));
		}
		return errorResponse;
	}
	
	/**
	 * Customer-account query parameters carry only an optional page size. Its code is written as a
	 * string literal here rather than taken from ErrorCodes, so it will not change if the
	 * ErrorCodes constants do.
	 */
	public static ErrorResponse validateCustomerAccountQueryParamData(CustomerAccount customerAccounts){
		ErrorResponse errorResponse =new ErrorResponse();
		List<Error> errors = new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(customerAccounts.getQueryParamData().getPageSize()) 
				&& !ValidationUtils.isValidPageSize(customerAccounts.getQueryParamData().getPageSize())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("page_size", "770"));
		}
		return errorResponse;
	}
	
	/**
	 * Customer-account form parameters reuse the ErrorCodes.CustomerAccount codes for the account
	 * number and status, not a separate query-and-form group as customers and funding accounts do.
	 */
	public static ErrorResponse validateCustomerAccountFormParamData(CustomerAccount customerAccounts){
		ErrorResponse errorResponse =new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(customerAccounts.getFormParamData().getCustomerAccountNumber()) 
					&& !ValidationUtils.isValidCustomerAccountNumber(customerAccounts.getFormParamData().getCustomerAccountNumber())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("account_number", ErrorCodes.CustomerAccount.ACCOUNT_NUMBER_INVALID));
			}
		// Status is null-checked first, then passed to
		// CustomerAccountStatus.isValidCustomerAccountStatusValues. Any value that helper rejects
		// is reported under status.
		if(customerAccounts.getFormParamData().getCustomerAccountStatus()!=null 
					&& !CustomerAccountStatus.isValidCustomerAccountStatusValues(customerAccounts.getFormParamData().getCustomerAccountStatus())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("status", ErrorCodes.CustomerAccount.STATUS));
			}
		return errorResponse;
	}

	/**
	 * This method is to validate GET Payment request param back object using various form validations.
	 * @param payment
	 * @return ErrorResponse
	 */
	public static ErrorResponse validatePaymentQueryParamData(Payment payment) {
		// Validates the query parameters for listing payments, with the same shape as the
		// payment-setup query. The differences are that status is read from getPaymentStatus and
		// the schedule type is checked by PaymentScheduleType rather than
		// PaymentSetupScheduleType.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getIdCustomer()) 
				&& !ValidationUtils.isValidExtIssuedCustId(payment.getQueryParamData().getIdCustomer())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_customer", ErrorCodes.PaymentQueryParam.ID_CUSTOMER_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getIdFundingAccount()) 
				&& !ValidationUtils.isValidExtIssuedFundAcctId(payment.getQueryParamData().getIdFundingAccount())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_funding_account", ErrorCodes.PaymentQueryParam.ID_FUNDING_ACCOUNT_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getIdCustomerAccount())
				 && !ValidationUtils.isValidExtIssuedCustAcctId(payment.getQueryParamData().getIdCustomerAccount())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_customer_account", ErrorCodes.PaymentQueryParam.ID_CUSTOMER_ACCOUNT_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getConfirmationNumber()) 
				&& !ValidationUtils.isValidConfirmationNumber(payment.getQueryParamData().getConfirmationNumber())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("confirmation_number", ErrorCodes.PaymentQueryParam.CONFIRMATION_NUMBER_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getFromDate())
				&& !ValidationUtils.isValidDate(payment.getQueryParamData().getFromDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("from_date", ErrorCodes.PaymentQueryParam.FROM_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getToDate())
				&& !ValidationUtils.isValidDate(payment.getQueryParamData().getToDate())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("to_date", ErrorCodes.PaymentQueryParam.TO_DATE_INVALID));
		}
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getPageSize()) 
				&& !ValidationUtils.isValidPageSize(payment.getQueryParamData().getPageSize())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("page_size", ErrorCodes.PaymentQueryParam.PAGE_SIZE_INVALID));
		}
		if(payment.getQueryParamData().getPaymentStatus()!=null 
				&& !PaymentStatus.isValidPaymentStatusValues(payment.getQueryParamData().getPaymentStatus())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("status", ErrorCodes.PaymentQueryParam.STATUS_INVALID));
		}
		if(payment.getQueryParamData().getPaymentScheduleType()!=null 
				&& !PaymentScheduleType.isValidPaymentScheduleTypeValues(payment.getQueryParamData().getPaymentScheduleType())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("payment_schedule_type", ErrorCodes.PaymentQueryParam.PAYMENT_SCHEDULE_TYPE_INVALID));
		}
		// The same paging split as the setup query. A present query id triggers validatePageData's
		// mandatory query-id and index rules, and its errors are copied in. Otherwise the indexes
		// are only format-checked in place.
		if(!ValidationUtils.isEmpty(payment.getQueryParamData().getQueryId())){
			errorResponse.getErrors().addAll(FormValidator.validatePageData(payment).getErrors());
		}else{
			errorResponse=validateFromIndexAndToIndex(payment,errorResponse);
		}
		return errorResponse;
	}

    /**
     * This method is to validate invocation context back object using various form validations.
     * @param baseRequest
     * @return errorResponse
     */
	public static ErrorResponse validateInvocationContextData(BaseRequest baseRequest) {
		// Validates request headers. Client key, requestor, channel and idempotent request key are
		// each mandatory and must pass their own predicate, so an empty value and a malformed one
		// share a code. getInvocationContext and getAuthContext must both return non-null.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(ValidationUtils.isEmpty(baseRequest.getInvocationContext().getClientKey()) 
				|| !ValidationUtils.isValidClientKey(baseRequest.getInvocationContext().getClientKey())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("client_key", ErrorCodes.HeaderParams.CLIENT_KEY_INVALID));
		}
		if(ValidationUtils.isEmpty(baseRequest.getInvocationContext().getRequestor()) 
				|| !ValidationUtils.isValidRequestor(baseRequest.getInvocationContext().getRequestor())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("requestor", ErrorCodes.HeaderParams.REQUESTOR_INVALID));
		}
		if(ValidationUtils.isEmpty(baseRequest.getInvocationContext().getChannel()) 
				|| !ValidationUtils.isValidChannel(baseRequest.getInvocationContext().getChannel())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("channel", ErrorCodes.HeaderParams.CHANNEL_INVALID));
		}
		// The idempotent request key is mandatory on every call validated here, not only on create
		// operations, because this method has no notion of the operation.
		if(ValidationUtils.isEmpty(baseRequest.getInvocationContext().getIdempotentRequestKey()) 
				|| !ValidationUtils.isValidIdempotentRequestKey(baseRequest.getInvocationContext().getIdempotentRequestKey())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("idempotent_request_key", ErrorCodes.HeaderParams.IDEMPOTENT_KEY_INVALID));
		}
		// The client signature key is reported under the key secret, and only its presence is
		// checked. No format predicate is applied to it.
		if(ValidationUtils.isEmpty(baseRequest.getAuthContext().getClientSignatureKey())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("secret", ErrorCodes.HeaderParams.SECRET));
		}
		return errorResponse;
	}

	/**
	 * This method is to validate create refund back object using various form validations.
	 * @param refund
	 * @return ErrorResponse
	 */
	public static ErrorResponse validateRefundData(Refund refund) {
		// Validates a refund. The reference and comments are optional. The refund type is
		// mandatory, and the amount becomes mandatory when the type is OTHER. A supplied amount is
		// always format-checked.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		if(!ValidationUtils.isEmpty(refund.getRefund_reference()) 
				&& !ValidationUtils.isValidRefundReference(refund.getRefund_reference())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("refund_reference", ErrorCodes.Refund.REFUND_REFERENCE_INVALID));
		}
		// A missing type adds its error but does not stop the method, so the amount check below
		// still runs on the same request.
		if(refund.getRefund_type()==null){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("refund_type", ErrorCodes.Refund.REFUND_TYPE_INVALID));
		}
		// && binds tighter than ||, so the block runs when the type is OTHER or when any amount is
		// present. Examples: type OTHER with no amount adds a refund_amount error. Another type
		// with no amount adds nothing. Any type with a rejected amount adds the error. A null type
		// with no amount yields only the refund_type error.
		if(refund.getRefund_type()!=null && RefundType.OTHER.equals(refund.getRefund_type())
				|| (!ValidationUtils.isEmpty(refund.getRefundAmount()))){
			// Inside the block an empty amount can only arrive through the OTHER branch, because a
			// present amount is what opened the block otherwise.
			if(ValidationUtils.isEmpty(refund.getRefundAmount()) 
					|| !ValidationUtils.isValidAmount(refund.getRefundAmount())){
				errorResponse.getErrors().add(ValidationUtils.getErrorCodes("refund_amount", ErrorCodes.Refund.REFUND_AMOUNT_INVALID));
			}
		}
		if(!ValidationUtils.isEmpty(refund.getComments()) 
				&& !ValidationUtils.isValidComments(refund.getComments())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", ErrorCodes.Refund.INVALID_COMMENTS));
		}
		return errorResponse;
	}

	/**
	 * This method is to validate page data using various form validations.
	 * @param baseRequest
	 * @return ErrorResponse
	 */
	public static ErrorResponse validatePageData(BaseRequest baseRequest) {
		// Validates paging for a follow-up page. The query id is mandatory and must pass
		// isValidQueryId. At least one of from_index and to_index must be present, and any present
		// index must pass its predicate. It returns its own ErrorResponse, which the query
		// validators merge with addAll.
		ErrorResponse errorResponse=new ErrorResponse();
		List<Error> errors=new ArrayList<Error>();
		errorResponse.setErrors(errors);
		// The values are logged before any check, so the log records what arrived even when it is
		// later rejected.
		log.logInfo("query_id"+": " +baseRequest.getQueryParamData().getQueryId());
		log.logInfo("from_index"+": " +baseRequest.getQueryParamData().getFromIndex());
		log.logInfo("to_index"+": " +baseRequest.getQueryParamData().getToIndex());
		log.logInfo("page_size"+": " +baseRequest.getQueryParamData().getPageSize());
		if(ValidationUtils.isEmpty(baseRequest.getQueryParamData().getQueryId()) 
				|| !ValidationUtils.isValidQueryId(baseRequest.getQueryParamData().getQueryId())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("query_id", ErrorCodes.QUERY_ID_INVALID));
		}
		// The check fires only when both indexes are empty, and it is reported under from_index
		// with FROM_INDEX_INVALID. With only one present, this check passes and the format checks
		// below decide.
		if(ValidationUtils.isEmpty(baseRequest.getQueryParamData().getFromIndex()) 
				&& ValidationUtils.isEmpty(baseRequest.getQueryParamData().getToIndex())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("from_index", ErrorCodes.FROM_INDEX_INVALID));
		}
		// Reusing validateFromIndexAndToIndex on the same response cannot add a second error for
		// the both-empty case, because that method skips empty values. A present but rejected
		// index adds its own from_index or to_index error.
		errorResponse=FormValidator.validateFromIndexAndToIndex(baseRequest,errorResponse);
		return errorResponse;
	}
	
	/**
	 * This method is to validate From Index and To Index values using various form validations.
	 * @param baseRequest
	 * @param errorResponse
	 * @return ErrorResponse
	 */
	public static ErrorResponse validateFromIndexAndToIndex(BaseRequest baseRequest,ErrorResponse errorResponse){
		// Appends to the ErrorResponse it is given and returns that same object, so its
		// getErrors() list must already be non-null. Each index is optional and checked only for
		// form. For example, an empty from_index and a to_index rejected by isValidToIndex add one
		// to_index error.
		if(!ValidationUtils.isEmpty(baseRequest.getQueryParamData().getFromIndex()) 
				&& !ValidationUtils.isValidFromIndex(baseRequest.getQueryParamData().getFromIndex())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("from_index", ErrorCodes.FROM_INDEX_INVALID));
		}
		if(!ValidationUtils.isEmpty(baseRequest.getQueryParamData().getToIndex()) 
				&& !ValidationUtils.isValidToIndex(baseRequest.getQueryParamData().getToIndex())){
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("to_index", ErrorCodes.TO_INDEX_INVALID));
		}
		return errorResponse;
	}

}
