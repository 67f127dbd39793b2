/*
 * Sets finishItemSelection to true, which makes the formula declare its CTA request on the next
 * evaluation; the formula wires it as the bottom button's click callback.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ItemSelectionFinishTransition : Transition<ICOrderIssuesItemSelectionFormula.Input, ICOrderIssuesItemSelectionFormula.State, Unit> {
    override fun TransitionContext<ICOrderIssuesItemSelectionFormula.Input, ICOrderIssuesItemSelectionFormula.State>.toResult(event: Unit): Transition.Result<ICOrderIssuesItemSelectionFormula.State> {
        return transition(state.copy(finishItemSelection = true))
    }
}
