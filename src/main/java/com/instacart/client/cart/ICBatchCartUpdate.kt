/*
 * Immutable description of one item's quantity change in a batched cart update, with its source,
 * tracking data, and optional measure, instructions, recipe and content details.
 */
package com.instacart.client.cart

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.quantity.ICQtyMeasure
import java.math.BigDecimal

data class ICBatchCartUpdate (
    val legacyItemId: ICLegacyItemId,
    val sourceType: String,
    val sourceValue: String,
    val quantity: BigDecimal,
    val quantityMeasure: ICQtyMeasure?,
    val instructions: String?,
    val recipeId: String?,
    val trackingParams: ICTrackingParams,
    val contentId: String?,
    val contentType: String?,
    val contentDetails: Map<String, Any>?
)
