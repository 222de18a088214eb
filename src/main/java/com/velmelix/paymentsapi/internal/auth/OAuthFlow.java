/*
 * Lists four OAuth flow kinds as enum constants with lower-case names.
 */
package com.velmelix.paymentsapi.internal.auth;

public enum OAuthFlow {
    accessCode, implicit, password, application
}
