/*
 * Carries a selected item and its index plus optional extras. By default the quantity toggle flag
 * is unset, tracking params are empty, and there are no detail query params and no image view.
 */
package com.instacart.client.item.cards

import android.widget.ImageView
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.graphql.item.fragment.ItemData

data class ICItemV4Selected(
    val item: ItemData,
    val itemIndex: Int,
    val quantityTypeToggleAllowed: Boolean? = null,
    val trackingParams: ICTrackingParamMerger = ICTrackingParamMerger.EMPTY,
    val itemDetailQueryParams: Map<String, Any?> = emptyMap(),
    val imageView: ImageView? = null
)
