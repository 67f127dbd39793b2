/*
 * When executed, emits Unit on the shopper location trigger relay held by the formula's
 * manualTriggerRelay.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Effects

class DeliveryRefreshTriggerEffects(
    private val formula: ICOrderStatusFormula
) : Effects {

    override fun execute() {
        formula.manualTriggerRelay.shopperLocationTriggerRelay.accept(Unit)
    }
}
