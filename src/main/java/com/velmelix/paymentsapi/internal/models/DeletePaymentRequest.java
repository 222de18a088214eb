package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to delete a payment.
 */
public class DeletePaymentRequest {

    @SerializedName("comments")
    @Expose
    private String comments = null;

}
