/*
 * Successful result of creating a session from a code: the auth token.
 */
package com.instacart.client.authv4.data.login

data class ICAuthLoginCreateUserSessionFromCodeResponse(
    val authToken: String
)
