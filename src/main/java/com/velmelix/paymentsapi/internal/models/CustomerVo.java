/*
 * Holds the customer fields shared by CreateCustomerRequest, CustomerRequest and CustomerResponse,
 * which all extend it. Gson reads and writes these inherited fields with each subclass, so
 * changing a key here changes all three bodies.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Address;

import java.util.Map;

/**
 * The fields that describe a customer, shared by the customer request bodies and the customer
 * returned by the payments API.
 */
public class CustomerVo {

    @SerializedName("first_name")
    @Expose
    private String firstName = null;
    @SerializedName("last_name")
    @Expose
    private String lastName = null;
    @SerializedName("middle_name")
    @Expose
    private String middleName = null;
    @SerializedName("gender")
    @Expose
    private String gender = null;
    /**
     * Dates are plain Strings; no format is parsed or enforced here.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth = null;
    @SerializedName("ssn")
    @Expose
    private String ssn = null;
    @SerializedName("locale")
    @Expose
    private String locale = null;
    /**
     * email and registered_email are separate keys, and nothing here keeps them in step.
     */
    @SerializedName("email")
    @Expose
    private String email = null;
    @SerializedName("registered_email")
    @Expose
    private String registeredEmail = null;
    @SerializedName("home_phone")
    @Expose
    private String homePhone = null;
    @SerializedName("work_phone")
    @Expose
    private String workPhone = null;
    @SerializedName("mobile_phone")
    @Expose
    private String mobilePhone = null;
    @SerializedName("address")
    @Expose
    private Address address = null;
    /**
     * Subclasses must not redeclare custom_fields or any other key in this class, or Gson will
     * refuse the class.
     */
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("customer_reference")
    @Expose
    private String customerReference = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;

}
