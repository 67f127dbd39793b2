/*
 * Immutable parameters for showing all reviews of one product; only productId, orderByString and
 * cacheKey lack defaults.
 */
package com.instacart.client.api.productreviews

import com.instacart.client.api.analytics.ICTrackingParams

data class ICShowAllProductReviews(
    val productId: String,
    val orderByString: String?,
    val cacheKey: String?,
    val expandedRowIds: Set<String> = emptySet(),
    val showFromItemDetails: Boolean = false,
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
)
