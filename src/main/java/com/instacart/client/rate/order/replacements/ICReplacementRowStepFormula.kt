package com.instacart.client.rate.order.replacements

import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.order.ICOrderRatingBridge

/**
 * The replacement rating rows of the rating flow. Each row reads its rating from the bridge's
 * shared store and sends its thumb taps to the bridge's events (see
 * [ICReplacementRowStepSectionProvider]).
 */
class ICReplacementRowStepFormula(
    val bridge: ICOrderRatingBridge
) {
    data class Input(
        val module: ICComputedModule<ICReplacementRatingItemData>
    )
}
