/*
 * Immutable retailer, location and pickup settings; only address and postal code may be null.
 */
package com.instacart.client.checkout.serviceoptions

data class ICServiceOptionsCheckoutConfig(
    val useV4: Boolean,
    val retailerId: String,
    val addressId: String?,
    val isPickup: Boolean,
    val postalCode: String?,
    val retailerLocationId: String,
)
