/*
 * Data model holding the created and last_modified audit records of a resource, each a
 * ResourceAudit, exposed read-only through getters. It uses the same Gson pattern as Address: a
 * fresh Gson per call, with failures rethrown as VelmelixApiException carrying status 0.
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

public class AuditInfo {

	private static final AppLogger LOG=LogUtil.getLogger(AuditInfo.class);
	
	@Expose
	@SerializedName("created")
	private ResourceAudit created;
	
	@Expose
	@SerializedName("last_modified")
	private ResourceAudit lastModified;

	@ApiModelProperty("")
    public ResourceAudit getCreated() {
        return created;
    }

	@ApiModelProperty("")
    public ResourceAudit getLastModified() {
        return lastModified;
    }

	
	/**
	 * Same contract as the other wrappers: null or empty input returns null, and a parse error
	 * becomes an VelmelixApiException with status 0.
	 */
	public static AuditInfo fromJson(String json) throws VelmelixApiException {
		try
		{
			Gson gson = new Gson();
			return gson.fromJson(json, new TypeToken<AuditInfo>(){}.getType());
		}catch(Exception e)
		{ 
			throw new VelmelixApiException("Unable to generate AuditInfo object from Json String.",e,0,null,null);
		}
	}
	
	/**
	 * Nested ResourceAudit objects are serialized recursively, and a null created or last_modified
	 * is left out of the JSON.
	 */
	public String toJson() throws VelmelixApiException {
		try
		{
			Gson gson = new Gson();
			return gson.toJson(this);
		}catch(Exception e)
		{ 
			throw new VelmelixApiException("Unable to generate Json String.",e,0,null,null);
		}		
	}
}
