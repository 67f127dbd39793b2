/*
 * Records the review module's load result in reviewModuleLce. On the next evaluation, the formula
 * uses it to replace the grid content with the module's error when the load failed and the grid
 * has not.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal object ICHeavyDeliveryModuleLoadTransition: Transition<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, UCT<ICCheckoutReviewModuleData>> {
    override fun TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>.toResult(event: UCT<ICCheckoutReviewModuleData>): Transition.Result<ICHeavyDeliveryFormula.State> {
        return transition(state.copy(reviewModuleLce = event))
    }
}
