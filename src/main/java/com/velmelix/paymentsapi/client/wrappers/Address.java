/*
 * Data model for a postal address that Gson maps to and from JSON under snake_case names such as
 * address_line1. Fields are set only through the seven-argument constructor or by Gson through
 * reflection, since there are no setters. fromJson and toJson each build a fresh Gson and turn any
 * failure into a VelmelixApiException with status 0 and no headers or body, keeping the Gson error
 * as cause.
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

public class Address {
	
	
	private static final AppLogger LOG=LogUtil.getLogger(Address.class);
	
	@Expose
	@SerializedName("address_line1")
	private String addressLine1;
	
	@Expose
	@SerializedName("address_line2")
	private String addressLine2;
	
	@Expose
	@SerializedName("address_city")
	private String addressCity;
	
	@Expose
	@SerializedName("address_state")
	private String addressState;
	
	@Expose
	@SerializedName("address_country")
	private String addressCountry;
	
	@Expose
	@SerializedName("address_zip1")
	private String addressZip1;
	
	@Expose
	@SerializedName("address_zip2")
	private String addressZip2;
			
	@ApiModelProperty(example = "100 Example Street", value = "Line one of the address.")
    public String getAddressLine1() {
        return addressLine1;
    }

	@ApiModelProperty(example = "Suite 200 Springfield", value = "Line two of the address.")
    public String getAddressLine2() {
        return addressLine2;
    }

	@ApiModelProperty(example = "Springfield", value = "City of the address.")
    public String getAddressCity() {
        return addressCity;
    }

	@ApiModelProperty(example = "NJ", value = "The state or province code as per ISO_3166-2.")
    public String getAddressState() {
        return addressState;
    }

	@ApiModelProperty(example = "USA", value = "The 3 letter country code as per ISO 3166-1 (alpha-3).")
    public String getAddressCountry() {
        return addressCountry;
    }

	@ApiModelProperty(example = "12345", value = "The first part of the postal code for the address as per the system followed in the appropriate country where it belongs. ")
    public String getAddressZip1() {
        return addressZip1;
    }

	@ApiModelProperty(example = "1234", value = "The 4 digit add-on code used, in addition to the 5 digit postal code, by the US Postal Service.")
    public String getAddressZip2() {
        return addressZip2;
    }

	/**
	 * Gson uses this no-arg constructor when present, so any field missing from the JSON stays
	 * null.
	 */
	public Address() {
		
	}
	
	public Address(String addressLine1,
							String addressLine2,
							String addressCity,
							String addressState,
							String addressCountry,
							String addressZip1,
							String addressZip2) {
		this.addressLine1=addressLine1;
		this.addressLine2=addressLine2;
		this.addressCity=addressCity;
		this.addressState=addressState;
		this.addressCountry=addressCountry;
		this.addressZip1=addressZip1;
		this.addressZip2=addressZip2;
	}
	
	/**
	 * Unknown JSON names are ignored; e.g. {"address_city":"Springfield","foo":1} gives an Address
	 * whose city is set and whose other six fields are null.
	 */
	public static Address fromJson(String json) throws VelmelixApiException {
		try
		{
			Gson gson = new Gson();
			return gson.fromJson(json, new TypeToken<Address>(){}.getType());
		}catch(Exception e)
		{ 
			throw new VelmelixApiException("Unable to generate Address object from Json String.",e,0,null,null);
		}
	}
	
	/**
	 * Default Gson leaves null fields out, so an address holding only a city serializes to
	 * {"address_city":"Springfield"}.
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
