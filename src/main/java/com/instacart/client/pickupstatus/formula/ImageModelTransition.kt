/*
 * Opens the image detail view by storing the emitted image model in state as imageDetailUrl; this
 * transition runs no side effect.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.images.ICImageModel
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ImageModelTransition :
    Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, ICImageModel> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(
        output: ICImageModel
    ): Transition.Result<ICPickupStatusFormula.State> {
        // ImageDetailTransition later resets this field to null to close the view.
        return transition(
            state.copy(
                imageDetailUrl = output
            )
        )
    }
}
