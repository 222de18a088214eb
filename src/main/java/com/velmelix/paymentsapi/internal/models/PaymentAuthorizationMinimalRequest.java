package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment authorization referred to by its id inside a request body.
 */
public class PaymentAuthorizationMinimalRequest {

    @SerializedName("id")
    @Expose
    private String id = null;

}
