/*
 * Sets one replacement item's rating to whatever transformRating returns for its current value,
 * which is NONE if the item has no entry. The result goes into a new replacements map keyed by the
 * item data and is sent as a ReplacementRatingChanged effect carrying the same value.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.order.replacements.ICReplacementRating
import com.instacart.formula.Next

class ICOrderRatingUpdateReplacementRating(
    val module: ICComputedModule<ICReplacementRatingItemData>,
    val transformRating: (ICReplacementRating) -> ICReplacementRating,
    val reducers: ICOrderRatingReducers
): (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val data = module.data as ICReplacementRatingItemData
    val currentState = state.replacements.getOrElse(data) { ICReplacementRating.NONE }
    // For example, a transform that maps GOOD to NONE and every other value to GOOD acts like a
    // thumbs-up toggle.
    val newState = transformRating(currentState)
    val newReplacementsState = state.replacements + mapOf(data to newState)
    return Next(
        state
            .copy(
                replacements = newReplacementsState
            ),
        setOf(ICOrderRatingEffect.ReplacementRatingChanged(module, newState))
    )
  }
}
