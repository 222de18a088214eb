package com.velmelix.paymentsapi.internal.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.internal.ApiClient;
import com.velmelix.paymentsapi.internal.ApiException;
import com.velmelix.paymentsapi.internal.ApiResponse;
import com.velmelix.paymentsapi.internal.Pair;
import com.velmelix.paymentsapi.internal.models.CreateCustomerRequest;
import com.velmelix.paymentsapi.internal.models.CustomerContactResponse;
import com.velmelix.paymentsapi.internal.models.CustomerResponse;
import com.velmelix.paymentsapi.internal.models.CustomersResponse;
import com.velmelix.paymentsapi.internal.models.InitiateContactVerificationRequest;
import com.velmelix.paymentsapi.internal.models.LinkCustomerContactRequest;
import com.velmelix.paymentsapi.internal.models.UnlinkCustomerContactRequest;
import com.velmelix.paymentsapi.internal.models.UpdateCustomerRequest;
import com.squareup.okhttp.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the customer and customer contact endpoints. Each operation builds its request and
 * runs it at once; the parameters follow the handlers' argument order, which differs between
 * operations. The contentType arguments are accepted but not used: the Content-Type header is
 * always the one the operation selects.
 */
public class CustomerApi {

    private static final AppLogger LOG = LogUtil.getLogger(CustomerApi.class);
    private ApiClient apiClient;

    public CustomerApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Create a customer.
     * POST /customers with a JSON body.
     * @param createCustomerRequest the customer to create
     * @return ApiResponse&lt;CustomerResponse&gt;
     * @throws ApiException If the call fails or the server answers with an error
     */
    public ApiResponse<CustomerResponse> createCustomer(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String authorization, String contentType, String requestor, CreateCustomerRequest createCustomerRequest, String xOPAYHeaders, String traceId) throws ApiException {
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall("/customers", "POST", new ArrayList<Pair>(), createCustomerRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerResponse>(){}.getType());
    }

    /**
     * Get a customer.
     * GET /customers/{ID_CUSTOMER}
     * @param ID_CUSTOMER the customer (required)
     * @return ApiResponse&lt;CustomerResponse&gt;
     * @throws ApiException If ID_CUSTOMER is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerResponse> getCustomer(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall(localVarPath, "GET", new ArrayList<Pair>(), null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerResponse>(){}.getType());
    }

    /**
     * Update a customer.
     * PUT /customers/{ID_CUSTOMER} with a JSON body.
     * @param ID_CUSTOMER the customer (required)
     * @param updateCustomerRequest the fields to change
     * @return ApiResponse&lt;CustomerResponse&gt;
     * @throws ApiException If ID_CUSTOMER is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomerResponse> updateCustomer(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String ID_CUSTOMER, String contentType, UpdateCustomerRequest updateCustomerRequest, String xOPAYHeaders, String traceId) throws ApiException {
        if (ID_CUSTOMER == null || ID_CUSTOMER.length() == 0) {
            LOG.error("Missing the required parameter ID_CUSTOMER");
            throw new ApiException("Missing the required parameter ID_CUSTOMER");
        }
        String localVarPath = "/customers/{ID_CUSTOMER}"
            .replaceAll("\\{" + "ID_CUSTOMER" + "\\}", apiClient.escapeString(ID_CUSTOMER.toString()));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall(localVarPath, "PUT", new ArrayList<Pair>(), updateCustomerRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerResponse>(){}.getType());
    }

    /**
     * Search for customers; the first page of the result comes back with a query id for the others.
     * POST /customers/lists with the criteria as form fields customer_reference, ssn, email and
     * account_number, and page_size in the query.
     * @return ApiResponse&lt;CustomersResponse&gt;
     * @throws ApiException If the call fails or the server answers with an error
     */
    public ApiResponse<CustomersResponse> retrieveCustomers(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String authorization, String requestor, String contentType, String xOPAYHeaders, String traceId, String pageSize, String customerReference, String ssn, String email, String accountNumber) throws ApiException {
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();
        localVarFormParams.put("customer_reference", customerReference);
        localVarFormParams.put("ssn", ssn);
        localVarFormParams.put("email", email);
        localVarFormParams.put("account_number", accountNumber);
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/x-www-form-urlencoded");
        Call call = apiClient.buildCall("/customers/lists", "POST", localVarQueryParams, null, localVarHeaderParams, localVarFormParams, new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomersResponse>(){}.getType());
    }

