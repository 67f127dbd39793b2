/*
 * Holds the over-header data for a promotion, with callbacks for its view, dismissal and CTA
 * press.
 */
package com.instacart.client.storefront.promotion

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.user.ICOverHeader

data class ICPromotionRenderModel(
    val data: ICOverHeader,
    val onView: () -> Unit,
    val onDismiss: () -> Unit,
    val onCtaPressed: (ICAction) -> Unit
)
