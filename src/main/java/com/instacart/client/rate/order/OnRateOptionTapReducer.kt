/*
 * Turns a tap on a rating option into a new state and one effect. The type of the option's
 * computed action decides which effect is sent and which rating, if any, is stored under the
 * option's steps key. The step is then marked unsaved in savedRatingsSteps, which is what lets a
 * later close request find it.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.rate.order.reduce.ICRatingOptionData
import com.instacart.formula.Next
import com.pelvora.lce.Type

internal class OnRateOptionTapReducer(
    private val option: ICRatingOptionData,
    private val reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    // An option without an action changes nothing.
    val computedAction = option.computedAction ?: return Next(state, emptySet())
    val action = computedAction.action
    // "send_request" sends a save request and stores a loading PendingRating. "select_rating"
    // forwards the action and stores a VariantRating carrying the request params. Any other type
    // forwards the action and leaves ratings untouched.
    val (effect: ICOrderRatingEffect, rating: ICRating?) = when (action.type) {
      "send_request" -> {
        // For this type the data must be ICSendRequestData, because the unchecked cast throws on
        // any other type.
        val sendRequestAction = ICOrderRatingEffect.SendSaveRatingRequest(option, action.data as ICSendRequestData)
        // A null option id becomes an empty string, so the rating always has a non-null id.
        val rating: ICRating = ICRating.PendingRating(option.id.orEmpty(), Type.Loading.UnitType, null)
        sendRequestAction to rating
      }

      "select_rating" -> {
        // When the data is not ICSendRequestData, ratingParams falls back to an empty map instead
        // of failing.
        ICOrderRatingEffect.Action(computedAction) to ICRating.VariantRating(
            id = option.id.orEmpty(),
            ratingParams = (action.takeIf { it.type == "select_rating" }?.data as? ICSendRequestData)?.params ?: emptyMap()
        )
      }

      else -> {
        ICOrderRatingEffect.Action(computedAction) to null
      }
    }

    val ratings =
        if (rating == null) {
          state.ratings
        } else {
          // Map plus replaces any earlier rating for the same steps key, so each step holds only
          // its latest tap.
          state.ratings + (option.steps to rating)
        }

    // Mark the step as unsaved
    val savedRatingsSteps = state.savedRatingsSteps + (option.steps to false)
    return Next(state.copy(ratings = ratings, savedRatingsSteps = savedRatingsSteps), setOf(effect))
  }
}
