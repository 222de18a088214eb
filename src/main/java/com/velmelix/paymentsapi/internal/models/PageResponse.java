/*
 * A generic page of results. Each subclass fixes T, and Gson resolves T from the subclass's
 * generic superclass to type the elements of list. Reading into raw PageResponse.class would leave
 * the elements as untyped maps. Counts, indices and the more-results flag arrive as Strings.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of search results of one kind, with its paging fields.
 */
public class PageResponse<T> {

    @SerializedName("list")
    @Expose
    private List<T> list = null;
    @SerializedName("total_results_count")
    @Expose
    private String totalResultsCount = null;
    @SerializedName("has_more_results")
    @Expose
    private String hasMoreResults = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("from_index")
    @Expose
    private String fromIndex = null;
    @SerializedName("to_index")
    @Expose
    private String toIndex = null;
    @SerializedName("query_id")
    @Expose
    private String queryId = null;

}
