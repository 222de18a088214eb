package com.velmelix.paymentsapi.client.base.request.validator;

import com.velmelix.paymentsapi.client.constants.ErrorCodes;
import com.velmelix.paymentsapi.client.enums.Channel;
import com.velmelix.paymentsapi.client.error.Error;
import com.velmelix.paymentsapi.client.error.ErrorResponse;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static field checks used by FormValidator and the request validators. Each isValid method is
 * only a format check: callers test isEmpty first, and null simply returns false.
 */
public final class ValidationUtils {

	private static final Pattern NAME = Pattern.compile("[\\p{L} .'-]{1,50}");
	private static final Pattern ACCOUNT_HOLDER_NAME = Pattern.compile("[\\p{L} .'&,-]{1,100}");
	private static final Pattern NICK_NAME = Pattern.compile("\\P{Cntrl}{1,50}");
	// Free text may span lines, so tab, CR and LF are the only control characters allowed.
	private static final Pattern COMMENTS = Pattern.compile("[\\P{Cntrl}\\t\\r\\n]{1,255}");
	private static final Pattern SSN = Pattern.compile("\\d{9}");
	private static final Pattern LOCALE = Pattern.compile("[a-z]{2}_[A-Z]{2}");
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
	private static final Pattern PHONE = Pattern.compile("\\d{10}");
	/** Client-side references: customer, customer account, payment, setup, refund, payment plan. */
	private static final Pattern REFERENCE = Pattern.compile("[A-Za-z0-9_-]{1,50}");
	/** Server-issued ids and query ids; they go into URL paths and query strings as they are. */
	private static final Pattern EXT_ISSUED_ID = Pattern.compile("[A-Za-z0-9_-]{1,50}");
	/** Account and confirmation numbers. */
	private static final Pattern ALPHANUMERIC = Pattern.compile("[A-Za-z0-9]{1,50}");
	private static final Pattern ADDRESS_LINE = Pattern.compile("\\P{Cntrl}{1,100}");
	private static final Pattern STATE = Pattern.compile("[A-Za-z0-9]{1,3}");
	private static final Pattern COUNTRY = Pattern.compile("[A-Za-z]{3}");
	private static final Pattern ZIP1 = Pattern.compile("\\d{5}");
	private static final Pattern ZIP2 = Pattern.compile("\\d{4}");
	private static final Pattern INTERNATIONAL_ZIP = Pattern.compile("[A-Za-z0-9 -]{3,10}");
	/** The leading minus allows a credit balance, which an amount never has. */
	private static final Pattern BALANCE = Pattern.compile("-?\\d{1,13}(\\.\\d{1,2})?");
	private static final Pattern AMOUNT = Pattern.compile("\\d{1,13}(\\.\\d{1,2})?");
	private static final Pattern ROUTING_NUMBER = Pattern.compile("\\d{9}");
	private static final Pattern CVV = Pattern.compile("\\d{3,4}");
	private static final Pattern EXPIRY_DATE = Pattern.compile("(0[1-9]|1[0-2])/\\d{2}");
	private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
	private static final DateTimeFormatter ISO_DATE_FORMAT = DateTimeFormatter.ofPattern("uuuu-MM-dd")
			.withResolverStyle(ResolverStyle.STRICT);
	private static final Pattern DIGITS = Pattern.compile("\\d{1,10}");
	private static final Pattern CLIENT_KEY = Pattern.compile("\\S{1,100}");
	private static final Pattern REQUESTOR = Pattern.compile("\\P{Cntrl}{1,30}");
	// Both a canonical UUID and a 36 character hex substring of a SHA-2 digest pass.
	private static final Pattern IDEMPOTENT_REQUEST_KEY = Pattern.compile("[0-9A-Fa-f-]{36}");
	private static final Pattern CUSTOM_FIELD_KEY = Pattern.compile("[A-Za-z0-9_]{1,50}");
	private static final Pattern CONTROL_CHARACTER = Pattern.compile("\\p{Cntrl}");
	private static final int CUSTOM_FIELD_MAX_LENGTH = 255;

	private ValidationUtils() {
	}

	/**
	 * Null, "" and whitespace-only values count as empty.
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/**
	 * Builds a single field error with the fixed code "error_field" and a fixed message. Only the
	 * field name and the app error code vary, and a new object is returned on every call.
	 */
	public static Error getErrorCodes(String fieldName, String appErrorCode) {
		Error errors = new Error();
		errors.setAppErrorCode(appErrorCode);
		errors.setCode("error_field");
		errors.setMessage("The error returned if a mandatory field is missing value or if the value is invalid. This is accompanied by the field that caused the error.");
		errors.setField(fieldName);
		return errors;
	}

