/*
 * Holds both the filters of a customer search and one page of its results, and sends itself to a
 * retrieve handler. A caller sets the client and channel, copies filter values in with findBy and
 * records the requestor with retrievedBy. It then calls get for the search or getPage to move
 * between pages. Each call passes the context to withContext and hands this object and baseMap to
 * a new handler, returning whatever the handler returns. Gson reads and writes the whole object
 * through fromJson and toJson.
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
import com.velmelix.paymentsapi.internal.handlers.RetrieveCustomersHandler;
import com.velmelix.paymentsapi.internal.handlers.RetrieveCustomersPageHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class Customers extends Base {
	private static final AppLogger LOG = LogUtil.getLogger(Customers.class);

	
	/**
	 * Customers of the current page; null until a response has been parsed into this type.
	 */
	@Expose
    @SerializedName("list")
    private List<Customer> list;
    
    /**
     * Counts and flags are kept as strings exactly as they appear in the JSON. Callers must parse
     * totalResultsCount or compare hasMoreResults to "true" themselves.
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
    /**
     * The paging fields fromIndex, toIndex, queryId and pageSize can hold either values written by
     * findBy or values read from JSON. Whatever they hold when getPage runs is what travels with
     * the object.
     */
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
    @SerializedName("page_size")
    private String pageSize;
    /**
     * Search filters. Within this class, only findBy and Gson parsing set them.
     */
    @Expose
    @SerializedName("customer_reference")
    private String customerReference;
    @Expose
    @SerializedName("ssn")
    private String ssn;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    

    @ApiModelProperty( value = "")
    public List<Customer> getList() {
        return this.list;
    }
    
    /** The total number of customers available matching the search criteria.**/
    @ApiModelProperty( example = "1", value = "The total number of customers available matching the search criteria." )
    public String getTotalResultsCount() {
        return this.totalResultsCount;
    }
    
    /** true if there are more results or pages**/
    @ApiModelProperty( example = "false", value = "true if there are more results or pages" )
    public String getHasMoreResults() {
        return this.hasMoreResults;
    }
    
    /** This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.**/
    @ApiModelProperty( example = "/customers/lists?query_id=cakbhjaksgasdfauw61r27", value = "This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter." )
    public String getUrl() {
        return this.url;
    }
    
    /** The id of the object before which the previous set of objects are to be retrieved.**/
    @ApiModelProperty( example = "1", value = "The id of the object before which the previous set of objects are to be retrieved." )
    public String getFromIndex() {
        return this.fromIndex;
    }
    
    /** The id of the object after which the next set of objects are to be retrieved.**/
    @ApiModelProperty( example = "1", value = "The id of the object after which the next set of objects are to be retrieved." )
    public String getToIndex() {
        return this.toIndex;
    }
    
    /** The query id of the object.**/
    @ApiModelProperty( example = "cakbhjaksgasdfauw61r27", value = "The query id of the object." )
    public String getQueryId() {
        return this.queryId;
    }
    
    /** The maximum number of objects returned in the query.**/
    @ApiModelProperty( example = "pageSize_example", value = "The maximum number of objects returned in the query." )
    public String getPageSize() {
        return this.pageSize;
    }
    
    /** Unique ID assigned by the biller/client system for a given customer.**/
    @ApiModelProperty( example = "customerReference_example", value = "Unique ID assigned by the biller/client system for a given customer." )
    public String getCustomerReference() {
        return this.customerReference;
    }
    
    /** The SSN of the customer if the account holder is an individual or the tax ID, if the customer is a business.**/
    @ApiModelProperty( example = "ssn_example", value = "The SSN of the customer if the account holder is an individual or the tax ID, if the customer is a business." )
    public String getSsn() {
        return this.ssn;
    }
    
    /** This field contains the customer’s email address within EBPP.**/
    @ApiModelProperty( example = "email_example", value = "This field contains the customer’s email address within EBPP." )
    public String getEmail() {
        return this.email;
    }
    
    /** Customer Account Number of the customer to get details of.**/
    @ApiModelProperty( example = "accountNumber_example", value = "Customer Account Number of the customer to get details of." )
    public String getAccountNumber() {
        return this.accountNumber;
    }
    
    /**
     * Overridden only to return Customers, so a chain that begins with forClient can still reach
     * findBy, retrievedBy, get and getPage.
     */
    @Override
    public Customers forClient(String clientKey) {
        super.forClient(clientKey);
        return this;
    }

    /**
     * Same narrowing as forClient: the inherited setter runs and this is returned as Customers.
     */
    @Override
    public Customers videChannel(String channel) {
        super.videChannel(channel);
        return this;
    }
    
    /**** Filters ****/
    public Customers findBy(MultiMap<String> CustomersFilterMap) {
        
        // Each key is read under the same name as the field's @SerializedName. When a key has
        // several values the last one wins: customer_reference listed as ["A1", "B2"] sets
        // customerReference to "B2". A missing key or an empty list leaves the field unchanged, so
        // values from an earlier findBy call persist. The cast assumes the map returns a List; any
        // other value type throws ClassCastException here, outside the try blocks of get and
        // getPage.
        List<String> customerReferenceValues = (List<String>) CustomersFilterMap.get("customer_reference");
        if(customerReferenceValues != null && customerReferenceValues.size() > 0)
            this.customerReference = customerReferenceValues.get(customerReferenceValues.size() - 1);
        
        List<String> ssnValues = (List<String>) CustomersFilterMap.get("ssn");
        if(ssnValues != null && ssnValues.size() > 0)
            this.ssn = ssnValues.get(ssnValues.size() - 1);
        
        List<String> emailValues = (List<String>) CustomersFilterMap.get("email");
        if(emailValues != null && emailValues.size() > 0)
            this.email = emailValues.get(emailValues.size() - 1);
        
        List<String> accountNumberValues = (List<String>) CustomersFilterMap.get("account_number");
        if(accountNumberValues != null && accountNumberValues.size() > 0)
            this.accountNumber = accountNumberValues.get(accountNumberValues.size() - 1);
        
        
        // Paging keys are read the same way, so one map can carry both the filters and the page
        // position.
        List<String> pageSizeValues = (List<String>) CustomersFilterMap.get("page_size");
        if(pageSizeValues != null && pageSizeValues.size() > 0)
            this.pageSize = pageSizeValues.get(pageSizeValues.size() - 1);

        List<String> queryIdValues = (List<String>) CustomersFilterMap.get("query_id");
        if(queryIdValues != null && queryIdValues.size() > 0)
            this.queryId = queryIdValues.get(queryIdValues.size() - 1);
        
        List<String> fromIndexValues = (List<String>) CustomersFilterMap.get("from_index");
        if(fromIndexValues != null && fromIndexValues.size() > 0)
            this.fromIndex = fromIndexValues.get(fromIndexValues.size() - 1);

        List<String> toIndexValues = (List<String>) CustomersFilterMap.get("to_index");
        if(toIndexValues != null && toIndexValues.size() > 0)
            this.toIndex = toIndexValues.get(toIndexValues.size() - 1);
        
        // Returns this so the chain can continue to retrievedBy and get or getPage.
        return this;
    }
    
    /*****Retrieve*****/
    public Customers retrievedBy(String requestor, String requestorType) {
        // Forwards both values unchanged to the inherited requestedBy and returns this as
        // Customers for chaining.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Runs the search with a null endpoint. A VelmelixApiException passes through unchanged so it
     * is not wrapped twice. Any other exception is wrapped with 0 and nulls for the remaining
     * arguments and is not logged.
     */
    public Customers get(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, null );
            RetrieveCustomersHandler retrieveCustomersHandler = new RetrieveCustomersHandler();
            return retrieveCustomersHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }
    
    /**
     * Same as the two-argument get with the caller's endpoint, except that the message of a
     * non-Velmelix exception is logged before wrapping.
     */
    public Customers get(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, apiEndPoint );
            RetrieveCustomersHandler retrieveCustomersHandler = new RetrieveCustomersHandler();
            return retrieveCustomersHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }
    
    /**
     * Get the next/prev page of Customers: the page handler sends the query_id, from_index,
     * to_index and page_size set through findBy.
     */
    public Customers getPage(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        // Delegates with a null endpoint, so unlike the two-argument get this path logs errors
        // before wrapping them.
        return getPage(invocationContext, liveMode, null);
    }

    public Customers getPage(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, apiEndPoint );
            // A new RetrieveCustomersPageHandler is created on each call. The object passed to it
            // carries whatever paging fields findBy or a parsed response left in place.
            return new RetrieveCustomersPageHandler().process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }

    public static Customers fromJson(String str) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<Customers>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Customers object from Json String.", e, 0, null, null);
        }
    }

    /**
     * Writes every non-static field Gson can reach, including the filter fields, and wraps any
     * failure with a generic message.
     */
    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }

    
	

    
    

}
