/*
 * Holds a customer's PBT enrollment list and result count, read from JSON, along with the customer
 * and customer-account keys used to search for them. Callers chain the inherited context setters
 * and findBy, then call get. get calls withContext and passes this object and baseMap to
 * RetrievePBTsHandler, and returns whatever the handler returns. fromJson and toJson convert with
 * a default Gson instance.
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
import com.velmelix.paymentsapi.internal.handlers.RetrievePBTsHandler;

import java.lang.reflect.Type;
import java.util.List;

public class PBTs extends Base {
    private static final AppLogger LOG = LogUtil.getLogger( PBTs.class );
    /**
     * Filled from the JSON key "list", and null until a response or fromJson fills it.
     */
    @Expose
    @SerializedName("list")
    private List<PBT> list;

    /**
     * Kept as a string, so a count such as "1" is not parsed to a number here.
     */
    @Expose
    @SerializedName("total_results_count")
    private String totalResultsCount;

    @Expose
    @SerializedName("id_customer")
    private String idCustomer;

    @Expose
    @SerializedName("id_customer_account")
    private String idCustomerAccount;

    @io.swagger.annotations.ApiModelProperty(value = "")
    public List<PBT> getList(){
        return list;
    }
    /**
     * The total number of PBT enrollments of the customer matching the search criteria.
     * @return totalResultsCount
     **/
    @io.swagger.annotations.ApiModelProperty(example = "1", value = "The total number of PBT enrollments of the customer matching the search criteria.")
    public String getTotalResultsCount(){
        return totalResultsCount;
    }
    /**
     * The unique identifier assigned by EBPP to the customer.
     * @return idCustomer
     **/
    @io.swagger.annotations.ApiModelProperty(example = "idCustomer_example", value = "The unique identifier assigned by EBPP to the customer.")
    public String getIdCustomer(){
        return idCustomer;
    }
    /**
     * The unique identifier assigned by EBPP to the customer account
     * @return idCustomerAccount
     **/
    @io.swagger.annotations.ApiModelProperty(example = "idCustomerAccount_example", value = "The unique identifier assigned by EBPP to the customer account")
    public String getIdCustomerAccount(){
        return idCustomerAccount;
    }

    @Override
    public PBTs forClient(String value) {
        super.forClient(value);
        return this;
    }
    @Override
    public PBTs videChannel(String value) {
        super.videChannel(value);
        return this;
    }
    /**
     * Only delegates to the inherited requestedBy and returns this, so it can sit inside a call
     * chain.
     */
    public PBTs retrievedBy(String adminID, String requestorType) {
        super.requestedBy(adminID, requestorType);
        return this;
    }
    /**
     * VelmelixApiException passes through unchanged. Any other exception is wrapped with code 0 and
     * null extras. The endpoint is left null here.
     */
    public PBTs get(InvocationContext invocationContext, String mode) throws VelmelixApiException {
        try{
            // withContext must run before the handler is built, because the handler reads the
            // baseMap that this call prepares.
            withContext(invocationContext, mode, null);
            RetrievePBTsHandler handler = new RetrievePBTsHandler();
            // The caller gets the handler's returned object, which need not be this instance, so
            // callers should use the return value.
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }
    public PBTs get(InvocationContext invocationContext, String mode, String endPoint)
            throws VelmelixApiException {
        try{
            withContext(invocationContext, mode, endPoint);
            RetrievePBTsHandler handler =
                    new RetrievePBTsHandler();
            return handler.process(this, baseMap);
        } catch(VelmelixApiException e) {
            throw e;
        } catch(Exception e) {
            // Only this endpoint form logs the message before wrapping; the two-argument get wraps
            // without logging.
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    public PBTs findBy(MultiMap<String> filter){
        List<String> lst;
        // When a key has several values, the last one wins: ["a", "b"] sets idCustomer to "b". A
        // missing or empty list leaves the current value in place. A null filter throws
        // NullPointerException.
        lst = filter.get("id_customer");
        if(lst!=null && lst.size() > 0) {
            this.idCustomer = lst.get(lst.size() - 1);
        }
        lst = filter.get("id_customer_account");
        if(lst!=null && lst.size() > 0) {
            this.idCustomerAccount = lst.get(lst.size() - 1);
        }
        return this;
    }

    public static PBTs fromJson(String json) throws VelmelixApiException {
        try{
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the target type for Gson.
            Type type = new TypeToken<PBTs>(){}.getType();
            // Gson returns null for null input instead of throwing, so callers must check the
            // result.
            return gson.fromJson(json, type);
        }
        catch(Exception e){
            // Any parse failure is wrapped with code 0 and null extras, and the Gson cause is
            // kept.
            throw new VelmelixApiException("Unable to generate PBTs object from Json String.", e, 0, null, null);
        }
    }

    public String toJson() throws VelmelixApiException {
        try{
            Gson gson = new Gson();
            // A default Gson ignores @Expose, so every non-static, non-transient field is written,
            // including inherited ones.
            return gson.toJson(this);
        }
        catch(Exception e){
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
