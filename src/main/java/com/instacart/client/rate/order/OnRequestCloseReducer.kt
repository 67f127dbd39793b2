/*
 * Decides what a close request does. It looks through the current container's ratings modules for
 * the first one whose step is marked unsaved and whose unsavedRatingAction is not EMPTY. If one is
 * found, it shows a confirm dialog or forwards that action; otherwise it emits Close. The state
 * itself is returned unchanged on every path.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.formula.Next

internal class OnRequestCloseReducer(
    private val reducers: ICOrderRatingReducers,
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val containerEvent = state.containerEvent
    val ratings = containerEvent?.currentContainer?.let { reducers.getRatingsModules(it) }

    // A step missing from savedRatingsSteps reads as null rather than false, so only steps
    // explicitly marked unsaved, as a tap does, are picked.
    val ratingToSave = ratings?.find {
      state.savedRatingsSteps[it.module.steps] == false &&
          (it.data as ICRatingsData).unsavedRatingAction != ICAction.EMPTY
    }

    val unsavedRatingAction = (ratingToSave?.data as ICRatingsData?)?.unsavedRatingAction
    return if (ratingToSave != null && unsavedRatingAction != null) {
      val data = unsavedRatingAction.data

      // A dialog is shown only when both the type and the data match. A mismatched pair falls
      // through to forwarding the raw action.
      if (unsavedRatingAction.type == "open_dialog_confirm" && data is ICOpenDialogConfirmData) {
        Next(state, setOf(ICOrderRatingEffect.ShowConfirmDialog(data, ICComputedAction(unsavedRatingAction, ratingToSave))))
      } else {
        Next(state, setOf(ICOrderRatingEffect.Action(unsavedRatingAction, ratingToSave)))
      }
    } else {
      // Reached when there is no container, no ratings module, or nothing unsaved.
      Next(state, setOf(ICOrderRatingEffect.Close))
    }
  }
}
