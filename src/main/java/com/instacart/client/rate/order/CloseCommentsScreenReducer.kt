/*
 * Hides every comments entry and clears its changed marker, so a later dismissal finds no unsaved
 * edits and closes without a confirmation dialog.
 */
package com.instacart.client.rate.order

import com.instacart.formula.Next

class CloseCommentsScreenReducer(
    private val reducers: ICOrderRatingReducers,
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
        return Next(
            state.copy(comments = state.comments.mapValues { (_, comments) ->
                comments.copy(isShowing = false, hasChanged = false)
            }),
            emptySet()
        )
    }
}
