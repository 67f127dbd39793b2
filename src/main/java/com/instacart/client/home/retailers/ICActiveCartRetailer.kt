/*
 * Pairs a retailer id with the time its active cart was last updated.
 */
package com.instacart.client.home.retailers

import org.threeten.bp.Instant

data class ICActiveCartRetailer(
    val retailerId: String,
    val updatedAt: Instant
)
