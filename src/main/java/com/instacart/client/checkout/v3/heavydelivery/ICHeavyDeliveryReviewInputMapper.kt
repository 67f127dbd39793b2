/*
 * Adapts a checkout review module input into the review formula's input. It pairs that input with
 * the callback that receives each UCT of review module data, passing the callback unchanged.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula
import com.instacart.client.containers.ICModuleInput
import com.pelvora.lce.UCT

internal class ICHeavyDeliveryReviewInputMapper(
    private val onModuleLoadEvent: (UCT<ICCheckoutReviewModuleData>) -> Unit,
) : (ICModuleInput<ICCheckoutReviewModuleData>) -> ICReviewFormula.Input {
    override fun invoke(input: ICModuleInput<ICCheckoutReviewModuleData>): ICReviewFormula.Input {
        return ICReviewFormula.Input(input, onModuleLoadEvent)
    }
}
