/*
 * Groups string error codes into nested classes, one per request area: customer, account, payment,
 * refund, funding account, payment setup, query and form parameters, headers and connection
 * settings. The top level holds codes not tied to one area. Many values repeat across groups under
 * different names, and some names carry different values in different groups. So a caller must
 * take each constant from the group of the field it checks, and a code alone cannot always be
 * traced back to one field.
 */
package com.velmelix.paymentsapi.client.constants;

/**
 * Error code constants used in SDK development
 */
public class ErrorCodes {

	/**
	 * Codes are Strings, so they must be compared with equals. As compile-time constants they are
	 * copied into each class that uses them, which must be recompiled if a value here changes.
	 */
	public static final String INVALID_CDF_KEY = "3142";
	public static final String INVALID_CDF_FIELD_LENGTH = "3160";
	public static final String INVALID_CUSTOM_FIELD_INPUT_DATA = "1052";
	public static final String QUERY_ID_INVALID = "769";
	public static final String TO_INDEX_INVALID = "1014";
	public static final String FROM_INDEX_INVALID = "1013";
	/**
	 * Has the same value as ERROR_SEGMENT_MISSING in Payment, FundingAccount and PaymentSetup, and
	 * as several HeaderParams and AuthContext codes. So '100' alone does not show which check
	 * failed.
	 */
	public static final String SYSTEM_ERROR = "100";

	/**
	 * The groups are inner classes, but their static constants are reached through the class name
	 * alone, as ErrorCodes.Customer.EMAIL_INVALID, with no ErrorCodes instance.
	 */
	public class Customer {
		// Customer
		public static final String FIRST_NAME_INVALID = "405";
		public static final String LAST_NAME_INVALID = "406";
		public static final String MIDDLE_NAME_INVALID = "407";
		public static final String DATE_OF_BIRTH_INVALID = "419";
		public static final String SSN_INVALID = "404";
		public static final String LOCALE_INVALID = "443";
		public static final String EMAIL_INVALID = "418";
		public static final String HOME_PHONE_INVALID = "415";
		public static final String WORK_PHONE_INVALID = "417";
		public static final String MOBILE_PHONE_INVALID = "416";
		public static final String ADDRESS_LINE1_INVALID = "408";
		public static final String ADDRESS_LINE2_INVALID = "409";
		public static final String ADDRESS_CITY_INVALID = "410";
		public static final String ADDRESS_STATE_INVALID = "411";
		public static final String ADDRESS_COUNTRY_INVALID = "414";

		/**
		 * ZIP1 and ZIP2 get separate codes here, as in both account groups, with ranges 412 to
		 * 413, 5021 to 5022 and 5036 to 5037.
		 */
		public static final String ADDRESS_ZIP1_INVALID = "412";
		public static final String ADDRESS_ZIP2_INVALID = "413";
		public static final String CUSTOMER_REFERENCE_INVALID = "5002";
		public static final String CUSTOMER_STATUS_INVALID = "442";
		public static final String EXT_ISSUED_CUSTOMER_ID = "441";
		/**
		 * '5161' for comments is shared by Customer, CustomerAccount, Payment, Refund,
		 * FundingAccount and PaymentSetup, under the name COMMENTS_INVALID or INVALID_COMMENTS.
		 */
		public static final String COMMENTS_INVALID = "5161";
	}

	public class CustomerAccount {
		// Account
		public static final String ACCOUNT_HOLDER_NAME_INVALID = "5007";
		public static final String NICKNAME_INVALID = "5008";
		public static final String ADDRESS_LINE1_INVALID = "5016";
		public static final String ADDRESS_LINE2_INVALID = "5017";
		public static final String ADDRESS_CITY_INVALID = "5018";
		public static final String ADDRESS_STATE_INVALID = "5019";
		public static final String ADDRESS_COUNTRY_INVALID = "5020";
		public static final String ADDRESS_ZIP1_INVALID = "5021";
		public static final String ADDRESS_ZIP2_INVALID = "5022";
		public static final String CUSTOMER_ACCOUNT_REFERENCE_INVALID = "5005";
		public static final String CURRENT_BALANCE_INVALID = "421";
		public static final String CURRENT_STATEMENT_BALANCE_INVALID = "422";
		public static final String MINIMUM_PAYMENT_DUE_INVALID = "423";
		public static final String PAST_AMOUNT_DUE_INVALID = "5014";
		public static final String PAYMENT_DUE_DATE_INVALID = "420";
		public static final String STATUS = "5013";
		/**
		 * Account numbers fail with different codes by group: '5009' here and for ACCT_NO_INVALID
		 * in CustomerQueryAndFormParam, '750' in FundingAccount, and '5042' in
		 * FundQueryAndFormParam.
		 */
		public static final String ACCOUNT_NUMBER_INVALID = "5009";
		public static final String STATEMENT_DATE_INVALID = "5170";
		/**
		 * '581' is shared with Payment.CUSTOMER_ACCOUNT_ID_INVALID,
		 * PaymentSetup.EXT_ISSUED_LOAN_AACOUNT_ID_INVALID and ID_CUSTOMER_ACCOUNT_INVALID in both
		 * payment query groups.
		 */
		public static final String EXT_ISSUED_LOAN_AACOUNT_ID_INVALID = "581";
		public static final String COMMENTS_INVALID = "5161";
	}

