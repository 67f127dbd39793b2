/*
 * Handles a back press in the rating flow.
 */
package com.instacart.client.rate.order

import com.instacart.formula.Next

internal class BackReducer(private val reducers: ICOrderRatingReducers) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {

    override fun invoke(state: ICOrderRatingState) : Next<ICOrderRatingState, ICOrderRatingEffect>  {
        // If any comments entry is showing, back goes to comment dismissal; otherwise the flow
        // emits StepBack.
        return if (state.comments.values.any { it.isShowing }) {
            reducers.onDismissComments("")(state)
        } else {
            Next(state, setOf<ICOrderRatingEffect>(ICOrderRatingEffect.StepBack))
        }
    }
}
