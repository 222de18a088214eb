package com.velmelix.paymentsapi.client.swagger.auth;

/**
 * OAuth flows that are supported by this client
 */
public enum OAuthFlow {
    /**
     * Constant names are lower camel case; name() and valueOf() use them exactly.
     */
    accessCode, implicit, password, application
}
