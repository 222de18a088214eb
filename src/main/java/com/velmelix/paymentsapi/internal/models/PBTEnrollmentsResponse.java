/*
 * Holds the enrollments Gson reads from the "list" key and the count as a String. Unlike
 * PageResponse it has no paging fields, so a caller cannot ask it for more results.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pay-by-text enrollments returned for a customer.
 */
public class PBTEnrollmentsResponse {

    @SerializedName("list")
    @Expose
    private List<PBTEnrollmentResponse> list = null;
    @SerializedName("total_results_count")
    @Expose
    private String totalResultsCount = null;

}
