/*
 * Adapts a review-header module input into the header formula's input. It attaches the callback
 * through which header events return to the heavy delivery formula.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormula
import com.instacart.client.containers.ICModuleInput

internal class ICHeavyDeliveryHeaderInputMapper(
    private val onHeaderLoadEvent: (ICHeavyDeliveryFormula.HeaderEvent) -> Unit,
) : (ICModuleInput<ICHeavyDeliveryReviewHeader>) -> ICHeaderFormula.Input {
    override fun invoke(
        input: ICModuleInput<ICHeavyDeliveryReviewHeader>,
    ): ICHeaderFormula.Input =
        ICHeaderFormula.Input(input, onHeaderLoadEvent)
}
