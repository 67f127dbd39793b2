/*
 * Groups a placement's id and tracking properties with a dismissible flag, false by default.
 */
package com.instacart.client.storefront.content

data class ICStorefrontPlacementTrackingProperties(
    val id: String?,
    val trackingProperties: Map<String, Any>,
    val dismissible: Boolean = false
)
