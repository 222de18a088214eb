/*
 * Holds one customer's profile as fields that Gson maps to snake_case JSON keys, fills them
 * through chained with-methods, and runs create, get or update calls against the payments API.
 * Each remote call first runs the inherited withContext with the caller's context, live-mode flag
 * and optional endpoint. It then hands this object and the inherited baseMap to a new handler and
 * returns whatever Customer the handler's process gives back. fromJson and toJson convert the
 * object to and from JSON with a default Gson instance.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.CreateCustomerHandler;
import com.velmelix.paymentsapi.internal.handlers.GetCustomerHandler;
import com.velmelix.paymentsapi.internal.handlers.UpdateCustomerHandler;

import java.util.Map;

public class Customer extends com.velmelix.paymentsapi.client.wrappers.Base {

  /**
   * Only the three-argument create, get and update overloads use this logger; the two-argument
   * ones wrap errors without logging.
   */
  private static final AppLogger LOG = LogUtil.getLogger(Customer.class);

  /**
   * The ApiModelProperty annotations on these getters only carry documentation metadata; each
   * getter returns its field unchanged, and the value may be null.
   */
  @io.swagger.annotations.ApiModelProperty(example = "Michael", value = "The first name of the customer. Either first_name or last_name is required to create a customer.")
  public String getFirstName() {
    return firstName;
  }

  @io.swagger.annotations.ApiModelProperty(example = "Smith", value = "The last name of the customer. Either first_name or last_name is required to create a customer.")
  public String getLastName() {
    return lastName;
  }

  @io.swagger.annotations.ApiModelProperty(example = "S", value = "The middle name of the customer.")
  public String getMiddleName() {
    return middleName;
  }

  @io.swagger.annotations.ApiModelProperty(value = "The gender of the customer.")
  public String getGender() {
    return gender;
  }

  /**
   * Kept as a plain string: nothing in this class parses or checks the YYYY-MM-DD shape, so any
   * text set through withDetails is sent as given.
   */
  @io.swagger.annotations.ApiModelProperty(example = "1980-11-11", value = "The date of birth of the customer. It should be in the full-date format as per ISO8601, namely, YYYY-MM-DD.")
  public String getDateOfBirth() {
    return dateOfBirth;
  }

  @io.swagger.annotations.ApiModelProperty(example = "123456789", value = "The SSN of the customer if the account holder is an individual or the tax ID, if the customer is a business.")
  public String getSsn() {
    return ssn;
  }

  /**
   * No default is applied here, so this stays null unless withLocale or deserialization sets it.
   */
  @io.swagger.annotations.ApiModelProperty(example = "en_US", value = "The language in which the customer wants the alerts and notifications from EBPP. This is to be specified in the format,<br><i>< <b>ISO-639-1 language code</b>  >_< <b>ISO ALPHA-2 Country Code</b> ></i>.<br> For e.g., <b>en_US</b> indicates the language preference as US English, which is also the default value.")
  public String getLocale() {
    return locale;
  }

  /**
   * This class does not copy registeredEmail into email; the getter returns null until
   * withContactInfo or deserialization sets it.
   */
  @io.swagger.annotations.ApiModelProperty(example = "userid@example.com", value = "The email address of the customer to which notifications from EBPP will be sent. This will default to the registered_email while creating a customer.")
  public String getEmail() {
    return email;
  }

  @io.swagger.annotations.ApiModelProperty(example = "userid@example.com", value = "The email address of the customer registered with the client. This may be used to uniquely identify the customer if the client is set up accordingly in EBPP.")
  public String getRegisteredEmail() {
    return registeredEmail;
  }

  @io.swagger.annotations.ApiModelProperty(example = "1234567890", value = "The home phone number of the customer.")
  public String getHomePhone() {
    return homePhone;
  }

  @io.swagger.annotations.ApiModelProperty(example = "1234567890", value = "The work phone number of the customer.")
  public String getWorkPhone() {
    return workPhone;
  }
  
  @io.swagger.annotations.ApiModelProperty(example = "1234567890", value = "The mobile phone number of the customer.")
  public String getMobilePhone() {
    return mobilePhone;
  }  

  @io.swagger.annotations.ApiModelProperty(value = "")
  public Address getAddress() {
    return address;
  }
  
  @io.swagger.annotations.ApiModelProperty(value = "The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> for more information on configuring and using custom fields. Only the custom fields enabled for the client, in EBPP, would be accepted in the requests.")
  public Map<String, String> getCustomFields() {
    return customFields;
  }

  @io.swagger.annotations.ApiModelProperty(example = "IkdphX8DsEtOeOI_73823121", value = "The unique identifier in the client system for the customer.")
  public String getCustomerReference() {
    return customerReference;
  }

  @io.swagger.annotations.ApiModelProperty(example = "123456789", value = "The unique identifier assigned by EBPP to the customer.")
  public String getId() {
    return id;
  }

  @io.swagger.annotations.ApiModelProperty(example = "active", value = "The status of the customer in EBPP. ")
  public String getStatus() {
    return status;
  }

  @io.swagger.annotations.ApiModelProperty(example = "/customers/{ID_CUSTOMER}", value = "This URL fetches the Customer details.")
  public String getUrl() {
    return url;
  }

  @io.swagger.annotations.ApiModelProperty(example = "creating customer Smith", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Provider (EBPP) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
  public String getComments() {
	return comments;
  }  
  
  @io.swagger.annotations.ApiModelProperty(value = "")
  public CustomerAccounts getCustomerAccounts() {
    return customerAccounts;
  }

  @io.swagger.annotations.ApiModelProperty(value = "")
  public FundingAccounts getFundingAccounts() {
    return fundingAccounts;
  }

  @io.swagger.annotations.ApiModelProperty(value = "")
  public Payments getPayments() {
    return payments;
  }

  @io.swagger.annotations.ApiModelProperty(value = "")
  public PaymentSetups getPaymentSetups() {
    return paymentSetups;
  }

  @io.swagger.annotations.ApiModelProperty(value = "")
  public AuditInfo getAuditInfo() {
    return auditInfo;
  }

  @io.swagger.annotations.ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
  public String getIDCUSTOMER() {
    return ID_CUSTOMER;
  }
  
  @io.swagger.annotations.ApiModelProperty(value = "")
  public CustomerFundingAccountUsage getFundingAccountUsage() {  
	  return fundingAccountUsage;
  }
  
  @io.swagger.annotations.ApiModelProperty(example = "client_key_example", value = "")
  public String getClientKey() {
	  return clientKey;  
  }

  /**
   * Starting point for building a new customer with the with-methods; every field starts out null.
   */
  public Customer() {
	  
  }
  
  /**
   * Stores the identifier in both ID_CUSTOMER and id, so toJson on new Customer("42") writes
   * "ID_CUSTOMER":"42" and "id":"42".
   */
  public Customer(String ID_CUSTOMER) {
	  this.ID_CUSTOMER = ID_CUSTOMER;
	  this.id = ID_CUSTOMER;
  }

  /**
   * Covariant override: it delegates to Base and returns this as a Customer, so a chain such as
   * forClient(c).withReference(r) keeps its Customer type.
   */
  @Override
  public Customer forClient(String client) {
      super.forClient(client);
      return this;
  }  
  
  /**
   * Same pattern as forClient: it delegates to Base and narrows the return type so chaining
   * continues.
   */
  @Override
  public Customer videChannel(String channelType) {
      super.videChannel(channelType);
      return this;
  }  
  
  /**
   * Overwrites all seven fields on every call, so passing null for one clears any earlier value.
   * Note that dob fills dateOfBirth and that gender comes after ssn in the parameter order.
   */
  public Customer withDetails(String firstName, String lastName, String middleName, String dob, String ssn, String gender, String registeredEmail) {
     this.firstName = firstName;
     this.lastName = lastName;
     this.middleName = middleName;
     this.dateOfBirth = dob;
     this.ssn = ssn;
     this.gender = gender;
     this.registeredEmail = registeredEmail;
     return this;
  }
  
  public Customer withReference(String customerReference) {
    this.customerReference = customerReference;
    return this;
  }
  
  public Customer withStatus(String status) {
    this.status = status;
    return this;
  }
  
  /**
   * Sets all four contact fields at once; any argument left null replaces the previous value with
   * null.
   */
  public Customer withContactInfo(String email, String homePhone, String workPhone, String mobilePhone) {
    this.email = email;
    this.homePhone = homePhone;
    this.workPhone = workPhone;
    this.mobilePhone = mobilePhone;
    return this;
  }
  
  public Customer withLocale(String locale) {
    this.locale = locale;
    return this;
  }  
  
  public Customer withAccounts(CustomerAccounts customerAccounts) {
    this.customerAccounts = customerAccounts;
    return this;
  }
  
  public Customer withAddress(com.velmelix.paymentsapi.client.wrappers.Address address) {
    this.address = address;
    return this;
  }
  
  /**
   * Keeps the caller's map reference as is, so later changes to that map show up in this
   * customer's JSON.
   */
  public Customer withCustomFields(Map<String, String> customFields) {
    this.customFields = customFields;
    return this;
  }  
  
  /**
   * The memo is stored in comments and is serialized under the "comments" key.
   */
  public Customer withMemo(String memo) {
    this.comments = memo;
    return this;
  }
  
  public Customer withFundingAccountUsage(CustomerFundingAccountUsage fudingAccountUsage) {
    this.fundingAccountUsage = fudingAccountUsage;
    return this;
  }  
  
  /**
   * createdBy, retrievedBy and updatedBy all make the same super.requestedBy call; the names only
   * make a chain read well for the operation that follows.
   */
  public Customer createdBy(String requestedBy, String requestorType) {
   super.requestedBy(requestedBy, requestorType);
   return this;
  }
  
  public Customer retrievedBy(String requestedBy, String requestorType) {
   super.requestedBy(requestedBy, requestorType);
   return this;
  }
  
  public Customer updatedBy(String requestedBy, String requestorType) {
   super.requestedBy(requestedBy, requestorType);
   return this;  	
  }
  
  /**
   * withContext runs before the handler is built, so whatever it sets on this object, including
   * the baseMap passed to process, is in place when the request is made. The result is the
   * Customer returned by the handler, not necessarily this instance.
   */
  public Customer create(InvocationContext invocationContext, String isLiveMode) throws VelmelixApiException {
    try {
      withContext(invocationContext, isLiveMode, null);

      CreateCustomerHandler createCustomerHandler = new CreateCustomerHandler();
      return createCustomerHandler.process(this, baseMap);

	} catch (VelmelixApiException be) {
	  throw be;
	} catch (Exception ex) {
	  throw new VelmelixApiException(ex.getMessage(),ex,0,null,null);
    }    

  }
  
  /**
   * Same as the two-argument create except that the endpoint is passed to withContext instead of
   * null and unexpected errors are logged before wrapping.
   */
  public Customer create(InvocationContext invocationContext, String isLiveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, isLiveMode, apiEndPoint);

      CreateCustomerHandler createCustomerHandler = new CreateCustomerHandler();
      return createCustomerHandler.process(this, baseMap);

	} catch (VelmelixApiException be) {
	  throw be;
	} catch (Exception ex) {
	  LOG.error(ex.getMessage());
	  throw new VelmelixApiException(ex.getMessage(),ex,0,null,null);
    }    

  }  
  
  /**
   * Usually called on an instance built with the String constructor, for example new
   * Customer("42").get(ctx, mode), so that id and ID_CUSTOMER are already set when this object
   * reaches GetCustomerHandler.
   */
  public Customer get(InvocationContext invocationContext, String isLiveMode) throws VelmelixApiException {

    try {
      withContext(invocationContext, isLiveMode, null);

      GetCustomerHandler getCustomerHandler = new GetCustomerHandler();
      return getCustomerHandler.process(this, baseMap);
    } catch (VelmelixApiException be) {
      throw be;
    } catch (Exception ex) {
      throw new VelmelixApiException(ex.getMessage(),ex,0,null,null);
    }
  }
  
  /**
   * Passes the endpoint through to withContext and logs the message of any non-API exception
   * before wrapping it.
   */
  public Customer get(InvocationContext invocationContext, String isLiveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, isLiveMode, apiEndPoint);

      GetCustomerHandler getCustomerHandler = new GetCustomerHandler();
      return getCustomerHandler.process(this, baseMap);
    } catch (VelmelixApiException be) {
      throw be;
    } catch (Exception ex) {
      LOG.error(ex.getMessage());
      throw new VelmelixApiException(ex.getMessage(),ex,0,null,null);
    }
  }  
  
  /**
   * Sends this object as it stands, so fields that were never set remain null in what the handler
   * receives.
   */
  public Customer update(InvocationContext invocationContext, String isLiveMode) throws VelmelixApiException {

    try {
      withContext(invocationContext, isLiveMode, null);

      UpdateCustomerHandler updateCustomerHandler = new UpdateCustomerHandler();
      return updateCustomerHandler.process(this, baseMap);

	} catch (VelmelixApiException be) {
	  throw be;
	} catch (Exception ex) {
	  throw new VelmelixApiException(ex.getMessage(),ex,0,null,null);
    }
  }    

  /**
   * Endpoint-taking form of update, with the same log-then-wrap handling as the other
   * three-argument overloads.
   */
  public Customer update(InvocationContext invocationContext, String isLiveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, isLiveMode, apiEndPoint);

      UpdateCustomerHandler updateCustomerHandler = new UpdateCustomerHandler();
      return updateCustomerHandler.process(this, baseMap);

	} catch (VelmelixApiException be) {
	  throw be;
    } catch (Exception ex) {
	  LOG.error(ex.getMessage());
	  throw new VelmelixApiException(ex.getMessage(),ex,0,null,null);
    }
  }

  /**
   * For a non-generic class the TypeToken type is the same as Customer.class. Gson returns null
   * rather than throwing for null or empty input, and malformed JSON is wrapped with a fixed
   * message and the cause kept.
   */
  public static Customer fromJson(String json) throws VelmelixApiException {
    try {
      Gson gson = new Gson();
      java.lang.reflect.Type type = new TypeToken<Customer>(){}.getType();
      return gson.fromJson(json, type);
    } catch (Exception e) {
      throw new VelmelixApiException("Unable to generate Customer object from Json String.", e,0,null,null);
    }
  }

  /**
   * A default Gson leaves out null fields and ignores the Expose markers, so it writes every
   * non-null instance field, including any inherited from Base. The static LOG is skipped.
   */
  public String toJson() throws VelmelixApiException {
    try {
      Gson gson = new Gson();
      return gson.toJson(this);
    } catch (Exception e) {
      throw new VelmelixApiException("Unable to generate Json String.",e,0,null,null);
    }
  }

  /**
   * The SerializedName values set the wire keys. Expose only matters for a Gson built with
   * excludeFieldsWithoutExposeAnnotation, which this class never creates.
   */
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("first_name")
  private String firstName;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("last_name")
  private String lastName;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("middle_name")
  private String middleName;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("gender")
  private String gender;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("date_of_birth")
  private String dateOfBirth;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("ssn")
  private String ssn;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("locale")
  private String locale;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("email")
  private String email;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("registered_email")
  private String registeredEmail;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("home_phone")
  private String homePhone;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("work_phone")
  private String workPhone;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("mobile_phone")
  private String mobilePhone;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("address")
  private Address address;
  /**
   * Stays null unless withCustomFields or deserialization sets it, and in that case it is left out
   * of toJson output.
   */
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("custom_fields")
  private Map<String, String> customFields;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("customer_reference")
  private String customerReference;
  /**
   * Set by the String constructor together with ID_CUSTOMER; after deserialization the two are
   * independent and can differ.
   */
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("id")
  private String id;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("status")
  private String status;
  /**
   * No method here assigns url, fundingAccounts, payments, paymentSetups, auditInfo or clientKey;
   * within this class they get values only through Gson deserialization.
   */
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("url")
  private String url;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("comments")
  private String comments;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("customer_accounts")
  private CustomerAccounts customerAccounts;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("funding_accounts")
  private FundingAccounts fundingAccounts;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("payments")
  private Payments payments;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("payment_setups")
  private PaymentSetups paymentSetups;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("audit_info")
  private AuditInfo auditInfo;
  /**
   * Stored under its own "ID_CUSTOMER" key next to "id", so both keys appear in the JSON whenever
   * this is non-null.
   */
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("ID_CUSTOMER")
  private String ID_CUSTOMER;
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("funding_account_usage")
  private CustomerFundingAccountUsage fundingAccountUsage;  
  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("client_key")
  private String clientKey;  
}
