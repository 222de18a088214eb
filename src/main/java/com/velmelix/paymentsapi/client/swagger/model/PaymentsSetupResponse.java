/*
 * Holds one page of payment setup results, each item a PaymentSetupResponse, together with the
 * same paging strings as a payments list page, all mapped by Gson from snake_case keys. Fluent
 * methods return this for chaining, while the plain setters return nothing.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

public class PaymentsSetupResponse extends BaseResponse {

    /**
     * Initialized empty, so addListItem works on a new instance and a payload without a list key
     * leaves an empty list.
     */
    @SerializedName("list")
    private List<PaymentSetupResponse> list = new ArrayList<>();

    @SerializedName("total_results_count")
    private String totalResultsCount = null;

    /**
     * Kept as text, so callers compare the string rather than expect a boolean.
     */
    @SerializedName("has_more_results")
    private String hasMoreResults = null;

    @SerializedName("url")
    private String url = null;

    /**
     * Both indexes stay as the strings received, and nothing here checks that they are numeric.
     */
    @SerializedName("from_index")
    private String fromIndex = null;

    @SerializedName("to_index")
    private String toIndex = null;

    /**
     * Keeps the caller's list reference, so a later addListItem appends to that list. After
     * list(null) or setList(null), addListItem throws NullPointerException.
     */
    public PaymentsSetupResponse list(List<PaymentSetupResponse> list) {
        this.list = list;
        return this;
    }

    public PaymentsSetupResponse addListItem(PaymentSetupResponse listItem) {
        this.list.add(listItem);
        return this;
    }

    /**
     * Get list
     * @return list
   **/
    @ApiModelProperty(example = "null", value = "")
    public List<PaymentSetupResponse> getList() {
        return list;
    }

    public void setList(List<PaymentSetupResponse> list) {
        this.list = list;
    }


    public PaymentsSetupResponse totalResultsCount(String totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "The total number of payment setup available matching the search criteria.")
    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    public void setTotalResultsCount(String totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    public PaymentsSetupResponse hasMoreResults(String hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "TRUE if there are more results or pages")
   public String getHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(String hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public PaymentsSetupResponse url(String url) {
        this.url = url;
        return this;
    }

    
    @ApiModelProperty(example = "/payments?query_id&#x3D;vu68cakbhjaksgasd", value = "This URL fetches the next or previous set of payment setups, based on the presence of from or to parameter.")
    public String getUrl() {
        return url;
    }

   public void setUrl(String url) {
        this.url = url;
    }

    public PaymentsSetupResponse fromIndex(String fromIndex) {
        this.fromIndex = fromIndex;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "To fetch the next set of objects that start from this index.")
    public String getFromIndex() {
        return fromIndex;
    }

    /**
     * The parameter is named from; it writes fromIndex, which is sent as from_index.
     */
    public void setFromIndex(String from) {
        this.fromIndex = from;
    }

    public String getToIndex() {
        return toIndex;
    }

    public void setToIndex(String to) {
        this.toIndex = to;
    }

}
