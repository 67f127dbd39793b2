/*
 * Immutable model for one replacement row that pairs its rating and item data with tap callbacks;
 * each callback receives the model it fired from, and the defaults do nothing.
 */
package com.instacart.client.rate.order.replacements

import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.core.ICIdentical

data class ICReplacementRenderModel(
    val rating: ICReplacementRating,
    val data: ICReplacementRatingItemData,
    val functions: Functions
) {
    class Functions(
        val onThumbUpTap: (ICReplacementRenderModel) -> Unit = {},
        val onThumbDownTap: (ICReplacementRenderModel) -> Unit = {},
    ) : ICIdentical()
}
