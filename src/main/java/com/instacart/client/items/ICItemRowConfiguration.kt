/*
 * Bundles the item context, parent tracking params, featured-badge flag and callbacks for clicks,
 * quick replacements and quantity changes that ICItemRowFactory needs to build rows.
 */
package com.instacart.client.items

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.items.context.ICItemContext

data class ICItemRowConfiguration(
    val itemContext: ICItemContext,
    val parentTrackingParams: ICTrackingParamMerger,
    val allowFeaturedBadge: Boolean,
    val onItemClicked: (ICItemViewSelection) -> Unit,
    val onQuickReplacementSelected: (ICQuickReplacementSelected) -> Unit,
    val onQuantityChanged: (ICItemQuantityChanged) -> Unit,
)