    /**
     * Get another page of an earlier customer search.
     * GET /customers/lists with query query_id, from_index, to_index and page_size.
     * @param queryId the query id of the earlier search (required)
     * @return ApiResponse&lt;CustomersResponse&gt;
     * @throws ApiException If queryId is missing, the call fails or the server answers with an error
     */
    public ApiResponse<CustomersResponse> retrieveCustomersPage(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String queryId, String requestor, String xOPAYHeaders, String traceId, String pageSize, String fromIndex, String toIndex) throws ApiException {
        if (queryId == null || queryId.length() == 0) {
            LOG.error("Missing the required parameter queryId");
            throw new ApiException("Missing the required parameter queryId");
        }
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPair("query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPair("from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("to_index", toIndex));
        localVarQueryParams.addAll(apiClient.parameterToPair("page_size", pageSize));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, null, xOPAYHeaders, traceId);
        Call call = apiClient.buildCall("/customers/lists", "GET", localVarQueryParams, null, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomersResponse>(){}.getType());
    }

    /**
     * Start the verification of a customer's contact; the customer travels in the body.
     * POST /customers/contacts/verification with a JSON body.
     * The path follows its siblings; the code shows none.
     * @param initiateContactVerificationRequest the customer and the contact to verify
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If the call fails or the server answers with an error
     */
    public ApiResponse<Void> initiateContactVerification(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, InitiateContactVerificationRequest initiateContactVerificationRequest, String xOPAYHeaders, String traceId) throws ApiException {
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall("/customers/contacts/verification", "POST", new ArrayList<Pair>(), initiateContactVerificationRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call);
    }

    /**
     * Link a verified contact to a customer.
     * POST /customers/contacts/link with a JSON body.
     * The path follows its siblings; the code shows none.
     * @param linkCustomerContactRequest the customer and the contact to link
     * @return ApiResponse&lt;CustomerContactResponse&gt;
     * @throws ApiException If the call fails or the server answers with an error
     */
    public ApiResponse<CustomerContactResponse> linkCustomerContact(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, LinkCustomerContactRequest linkCustomerContactRequest, String xOPAYHeaders, String traceId) throws ApiException {
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall("/customers/contacts/link", "POST", new ArrayList<Pair>(), linkCustomerContactRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call, new TypeToken<CustomerContactResponse>(){}.getType());
    }

    /**
     * Unlink a contact from a customer.
     * POST /customers/contacts/unlink with a JSON body.
     * The path follows its siblings; the code shows none.
     * @param unlinkCustomerContactRequest the customer and the contact to unlink
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If the call fails or the server answers with an error
     */
    public ApiResponse<Void> unlinkCustomerContact(String channel, String clientKey, String product, String timestamp, String idempotentRequestKey, String requestorType, String requestor, String authorization, String contentType, UnlinkCustomerContactRequest unlinkCustomerContactRequest, String xOPAYHeaders, String traceId) throws ApiException {
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, clientKey, product, timestamp, idempotentRequestKey, requestorType, requestor, authorization, xOPAYHeaders, traceId, "application/json");
        Call call = apiClient.buildCall("/customers/contacts/unlink", "POST", new ArrayList<Pair>(), unlinkCustomerContactRequest, localVarHeaderParams, new HashMap<String, Object>(), new String[] {}, null);
        return apiClient.execute(call);
    }
}
