package com.velmelix.paymentsapi.client.swagger;

/**
 * Holds the client that the no-argument constructors of the API classes use.
 */
public class Configuration {
    private static ApiClient defaultApiClient = new ApiClient();

    public static ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }
}
