/*
 * Turns a computed action into a reducer that leaves the rating state unchanged and emits one
 * Action effect, carrying the action and its module, for the effect handler to run.
 */
package com.instacart.client.rate.order

import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ActionOptionalEffectReducer(
    private val reducers: Reducers<ICOrderRatingState, ICOrderRatingEffect>,
    private val action: ICComputedAction
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
        return Next(state, setOf<ICOrderRatingEffect>(ICOrderRatingEffect.Action(action.action, action.module)))
    }
}
