package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Type;

/**
 * Read-only model of a source payment. It has no setters or fluent methods, so its fields are
 * filled only through Gson deserialization.
 */
public class SourcePayment {
    //////// private static Logger
    private static final AppLogger LOG = LogUtil.getLogger(SourcePayment.class);
    //////// class fields
    /** Get id */
    @Expose @SerializedName("id")
    private String id;

    /** This URL fetches the details of source payment. */
    @Expose @SerializedName("url")
    private String url;

    @Expose @SerializedName("customer")
    private Customer customer;

    @Expose @SerializedName("customer_account")
    private CustomerAccount customerAccount;

    @Expose @SerializedName("funding_account")
    private FundingAccount fundingAccount;

    //////// getters

    /**
     * Get id
     * @return id
     */
    @ApiModelProperty(example = "12684515", value = "")
    public String getId() {
        return id;
    }

    /**
     * This URL fetches the details of source payment.
     * @return url
     */
    @ApiModelProperty(example = "/customers/{ID_CUSTOMER}/payments/{ID_PAYMENT}", value = "This URL fetches the details of source payment.")
    public String getUrl() {
        return url;
    }

    /**
     * Get customer
     * @return customer
     */
    @ApiModelProperty(value = "")
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Get customerAccount
     * @return customerAccount
     */
    @ApiModelProperty(value = "")
    public CustomerAccount getCustomerAccount() {
        return customerAccount;
    }

    /**
     * Get fundingAccount
     * @return fundingAccount
     */
    @ApiModelProperty(value = "")
    public FundingAccount getFundingAccount() {
        return fundingAccount;
    }


    /**
     * generate an instance of SourcePayment from a Json formatted String
     * @param sourcePayment Json formatted String containing the sourcePayment details
     * @return SourcePayment instance
     * @throws VelmelixApiException VelmelixApiException thrown on unexpected error
     */
    public static SourcePayment fromJson(String sourcePayment) throws VelmelixApiException {
        // Returns null without an exception when the input is null or empty. Malformed JSON is
        // wrapped in VelmelixApiException, with the Gson exception as its cause.
        SourcePayment simplePayment;
        try {
            Gson gson = new Gson();
            Type tokenType = new TypeToken<SourcePayment>() { }.getType();
            simplePayment = gson.fromJson(sourcePayment, tokenType);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate SourcePayment object from Json String.", e, 0, null, null);
        }
        return  simplePayment;
    }

    /**
     * convert the instance of SourcePayment into Json formatted String.
     * @return Json formatted String representation of SourcePayment instance
     * @throws VelmelixApiException VelmelixApiException thrown on unexpected error
     */
    public String toJson() throws VelmelixApiException {
        String stringToReturn;
        try {
            Gson gson = new Gson();
            // Plain Gson ignores @Expose, skips the static logger and drops null fields. An
            // instance with every field null therefore serializes to {}.
            stringToReturn = gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
        return stringToReturn;
    }

}
