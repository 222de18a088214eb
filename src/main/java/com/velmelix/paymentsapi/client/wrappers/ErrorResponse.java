/*
 * Wraps the list of error entries in an API error body and converts it to and from JSON with Gson.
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

import java.util.List;

public class ErrorResponse {
	private static final AppLogger LOG = LogUtil.getLogger(ErrorResponse.class);

	
	/**
	 * List<Error> means this package's Error type, not java.lang.Error. The list stays null when
	 * the JSON has no errors key.
	 */
	@Expose
    @SerializedName("errors")
    private List<Error> errors;
    

    @ApiModelProperty( value = "")
    public List<Error> getErrors() {
        return this.errors;
    }
    
	

    /**
     * Parse failures are rethrown as VelmelixApiException with the cause attached and 0 and nulls
     * for the other arguments.
     */
    public static ErrorResponse fromJson(String str) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<ErrorResponse>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate ErrorResponse object from Json String.", e, 0, null, null);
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
