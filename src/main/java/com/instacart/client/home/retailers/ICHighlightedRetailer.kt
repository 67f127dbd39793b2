/*
 * Pairs a retailer with the caption shown under it when highlighted.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ICRetailerServices

data class ICHighlightedRetailer(
    val retailer: ICRetailerServices,
    val caption: String
)
