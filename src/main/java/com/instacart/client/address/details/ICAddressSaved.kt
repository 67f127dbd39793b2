package com.instacart.client.address.details

/**
 * Sent when the address editor saved an address.
 */
data class ICAddressSaved(
    val savedAddressId: String
)
