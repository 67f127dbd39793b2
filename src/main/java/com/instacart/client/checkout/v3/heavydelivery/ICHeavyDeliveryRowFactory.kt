package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormula
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula
import com.instacart.client.containers.ICContainerGrid
import com.pelvora.lce.UCT

/**
 * Holds the two formulas that produce heavy-delivery rows: the header and the item review.
 */
class ICHeavyDeliveryRowFactory(
    val headerFormula: ICHeaderFormula,
    val reviewFormula: ICReviewFormula,
) {
    // Binds the review header and review modules to their formulas; their load results go back to
    // the heavy delivery formula through the given callbacks.
    fun build(
        onModuleLoadEvent: (UCT<ICCheckoutReviewModuleData>) -> Unit,
        onHeaderLoadEvent: (ICHeavyDeliveryFormula.HeaderEvent) -> Unit
    ): ICContainerGrid {
        return ICContainerGrid.Builder().apply {
            custom(ICModules.TYPE_HEAVY_DELIVERY_REVIEW_HEADER, headerFormula, ICHeavyDeliveryHeaderInputMapper(onHeaderLoadEvent))
            custom(ICModules.TYPE_HEAVY_DELIVERY_REVIEW, reviewFormula, ICHeavyDeliveryReviewInputMapper(onModuleLoadEvent))
        }.build()
    }
}
