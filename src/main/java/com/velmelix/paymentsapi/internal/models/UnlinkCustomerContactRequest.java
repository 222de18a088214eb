package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to unlink a contact from a customer.
 */
public class UnlinkCustomerContactRequest {

    @SerializedName("customer")
    @Expose
    private CustomerRequest customer = null;
    @SerializedName("contact")
    @Expose
    private ContactVo contact = null;

}
