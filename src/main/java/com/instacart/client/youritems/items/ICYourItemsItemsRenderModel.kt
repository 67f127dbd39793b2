/*
 * Holds what the Your Items list view needs: the rows wrapped in CT, the total item count, the
 * active filter, a listener for when the list is almost scrolled to the bottom, and out-of-stock
 * alternatives.
 */
package com.instacart.client.youritems.items

import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesRenderModel
import com.instacart.formula.Listener
import com.pelvora.lce.CT
import com.pelvora.lce.Type

data class ICYourItemsItemsRenderModel(
    val rows: CT<List<Any>>,
    val totalItemsCount: Int,
    val filterId: String?,
    val onAlmostHitListBottom: Listener<Unit>,
    val isOnlyEmptyStateRowShown: Boolean,
    val outOfStockAlternativesRenderModel: ICOutOfStockAlternativesRenderModel?
) {
    companion object {
        /**
         * DEFAULT is a starting value: Content of an empty list, a count of zero, no filter, a
         * listener that does nothing, and no alternatives.
         */
        @JvmStatic
        val DEFAULT = ICYourItemsItemsRenderModel(
            rows = Type.Content(emptyList<Any>()),
            totalItemsCount = 0,
            filterId = null,
            onAlmostHitListBottom = Listener {  },
            isOnlyEmptyStateRowShown = false,
            outOfStockAlternativesRenderModel = null
        )
    }
}
