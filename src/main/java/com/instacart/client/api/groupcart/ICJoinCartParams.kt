/*
 * Bundles a required cart id with an optional token string.
 */
package com.instacart.client.api.groupcart

data class ICJoinCartParams(
    val id: String,
    val token: String = ""
)
