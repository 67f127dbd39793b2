/*
 * Plain value for an address being viewed or edited. Every field has a default, so an empty
 * instance is valid and search is not shown initially.
 */
package com.instacart.client.address.management

import com.instacart.client.api.ICLatLng

data class ICAddressDetails(
    val id: String? = null,
    val streetAddress: String? = null,
    val aptNumber: String? = null,
    val businessName: String? = null,
    val postalCode: String? = null,
    val locality: String? = null,
    val instructions: String? = null,
    val coordinates: ICLatLng? = null,
    val showSearchInitially: Boolean = false,
    val originalSearchQuery: String? = null
)
