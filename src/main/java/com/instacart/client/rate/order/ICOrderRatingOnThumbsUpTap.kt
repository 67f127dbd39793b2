/*
 * Toggles the thumbs-up rating of one replacement item: NONE or BAD becomes GOOD, and GOOD goes
 * back to NONE. The new value is written into the replacements map, keyed by the item data, and
 * reported in a ReplacementRatingChanged effect.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.order.replacements.ICReplacementRating
import com.instacart.formula.Next

class ICOrderRatingOnThumbsUpTap(
    val module: ICComputedModule<ICReplacementRatingItemData>,
    val reducers: ICOrderRatingReducers
): (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val data = module.data as ICReplacementRatingItemData
    // An item that has never been rated counts as NONE, so the first tap sets it to GOOD.
    val currentState = state.replacements.getOrElse(data) { ICReplacementRating.NONE }
    val newState = when (currentState) {
      ICReplacementRating.NONE, ICReplacementRating.BAD -> ICReplacementRating.GOOD
      ICReplacementRating.GOOD -> ICReplacementRating.NONE
    }
    // Map plus builds a new map and replaces any entry for the same data, so the map held by the
    // old state is left unchanged.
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
