/*
 * Holds one error entry from an API response: a code, a human-readable message and the request
 * field it concerns. It has only the default constructor and no setters. Its fields are therefore
 * filled only when Gson parses JSON, and toJson writes them back.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

/**
 * Inside this package the simple name Error refers to this class rather than java.lang.Error,
 * because a type in the same package shadows the implicit java.lang import.
 */
public class Error {
	private static final AppLogger LOG = LogUtil.getLogger(Error.class);

		@Expose
    @SerializedName("code")
    private String code;
    
    @Expose
    @SerializedName("message")
    private String message;
    
    @Expose
    @SerializedName("field")
    private String field;
    

    /** A string indicating error **/
    @ApiModelProperty( example = "error_field", value = "A string indicating error" )
    public String getCode() {
        return this.code;
    }
    
    /** A human-readable message providing more details about the error.**/
    @ApiModelProperty( value = "A human-readable message providing more details about the error." )
    public String getMessage() {
        return this.message;
    }
    
    /** Refers to the field in the request, if the error is specific to it.**/
    @ApiModelProperty( value = "Refers to the field in the request, if the error is specific to it." )
    public String getField() {
        return this.field;
    }
    
	

    /**
     * A null input gives null; malformed JSON is wrapped with the parse error as its cause.
     */
    public static Error fromJson(String str) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<Error>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Error object from Json String.", e, 0, null, null);
        }
    }

    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }

    
    

}
