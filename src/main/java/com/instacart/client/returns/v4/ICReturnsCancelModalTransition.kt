/*
 * Shows the cancel dialog by copying the cancel-modal content into state.cancelDialog; the Unit
 * event carries no data.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICReturnsCancelModalTransition(
    private val content: ICOrderReturnsUseCase.DataAndLayout
) : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: Unit): Transition.Result<ICReturnsFormulaV4.State> {
        // The modal is read from the layout captured when this transition was built, not from the
        // current state.
        val cancelModal = content.returnDetailsLayoutData.viewLayout.orderIssuesReturnDetails.cancelModal
        return transition(state.copy(cancelDialog = cancelModal))
    }
}
