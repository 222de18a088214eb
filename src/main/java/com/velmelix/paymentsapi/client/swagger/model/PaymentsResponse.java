/*
 * Holds one page of payment results from a list query: the PaymentResponse items plus paging data
 * (total count, more-results flag, from and to indexes, and a URL for the adjacent page), all
 * mapped by Gson from snake_case keys. Counts, indexes and the flag stay as the strings received,
 * with no parsing here. Fluent methods return this for chaining. equals, hashCode and toString
 * cover all six fields.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentsResponse extends BaseResponse {

    /**
     * Starts as an empty ArrayList, so addListItem works on a new instance and a payload without a
     * list key yields an empty list rather than null.
     */
    @SerializedName("list")
    private List<PaymentResponse> list = new ArrayList<>();

    @SerializedName("total_results_count")
    private String totalResultsCount = null;

    /**
     * A string, not a boolean, so callers compare its text; null means the key was absent.
     */
    @SerializedName("has_more_results")
    private String hasMoreResults = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("from_index")
    private String fromIndex = null;

    @SerializedName("to_index")
    private String toIndex = null;

    /**
     * Stores the caller's list itself, not a copy, so later addListItem calls append to that same
     * list. Passing an unmodifiable list makes addListItem throw UnsupportedOperationException,
     * and passing null makes it throw NullPointerException.
     */
    public PaymentsResponse list(List<PaymentResponse> list) {
        this.list = list;
        return this;
    }

    public PaymentsResponse addListItem(PaymentResponse listItem) {
        this.list.add(listItem);
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "")
    public List<PaymentResponse> getList() {
        return list;
    }

    public void setList(List<PaymentResponse> list) {
        this.list = list;
    }

    public PaymentsResponse totalResultsCount(String totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "total number of payments available with matching criteria")
    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    public void setTotalResultsCount(String totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    public PaymentsResponse hasMoreResults(String hasMoreResults) {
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

    public PaymentsResponse url(String url) {
        this.url = url;
        return this;
    }

    
    @ApiModelProperty(example = "/payments?query_id&#x3D;cakbhjaksgasdv6uiv6", value = "This URL fetches the next or previous set of payments, based on the presence of from or to parameter.")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PaymentsResponse fromIndex(String fromIndex) {
        this.fromIndex = fromIndex;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "To fetch the next set of objects that start from this index.")
    public String getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(String from) {
        this.fromIndex = from;
    }

    public PaymentsResponse toIndex(String toIndex) {
        this.toIndex = toIndex;
        return this;
    }

    
    @ApiModelProperty(example = "null", value = "To fetch the previous set of objects that end at this index.")
    public String getToIndex() {
        return toIndex;
    }

    public void setToIndex(String to) {
        this.toIndex = to;
    }


    /**
     * Needs an exact class match. The lists are compared element by element in order through each
     * PaymentResponse's equals, followed by the five paging strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentsResponse paymentsResponse = (PaymentsResponse) o;
        return Objects.equals(this.list, paymentsResponse.list) &&
            Objects.equals(this.totalResultsCount, paymentsResponse.totalResultsCount) &&
            Objects.equals(this.hasMoreResults, paymentsResponse.hasMoreResults) &&
            Objects.equals(this.url, paymentsResponse.url) &&
            Objects.equals(this.fromIndex, paymentsResponse.fromIndex) &&
            Objects.equals(this.toIndex, paymentsResponse.toIndex);
    }

    /**
     * Hashes the same six fields equals compares, so equal pages hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(list, totalResultsCount, hasMoreResults, url, fromIndex, toIndex);
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class PaymentsResponse {\n");
        
        sb.append("    list: ").append(toIndentedString(list)).append("\n");
        sb.append("    totalResultsCount: ").append(toIndentedString(totalResultsCount)).append("\n");
        sb.append("    hasMoreResults: ").append(toIndentedString(hasMoreResults)).append("\n");
        sb.append("    url: ").append(toIndentedString(url)).append("\n");
        // These two labels use the JSON key spelling, while the other lines use the Java field
        // names.
        sb.append("    from_index: ").append(toIndentedString(fromIndex)).append("\n");
        sb.append("    to_index: ").append(toIndentedString(toIndex)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }

}
