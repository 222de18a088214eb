/*
 * Holds one funding-account list query and its answer in the same object. findBy and forCustomer
 * fill the filter fields, and the result fields (list, counts, paging url and indexes) are read
 * back from the FundingAccounts a handler returns or from fromJson. A caller chains forClient,
 * videChannel, retrievedBy, forCustomer and findBy, each returning this, then calls get or
 * getPage. Those pass the context to withContext and then hand this object and the inherited
 * baseMap to a retrieval handler. Failures come back as VelmelixApiException, and fromJson and
 * toJson convert the object with a default Gson keyed by the SerializedName values.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.RetrieveFundingAccountsHandler;
import com.velmelix.paymentsapi.internal.handlers.RetrieveFundingAccountsPageHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
* Collection wrapper for FundingAccount
*/

public class FundingAccounts extends Base {

    /**
     * Used only by the three-argument get and getPage, to log a failure message before wrapping
     * it.
     */
    private static final AppLogger LOG = LogUtil.getLogger(FundingAccounts.class);
    /**
     * No method here assigns the result rows; they get a value only through deserialization, such
     * as fromJson.
     */
    @Expose
    @SerializedName("list")
    private List<FundingAccount> list;
    /**
     * Counts and flags are kept as strings, so a caller must parse them; hasMoreResults holds the
     * text "false" rather than a boolean.
     */
    @Expose
    @SerializedName("total_results_count")
    private String totalResultsCount;
    @Expose
    @SerializedName("has_more_results")
    private String hasMoreResults;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("from_index")
    private String fromIndex;
    @Expose
    @SerializedName("to_index")
    private String toIndex;
    @Expose
    @SerializedName("query_id")
    private String queryId;
    /**
     * Set by forCustomer; its JSON key is the upper-case ID_CUSTOMER, unlike the snake_case keys
     * around it.
     */
    @Expose
    @SerializedName("ID_CUSTOMER")
    private String iDCUSTOMER;
    @Expose
    @SerializedName("page_size")
    private String pageSize;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    /**
     * Multi-valued filter: findBy stores every value given for status, while the single-valued
     * filters keep only the last one.
     */
    @Expose
    @SerializedName("status")
    private List<String> status;
    @Expose
    @SerializedName("aba_routing_number")
    private String abaRoutingNumber;
    /**
     * Multi-valued like status; findBy replaces the whole list rather than adding to it.
     */
    @Expose
    @SerializedName("account_type")
    private List<String> accountType;
    @Expose
    @SerializedName("account_subtype")
    private String accountSubtype;

    /**
    * getList
    */
    @ApiModelProperty(value = "")
    public List<FundingAccount> getList() {
        return list;
    }

    /**
    * getTotalResultsCount
    */
    @ApiModelProperty(example = "1", value = "The total number of funding accounts of the customer matching the search criteria.")
    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    /**
    * getHasMoreResults
    */
    @ApiModelProperty(example = "false", value = "true if there are more results or pages")
    public String getHasMoreResults() {
        return hasMoreResults;
    }

    /**
    * getUrl
    */
    @ApiModelProperty(example = "/customers/{ID_CUSTOMER}/fundingaccounts/lists?query_id=cakbhjaksgasdjy5r67rfuf", value = "This URL fetches the next or previous set of funding accounts, based on the presence of after_object or before_object parameter.")
    public String getUrl() {
        return url;
    }

    /**
    * getFromIndex
    */
    @ApiModelProperty(example = "1", value = "The id of the object before which the previous set of objects are to be retrieved.")
    public String getFromIndex() {
        return fromIndex;
    }

    /**
    * getToIndex
    */
    @ApiModelProperty(example = "1", value = "The id of the object after which the next set of objects are to be retrieved.")
    public String getToIndex() {
        return toIndex;
    }

    /**
    * getQueryId
    */
    @ApiModelProperty(example = "cakbhjaksgasdjy5r67rfuf", value = "The query id of the object.")
    public String getQueryId() {
        return queryId;
    }

    /**
    * getIDCUSTOMER
    */
    @ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
    public String getIDCUSTOMER() {
        return iDCUSTOMER;
    }

    /**
    * getPageSize
    */
    @ApiModelProperty(example = "pageSize_example", value = "The maximum number of objects returned in the query.")
    public String getPageSize() {
        return pageSize;
    }

    /**
    * getAccountNumber
    */
    @ApiModelProperty(example = "accountNumber_example", value = "The Account Number to get details of.")
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
    * getStatus
    */
    @ApiModelProperty(example = "Arrays.asList(status_example)", value = "The status of the funding account in EBPP. This can take multiple values in the format key=value1&key=value2....")
    public List<String> getStatus() {
        return status;
    }

