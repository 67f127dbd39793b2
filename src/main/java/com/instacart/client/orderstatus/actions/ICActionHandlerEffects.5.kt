/*
 * Routes to the totals screen with the ADJUST_TOTALS source as an Effects object, passing the
 * context's state and input as read at the moment execute runs, not when the object is built.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.totals.ICTotalsRouter
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICActionHandlerEffects(
    private val _handler: ICActionHandler,
    private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
    override fun execute() {
        _handler.totalsRouter.routeToTotals(
            ICTotalsRouter.Source.ADJUST_TOTALS,
            context.state,
            context.input
        )
    }
}
