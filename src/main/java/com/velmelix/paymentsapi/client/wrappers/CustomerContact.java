/*
 * Pairs a Customer with a Contact and sends the pair to one of three handlers: contact
 * verification, linking or unlinking. Callers chain forCustomer, withContact and the inherited
 * client, channel and requestor setters, then call an action method. Each action first passes the
 * invocation context, live mode and optional endpoint to withContext. It then hands this object
 * and the inherited baseMap to a new handler and returns that handler's result. Gson turns the
 * same object into JSON and back through toJson and fromJson.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.InitiateContactVerificationHandler;
import com.velmelix.paymentsapi.internal.handlers.LinkCustomerContactHandler;
import com.velmelix.paymentsapi.internal.handlers.UnlinkCustomerContactHandler;

import io.swagger.annotations.ApiModelProperty;

public class CustomerContact extends Base {
	private static final AppLogger LOG = LogUtil.getLogger(CustomerContact.class);

	
	/**
	 * Both fields start null and are set only by the chaining setters or by Gson when parsing. No
	 * method here checks that they are set before an action runs.
	 */
	@Expose
    @SerializedName("customer")
    private Customer customer;
    
    @Expose
    @SerializedName("contact")
    private Contact contact;
    

    @ApiModelProperty( value = "")
    public Customer getCustomer() {
        return this.customer;
    }
    
    @ApiModelProperty( value = "")
    public Contact getContact() {
        return this.contact;
    }
    
    /**
     * Returns this rather than a copy so the setters can be chained in one expression. Calling it
     * again replaces the earlier customer.
     */
    public CustomerContact forCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }
    
    public CustomerContact withContact(Contact contact) {
        this.contact = contact;
        return this;
    }
    
    /**
     * Overridden only to narrow the return type to CustomerContact, so a chain that begins with
     * forClient can still reach forCustomer, withContact and the action methods.
     */
    @Override
    public CustomerContact forClient(String clientKey) {
        super.forClient(clientKey);
        return this;
    }

    @Override
    public CustomerContact videChannel(String channel) {
        super.videChannel(channel);
        return this;
    }

    /**
     * Forwards both values unchanged to the inherited requestedBy under a different name, and
     * returns this so the chain can go on to an action.
     */
    public CustomerContact performedBy(String requestor, String requestorType) {
        super.requestedBy(requestor, requestorType);
        return this;
    }
    
    /**
     * The context is set before the handler is created and given this object, with a null
     * endpoint. An VelmelixApiException is rethrown as is so it is not wrapped twice. Any other
     * exception becomes one with 0 and nulls for the remaining arguments, and is not logged here.
     */
    public CustomerContact initiateVerification(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, null );
            InitiateContactVerificationHandler initiateContactVerificationHandler = new InitiateContactVerificationHandler();
            return initiateContactVerificationHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }
    
    /**
     * Same flow as the two-argument form, but passes the caller's endpoint to withContext. It also
     * logs the message of any non-Velmelix exception before wrapping it, keeping the original as
     * the cause.
     */
    public CustomerContact initiateVerification(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, apiEndPoint );
            InitiateContactVerificationHandler initiateContactVerificationHandler = new InitiateContactVerificationHandler();
            return initiateContactVerificationHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }
    
    /**
     * Links the contact to the customer through LinkCustomerContactHandler. This form sends a null
     * endpoint and wraps other exceptions without logging them.
     */
    public CustomerContact link(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, null );
            LinkCustomerContactHandler linkCustomerContactHandler = new LinkCustomerContactHandler();
            return linkCustomerContactHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }
    
    /**
     * Link with an explicit endpoint; a non-Velmelix exception is logged before being wrapped, and
     * a VelmelixApiException passes through untouched.
     */
    public CustomerContact link(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, apiEndPoint );
            LinkCustomerContactHandler linkCustomerContactHandler = new LinkCustomerContactHandler();
            return linkCustomerContactHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }
    
	/**
	 * Unlinks through UnlinkCustomerContactHandler with a null endpoint; other exceptions are
	 * wrapped with 0 and nulls and are not logged.
	 */
	public CustomerContact unlink(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, null );
            UnlinkCustomerContactHandler unlinkCustomerContactHandler = new UnlinkCustomerContactHandler();
            return unlinkCustomerContactHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }

    /**
     * Unlink with an explicit endpoint; it differs from the two-argument form only in the endpoint
     * passed on and in logging before wrapping.
     */
    public CustomerContact unlink(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
        try {
            withContext(invocationContext, liveMode, apiEndPoint );
            UnlinkCustomerContactHandler unlinkCustomerContactHandler = new UnlinkCustomerContactHandler();
            return unlinkCustomerContactHandler.process(this, this.baseMap);
        } catch(VelmelixApiException oe) {
            throw oe;
        } catch(Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null );
        }
    }

	

    public static CustomerContact fromJson(String str) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<CustomerContact>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate CustomerContact object from Json String.", e, 0, null, null);
        }
    }

    /**
     * A serialization failure is rewrapped with a generic message that, unlike the one in
     * fromJson, does not name the class.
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