    /**
    * getAbaRoutingNumber
    */
    @ApiModelProperty(example = "abaRoutingNumber_example", value = "The ABA/Routing number for the bank account.")
    public String getAbaRoutingNumber() {
        return abaRoutingNumber;
    }

    /**
    * getAccountType
    */
    @ApiModelProperty(example = "Arrays.asList(accountType_example)", value = "The type of the funding account. This can take multiple values in the format key=value1&key=value2....")
    public List<String> getAccountType() {
        return accountType;
    }

    /**
    * getAccountSubtype
    */
    @ApiModelProperty(example = "accountSubtype_example", value = "The sub type of the funding account. This is derived by EBPP in the case of card funding accounts.")
    public String getAccountSubtype() {
        return accountSubtype;
    }

    /**
     * Narrows the inherited return type so calls on this class chain without a cast; the setting
     * itself is handled by Base.
     */
    @Override
    public FundingAccounts forClient(String clientKey) {
        super.forClient(clientKey);
        return this;
    }

    /**
     * Same chaining override as forClient, for the channel setting.
     */
    @Override
    public FundingAccounts videChannel(String channel) {
        super.videChannel(channel);
        return this;
    }

    /**
	 * findBy filtering a list of funding accounts object based on the filter map.
	 * @param FundingAccountsFilterMap
	 * @return {@link FundingAccounts}
	 */
    public FundingAccounts findBy(MultiMap<String> FundingAccountsFilterMap) {
        // Each key is read on its own; an absent key or an empty list leaves the current field
        // untouched. Calling findBy twice therefore merges both maps, with later non-empty values
        // replacing earlier ones. A null map fails with NullPointerException on this first lookup.
        List<String> filter_abaRoutingNumber = FundingAccountsFilterMap.get("aba_routing_number");
        if (filter_abaRoutingNumber != null && filter_abaRoutingNumber.size() > 0) {
            // Only the last value counts for single-valued filters, so duplicates in the map are
            // silently reduced to one.
            this.abaRoutingNumber = filter_abaRoutingNumber.get(filter_abaRoutingNumber.size() - 1);
        }

        List<String> filter_accountType = FundingAccountsFilterMap.get("account_type");
        if (filter_accountType != null && filter_accountType.size() > 0) {
            // The whole list becomes the filter, so account_type [a, b] yields two types; the
            // field holds the same list object that get returned, so changing that list later
            // changes the filter too.
            this.accountType = filter_accountType;
        }

        List<String> filter_accountSubtype = FundingAccountsFilterMap.get("account_subtype");
        if (filter_accountSubtype != null && filter_accountSubtype.size() > 0) {
            this.accountSubtype = filter_accountSubtype
                .get(filter_accountSubtype.size() - 1);
        }

        List<String> filter_accountNumber = FundingAccountsFilterMap.get("account_number");
        if (filter_accountNumber != null && filter_accountNumber.size() > 0) {
            this.accountNumber = filter_accountNumber
                .get(filter_accountNumber.size() - 1);
        }

        // status follows the account_type rule: every value is kept, not just the last.
        List<String> filter_status = FundingAccountsFilterMap.get("status");
        if (filter_status != null && filter_status.size() > 0) {
            this.status = filter_status;
        }

        List<String> filter_pageSize = FundingAccountsFilterMap.get("page_size");
        if (filter_pageSize != null && filter_pageSize.size() > 0) {
            // Example: page_size [10, 25] takes index size - 1 = 1 and sets pageSize to "25".
            this.pageSize = filter_pageSize.get(filter_pageSize.size() - 1);
        }

        List<String> filter_queryId = FundingAccountsFilterMap.get("query_id");
        if (filter_queryId != null && filter_queryId.size() > 0) {
            // The paging keys query_id, from_index and to_index below use the same last-value
            // rule.
            this.queryId = filter_queryId.get(filter_queryId.size() - 1);
        }

        List<String> filter_fromIndex = FundingAccountsFilterMap.get("from_index");
        if (filter_fromIndex != null && filter_fromIndex.size() > 0) {
            this.fromIndex = filter_fromIndex.get(filter_fromIndex.size() - 1);
        }

        List<String> filter_toIndex = FundingAccountsFilterMap.get("to_index");
        if (filter_toIndex != null && filter_toIndex.size() > 0) {
            this.toIndex = filter_toIndex.get(filter_toIndex.size() - 1);
        }

        // Returns this so the filter step can sit in the same chain as forCustomer and get.
        return this;
    }

    /**
    * forCustomer
    * @param ID_CUSTOMER
    * @return {@link FundingAccounts}
    */
    public FundingAccounts forCustomer(String ID_CUSTOMER) {
        // Stores the id as given, null included; nothing checks it here.
        this.iDCUSTOMER = ID_CUSTOMER;
        return this;
    }

