package com.instacart.client.address.graphql

/**
 * A saved address: the id the server gave it (new or edited).
 */
data class ICSaveAddressResponse(
    val id: String
)
