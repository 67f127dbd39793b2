/*
 * Form values for saving an address. Text fields default to empty strings and id defaults to null.
 */
package com.instacart.client.address.graphql

data class ICSaveAddressInput(
    val aptNumber: String = "",
    val businessName: String = "",
    val id: String? = null,
    val instructions: String = "",
    val postalCode: String = "",
    val streetAddress: String = ""
)
