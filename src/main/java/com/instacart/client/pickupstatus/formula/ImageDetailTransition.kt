package com.instacart.client.pickupstatus.formula

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ImageDetailTransition :
    Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, Unit> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(
        output: Unit
    ): Transition.Result<ICPickupStatusFormula.State> {
        // Acts as back handling: it first closes an open image detail, and only closes the bottom
        // sheet when no detail is shown.
        return if (state.imageDetailUrl != null) {
            // Image detail view is open so close it.
            transition(
                state.copy(
                    imageDetailUrl = null
                )
            )
        } else {
            // The image detail view is not open so close the sheet.
            transition { input.onClose() }
        }
    }
}
