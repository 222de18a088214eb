package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.RetrieveCustomerAccountsHandler;
import com.velmelix.paymentsapi.internal.handlers.RetrieveCustomerAccountsPageHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * CustomerAccounts
 **/
public class CustomerAccounts extends Base {

	private static final AppLogger LOG = LogUtil
			.getLogger(CustomerAccounts.class);

	/**
	 * Counts, flags and indexes are kept as strings exactly as received; has_more_results, for
	 * example, reads "false" rather than a boolean.
	 */
	@Expose
	@SerializedName("list")
	private List<CustomerAccount> list;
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
	@Expose
	@SerializedName("ID_CUSTOMER")
	private String ID_CUSTOMER;
	@Expose
	@SerializedName("page_size")
	private String pageSize;
	@Expose
	@SerializedName("account_number")
	private String accountNumber;
	/**
	 * The only multi-valued filter; it serializes as a JSON array.
	 */
	@Expose
	@SerializedName("status")
	private List<String> status;

	/**
	 * Get list
	 *
	 * @return list
	 **/
	@ApiModelProperty(value = "")
	public List<CustomerAccount> getList() {
		return list;
	}

	/**
	 * total number of Customer accounts of customer available with matching
	 * criteria
	 **/
	@ApiModelProperty(example = "1", value = "total number of Customer accounts of customer available with matching criteria")
	public String getTotalResultsCount() {
		return totalResultsCount;
	}

	/**
	 * true if there are more results or pages
	 **/
	@ApiModelProperty(example = "false", value = "true if there are more results or pages")
	public String getHasMoreResults() {
		return hasMoreResults;
	}

	/**
	 * This URL fetches the next or previous set of customer accounts, based on
	 * the presence of after_object or before_object parameter.
	 **/
	@ApiModelProperty(example = "/customers/{ID_CUSTOMER}/customeraccounts/lists?query_id=cakbhjaksgasdlk78986rd", value = "This URL fetches the next or previous set of customer accounts, based on the presence of after_object or before_object parameter.")
	public String getUrl() {
		return url;
	}

	/**
	 * The id of the object before which the previous set of objects are to be
	 * retrieved.
	 **/
	@ApiModelProperty(example = "1", value = "The id of the object before which the previous set of objects are to be retrieved.")
	public String getFromIndex() {
		return fromIndex;
	}

	/**
	 * The id of the object after which the next set of objects are to be
	 * retrieved.
	 **/
	@ApiModelProperty(example = "1", value = "The id of the object after which the next set of objects are to be retrieved.")
	public String getToIndex() {
		return toIndex;
	}

	/**
	 * The query id of the object.
	 **/
	@ApiModelProperty(example = "cakbhjaksgasdlk78986rd", value = "The query id of the object.")
	public String getQueryId() {
		return queryId;
	}

	/**
	 * The unique identifier assigned by EBPP to the customer.
	 **/
	@ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
	public String getIDCUSTOMER() {
		return ID_CUSTOMER;
	}

	/**
	 * The maximum number of objects returned in the query.
	 **/
	@ApiModelProperty(example = "pageSize_example", value = "The maximum number of objects returned in the query.")
	public String getPageSize() {
		return pageSize;
	}

	/**
	 * The Account Number to get details of.
	 **/
	@ApiModelProperty(example = "accountNumber_example", value = "The Account Number to get details of.")
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * The status of the customer account in EBPP. This can take multiple values
	 * in the format key&#x3D;value1&amp;key&#x3D;value2.... 
	 **/
	@ApiModelProperty(example = "Arrays.asList(status_example)", value = "The status of the customer account in EBPP. This can take multiple values in the format key=value1&key=value2.... ")
	public List<String> getStatus() {
		return status;
	}

	/**
	 * Creates CustomerAccounts Object
	 */
	public CustomerAccounts() {
	}

	/**
	 * Overridden only to narrow the return type for chaining.
	 */
	@Override
	public CustomerAccounts forClient(String clientKey) {
		super.forClient(clientKey);
		return this;
	}

	/**
	 * Sets the set of CustomerAccount objects that must be managed
	 * 
	 * @param list
	 *            {@code List<CustomerAccount>}
	 * @return {@code CustomerAccounts}
	 */
	public CustomerAccounts setList(List<CustomerAccount> list) {
		// Keeps the caller's list itself, not a copy.
		this.list = list;
		return this;
	}

	@Override
	public CustomerAccounts videChannel(String channel) {
		super.videChannel(channel);
		return this;
	}

	/**
	 * Sets the filters to identify the customer accounts to be retrieved
	 * 
	 * @param CustomerAccountsFilterMap
	 *            {@code MultiMap<String>} specific filter parameters to be used
	 *            to filter the CustomerAccounts get request
	 * @return {@code CustomerAccounts}
	 */
	public CustomerAccounts findBy(MultiMap<String> CustomerAccountsFilterMap) {

		// A null map throws NullPointerException here. Only the six keys read below are used; any
		// other key is ignored.
		List<String> accountNumberValues = CustomerAccountsFilterMap
				.get("account_number");
		// For single-valued filters the last value wins: account_number ["A", "B"] stores "B". A
		// missing or empty key leaves the earlier value untouched, so repeated findBy calls add up
		// rather than reset.
		if (accountNumberValues != null && accountNumberValues.size() > 0) {
			this.accountNumber = accountNumberValues.get(accountNumberValues
					.size() - 1);
		}

		List<String> statusValues = CustomerAccountsFilterMap.get("status");
		if (statusValues != null && statusValues.size() > 0) {
			// Every status value is kept, using the list returned by the map rather than a copy.
			this.status = statusValues;
		}

		List<String> pageSizeValues = CustomerAccountsFilterMap
				.get("page_size");
		if (pageSizeValues != null && pageSizeValues.size() > 0) {
			this.pageSize = pageSizeValues.get(pageSizeValues.size() - 1);
		}

		List<String> queryIdValues = CustomerAccountsFilterMap.get("query_id");
		if (queryIdValues != null && queryIdValues.size() > 0) {
			this.queryId = queryIdValues.get(queryIdValues.size() - 1);
		}

		List<String> fromIndexValues = CustomerAccountsFilterMap
				.get("from_index");
		if (fromIndexValues != null && fromIndexValues.size() > 0) {
			this.fromIndex = fromIndexValues.get(fromIndexValues.size() - 1);
		}

		List<String> toIndexValues = CustomerAccountsFilterMap.get("to_index");
		if (toIndexValues != null && toIndexValues.size() > 0) {
			this.toIndex = toIndexValues.get(toIndexValues.size() - 1);
		}

		return this;
	}

