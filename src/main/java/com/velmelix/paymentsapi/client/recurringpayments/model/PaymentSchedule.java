/*
 * Holds the schedule terms of a recurring payment: how it recurs and how many times, the amount
 * type, start and end dates, a limit amount, a plan id and defer days. Values arrive through the
 * all-argument constructor or the setters and are read back through the getters unchanged. Apart
 * from the two enums, every value is kept as an unparsed String, so nothing here checks format,
 * range or whether the end date follows the start date.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.RecurringType;

public class PaymentSchedule {

    private RecurringType payment_recurring_type;

    /**
     * Kept as text, so a non-numeric count is stored as given.
     */
    private String payment_recurring_count;

    private PaymentAmountType payment_amount_type;

    private String payment_start_date;

    private String payment_end_date;

    private String payment_limit_amount;

    private String payment_plan_id;

    /**
     * Stored as text like the count and limit amount, and returned exactly as set.
     */
    private String payment_defer_days;



    public RecurringType getPaymentRecurringType() {
        return this.payment_recurring_type;
    }

    public String getPaymentRecurringCount() {
        return this.payment_recurring_count;
    }

    public PaymentAmountType getPaymentAmountType() {
        return this.payment_amount_type;
    }

    public String getPaymentStartDate() {
        return this.payment_start_date;
    }

    public String getPaymentEndDate() {
        return this.payment_end_date;
    }

    public String getPaymentLimitAmount() {
        return this.payment_limit_amount;
    }

    @Deprecated
    public void setPaymentRecurringType(RecurringType payment_recurring_type) {
        this.payment_recurring_type = payment_recurring_type;
    }

    @Deprecated
    public void setPaymentRecurringCount(String payment_recurring_count) {
        this.payment_recurring_count = payment_recurring_count;
    }

    @Deprecated
    public void setPaymentAmountType(PaymentAmountType payment_amount_type) {
        this.payment_amount_type = payment_amount_type;
    }

    @Deprecated
    public void setPaymentStartDate(String payment_start_date) {
        this.payment_start_date = payment_start_date;
    }

    @Deprecated
    public void setPaymentEndDate(String payment_end_date) {
        this.payment_end_date = payment_end_date;
    }

    @Deprecated
    public void setPaymentLimitAmount(String payment_limit_amount) {
        this.payment_limit_amount = payment_limit_amount;
    }

    public String getPaymentPlanId() {
        return payment_plan_id;
    }

    @Deprecated
    public void setPaymentPlanId(String payment_plan_id) {
        this.payment_plan_id = payment_plan_id;
    }

    public String getPaymentDeferDays() {
        return payment_defer_days;
    }

    @Deprecated
    public void setPaymentDeferDays(String payment_defer_days) {
        this.payment_defer_days = payment_defer_days;
    }

    /**
     * Takes the eight values in field order. Any argument may be null, and none is validated or
     * converted.
     */
    public PaymentSchedule(
            RecurringType payment_recurring_type, String payment_recurring_count,
            PaymentAmountType payment_amount_type, String payment_start_date,
            String payment_end_date, String payment_limit_amount, String payment_plan_id, String payment_defer_days) {


        // Each of the first five fields is written only when its argument is non-null. Fields
        // start null, so a new object ends up the same as with plain assignment. The last three
        // values are copied directly, nulls included.
        if (payment_recurring_type != null) {
            this.payment_recurring_type = payment_recurring_type;
        }

        if (payment_recurring_count != null) {
            this.payment_recurring_count = payment_recurring_count;
        }

        if (payment_amount_type != null) {
            this.payment_amount_type = payment_amount_type;
        }

        if (payment_start_date != null) {
            this.payment_start_date = payment_start_date;
        }

        if (payment_end_date != null) {
            this.payment_end_date = payment_end_date;
        }
        this.payment_limit_amount = payment_limit_amount;
        this.payment_plan_id = payment_plan_id;
        this.payment_defer_days = payment_defer_days;

    }

    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public PaymentSchedule() {
    }

}
