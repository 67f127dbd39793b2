/*
 * Wraps the reorder incentive data in a navigation event and pushes it onto the formula's
 * navigation stream, where that stream's subscribers receive it.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData

internal class CreateOrderReorderIncentive(
    private val formula: ICCheckoutV3Formula
) : (ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData) -> Unit {
    override fun invoke(reorderIncentive: ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData) {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.ReorderIncentive(reorderIncentive))
    }
}