	public class Payment {
		// Payment
		public static final String PAYMENT_REFERENCE_INVALID = "574";
		/**
		 * Payment and PaymentSetup use '932' for CUSTOMER_ID_INVALID, while Refund uses '441'
		 * under the same name.
		 */
		public static final String CUSTOMER_ID_INVALID = "932";
		public static final String AMOUNT_INVALID = "458";
		/**
		 * CVV codes differ: '539' here and in PaymentSetup, '5100' in FundingAccount.
		 */
		public static final String CARD_CVV_NUMBER_INVALID = "539";
		public static final String PAYMENT_DATE_INVALID = "457";
		public static final String FEE_AMOUNT_INVALID = "5039";
		public static final String FUNDING_ACCOUNT_ID_INVALID = "582";
		public static final String CUSTOMER_ACCOUNT_ID_INVALID = "581";

		/**
		 * '575' is also FeePayment.ID_FEE, PaymentSetup.EXT_ISSUED_PAYMENT_ID_INVALID and
		 * EXT_ISSUED_PAYMENT_ID_INVALID in both payment query groups.
		 */
		public static final String EXT_ISSUED_PAYMENT_ID_INVALID = "575";
		public static final String INVALID_COMMENTS = "5161";
		public static final String RECUR_PYMNT_AMT_TYPE_INVALID = "5038";
		public static final String PAYMENT_REQUEST_DATE_INVALID = "5413";
		public static final String ERROR_SEGMENT_MISSING = "100";
	}

	public class FeePayment {
		// Fee Payments
		public static final String ID_FEE = "575";
	}

	public class Refund {
		// Refund
		public static final String PAYMENT_ID_INVALID = "1040";
		public static final String CUSTOMER_ID_INVALID = "441";
		public static final String REFUND_AMOUNT_INVALID = "1039";
		public static final String REFUND_TYPE_INVALID = "1038";
		/**
		 * '574' for a reference also serves Payment.PAYMENT_REFERENCE_INVALID and
		 * PaymentSetup.PAYMENT_SETUP_REFERENCE_INVALID.
		 */
		public static final String REFUND_REFERENCE_INVALID = "574";
		public static final String INVALID_COMMENTS = "5161";
	}

	public class FundingAccount {
		// Funding Account
		public static final String ACCOUNT_HOLDER_NAME_INVALID = "5024";
		public static final String NICKNAME_INVALID = "5030";
		public static final String ACCOUNT_NUMBER_INVALID = "750";
		public static final String ADDRESS_LINE1_INVALID = "5031";
		public static final String ADDRESS_LINE2_INVALID = "5032";
		public static final String ADDRESS_CITY_INVALID = "5033";
		public static final String ADDRESS_STATE_INVALID = "5034";
		public static final String ADDRESS_COUNTRY_INVALID = "5035";
		public static final String ADDRESS_ZIP1_INVALID = "5036";
		public static final String ADDRESS_ZIP2_INVALID = "5037";
		/**
		 * Funding-account checks report a missing routing number as '754', while
		 * FundQueryAndFormParam reports an invalid one as '5043'.
		 */
		public static final String ABA_ROUTING_NUMBER_MANDATORY = "754";
		public static final String EXPIRY_DATE_INVALID = "529";
		public static final String CARD_CVV_NUMBER_INVALID = "5100";
		public static final String EXT_ISSUED_FUNDING_ACCOUNT_INVALID = "5023";
		public static final String COMMENTS_INVALID = "5161";
		public static final String ACCOUNT_HOLDER_TYPE_INVALID = "985";
		public static final String SAVE_FOR_FURURE_USE_INVALID = "5171";
		public static final String ERROR_SEGMENT_MISSING = "100";
	}

	public class PaymentSetup {

		public static final String PAYMENT_SETUP_REFERENCE_INVALID = "574";
		public static final String CUSTOMER_ID_INVALID = "932";
		public static final String AMOUNT_INVALID = "458";
		public static final String CARD_CVV_NUMBER_INVALID = "539";
		public static final String FEE_AMOUNT_INVALID = "5039";
		public static final String PAYMENT_SETUP_SCHEDULE_TYPE_INVALID = "501";

