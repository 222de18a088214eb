/*
 * Body of a create customer request: the inherited customer details plus customer_reference, which
 * Gson writes under that key.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a create customer request.
 */
public class CreateCustomerRequest extends CustomerDetailsRequest<CustomerAccountRequest> {
  @SerializedName("customer_reference")
  private String customerReference = null;

  public void setCustomerReference(String customerReference) {
    this.customerReference = customerReference;
  }

}
