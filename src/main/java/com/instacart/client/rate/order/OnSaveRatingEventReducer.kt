/*
 * Applies the result of a save-rating request to the ratings map, which is keyed by steps. On
 * content, the step's rating becomes a SavedRating. If the earlier PendingRating held a
 * pendingAction, that action is turned into an effect through reducers.prepareSendPillEffect.
 * Otherwise the step keeps a PendingRating with the event's lce, carrying the pendingAction over
 * so it can still run after a later successful save.
 */
package com.instacart.client.rate.order

import com.instacart.client.rate.order.reduce.ICSaveRatingEvent
import com.instacart.formula.Next

internal class OnSaveRatingEventReducer(
    private val event: ICSaveRatingEvent,
    private val reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val ratings = state.ratings
    val data = event.data
    return if (event.lce.isContent()) {
      val newRating = ICRating.SavedRating(data.id.orEmpty())
      val newRatings = ratings + (event.data.steps to newRating)

      val stepsKey = data.steps
      // This is read from state.ratings, not newRatings, so it still sees the PendingRating rather
      // than the new SavedRating.
      val currentRating = state.ratings[stepsKey] as? ICRating.PendingRating

      val sendPillsEffect = currentRating?.pendingAction?.let { pendingAction ->
        reducers.prepareSendPillEffect(
            state = state,
            rating = newRating,
            steps = stepsKey,
            action = pendingAction,
        )
      }

      // setOfNotNull yields an empty set when there was no pending action.
      Next(
          state.copy(ratings = newRatings),
          setOfNotNull(sendPillsEffect)
      )
    } else {
      // Non-content here means loading or error. The rating stays pending with that lce, and no
      // effect is sent.
      val currentRating = ratings[event.data.steps] as? ICRating.PendingRating
      val pendingAction = currentRating?.pendingAction
      val stepsKey = event.data.steps
      val newRating = ICRating.PendingRating(
          id = data.id.orEmpty(),
          lce = event.lce,
          pendingAction = pendingAction
      )
      val newState = state.copy(ratings = ratings + (stepsKey to newRating))
      Next(newState, emptySet())
    }
  }
}
