package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to delete a recorded payment.
 */
public class DeleteRecordedPaymentRequest {

    @SerializedName("comments")
    @Expose
    private String comments = null;

}
