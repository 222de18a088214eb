package com.velmelix.paymentsapi.client.swagger.api;

import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.swagger.ApiClient;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.ApiResponse;
import com.velmelix.paymentsapi.client.swagger.Pair;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CreateCustomerRequest;
import com.velmelix.paymentsapi.client.swagger.model.CustomerResponse;
import com.velmelix.paymentsapi.client.swagger.model.CustomersResponse;
import com.velmelix.paymentsapi.client.swagger.model.UpdateCustomerRequest;
import com.squareup.okhttp.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the customer endpoints. Each operation has a private ...Call method that builds the
 * request, a WithHttpInfo method that runs it, and a method returning BaseResponse: the success
 * type on 200/201, else the ErrorsResponse that ApiClient.execute returns. The callers have
 * already checked the path ids, so there is no separate null check.
 */
public class CustomerApi {
    private ApiClient apiClient;

    public CustomerApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    private Call createCustomerCall(CreateCustomerRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, Attributes attributes) throws ApiException {
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/json");
        return apiClient.buildCall("/customers", "POST", new ArrayList<Pair>(), body, localVarHeaderParams, new LinkedHashMap<String, Object>(), new String[]{}, null);
    }

    /**
     * Api for Creating a Customer: POST /customers with the JSON body.
     *
     * @return CustomerResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse createCustomer(CreateCustomerRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = createCustomerWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        // As in the other API classes, the status is copied only onto the success type; execute
        // has already put it on an ErrorsResponse.
        if (resp.getData() instanceof CustomerResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> createCustomerWithHttpInfo(CreateCustomerRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, Attributes attributes) throws ApiException {
        Call call = createCustomerCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes);
        Type localVarReturnType = new TypeToken<CustomerResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    private Call getCustomerCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        String localVarPath = "/customers/{ID_CUSTOMER}".replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/json");
        return apiClient.buildCall(localVarPath, "GET", new ArrayList<Pair>(), null, localVarHeaderParams, new LinkedHashMap<String, Object>(), new String[]{}, null);
    }

    /**
     * Api for Retrieving a Customer: GET /customers/{ID_CUSTOMER}.
     *
     * @return CustomerResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse getCustomer(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = getCustomerWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof CustomerResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> getCustomerWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = getCustomerCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
        Type localVarReturnType = new TypeToken<CustomerResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    private Call updateCustomerCall(UpdateCustomerRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        String localVarPath = "/customers/{ID_CUSTOMER}".replaceAll("\\{ID_CUSTOMER\\}", apiClient.escapeString(ID_CUSTOMER));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/json");
        return apiClient.buildCall(localVarPath, "PUT", new ArrayList<Pair>(), body, localVarHeaderParams, new LinkedHashMap<String, Object>(), new String[]{}, null);
    }

    /**
     * Api for Updating a Customer: PUT /customers/{ID_CUSTOMER} with the JSON body.
     *
     * @return CustomerResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse updateCustomer(UpdateCustomerRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = updateCustomerWithHttpInfo(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof CustomerResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> updateCustomerWithHttpInfo(UpdateCustomerRequest body, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String ID_CUSTOMER, Attributes attributes) throws ApiException {
        Call call = updateCustomerCall(body, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, ID_CUSTOMER, attributes);
        Type localVarReturnType = new TypeToken<CustomerResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * The filters go into the form body, each only when non-empty; page_size goes into the query.
     */
    private Call retrieveCustomersCall(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String customerReference, String ssn, String email, String accountNumber, String pageSize, Attributes attributes) throws ApiException {
        List<Pair> localVarQueryParams = apiClient.parameterToPairs("", "page_size", pageSize);
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/x-www-form-urlencoded");
        Map<String, Object> localVarFormParams = new LinkedHashMap<String, Object>();
        if (!ValidationUtils.isEmpty(customerReference)) localVarFormParams.put("customer_reference", customerReference);
        if (!ValidationUtils.isEmpty(ssn)) localVarFormParams.put("ssn", ssn);
        if (!ValidationUtils.isEmpty(email)) localVarFormParams.put("email", email);
        if (!ValidationUtils.isEmpty(accountNumber)) localVarFormParams.put("account_number", accountNumber);
        return apiClient.buildCall("/customers/lists", "POST", localVarQueryParams, null, localVarHeaderParams, localVarFormParams, new String[]{}, null);
    }

    /**
     * Api for Searching Customers: POST /customers/lists with a form body.
     *
     * @param customerReference (optional)
     * @param ssn               (optional)
     * @param email             (optional)
     * @param accountNumber     (optional)
     * @param pageSize          (optional)
     * @return CustomersResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse retrieveCustomers(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String customerReference, String ssn, String email, String accountNumber, String pageSize, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = retrieveCustomersWithHttpInfo(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, customerReference, ssn, email, accountNumber, pageSize, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof CustomersResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> retrieveCustomersWithHttpInfo(String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String customerReference, String ssn, String email, String accountNumber, String pageSize, Attributes attributes) throws ApiException {
        Call call = retrieveCustomersCall(channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, customerReference, ssn, email, accountNumber, pageSize, attributes);
        Type localVarReturnType = new TypeToken<CustomersResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }

    /**
     * A GET on the same path as the search, with every selector in the query, each only when
     * non-empty.
     */
    private Call retrieveCustomersPageCall(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String fromIndex, String toIndex, String pageSize, Attributes attributes) throws ApiException {
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "query_id", queryId));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "from_index", fromIndex));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "to_index", toIndex));
        localVarQueryParams.addAll(apiClient.parameterToPairs("", "page_size", pageSize));
        Map<String, String> localVarHeaderParams = ApiHeaders.build(apiClient, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, attributes, "application/json");
        return apiClient.buildCall("/customers/lists", "GET", localVarQueryParams, null, localVarHeaderParams, new LinkedHashMap<String, Object>(), new String[]{}, null);
    }

    /**
     * Api for Retrieving a page of a Customer search: GET /customers/lists.
     *
     * @param queryId
     * @param fromIndex (optional)
     * @param toIndex   (optional)
     * @param pageSize  (optional)
     * @return CustomersResponse on success, else ErrorsResponse
     * @throws ApiException If the call fails or the success body cannot be deserialized
     */
    public BaseResponse retrieveCustomersPage(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String fromIndex, String toIndex, String pageSize, Attributes attributes) throws ApiException {
        ApiResponse<BaseResponse> resp = retrieveCustomersPageWithHttpInfo(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, fromIndex, toIndex, pageSize, attributes);
        BaseResponse base = resp.getData();
        base.setHeaders(resp.getHeaders());
        if (resp.getData() instanceof CustomersResponse) {
            base.setHttpStatusCode(resp.getHttpStatusCode());
        }
        return base;
    }

    public ApiResponse<BaseResponse> retrieveCustomersPageWithHttpInfo(String queryId, String channel, String partner, String product, String timestamp, String idempotentRequestKey, String requestor, String requestorType, String fromIndex, String toIndex, String pageSize, Attributes attributes) throws ApiException {
        Call call = retrieveCustomersPageCall(queryId, channel, partner, product, timestamp, idempotentRequestKey, requestor, requestorType, fromIndex, toIndex, pageSize, attributes);
        Type localVarReturnType = new TypeToken<CustomersResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, idempotentRequestKey);
    }
}
