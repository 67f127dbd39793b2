/*
 * Pairs an id with a secret; EMPTY is ICAuthenticateParams' default credentials.
 */
package com.instacart.client.api.v2.account

data class ICApiCredentials(
    val id: String,
    val secret: String
) {
    companion object {
        val EMPTY = ICApiCredentials(id = "", secret = "")
    }
}
