/*
 * Holds the seven parts of a customer's postal address as plain strings. They are set either all
 * at once through the seven-argument constructor or one by one through the setters, and the
 * getters return the stored values unchanged. No field is validated, so null or empty parts are
 * kept as given.
 */
package com.velmelix.paymentsapi.client.customer.model;

/*
 * Defines Address of the customer.
 *
*/
public class Address {
	
	private String address_line1; //Customers Address line 1.
	
	private String address_line2; // Customers Address Line 2.
	
	private String address_city; // Customers Address City.
	
	private String address_state; // Customers Address State
	
	private String address_country; // Customers Address Country
	
	private String address_zip1; // Customers Address Zip.
	
	private String address_zip2; // Customers Address Zip.

	public String getAddressLine1() {
		return address_line1;
	}

	/**
	 * The setters are marked deprecated, but the seven-argument constructor still fills every
	 * field through them.
	 */
	@Deprecated
	public void setAddressLine1(String address_line1) {
		this.address_line1 = address_line1;
	}

	public String getAddressLine2() {
		return address_line2;
	}

	@Deprecated
	public void setAddressLine2(String address_line2) {
		this.address_line2 = address_line2;
	}

	public String getAddressCity() {
		return address_city;
	}

	@Deprecated
	public void setAddressCity(String address_city) {
		this.address_city = address_city;
	}

	public String getAddressState() {
		return address_state;
	}

	@Deprecated
	public void setAddressState(String address_state) {
		this.address_state = address_state;
	}

	public String getAddressCountry() {
		return address_country;
	}

	@Deprecated
	public void setAddressCountry(String address_country) {
		this.address_country = address_country;
	}

	public String getAddressZip1() {
		return address_zip1;
	}

	@Deprecated
	public void setAddressZip1(String address_zip1) {
		this.address_zip1 = address_zip1;
	}
	
	public String getAddressZip2() {
		return address_zip2;
	}

	@Deprecated
	public void setAddressZip2(String address_zip2) {
		this.address_zip2 = address_zip2;
	}
	
	/**
	 * Creates an address for new Customer Creation 
	 */
	public Address(String address_line1, String address_line2, String address_city,
				   String address_state, String address_country, String address_zip1,
				   String address_zip2) {
		// Each setter only assigns its own field, so the order of these calls, with state set
		// before city, has no effect on the result.
		setAddressLine1(address_line1);
		setAddressLine2(address_line2);
		setAddressState(address_state);
		setAddressCity(address_city);
		setAddressCountry(address_country);
		setAddressZip1(address_zip1);
		setAddressZip2(address_zip2);
	}
	
	/**
	 * Leaves every field null until the setters are called.
	 */
	public Address() {
	}
}
