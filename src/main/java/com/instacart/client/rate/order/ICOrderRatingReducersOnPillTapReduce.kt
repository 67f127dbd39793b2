/*
 * Toggles one pill key within the set stored for a steps key. It also records false for those
 * steps in savedRatingsSteps and emits no effect.
 */
package com.instacart.client.rate.order

import com.instacart.client.rate.order.reduce.ICPillData
import com.instacart.formula.Next

internal class ICOrderRatingReducersOnPillTapReduce(
    private val data: ICPillData,
    reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      // A steps key with no entry counts as an empty set, so the first tap adds the key. For
      // example, {} plus tap "late" gives {"late"}, and a second tap gives {} again.
      val selectedPills: Set<String> = state.pills[data.steps].orEmpty()

      // Toggles the current status of a pill using its string key
      val updateSelectedItems = if (selectedPills.contains(data.key)) {
        selectedPills.minus(data.key)
      } else {
        selectedPills.plus(data.key)
      }

      return Next(
          state.copy(
              savedRatingsSteps = state.savedRatingsSteps + (data.steps to false),
              pills = state.pills + (data.steps to updateSelectedItems)
          ),
          emptySet()
      )
  }
}
