/*
 * Clears all alerts: on a Unit event, the state is copied with both alerts and pendingAlerts set
 * to empty lists.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICOrderStatusFormulaEvaluateFunctions9 : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Unit> {
    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICOrderStatusFormula.State> {
        // Both lists reset together and nothing else changes.
        return transition(state.copy(alerts = emptyList(), pendingAlerts = emptyList()))
    }
}
