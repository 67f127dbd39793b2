/*
 * Groups the order item and product ids with an optional legacy id.
 */
package com.instacart.client.goldilocks.replacements.v4.data.models

data class ICItemId(
    val orderItemId: String,
    val productId: String,
    val legacyItemId: String?
)
