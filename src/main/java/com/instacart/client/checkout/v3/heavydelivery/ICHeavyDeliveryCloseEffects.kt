/*
 * Wraps a transition context as an Effects object whose execute calls that context input's onClose
 * callback.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICHeavyDeliveryCloseEffects(private val context: TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>): Effects {
    override fun execute() {
        context.input.onClose.invoke()
    }
}
