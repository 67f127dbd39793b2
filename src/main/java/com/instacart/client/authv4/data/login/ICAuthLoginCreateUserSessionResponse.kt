/*
 * Successful result of a password login, holding the access token.
 */
package com.instacart.client.authv4.data.login

data class ICAuthLoginCreateUserSessionResponse(
    val authAccessToken: String
)