		public static final String EXT_ISSUED_FUNDING_ACCOUNT_ID_INVALID = "582";
		public static final String EXT_ISSUED_LOAN_AACOUNT_ID_INVALID = "581";
		public static final String RECURRING_TYPE_INVALID = "576";
		public static final String PAYMENT_RECURRING_COUNT_INVALID = "577";
		public static final String PAYMENT_AMOUNT_TYPE = "5038";
		public static final String PAYMENT_START_DATE_INVALID = "464";
		public static final String PAYMENT_END_DATE_INVALID = "466";
		public static final String PAYMENT_LIMIT_AMOUNT_INVALID = "1054";
		public static final String EXT_ISSUED_PAYMENT_ID_INVALID = "575";
		public static final String COMMENTS_INVALID = "5161";
		public static final String PAYMENT_PLAN_ID_INVALID = "675";
		public static final String PAYMENT_DEFER_DAYS_INVALID = "5414";
		public static final String ERROR_SEGMENT_MISSING = "100";

	}

	/**
	 * Holds the same ten values as PaymentQueryParam; only the name of the schedule-type constant
	 * differs. Its '501' also matches PaymentSetup.PAYMENT_SETUP_SCHEDULE_TYPE_INVALID.
	 */
	public class PaymentSetupQueryParam {
		public static final String ID_CUSTOMER_INVALID = "441";
		public static final String ID_FUNDING_ACCOUNT_INVALID = "582";
		public static final String ID_CUSTOMER_ACCOUNT_INVALID = "581";
		public static final String CONFIRMATION_NUMBER_INVALID = "583";
		public static final String STATUS_INVALID = "5040";
		public static final String PAYMENT_SETUP_SCHEDULE_TYPE_INVALID = "501";
		public static final String FROM_DATE_INVALID = "584";
		public static final String TO_DATE_INVALID = "585";
		/**
		 * '770' for page size is the same in all four query groups.
		 */
		public static final String PAGE_SIZE_INVALID = "770";
		public static final String EXT_ISSUED_PAYMENT_ID_INVALID = "575";

	}

	public class PaymentQueryParam {
		public static final String ID_CUSTOMER_INVALID = "441";
		public static final String ID_FUNDING_ACCOUNT_INVALID = "582";
		public static final String ID_CUSTOMER_ACCOUNT_INVALID = "581";
		public static final String CONFIRMATION_NUMBER_INVALID = "583";
		public static final String STATUS_INVALID = "5040";
		public static final String PAYMENT_SCHEDULE_TYPE_INVALID = "501";
		public static final String FROM_DATE_INVALID = "584";
		public static final String TO_DATE_INVALID = "585";
		public static final String PAGE_SIZE_INVALID = "770";
		public static final String EXT_ISSUED_PAYMENT_ID_INVALID = "575";
	}

	/**
	 * Repeats the Customer group's codes for reference, SSN and email (5002, 404 and 418), so
	 * these checks report the same codes as that group.
	 */
	public class CustomerQueryAndFormParam {
		public static final String CUSTOMER_REFERENCE_INVALID = "5002";
		public static final String PAGE_SIZE_INVALID = "770";
		public static final String SSN_INVALID = "404";
		public static final String EMAIL_INVALID = "418";
		public static final String ACCT_NO_INVALID = "5009";

	}

	public class FundQueryAndFormParam {
		public static final String PAGE_SIZE_INVALID = "770";
		public static final String EXT_ISSUED_CUSTOMER_ID_INVALID = "441";
		public static final String ACCOUNT_NUMBER_INVALID = "5042";
		/**
		 * Status codes differ by group: '448' here, '5013' in CustomerAccount, and STATUS_INVALID
		 * '5040' in both payment query groups.
		 */
		public static final String STATUS = "448";
		public static final String ACCOUNT_SUBTYPE_INVALID = "5026";
		public static final String ABA_ROUTING_NUMBER_INVALID = "5043";
		public static final String ACCT_TYPE_INVALID = "5025";
	}
	
	/**
	 * Only requestor, requestor type, channel and product get their own codes, 5416 to 5420 with
	 * no 5418. The other three entries are '100'.
	 */
	public class HeaderParams{
		public static final String CLIENT_KEY_INVALID = "100";
		public static final String REQUESTOR_INVALID = "5419";
		public static final String REQUESTOR_TYPE_INVALID = "5420";
		public static final String CHANNEL_INVALID = "5416";
		public static final String PRODUCT_INVALID = "5417";
		public static final String IDEMPOTENT_KEY_INVALID = "100";
		public static final String SECRET = "100";

	}
	
	/**
	 * Shares its simple name with com.velmelix.paymentsapi.client.base.AuthContext, so code
	 * importing both must qualify one.
	 */
	public class AuthContext{
		/**
		 * All three connection-setting codes are '100', so a protocol, host name or port failure
		 * reports the same code.
		 */
		public static final String PROTOCOL = "100";
		public static final String HOST_NAME = "100";
		public static final String PORT = "100";

	}

}
