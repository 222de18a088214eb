package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer nested in a request body: its id, or the details that identify or describe it.
 */
public class CustomerRequest extends CustomerVo {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("status")
    @Expose
    private String status = null;

}
