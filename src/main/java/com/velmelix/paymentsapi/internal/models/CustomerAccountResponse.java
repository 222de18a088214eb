package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;

/**
 * A customer account returned by the payments API: the fields a renew sends, with its id, url and
 * audit info.
 */
public class CustomerAccountResponse extends RenewCustomerAccountRequest {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
