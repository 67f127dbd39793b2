/*
 * Holds one render of the product reviews screen. ICProductReviewsScreen reads its rows, title and
 * menu flag, and calls its nullable callbacks when the user sorts or scrolls near the end.
 */
package com.instacart.client.itemratings.reviews

import com.instacart.client.itemratings.ICReviewsOrderByRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICProductReviewsRenderModel(
   val lce: UCT<Unit>,
   val rows: List<Any>,
   val title: String?,
   val orderByRenderModel: ICReviewsOrderByRenderModel?,
   val onSortMenuItemSelected: (() -> Unit)?,
   val showSortMenuItem: Boolean,
   val onLoadNextPage: (() -> Unit)?,
   override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog
