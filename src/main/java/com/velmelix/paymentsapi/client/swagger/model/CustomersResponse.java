package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of customer search results.
 */
public class CustomersResponse extends BaseResponse {
  @SerializedName("list")
  private List<CustomerResponse> list = new ArrayList<>();

  @SerializedName("total_results_count")
  private String totalResultsCount = null;

  @SerializedName("has_more_results")
  private String hasMoreResults = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("from_index")
  private String fromIndex = null;

  @SerializedName("to_index")
  private String toIndex = null;

  public CustomersResponse list(List<CustomerResponse> list) {
    this.list = list;
    return this;
  }

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(value = "")
  public List<CustomerResponse> getList() {
    return list;
  }

  public void setList(List<CustomerResponse> list) {
    this.list = list;
  }

  public CustomersResponse totalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
    return this;
  }

  /**
   * The total number of results matching the search criteria.
   * @return totalResultsCount
  **/
  @ApiModelProperty(value = "The total number of results matching the search criteria.")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }

  public void setTotalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
  }

  public CustomersResponse hasMoreResults(String hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
    return this;
  }

  /**
   * "true" if there are more results or pages.
   * @return hasMoreResults
  **/
  @ApiModelProperty(value = "\"true\" if there are more results or pages.")
  public String getHasMoreResults() {
    return hasMoreResults;
  }

  public void setHasMoreResults(String hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }

  public CustomersResponse url(String url) {
    this.url = url;
    return this;
  }

  /**
   * This URL fetches the next or previous set of customers.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the next or previous set of customers.")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public CustomersResponse fromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
    return this;
  }

  /**
   * To fetch the next set of objects that start from this index.
   * @return fromIndex
  **/
  @ApiModelProperty(value = "To fetch the next set of objects that start from this index.")
  public String getFromIndex() {
    return fromIndex;
  }

  public void setFromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
  }

  public CustomersResponse toIndex(String toIndex) {
    this.toIndex = toIndex;
    return this;
  }

  /**
   * To fetch the previous set of objects that end at this index.
   * @return toIndex
  **/
  @ApiModelProperty(value = "To fetch the previous set of objects that end at this index.")
  public String getToIndex() {
    return toIndex;
  }

  public void setToIndex(String toIndex) {
    this.toIndex = toIndex;
  }

}
