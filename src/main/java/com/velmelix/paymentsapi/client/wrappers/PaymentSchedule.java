/*
 * Describes a recurring or autopay schedule as eight string fields that travel to and from JSON
 * under snake_case keys. A schedule can be built empty, built from all eight values at once, or
 * read with fromJson. After that, only the limit amount can change, through
 * withPaymentLimitAmount, which returns the same instance for chaining. toJson and fromJson use a
 * default Gson and wrap any failure in a VelmelixApiException.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

public class PaymentSchedule {
	private final static AppLogger LOG = LogUtil.getLogger(PaymentSchedule.class);
	
@SerializedName(value = "payment_recurring_type") @Expose()
	private String paymentRecurringType;
/**
 * Counts, dates, amounts and defer days are all kept as strings, such as "10" or "1000000". No
 * range, format or date check happens in this class, so a start date meant to follow YYYY-MM-DD
 * passes through as plain text.
 */
@SerializedName(value = "payment_recurring_count") @Expose()
	private String paymentRecurringCount;
@SerializedName(value = "payment_amount_type") @Expose()
	private String paymentAmountType;
@SerializedName(value = "payment_start_date") @Expose()
	private String paymentStartDate;
@SerializedName(value = "payment_end_date") @Expose()
	private String paymentEndDate;
@SerializedName(value = "payment_limit_amount") @Expose()
	private String paymentLimitAmount;
@SerializedName(value = "payment_plan_id") @Expose()
	private String paymentPlanId;
@SerializedName(value = "payment_defer_days") @Expose()
	private String paymentDeferDays;
	
@ApiModelProperty(example = "monthly", value = "The frequency of the payments created as part of a payment setup.") 
public String getPaymentRecurringType() {
	return paymentRecurringType;
}

@ApiModelProperty(example = "10", value = "The maximum number of payments that can be created as part of a recurring payment setup.") 
public String getPaymentRecurringCount() {
	return paymentRecurringCount;
}

@ApiModelProperty(example = "other", value = "The amount type that is used to set the amount for payments created as part of a recurring payment or autopay setup. ") 
public String getPaymentAmountType() {
	return paymentAmountType;
}

@ApiModelProperty(value = "The date on which the first payment will be drafted as part of a recurring payment setup. This is to be specified in the ISO8601 full-date format, namely, YYYY-MM-DD.") 
public String getPaymentStartDate() {
	return paymentStartDate;
}

@ApiModelProperty(example = "", value = "The date by which the last payment will be drafted as part of a recurring payment setup. This is to be specified in the ISO8601 full-date format, namely, YYYY-MM-DD.") 
public String getPaymentEndDate() {
	return paymentEndDate;
}

@ApiModelProperty(example = "1000000", value = "The upper limit for the payment amount in the case of recurring or autopay payments.") 
public String getPaymentLimitAmount() {
	return paymentLimitAmount;
}

@ApiModelProperty(example = "", value = "The reference to the payment plan, offered by the biller, that is used to set up the recurring payment. The list of payment plans offered is published as part of the biller set-up.") 
public String getPaymentPlanId() {
	return paymentPlanId;
}

@ApiModelProperty(example = "", value = "The number of days from the bill due date that the customer wishes to delay the autopay payment by.") 
public String getPaymentDeferDays() {
	return paymentDeferDays;
}

	/**
	 * Gson uses this no-argument constructor when fromJson builds an instance.
	 */
	public PaymentSchedule() {
		
	}

	/**
	 * The arguments go in field order and are all strings; a null for any argument leaves that key
	 * out of toJson output. For example, new PaymentSchedule("monthly", "10", "other", start,
	 * null, "1000000", null, null) with a non-null start serializes only five keys.
	 */
	public PaymentSchedule(String paymentRecurringType, String paymentRecurringCount, String paymentAmountType,
			String paymentStartDate, String paymentEndDate, String paymentLimitAmount, String paymentPlanId,
			String paymentDeferDays) {
		this.paymentRecurringType = paymentRecurringType;
		this.paymentRecurringCount = paymentRecurringCount;
		this.paymentAmountType = paymentAmountType;
		this.paymentStartDate = paymentStartDate;
		this.paymentEndDate = paymentEndDate;
		this.paymentLimitAmount = paymentLimitAmount;
		this.paymentPlanId = paymentPlanId;
		this.paymentDeferDays = paymentDeferDays;
	}

	/**
	 * Replaces only the limit and leaves the other seven fields as they were.
	 */
	public PaymentSchedule withPaymentLimitAmount(String paymentLimitAmount) {
		this.paymentLimitAmount = paymentLimitAmount;
		return this;
	}
	
	/**
	 * A null input gives null back rather than an exception. Malformed text is wrapped with its
	 * parse error as the cause, and unknown keys are ignored.
	 */
	public static PaymentSchedule fromJson(String json) throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, new TypeToken<PaymentSchedule>() {
			}.getType());
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate PaymentSchedule object from Json String.", e, 0, null,
					null);
		}
	}

	/**
	 * Null fields are omitted because the default Gson does not serialize nulls, so an empty
	 * schedule serializes to an empty object.
	 */
	public String toJson() throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			return gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
		}
	}

}
