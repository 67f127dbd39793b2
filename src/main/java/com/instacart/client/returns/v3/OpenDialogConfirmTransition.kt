/*
 * A stateless transition that stores the incoming dialog-confirm data in dialogConfirmData and
 * replaces any earlier value. It attaches no effects, and its input type is Any, so it reads only
 * the state.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object OpenDialogConfirmTransition : Transition<Any, ICReturnsFormulaV3.State, ICOpenDialogConfirmData> {
    override fun TransitionContext<Any, ICReturnsFormulaV3.State>.toResult(
        event: ICOpenDialogConfirmData
    ): Transition.Result<ICReturnsFormulaV3.State> {
        val data = event
        return transition(state.copy(dialogConfirmData = data))
    }
}
