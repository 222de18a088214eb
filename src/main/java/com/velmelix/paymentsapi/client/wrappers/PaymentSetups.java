/*
 * Builds a query for a customer's payment setups and also carries the paged result in the same
 * shape. A caller chains forClient, videChannel, retrievedBy, forCustomer and findBy on one
 * instance to fill the filter fields, then calls get. get applies the invocation context and hands
 * the instance, together with the inherited baseMap, to RetrievePaymentSetupsHandler, and it
 * returns the PaymentSetups that process produces. Gson maps each field through its
 * SerializedName, so fromJson and toJson convert between this object and snake_case JSON.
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
import com.velmelix.paymentsapi.internal.handlers.RetrievePaymentSetupsHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class PaymentSetups extends Base {

    /**
     * This field is static, so Gson skips it when serializing; only the three-argument get uses
     * it, to log a failure before wrapping it.
     */
    private static final AppLogger LOG = LogUtil.getLogger(PaymentSetups.class);

    /**
     * This is the result page, and no method in this class assigns it. It gets a value only when
     * Gson builds the object, as fromJson does.
     */
    @Expose
    @SerializedName("list")
    private List<PaymentSetup> list;

    /**
     * The count and the more-results flag are both held as strings, such as "1" and "false".
     * Callers must parse them before doing arithmetic or a boolean test.
     */
    @Expose
    @SerializedName("total_results_count")
    private String totalResultsCount;

    @Expose
    @SerializedName("has_more_results")
    private String hasMoreResults;

    /**
     * findBy never sets this field; like the list and the counts, it only arrives with
     * deserialized JSON.
     */
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * findBy sets both paging indexes from the from_index and to_index keys, and the last value in
     * each list wins.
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

    /**
     * findBy does not read this filter. It is set only through forCustomer, so an id_customer key
     * in the filter map has no effect.
     */
    @Expose
    @SerializedName("id_customer")
    private String idCustomer;

    @Expose
    @SerializedName("id_funding_account")
    private String idFundingAccount;

    @Expose
    @SerializedName("id_customer_account")
    private String idCustomerAccount;

    @Expose
    @SerializedName("confirmation_number")
    private String confirmationNumber;

    /**
     * status and paymentSetupScheduleType keep every value supplied, because findBy stores the
     * whole list for these two keys rather than only the last entry.
     */
    @Expose
    @SerializedName("status")
    private List<String> status;

    @Expose
    @SerializedName("payment_setup_schedule_type")
    private List<String> paymentSetupScheduleType;

    @Expose
    @SerializedName("from_date")
    private String fromDate;

    @Expose
    @SerializedName("to_date")
    private String toDate;

    /**
     * The page size is a string here, and findBy copies it unchanged from the page_size key.
     */
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    @ApiModelProperty(value = "")
    public List<PaymentSetup> getList() {
        return list;
    }

    @ApiModelProperty(example = "1", value = "The total number of payment setup available matching the search criteria.")
    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    @ApiModelProperty(example = "false", value = "true if there are more results or pages")
    public String getHasMoreResults() {
        return hasMoreResults;
    }

    @ApiModelProperty(example = "/paymentsetups?query_id=vu68cakbhjaksgasd", value = "This URL fetches the next or previous set of payment setups, based on the presence of after_object or before_object parameter.")
    public String getUrl() {
        return url;
    }

    @ApiModelProperty(example = "1", value = "The id of the object before which the previous set of objects are to be retrieved.")
    public String getFromIndex() {
        return fromIndex;
    }

    @ApiModelProperty(example = "1", value = "The id of the object after which the next set of objects are to be retrieved.")
    public String getToIndex() {
        return toIndex;
    }

    @ApiModelProperty(example = "vu68cakbhjaksgasd", value = "The query id of the object.")
    public String getQueryId() {
        return queryId;
    }

    @ApiModelProperty(example = "idCustomer_example", value = "The unique identifier assigned by EBPP to the customer.")
    public String getIdCustomer() {
        return idCustomer;
    }

    @ApiModelProperty(example = "idFundingAccount_example", value = "The unique identifier assigned by EBPP to the funding account")
    public String getIdFundingAccount() {
        return idFundingAccount;
    }

    @ApiModelProperty(example = "idCustomerAccount_example", value = "The unique identifier assigned by EBPP to the customer account")
    public String getIdCustomerAccount() {
        return idCustomerAccount;
    }

    @ApiModelProperty(example = "confirmationNumber_example", value = "The confirmation number or reference provided to the customer for the successful payment.")
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    @ApiModelProperty(example = "Arrays.asList(status_example)", value = "The status of the payment. This can take multiple values in the format key=value1&key=value2....")
    public List<String> getStatus() {
        return status;
    }

    @ApiModelProperty(example = "Arrays.asList(paymentSetupScheduleType_example)", value = "The schedule type for the payment setup. This can take multiple values in the format key=value1&key=value2....")
    public List<String> getPaymentSetupScheduleType() {
        return paymentSetupScheduleType;
    }

    @ApiModelProperty(example = "fromDate_example", value = "The date from which recurring payments setup, matching the criteria specified, need to be retrieved.")
    public String getFromDate() {
        return fromDate;
    }

    @ApiModelProperty(example = "toDate_example", value = "The date upto which recurring payments setup, matching the criteria specified, need to be retrieved.")
    public String getToDate() {
        return toDate;
    }

    @ApiModelProperty(example = "pageSize_example", value = "The maximum number of objects returned in the query.")
    public String getPageSize() {
        return pageSize;
    }

    /**
     * The override narrows the return type to PaymentSetups, so chained calls can still reach
     * findBy and get; Base does the actual work.
     */
    @Override
    public PaymentSetups forClient(String clientKey)
    {
        super.forClient(clientKey);
        return this;
    }
    
    /**
     * Same narrowing as forClient: this delegates to Base and returns this so the chain continues.
     */
    @Override
    public PaymentSetups videChannel(String channel) {
        super.videChannel(channel);
        return this;
    }
    
    public PaymentSetups(){
        super();
    }

    /**
     * Copies filters from the map into fields, one key at a time. For a single-valued field the
     * last entry wins: page_size ["10","25"] sets pageSize to "25". A key that is absent, or maps
     * to an empty list, leaves its field as it was, so a repeated call adds to earlier filters
     * rather than clearing them. A null map throws NullPointerException on the first get.
     */
    public PaymentSetups findBy(MultiMap<String> PaymentSetupsFilterMap) {

        List<String> idFundingAccountValues = PaymentSetupsFilterMap.get("id_funding_account");
        if (idFundingAccountValues != null && idFundingAccountValues.size() > 0) {
            this.idFundingAccount = idFundingAccountValues.get(idFundingAccountValues.size() -1);
        }

        List<String> idCustomerAccountValues = PaymentSetupsFilterMap.get("id_customer_account");
        if (idCustomerAccountValues != null && idCustomerAccountValues.size() > 0) {
            this.idCustomerAccount = idCustomerAccountValues.get(idCustomerAccountValues.size() -1);
        }

        List<String> confirmationNumberValues = PaymentSetupsFilterMap.get("confirmation_number");
        if (confirmationNumberValues != null && confirmationNumberValues.size() > 0) {
            this.confirmationNumber = confirmationNumberValues.get(confirmationNumberValues.size() -1);
        }
        
        List<String> paymentSetupScheduleTypeValues = PaymentSetupsFilterMap.get("payment_setup_schedule_type");
        if (paymentSetupScheduleTypeValues != null && paymentSetupScheduleTypeValues.size() > 0) {
            // The list that the map returns is stored itself; it is not copied here.
            this.paymentSetupScheduleType = paymentSetupScheduleTypeValues;
        }

        List<String> fromDateValues = PaymentSetupsFilterMap.get("from_date");
        if (fromDateValues != null && fromDateValues.size() > 0) {
            this.fromDate = fromDateValues.get(fromDateValues.size() -1);
        }

        List<String> toDateValues = PaymentSetupsFilterMap.get("to_date");
        if (toDateValues != null && toDateValues.size() > 0) {
            this.toDate = toDateValues.get(toDateValues.size() -1);
        }
        
        List<String> statusValues = PaymentSetupsFilterMap.get("status");
        if (statusValues != null && statusValues.size() > 0) {
            this.status = statusValues;
        }
        
        List<String> pageSizeValues = PaymentSetupsFilterMap.get("page_size");
        if (pageSizeValues != null && pageSizeValues.size() > 0) {
            this.pageSize = pageSizeValues.get(pageSizeValues.size() -1);
        }

        List<String> queryIdValues = PaymentSetupsFilterMap.get("query_id");
        if (queryIdValues != null && queryIdValues.size() > 0) {
            this.queryId = queryIdValues.get(queryIdValues.size() -1);
        }
        
        
        List<String> fromIndexValues = PaymentSetupsFilterMap.get("from_index");
        if (fromIndexValues != null && fromIndexValues.size() > 0) {
            this.fromIndex = fromIndexValues.get(fromIndexValues.size() -1);
        }
        
        List<String> toIndexValues = PaymentSetupsFilterMap.get("to_index");
        if (toIndexValues != null && toIndexValues.size() > 0) {
            this.toIndex = toIndexValues.get(toIndexValues.size() -1);
        }

        return this;
    }

    /***
     * Sets the customer whose Payment Setups are retrieved.
     */
    public PaymentSetups forCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }
    
    /**
     * Delegates to Base.requestedBy under a different name and returns this, so the chain can
     * continue.
     */
    public PaymentSetups retrievedBy(String requestor, String requestorType)
    {
        super.requestedBy(requestor, requestorType);
        return this;
    }
    
    /**
     * This form passes a null endpoint to withContext. Unlike the three-argument form, it does not
     * log the exception it wraps.
     */
    public PaymentSetups get(InvocationContext invocationContext, String liveMode) throws com.velmelix.paymentsapi.client.VelmelixApiException {

        try {

            // withContext runs before the handler is created, so whatever it records on this
            // object and in baseMap is already in place when process receives them.
            this.withContext(invocationContext,liveMode, null);

            RetrievePaymentSetupsHandler retrievePaymentSetupsHandler = new RetrievePaymentSetupsHandler();
            // The result is whatever process yields, which need not be this same instance.
            return retrievePaymentSetupsHandler.process(this, baseMap);
        }

        catch (VelmelixApiException e) {
            // reRaise exception
            throw e;
        } 
        catch (Exception e) {
            // raise exception
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }

    }
    
    
    public PaymentSetups get(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws com.velmelix.paymentsapi.client.VelmelixApiException {
        try {

            // Identical to the two-argument form, except that the caller's endpoint is passed
            // through to withContext.
            this.withContext(invocationContext,liveMode, apiEndPoint);
            RetrievePaymentSetupsHandler retrievePaymentSetupsHandler = new RetrievePaymentSetupsHandler();
            return retrievePaymentSetupsHandler.process(this, baseMap);
        }

        catch (VelmelixApiException e) {
            // reRaise exception
            throw e;
        } 
        catch (Exception e) {
            // An VelmelixApiException is rethrown unchanged so its own details are kept. Any other
            // exception is wrapped with code 0 and the cause attached.
            LOG.error(e.getMessage());
            // raise exception
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }
 
    public static PaymentSetups fromJson(String json) throws com.velmelix.paymentsapi.client.VelmelixApiException {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures PaymentSetups as the target type for Gson.
            return gson.fromJson(json, new TypeToken<PaymentSetups>() {
            }.getType());
        } catch (Exception e) {
            throw new com.velmelix.paymentsapi.client.VelmelixApiException("Unable to generate PaymentSetups object from Json String.", e, 0, null, null);

        }
    }

    /**
     * By default Gson leaves out null fields. For example, forCustomer("c1") alone gives
     * {"id_customer":"c1"}, plus any non-null fields inherited from Base. A serialization failure
     * is wrapped with code 0.
     */
    public String toJson() throws com.velmelix.paymentsapi.client.VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            throw new com.velmelix.paymentsapi.client.VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }

    }
}
