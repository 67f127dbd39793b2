/*
 * Bundles the available retailer services with the postal code they were requested for.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ICRetailerServices

data class ICAvailableRetailerResponse(
    val postalCode: String,
    val retailers: List<ICRetailerServices>
)
