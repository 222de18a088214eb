/*
 * Builds a query for a customer's payments and also holds the page of Payment results that comes
 * back, using one set of fields for both. Filters come in through forCustomer and findBy, and the
 * caller setup comes in through forClient, videChannel and retrievedBy. Each of these returns
 * this, so the calls chain before get. get applies the invocation context and then passes the
 * instance with the inherited baseMap to RetrievePaymentsHandler, whose process result is
 * returned. fromJson and toJson use Gson with the SerializedName keys, so the wire format is
 * snake_case.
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
import com.velmelix.paymentsapi.internal.handlers.RetrievePaymentsHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class Payments extends Base {

    /**
     * Gson ignores static fields, so the logger never appears in JSON. Only the three-argument get
     * writes to it.
     */
    private static final AppLogger LOG = LogUtil.getLogger(Payments.class);

    /**
     * Nothing in this class assigns the Payment list. It is populated only when Gson deserializes
     * a response, for example through fromJson.
     */
    @Expose
    @SerializedName("list")
    private List<Payment> list;

    /**
     * The count and the flag stay as strings, such as "1" and "false". Convert them before
     * comparing them or using them as numbers or booleans.
     */
    @Expose
    @SerializedName("total_results_count")
    private String totalResultsCount;

    @Expose
    @SerializedName("has_more_results")
    private String hasMoreResults;

    /**
     * Like the list and the counts, the url is never set by findBy and comes only from
     * deserialized JSON.
     */
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * findBy copies from_index and to_index into these two fields, and when a key holds several
     * values the last one is used.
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
     * findBy leaves this untouched even when the map has an id_customer key. Only forCustomer
     * assigns it.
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
     * There are three multi-valued filters: status, paymentScheduleType and paymentMethod. findBy
     * keeps their whole lists, so ["A","B"] for status stays two values.
     */
    @Expose
    @SerializedName("status")
    private List<String> status;

    /**
     * The JSON key is payment_schedule_type, which differs from the payment_setup_schedule_type
     * key used by PaymentSetups. findBy reads the same payment_schedule_type key from the map.
     */
    @Expose
    @SerializedName("payment_schedule_type")
    private List<String> paymentScheduleType;
    
    @Expose
    @SerializedName("payment_method")
    private List<String> paymentMethod;

    @Expose
    @SerializedName("from_date")
    private String fromDate;

    @Expose
    @SerializedName("to_date")
    private String toDate;

    /**
     * The page size is held as a string and passed along exactly as findBy received it.
     */
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    @ApiModelProperty(value = "")
    public List<Payment> getList() {
        return list;
    }

    @ApiModelProperty(example = "1", value = "total number of payments available with matching criteria")
    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    @ApiModelProperty(example = "false", value = "true if there are more results or pages")
    public String getHasMoreResults() {
        return hasMoreResults;
    }

    @ApiModelProperty(example = "/payments?query_id=cakbhjaksgasdv6uiv6", value = "This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.")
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

    @ApiModelProperty(example = "cakbhjaksgasdv6uiv6", value = "The query id of the object.")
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

    @ApiModelProperty(example = "Arrays.asList(paymentScheduleType_example)", value = "The schedule type for the payment setup. This can take multiple values in the format key=value1&key=value2....")
    public List<String> getPaymentScheduleType() {
        return paymentScheduleType;
    }
    
    
    @ApiModelProperty(example = "Arrays.asList(paymentMethod_example)", value = "The fulfillment method for the payment.")
    public List<String> getPaymentMethod() {
        return paymentMethod;
    }

    @ApiModelProperty(example = "fromDate_example", value = "The date from which payments, matching the criteria specified, need to be retrieved.")
    public String getFromDate() {
        return fromDate;
    }

    @ApiModelProperty(example = "toDate_example", value = "The date upto which payments, matching the criteria specified, need to be retrieved.")
    public String getToDate() {
        return toDate;
    }

    @ApiModelProperty(example = "pageSize_example", value = "The maximum number of objects returned in the query.")
    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns Payments instead of the Base type, so a chain begun with forClient can still call
     * findBy and get.
     */
    @Override
    public Payments forClient(String clientKey)
    {
        super.forClient(clientKey);
        return this;
    }
    
    /**
     * Delegates to Base and returns this with the narrowed type, which keeps the chain typed as
     * Payments.
     */
    @Override
    public Payments videChannel(String channel) {
        super.videChannel(channel);
        return this;
    }
    
    
    public Payments(){
        super();
    }

    /**
     * Moves filter values from the map into fields. A scalar key takes its last entry: from_date
     * ["d1","d2"] sets fromDate to "d2". A list key takes the whole list. A key that is missing,
     * or maps to an empty list, leaves its field unchanged, so earlier filters survive a second
     * call. Passing null throws NullPointerException at the first lookup.
     */
    public Payments findBy(MultiMap<String> PaymentsFilterMap) {

        List<String> idFundingAccountValues = PaymentsFilterMap.get("id_funding_account");
        if (idFundingAccountValues != null && idFundingAccountValues.size() > 0) {
            this.idFundingAccount = idFundingAccountValues.get(idFundingAccountValues.size() -1);
        }

        List<String> idCustomerAccountValues = PaymentsFilterMap.get("id_customer_account");
        if (idCustomerAccountValues != null && idCustomerAccountValues.size() > 0) {
            this.idCustomerAccount = idCustomerAccountValues.get(idCustomerAccountValues.size() -1);
        }

        List<String> confirmationNumberValues = PaymentsFilterMap.get("confirmation_number");
        if (confirmationNumberValues != null && confirmationNumberValues.size() > 0) {
            this.confirmationNumber = confirmationNumberValues.get(confirmationNumberValues.size() -1);
        }
        
        List<String> paymentScheduleTypeValues = PaymentsFilterMap.get("payment_schedule_type");
        if (paymentScheduleTypeValues != null && paymentScheduleTypeValues.size() > 0) {
            // The list obtained from the map is assigned directly, without a copy being made here.
            this.paymentScheduleType = paymentScheduleTypeValues;
        }

        List<String> fromDateValues = PaymentsFilterMap.get("from_date");
        if (fromDateValues != null && fromDateValues.size() > 0) {
            this.fromDate = fromDateValues.get(fromDateValues.size() -1);
        }

        List<String> toDateValues = PaymentsFilterMap.get("to_date");
        if (toDateValues != null && toDateValues.size() > 0) {
            this.toDate = toDateValues.get(toDateValues.size() -1);
        }
        
        List<String> statusValues = PaymentsFilterMap.get("status");
        if (statusValues != null && statusValues.size() > 0) {
            this.status = statusValues;
        }

        // paymentMethod is the one filter that Payments has and PaymentSetups does not; it follows
        // the same whole-list rule.
        List<String> paymentMethodValues = PaymentsFilterMap.get("payment_method");
        if (paymentMethodValues != null && paymentMethodValues.size() > 0) {
            this.paymentMethod = paymentMethodValues;
        }
        
        List<String> pageSizeValues = PaymentsFilterMap.get("page_size");
        if (pageSizeValues != null && pageSizeValues.size() > 0) {
            this.pageSize = pageSizeValues.get(pageSizeValues.size() -1);
        }

        List<String> queryIdValues = PaymentsFilterMap.get("query_id");
        if (queryIdValues != null && queryIdValues.size() > 0) {
            this.queryId = queryIdValues.get(queryIdValues.size() -1);
        }
        
        
        List<String> fromIndexValues = PaymentsFilterMap.get("from_index");
        if (fromIndexValues != null && fromIndexValues.size() > 0) {
            this.fromIndex = fromIndexValues.get(fromIndexValues.size() -1);
        }
        
        List<String> toIndexValues = PaymentsFilterMap.get("to_index");
        if (toIndexValues != null && toIndexValues.size() > 0) {
            this.toIndex = toIndexValues.get(toIndexValues.size() -1);
        }

        return this;
    }

    /***
     * Sets the customer whose Payments are retrieved.
     */
    public Payments forCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }
    
    /**
     * Forwards to Base.requestedBy and hands back this for further chaining.
     */
    public Payments retrievedBy(String requestor, String requestorType)
    {
        super.requestedBy(requestor, requestorType);
        return this;
    }
    
    /**
     * Calls withContext with a null endpoint. This form wraps unexpected exceptions the same way
     * as the three-argument form but does not log them.
     */
    public Payments get(InvocationContext invocationContext, String liveMode) throws com.velmelix.paymentsapi.client.VelmelixApiException {

        try {

            // The context must be applied first, because the handler is given this object and
            // baseMap immediately afterwards.
            this.withContext(invocationContext,liveMode,null);

            RetrievePaymentsHandler retrievePaymentsHandler = new RetrievePaymentsHandler();
            // Returns the Payments that process yields, which may be a different object from this
            // one.
            return retrievePaymentsHandler.process(this, baseMap);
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
    
    
    public Payments get(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws com.velmelix.paymentsapi.client.VelmelixApiException {
        try {

            // The only difference from the two-argument form is that apiEndPoint reaches
            // withContext instead of null.
            this.withContext(invocationContext,liveMode,apiEndPoint);
            RetrievePaymentsHandler retrievePaymentsHandler = new RetrievePaymentsHandler();
            return retrievePaymentsHandler.process(this, baseMap);
        }

        catch (VelmelixApiException e) {
            // reRaise exception
            throw e;
        } 
        catch (Exception e) {
            // VelmelixApiException passes through untouched. Any other exception becomes one with
            // code 0, its message and the cause.
            LOG.error(e.getMessage());
            // raise exception
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }
 
    public static Payments fromJson(String json) throws com.velmelix.paymentsapi.client.VelmelixApiException {
        try {
            Gson gson = new Gson();
            // The TypeToken anonymous subclass supplies Payments as the runtime type Gson should
            // build.
            return gson.fromJson(json, new TypeToken<Payments>() {
            }.getType());
        } catch (Exception e) {
            throw new com.velmelix.paymentsapi.client.VelmelixApiException("Unable to generate Payments object from Json String.", e, 0, null, null);

        }
    }

    /**
     * Gson skips null fields by default. For example, findBy with only status ["PAID"] would give
     * {"status":["PAID"]}, plus any non-null fields from Base. Failures are wrapped with code 0.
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