	/**
	 * Set customer id of the CutomerAccount
	 * 
	 * @param ID_CUSTOMER
	 *            {@code String}
	 * @return {@code CustomerAccounts}
	 */
	public CustomerAccounts forCustomer(String ID_CUSTOMER) {
		this.ID_CUSTOMER = ID_CUSTOMER;
		return this;
	}

	/**
	 * 
	 * Sets the Requestor and Requestor Type
	 * 
	 * 
	 * @param requestor
	 * @param requestorType
	 *            {@code String}}
	 * @return {@code CustomerAccounts}
	 * 
	 */
	public CustomerAccounts retrievedBy(String requestor, String requestorType) {
		super.requestedBy(requestor, requestorType);
		return this;
	}

	/**
	 * Get a set CustomerAccounts with filter parameters
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @return {@code CustomerAccounts}
	 * @throws VelmelixApiException
	 */
	public CustomerAccounts get(InvocationContext invocationContext,
			String liveMode) throws VelmelixApiException {
		try {

			// The context must go in first, because the handler receives baseMap as it stands
			// after this call.
			withContext(invocationContext, liveMode, null);

			RetrieveCustomerAccountsHandler retrieveCustomerAccountsHandler = new RetrieveCustomerAccountsHandler();
			// Returns whatever the handler returns, which need not be this instance.
			return retrieveCustomerAccountsHandler.process(this, baseMap);

		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Wrapped with code 0 and null extra details, with no logging, unlike the overload
			// that takes an endpoint.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	/**
	 * Get a set of CustomerAccounts with filter parameters on the given Api
	 * end point
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @param apiEndPoint
	 *            {@code String} The API URL
	 * @return {@code CustomerAccounts}
	 * @throws VelmelixApiException
	 */
	public CustomerAccounts get(InvocationContext invocationContext,
			String liveMode, String apiEndPoint) throws VelmelixApiException {
		try {

			withContext(invocationContext, liveMode, apiEndPoint);

			RetrieveCustomerAccountsHandler retrieveCustomerAccountsHandler = new RetrieveCustomerAccountsHandler();
			return retrieveCustomerAccountsHandler.process(this, baseMap);

		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			LOG.error(e.getMessage());
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}
	}

	/**
	 * 
	 * Get the next/prev page of CustomerAccounts
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @return {@code CustomerAccounts}
	 * @throws VelmelixApiException
	 */
	public CustomerAccounts getPage(InvocationContext invocationContext,
			String liveMode) throws VelmelixApiException {

		try {

			// Uses the page handler rather than the list handler; query_id, from_index and
			// to_index set through findBy stay on this object for it to read.
			withContext(invocationContext, liveMode, null);

			RetrieveCustomerAccountsPageHandler retrieveCustomerAccountsPageHandler = new RetrieveCustomerAccountsPageHandler();
			return retrieveCustomerAccountsPageHandler.process(this, baseMap);
		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			// Wrapped with code 0 and not logged, as in the two-argument get.
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}

	}

	/**
	 * Get the next/prev page of CustomerAccounts on the given api endpoint
	 * 
	 * @param invocationContext
	 *            {@code InvocationContext}
	 * @param apiEndPoint
	 *            {@code String} The API URL
	 * @return {@code CustomerAccounts}
	 * @throws VelmelixApiException
	 */
	public CustomerAccounts getPage(InvocationContext invocationContext,
			String liveMode, String apiEndPoint) throws VelmelixApiException {

		try {

			withContext(invocationContext, liveMode, apiEndPoint);

			RetrieveCustomerAccountsPageHandler retrieveCustomerAccountsPageHandler = new RetrieveCustomerAccountsPageHandler();
			return retrieveCustomerAccountsPageHandler.process(this, baseMap);
		} catch (VelmelixApiException e) {
			throw e;
		} catch (Exception e) {
			LOG.error(e.getMessage());
			throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
		}

	}

	public static CustomerAccounts fromJson(String json)
			throws VelmelixApiException {
		try {
			Gson gson = new Gson();
			// A null or empty string yields null; malformed JSON ends up in the wrapped exception
			// below.
			return gson.fromJson(json, new TypeToken<CustomerAccounts>() {
			}.getType());
		} catch (Exception e) {
			throw new VelmelixApiException(
					"Unable to generate CustomerAccounts object from Json String.",
					e, 0, null, null);
		}

	}

	public String toJson() throws VelmelixApiException {

		try {
			Gson gson = new Gson();
			// A default Gson ignores @Expose and writes every non-transient field, including any
			// inherited from Base, and omits nulls.
			return gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e,
					0, null, null);
		}

	}

}
