package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to a delete: the id of the resource and whether it is now deleted.
 */
public class DeleteResponse {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("deleted")
    @Expose
    private String deleted = null;

}