    /**
    * retrievedBy
    * @param requestor
    * @param requestorType
    * @return {@link FundingAccounts}
    */
    public FundingAccounts retrievedBy(String requestor, String requestorType) {
        // Delegates to the inherited requestedBy and returns this, so the requestor can be set
        // mid-chain.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
    * getFundingAccounts
    * @param invocationContext
    * @param liveMode
    * @return {@link FundingAccounts}
    * @throws VelmelixApiException
    */
    public FundingAccounts get(
        InvocationContext invocationContext,
        String liveMode
    ) throws VelmelixApiException {
        try {
            // Context is applied before the handler is created; the null third argument means no
            // endpoint is passed.
            withContext(invocationContext, liveMode,null);
            RetrieveFundingAccountsHandler retrieveFundingAccountsHandler = new RetrieveFundingAccountsHandler();
            // A new handler is made on every call and given this object, with all filters set so
            // far, plus the inherited baseMap; its return value is returned directly.
            return retrieveFundingAccountsHandler.process(this, baseMap);
        } catch (VelmelixApiException e) {
            // Rethrown unchanged so its own details are kept, rather than being wrapped again by
            // the generic catch below.
            throw e;

        } catch (Exception e) {
            // Any other failure, including runtime ones from withContext or the handler, is
            // wrapped with its message and cause, the number 0 and two nulls; this overload does
            // not log it.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
    * getFundingAccounts
    * @param invocationContext
    * @param liveMode
    * @return {@link FundingAccounts}
    * @throws VelmelixApiException
    */
    public FundingAccounts get(
        InvocationContext invocationContext,
        String liveMode,
        String apiEndPoint
    ) throws VelmelixApiException {
        try {
            // Same flow as the two-argument get, except that the caller's apiEndPoint is passed on
            // to withContext.
            withContext(invocationContext, liveMode,  apiEndPoint);
            RetrieveFundingAccountsHandler retrieveFundingAccountsHandler = new RetrieveFundingAccountsHandler();
            return retrieveFundingAccountsHandler.process(this, baseMap);
        } catch (VelmelixApiException e) {
            throw e;
        } catch (Exception e) {
        	// Unlike the two-argument overloads, this one logs the message before wrapping; the
        	// stack trace survives only in the wrapped cause.
        	LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
    * getFundingAccountsPage
    * @param invocationContext
    * @param liveMode
    * @return {@link FundingAccounts}
    * @throws VelmelixApiException
    */
    public FundingAccounts getPage(
        InvocationContext invocationContext,
        String liveMode
    ) throws VelmelixApiException {
        try {
            // getPage mirrors get step for step; only the handler differs,
            // RetrieveFundingAccountsPageHandler instead of RetrieveFundingAccountsHandler.
            withContext(invocationContext, liveMode,null);
            RetrieveFundingAccountsPageHandler retrieveFundingAccountsPageHandler = new RetrieveFundingAccountsPageHandler();
            return retrieveFundingAccountsPageHandler.process(this, baseMap);
        } catch (VelmelixApiException e) {
            throw e;

        } catch (Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
    * getFundingAccountsPage
    * @param invocationContext
    * @param liveMode
    * @return {@link FundingAccounts}
    * @throws VelmelixApiException
    */
    public FundingAccounts getPage(
        InvocationContext invocationContext,
        String liveMode,
        String apiEndPoint
    ) throws VelmelixApiException {
        try {
            // The endpoint-taking page variant; like the three-argument get, it logs failures that
            // are not VelmelixApiException before wrapping them.
            withContext(invocationContext, liveMode, apiEndPoint);
            RetrieveFundingAccountsPageHandler retrieveFundingAccountsPageHandler = new RetrieveFundingAccountsPageHandler();
            return retrieveFundingAccountsPageHandler.process(this, baseMap);
        } catch (VelmelixApiException e) {
            throw e;
        } catch (Exception e) {
        	LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Builds an instance from JSON with a plain Gson; keys map through the SerializedName values,
     * so "total_results_count" in the input fills totalResultsCount.
     */
    public static FundingAccounts fromJson(String json) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken supplies the FundingAccounts type; any Gson failure, such as
            // malformed JSON, is caught below.
            return gson.fromJson(json, new TypeToken<FundingAccounts>() {
            }.getType());
        } catch (Exception e) {
            // The fixed message replaces Gson's text, whose detail stays in the cause.
            throw new VelmelixApiException(
                "Unable to generate FundingAccounts object from Json String.",
                e, 0, null, null
            );
        }
    }

    /**
     * Serializes every field, including inherited non-static, non-transient ones, under the
     * SerializedName keys. A default Gson ignores Expose and leaves out null fields, so unset
     * filters do not appear.
     */
    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            return json;
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
