/*
 * Stores every favorite status event (loading, content or error) in State.favoriteEvent. evaluate
 * passes on only its content, so an error leaves isFavorite null without blocking the screen.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICItemDetailsDataFormulaFavoriteStatusTransition : Transition<
    ICItemDetailsDataFormula.Input,
    ICItemDetailsDataFormula.State,
    UCE<Boolean, ICRetryableException>> {
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(
        result: UCE<Boolean, ICRetryableException>
    ) = transition(state.copy(favoriteEvent = result))
}
