package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer referred to by its id inside a request body.
 */
public class CustomerMinimalRequest {

    @SerializedName("id")
    @Expose
    private String id = null;

}
