/*
 * Describes the schedule for payments generated by a payment setup, such as recurring type and
 * count, amount type, start and end dates, limit amount, plan id and defer days, as a Gson-mapped
 * model. Every value is kept as a String, exactly as it arrives in JSON. Equality, hashing and the
 * debug string all cover the same eight fields, so adding or removing a field means updating all
 * three methods in step.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.util.Objects;

/**
 * The schedule for the payments that are created as part of a payment setup like recurring payment or autopay.
 */
@ApiModel(description = "The schedule for the payments that are created as part of a payment setup like recurring payment or autopay.")
public class PaymentScheduleVo {
    @SerializedName("payment_recurring_type")
    @Expose
    private String paymentRecurringType = null;
    @SerializedName("payment_recurring_count")
    @Expose
    private String paymentRecurringCount = null;
    @SerializedName("payment_amount_type")
    @Expose
    private String paymentAmountType = null;
    /**
     * Dates, counts and amounts are held as raw text, so no parsing or range check happens here
     * and comparisons are textual.
     */
    @SerializedName("payment_start_date")
    @Expose
    private String paymentStartDate = null;
    @SerializedName("payment_end_date")
    @Expose
    private String paymentEndDate = null;
    @SerializedName("payment_limit_amount")
    @Expose
    private String paymentLimitAmount = null;
    @SerializedName("payment_plan_id")
    @Expose
    private String paymentPlanId = null;
    @SerializedName("payment_defer_days")
    @Expose
    private String paymentDeferDays = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance never equals a plain instance, because the classes must match
        // exactly rather than pass an instanceof test.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentScheduleVo paymentScheduleVo = (PaymentScheduleVo) o;
        // All eight fields must match as strings, null-safely; since the comparison is textual,
        // "30" and "030" for defer days make two schedules unequal even though they name the same
        // number.
        return Objects.equals(this.paymentRecurringType, paymentScheduleVo.paymentRecurringType) &&
                Objects.equals(this.paymentRecurringCount, paymentScheduleVo.paymentRecurringCount) &&
                Objects.equals(this.paymentAmountType, paymentScheduleVo.paymentAmountType) &&
                Objects.equals(this.paymentStartDate, paymentScheduleVo.paymentStartDate) &&
                Objects.equals(this.paymentEndDate, paymentScheduleVo.paymentEndDate) &&
                Objects.equals(this.paymentLimitAmount, paymentScheduleVo.paymentLimitAmount) &&
                Objects.equals(this.paymentPlanId, paymentScheduleVo.paymentPlanId) &&
                Objects.equals(this.paymentDeferDays, paymentScheduleVo.paymentDeferDays);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same eight fields as equals keeps equal schedules producing equal
        // hash codes; leaving a field out here would still be consistent, but adding one only to
        // equals would not.
        return Objects.hash(paymentRecurringType, paymentRecurringCount, paymentAmountType, paymentStartDate, paymentEndDate, paymentLimitAmount, paymentPlanId, paymentDeferDays);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds a labelled block with one line per field, ending in a closing brace, for logging
        // and debugging rather than for JSON output.
        sb.append("class PaymentScheduleVo {\n");

        sb.append("    paymentRecurringType: ").append(toIndentedString(paymentRecurringType)).append("\n");
        sb.append("    paymentRecurringCount: ").append(toIndentedString(paymentRecurringCount)).append("\n");
        sb.append("    paymentAmountType: ").append(toIndentedString(paymentAmountType)).append("\n");
        sb.append("    paymentStartDate: ").append(toIndentedString(paymentStartDate)).append("\n");
        sb.append("    paymentEndDate: ").append(toIndentedString(paymentEndDate)).append("\n");
        sb.append("    paymentLimitAmount: ").append(toIndentedString(paymentLimitAmount)).append("\n");
        sb.append("    paymentPlanId: ").append(toIndentedString(paymentPlanId)).append("\n");
        sb.append("    paymentDeferDays: ").append(toIndentedString(paymentDeferDays)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A value containing line breaks gets four spaces after each break, e.g. "x\ny" becomes
        // "x\n    y", so it stays indented inside the block; a null field appears as "null".
        return o.toString().replace("\n", "\n    ");
    }

}