	/**
	 * Appends one error per bad custom field, under keyPrefix + key, after the errors already in
	 * errorResponse, and returns it (a new one if it was null). A null or empty map adds nothing.
	 * Only the first failing rule of an entry is reported: key format, then value content, then
	 * value length.
	 */
	public static ErrorResponse validateCustomFields(Map<String, String> customFields, ErrorResponse errorResponse,
			String keyPrefix) {
		if (errorResponse == null) {
			errorResponse = new ErrorResponse();
		}
		if (customFields == null) {
			return errorResponse;
		}
		for (Map.Entry<String, String> entry : customFields.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			String code = null;
			if (!matches(CUSTOM_FIELD_KEY, key)) {
				code = ErrorCodes.INVALID_CDF_KEY;
			} else if (value == null || CONTROL_CHARACTER.matcher(value).find()) {
				code = ErrorCodes.INVALID_CUSTOM_FIELD_INPUT_DATA;
			} else if (value.length() > CUSTOM_FIELD_MAX_LENGTH) {
				code = ErrorCodes.INVALID_CDF_FIELD_LENGTH;
			}
			if (code != null) {
				errorResponse.getErrors().add(getErrorCodes(keyPrefix + key, code));
			}
		}
		return errorResponse;
	}

	/** 1 to 50 letters, spaces, periods, apostrophes or hyphens. */
	public static boolean isValidFirstName(String firstName) {
		return isValidName(firstName);
	}

	/** Same rule as the first name. */
	public static boolean isValidLastName(String lastName) {
		return isValidName(lastName);
	}

	/** Same rule as the first name. */
	public static boolean isValidMiddleName(String middleName) {
		return isValidName(middleName);
	}

	/** A real date in YYYY-MM-DD form. */
	public static boolean isValidDOB(String dateOfBirth) {
		return isValidIsoDate(dateOfBirth);
	}

	/** Language and country code, for example "en_US". */
	public static boolean isValidLocale(String locale) {
		return matches(LOCALE, locale);
	}

	/** 9 digits, without dashes; a business tax id has the same form. */
	public static boolean isValidSSN(String ssn) {
		return matches(SSN, ssn);
	}

	/** One "@", no whitespace, a domain ending in a dot and at least 2 letters, at most 254 characters. */
	public static boolean isValidEmail(String email) {
		return email != null && email.length() <= 254 && EMAIL.matcher(email).matches();
	}

	/** 10 digits. */
	public static boolean isValidHomePhone(String phone) {
		return isValidPhone(phone);
	}

	/** 10 digits. */
	public static boolean isValidMobilePhone(String phone) {
		return isValidPhone(phone);
	}

	/** 10 digits. */
	public static boolean isValidWorkPhone(String phone) {
		return isValidPhone(phone);
	}

	/** 1 to 50 letters, digits, underscores or hyphens. */
	public static boolean isValidCustomerReference(String reference) {
		return isValidReference(reference);
	}

	/** At most 255 characters, with no control characters other than tab, CR and LF. */
	public static boolean isValidComments(String comments) {
		return matches(COMMENTS, comments);
	}

	/** 1 to 100 characters, with no control characters. */
	public static boolean isValidAddressLine(String addressLine) {
		return matches(ADDRESS_LINE, addressLine);
	}

	/** Same character set and length as a name. */
	public static boolean isValidCity(String city) {
		return isValidName(city);
	}

	/** The ISO 3166-2 subdivision part: 1 to 3 letters or digits, for example "NJ". */
	public static boolean isValidState(String state) {
		return matches(STATE, state);
	}

	/** An ISO 3166-1 alpha-3 code: 3 letters, for example "USA". */
	public static boolean isValidCountry(String country) {
		return matches(COUNTRY, country);
	}

	/** The 5 digit US postal code. */
	public static boolean isValidZip1(String zip) {
		return matches(ZIP1, zip);
	}

	/** The 4 digit add-on code. */
	public static boolean isValidZip2(String zip) {
		return matches(ZIP2, zip);
	}

	/** 3 to 10 letters, digits, spaces or hyphens, so a US zip passes too. */
	public static boolean isValidInternationalZip(String zip) {
		return matches(INTERNATIONAL_ZIP, zip);
	}

	/** 1 to 100 characters of the name set, plus "&" and ",". */
	public static boolean isValidAccountHolderName(String name) {
		return matches(ACCOUNT_HOLDER_NAME, name);
	}

	/** 1 to 50 characters, with no control characters. */
	public static boolean isValidNickName(String nickname) {
		return matches(NICK_NAME, nickname);
	}

	/** 1 to 50 letters or digits. */
	public static boolean isValidCustomerAccountNumber(String accountNumber) {
		return matches(ALPHANUMERIC, accountNumber);
	}

	/** Same rule as the customer reference. */
	public static boolean isValidCustomerAccountReference(String reference) {
		return isValidReference(reference);
	}

	/** Up to 13 integer digits and 2 decimals, optionally negative. */
	public static boolean isValidCustomerAccountBalance(String balance) {
		return matches(BALANCE, balance);
	}

	/** 9 digits. No ABA checksum, which the documented example "123456789" would fail. */
	public static boolean isValidRoutingNumber(String routingNumber) {
		return matches(ROUTING_NUMBER, routingNumber);
	}

