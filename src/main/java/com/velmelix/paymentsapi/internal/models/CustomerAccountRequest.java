package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer account nested in a request body, such as an entry of a customer's customer_accounts:
 * its id, or the details of the account as a renewal takes them.
 */
public class CustomerAccountRequest extends RenewCustomerAccountRequest {

    @SerializedName("id")
    @Expose
    private String id = null;

}
