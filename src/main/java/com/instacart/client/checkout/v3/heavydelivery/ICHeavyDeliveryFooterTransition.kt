/*
 * Handles a footer tap by routing the footer's primary action through the given router. The
 * formula rebuilds the router and this transition on each evaluation, so a navigate_to_checkout
 * action reaches the close transition and ends in onClose.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryFooter
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.Unit

internal class ICHeavyDeliveryFooterTransition(
    private val footer: ICComputedModule<ICHeavyDeliveryFooter>?,
    private val actionRouter: ICActionRouter,
    private val footerAction: ICLabelledAction,
    private val formula: ICHeavyDeliveryFormula
) : Transition<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, Unit> {
    override fun TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>.toResult(event: Unit): Transition.Result<ICHeavyDeliveryFormula.State> {
        return transition {
            // Routing runs in the transition's effect block, and the state is not replaced.
            actionRouter.route(footerAction.action)
        }
    }
}