	/** 1 to 50 letters or digits, since the number may be tokenized or masked. */
	public static boolean isValidFundingAccountNumber(String accountNumber) {
		return matches(ALPHANUMERIC, accountNumber);
	}

	/** 3 or 4 digits. */
	public static boolean isValidCVVNumber(String cvv) {
		return matches(CVV, cvv);
	}

	/** MM/YY, for example "11/16". Whether the card has expired is not checked. */
	public static boolean isValidExpiryDate(String expiryDate) {
		return matches(EXPIRY_DATE, expiryDate);
	}

	/** Up to 13 integer digits and 2 decimals, not negative. Zero passes. */
	public static boolean isValidAmount(String amount) {
		return matches(AMOUNT, amount);
	}

	/** A real date in YYYY-MM-DD form. */
	public static boolean isValidDate(String date) {
		return isValidIsoDate(date);
	}

	/** Same rule as the customer reference; payment setup references use it too. */
	public static boolean isValidPaymentReference(String reference) {
		return isValidReference(reference);
	}

	/** Same rule as the customer reference. */
	public static boolean isValidRefundReference(String reference) {
		return isValidReference(reference);
	}

	/** An integer from 1 to 999999999. */
	public static boolean isValidPaymentRecurringCount(String count) {
		return isIntInRange(count, 1, 999999999);
	}

	/** An integer from 0 to 999. */
	public static boolean isValidPaymentDeferDays(String days) {
		return isIntInRange(days, 0, 999);
	}

	/** Same rule as the customer reference. */
	public static boolean isValidPaymentPlanId(String planId) {
		return isValidReference(planId);
	}

	/** The shared server-issued id format. */
	public static boolean isValidExtIssuedCustId(String id) {
		return isValidExtIssuedId(id);
	}

	/** The shared server-issued id format. */
	public static boolean isValidExtIssuedCustAcctId(String id) {
		return isValidExtIssuedId(id);
	}

	/** The shared server-issued id format. */
	public static boolean isValidExtIssuedFundAcctId(String id) {
		return isValidExtIssuedId(id);
	}

	/** The shared server-issued id format. */
	public static boolean isValidExtIssuedPaymentId(String id) {
		return isValidExtIssuedId(id);
	}

	/** A fee is read as a payment resource, so its id is checked like a payment id. */
	public static boolean isValidIdFee(String id) {
		return isValidExtIssuedPaymentId(id);
	}

	/** An integer from 1 to 25. */
	public static boolean isValidPageSize(String pageSize) {
		return isIntInRange(pageSize, 1, 25);
	}

	/** An integer from 0 that fits in an int. */
	public static boolean isValidFromIndex(String fromIndex) {
		return isIntInRange(fromIndex, 0, Integer.MAX_VALUE);
	}

	/** An integer from 1 that fits in an int. It is an absolute position, so it is not capped at the page size. */
	public static boolean isValidToIndex(String toIndex) {
		return isIntInRange(toIndex, 1, Integer.MAX_VALUE);
	}

	/** The query id is issued by the server, so it has the server-issued id format. */
	public static boolean isValidQueryId(String queryId) {
		return isValidExtIssuedId(queryId);
	}

	/** 1 to 50 letters or digits. */
	public static boolean isValidConfirmationNumber(String confirmationNumber) {
		return matches(ALPHANUMERIC, confirmationNumber);
	}

	/** 1 to 100 characters with no whitespace; the key is issued out of band with no stated format. */
	public static boolean isValidClientKey(String clientKey) {
		return matches(CLIENT_KEY, clientKey);
	}

	/** 1 to 30 characters, with no control characters. */
	public static boolean isValidRequestor(String requestor) {
		return matches(REQUESTOR, requestor);
	}

	/** One of the Channel values, matched exactly, for example "online". */
	public static boolean isValidChannel(String channel) {
		return Channel.fromValue(channel) != null;
	}

	/** Exactly 36 hex digits or hyphens. */
	public static boolean isValidIdempotentRequestKey(String key) {
		return matches(IDEMPOTENT_REQUEST_KEY, key);
	}

	private static boolean matches(Pattern pattern, String value) {
		return value != null && pattern.matcher(value).matches();
	}

	private static boolean isValidName(String name) {
		return matches(NAME, name);
	}

	private static boolean isValidPhone(String phone) {
		return matches(PHONE, phone);
	}

	private static boolean isValidReference(String reference) {
		return matches(REFERENCE, reference);
	}

	private static boolean isValidExtIssuedId(String id) {
		return matches(EXT_ISSUED_ID, id);
	}

	/** The regex comes first because the "uuuu" pattern would also accept signed and longer years. */
	private static boolean isValidIsoDate(String date) {
		if (!matches(ISO_DATE, date)) {
			return false;
		}
		try {
			LocalDate.parse(date, ISO_DATE_FORMAT);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	/** Digits only; the length limit keeps the parse from overflowing. */
	private static boolean isIntInRange(String value, int min, int max) {
		if (!matches(DIGITS, value)) {
			return false;
		}
		long number = Long.parseLong(value);
		return number >= min && number <= max;
	}
}
