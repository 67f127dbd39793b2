/*
 * Successful SSO outcome: a session token string and a flag set from the backend's isLogin field.
 */
package com.instacart.client.authv4.sso

data class ICAuthSsoResponse(
    val authToken: String,
    val isExistingUser: Boolean,
)
