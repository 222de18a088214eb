package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of search results of one kind, with its paging fields.
 */
public class PageResponse<T> extends BaseResponse {
  @SerializedName("list")
  private List<T> list = new ArrayList<>();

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

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(value = "")
  public List<T> getList() {
    return list;
  }

  /**
   * The total number of results matching the search criteria.
   * @return totalResultsCount
  **/
  @ApiModelProperty(value = "The total number of results matching the search criteria.")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }

  /**
   * "true" if there are more results or pages.
   * @return hasMoreResults
  **/
  @ApiModelProperty(value = "\"true\" if there are more results or pages.")
  public String getHasMoreResults() {
    return hasMoreResults;
  }

  /**
   * This URL fetches the next or previous set of results.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the next or previous set of results.")
  public String getUrl() {
    return url;
  }

  /**
   * To fetch the next set of objects that start from this index.
   * @return fromIndex
  **/
  @ApiModelProperty(value = "To fetch the next set of objects that start from this index.")
  public String getFromIndex() {
    return fromIndex;
  }

  /**
   * To fetch the previous set of objects that end at this index.
   * @return toIndex
  **/
  @ApiModelProperty(value = "To fetch the previous set of objects that end at this index.")
  public String getToIndex() {
    return toIndex;
  }

}
