/*
 * Groups the callbacks an item module uses for item selection, low-stock cart adds and the
 * nullable show-all-reviews action.
 */
package com.instacart.client.modules.items

import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.items.ICItemViewSelection

data class ICItemModuleCallbacks(
    val onItemViewSelected: (ICItemViewSelection) -> Unit,
    val onLowStockItemAddedToCart: (itemId: String) -> Unit,
    val onShowAllProductReviewsSelected: ((ICShowAllProductReviews) -> Unit)?,
)
