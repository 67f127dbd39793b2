/*
 * Carries one requested change to a cart item. ICCartManagerImpl copies it into an
 * ICBatchCartUpdate, wraps the id in ICLegacyItemId and converts quantityMeasure only when it is
 * non-null.
 */
package com.instacart.client.cart

import com.instacart.client.api.analytics.ICTrackingParams
import java.math.BigDecimal

data class ICCartItemUpdate(
    val legacyItemId: String,
    val quantity: BigDecimal,
    val sourceType: String = "",
    val sourceValue: String = "",
    val quantityMeasure: String? = null,
    val instructions: String? = null,
    val recipeId: String? = null,
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    val contentId: String? = null,
    val contentType: String? = null,
    val contentDetails: Map<String, Any>? = null,
)
