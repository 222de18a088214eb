/*
 * Holds the schedule settings of a recurring or autopay setup as a Gson-mapped JSON object with
 * eight string fields, kept exactly as received and never parsed as counts, days, dates or
 * amounts. Six properties have a fluent setter that returns this along with a getter and setter
 * pair, while plan id and defer days have only accessors with Pymnt in their names. equals
 * compares all eight fields, hashCode hashes six of them, and toString prints all eight.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(description = "The schedule for the payments that are created as part of a payment setup like recurring payment or autopay.")
public class PaymentSchedule {
    /**
     * Every field defaults to null, and a key missing from the JSON stays null; numeric values
     * such as the recurring count arrive as text like "12" and must be parsed by the caller.
     */
    @SerializedName("payment_recurring_type")
    private String paymentRecurringType = null;

    /**
     * Plan id and defer days are read and written only through getPymntPlanId/setPymntPlanId and
     * getPymntDeferDays/setPymntDeferDays, while Gson still binds them by their JSON keys.
     */
    @SerializedName("payment_plan_id")
    private String paymentPlanId = null;
    @SerializedName("payment_defer_days")
    private String paymentDeferDays = null;

    @SerializedName("payment_recurring_count")
    private String paymentRecurringCount = null;

    @SerializedName("payment_amount_type")
    private String paymentAmountType = null;

    @SerializedName("payment_start_date")
    private String paymentStartDate = null;

    @SerializedName("payment_end_date")
    private String paymentEndDate = null;

    /**
     * The limit amount is text such as "101.05", and equals compares it as a string, so "101.5"
     * and "101.50" differ.
     */
    @SerializedName("payment_limit_amount")
    private String paymentLimitAmount = null;

    /**
     * The fluent setter returns this, so a schedule can be built in one expression, e.g. new
     * PaymentSchedule().paymentRecurringType("monthly").paymentRecurringCount("12").
     */
    public PaymentSchedule paymentRecurringType(String recurringType) {
        this.paymentRecurringType = recurringType;
        return this;
    }


    @ApiModelProperty(example = "monthly", value = "The frequency of the payments created as part of a payment setup. Only applicable in case of recurring setup.")
    public String getPaymentRecurringType() {
        return paymentRecurringType;
    }

    public void setPaymentRecurringType(String recurringType) {
        this.paymentRecurringType = recurringType;
    }

    public PaymentSchedule paymentRecurringCount(String recurringCount) {
        this.paymentRecurringCount = recurringCount;
        return this;
    }


    @ApiModelProperty(example = "null", value = "The maximum number of payments that can be created as part of a recurring payment setup.")
    public String getPaymentRecurringCount() {
        return paymentRecurringCount;
    }

    public void setPaymentRecurringCount(String recurringCount) {
        this.paymentRecurringCount = recurringCount;
    }

    public PaymentSchedule paymentAmountType(String paymentAmountType) {
        this.paymentAmountType = paymentAmountType;
        return this;
    }


    @ApiModelProperty(example = "statement_balance", value = "The amount type that would be used to set the payment amount for     payments created as part of a recurring payment or autopay setup. In     the case of a recurring payment setup the payment amount could be     fixed by the payer.")
    public String getPaymentAmountType() {
        return paymentAmountType;
    }

    public void setPaymentAmountType(String paymentAmountType) {
        this.paymentAmountType = paymentAmountType;
    }

    public PaymentSchedule paymentStartDate(String paymentStartDate) {
        this.paymentStartDate = paymentStartDate;
        return this;
    }

    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentStartDate() {
        return paymentStartDate;
    }

    public void setPaymentStartDate(String paymentStartDate) {
        this.paymentStartDate = paymentStartDate;
    }

    public PaymentSchedule paymentEndDate(String paymentEndDate) {
        this.paymentEndDate = paymentEndDate;
        return this;
    }

    @ApiModelProperty(example = "null", value = "ISO8601 full-date format, YYYY-MM-DD")
    public String getPaymentEndDate() {
        return paymentEndDate;
    }

    public void setPaymentEndDate(String paymentEndDate) {
        this.paymentEndDate = paymentEndDate;
    }

    public PaymentSchedule paymentLimitAmount(String paymentLimitAmount) {
        this.paymentLimitAmount = paymentLimitAmount;
        return this;
    }


    @ApiModelProperty(example = "101.05", value = "The payment amount upto 2 decimal places.")
    public String getPaymentLimitAmount() {
        return paymentLimitAmount;
    }

    public void setPaymentLimitAmount(String paymentLimitAmount) {
        this.paymentLimitAmount = paymentLimitAmount;
    }
    public String getPymntPlanId() { return paymentPlanId; }

    public void setPymntPlanId(String paymentPlanId) { this.paymentPlanId = paymentPlanId; }

    public String getPymntDeferDays() { return paymentDeferDays; }

    public void setPymntDeferDays(String paymentDeferDays) { this.paymentDeferDays = paymentDeferDays; }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is used, an instance of a subclass never compares equal to a plain
        // PaymentSchedule.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentSchedule paymentScheduleRequest = (PaymentSchedule) o;
        // Defer days and plan id are included here, so two schedules that differ only in those
        // fields are not equal.
        return Objects.equals(this.paymentRecurringType, paymentScheduleRequest.paymentRecurringType) &&
                Objects.equals(this.paymentRecurringCount, paymentScheduleRequest.paymentRecurringCount) &&
                Objects.equals(this.paymentAmountType, paymentScheduleRequest.paymentAmountType) &&
                Objects.equals(this.paymentStartDate, paymentScheduleRequest.paymentStartDate) &&
                Objects.equals(this.paymentEndDate, paymentScheduleRequest.paymentEndDate) &&
                Objects.equals(this.paymentLimitAmount, paymentScheduleRequest.paymentLimitAmount)&&
                Objects.equals(this.paymentDeferDays, paymentScheduleRequest.paymentDeferDays)&&
                Objects.equals(this.paymentPlanId, paymentScheduleRequest.paymentPlanId);
    }


    @Override
    public int hashCode() {
        // Only six of the eight fields compared in equals are hashed; because they are a subset,
        // equal schedules still share a hash, and schedules that differ only in defer days or plan
        // id get the same hash.
        return Objects.hash(paymentRecurringType, paymentRecurringCount, paymentAmountType, paymentStartDate, paymentEndDate, paymentLimitAmount);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The header reads paymentScheduleRequest and the last two labels use the pymnt prefix, so
        // log lines for this class carry those names rather than the field names.
        sb.append("class paymentScheduleRequest {\n");

        sb.append("    paymentRecurringType: ").append(toIndentedString(paymentRecurringType)).append("\n");
        sb.append("    paymentRecurringCount: ").append(toIndentedString(paymentRecurringCount)).append("\n");
        sb.append("    paymentAmountType: ").append(toIndentedString(paymentAmountType)).append("\n");
        sb.append("    paymentStartDate: ").append(toIndentedString(paymentStartDate)).append("\n");
        sb.append("    paymentEndDate: ").append(toIndentedString(paymentEndDate)).append("\n");
        sb.append("    paymentLimitAmount: ").append(toIndentedString(paymentLimitAmount)).append("\n");
        sb.append("    pymntDeferDays: ").append(toIndentedString(paymentDeferDays)).append("\n");
        sb.append("    pymntPlanId: ").append(toIndentedString(paymentPlanId)).append("\n");
        sb.append("}");
        return sb.toString();
    }
    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null value prints as the word null, so an unset field and one holding the string
        // "null" look the same.
        if (o == null) {
            return "null";
        }
        // Continuation lines are indented by four spaces; since every field here is a string, this
        // only matters when a value contains a newline, e.g. "a\nb" prints as "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
