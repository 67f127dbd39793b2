/*
 * Carries the username and password for authentication, plus API credentials that default to
 * EMPTY.
 */
package com.instacart.client.api.v2.account

class ICAuthenticateParams(
    val username: String,
    val password: String,
    val apiCredentials: ICApiCredentials = ICApiCredentials.EMPTY
) {
    /**
     * Returns a new instance instead of mutating, because all properties are val.
     */
    fun withClientCredentials(apiCredentials: ICApiCredentials) =
        ICAuthenticateParams(username = username, password = password, apiCredentials = apiCredentials)
}
