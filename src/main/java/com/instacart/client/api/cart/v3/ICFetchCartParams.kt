/*
 * Identifies the cart to fetch; an empty token means no token is sent.
 */
package com.instacart.client.api.cart.v3

data class ICFetchCartParams(
    val id: String,
    val token: String = ""
)
