/*
 * Tracks whether the edited comment text differs from the stored text for the steps named in the
 * change.
 */
package com.instacart.client.rate.order

import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.reduce.ICCommentsChanged
import com.instacart.formula.Next

class CommentsChangedReducer(
    private val changed: ICCommentsChanged,
    private val reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {

    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
        val current = state.comments[changed.steps]
        // A change for steps that have no comments entry is logged and dropped, and the state is
        // left unchanged.
        return if (current == null) {
            ICLog.e("Trying to modify a non initialized comments")
            Next(state, emptySet())
        } else {
            Next(
                state.copy(
                    comments = state.comments + (changed.steps to current.copy(hasChanged = current.comments != changed.comments))
                ),
                emptySet()
            )
        }
    }
}
