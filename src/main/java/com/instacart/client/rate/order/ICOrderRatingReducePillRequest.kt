/*
 * Applies a pill request action to the rating of the current step. It finds the ratings module and
 * the ratings entry whose step list contains currentStep. A rating that is not saved yet stores
 * the action for later, while a saved or variant rating gets a send-pill effect built by
 * reducers.prepareSendPillEffect.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.ICModules
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.formula.Next

class ICOrderRatingReducePillRequest(
    private val reducers: ICOrderRatingReducers,
    // A possible action parsed from the `send_pill_request` actions
    private val pillAction: ICComputedAction
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val module = state.containerEvent?.currentContainer?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
        ?: run {
          ICLog.e("no ratings module with a pills request in stepComplete")
          return Next(state, emptySet())
        }

    // Ratings are keyed by lists of steps. For example, with keys A=[s1,s2] and B=[s3] and
    // currentStep s2, key A is chosen; if nothing matches, the key is empty.
    val ratingSteps = state.ratings.keys.firstOrNull { steps -> steps.contains(state.currentStep) }.orEmpty()
    val rating = state.ratings[ratingSteps] ?: run {
      ICLog.e("there should be a rating if the step next is allowed with a pillAction")
      // If there is no rating for the key, the step is completed with no pill effect.
      return Next(state, setOf(ICOrderRatingEffect.StepComplete))
    }

    return when (rating) {
      // the rating is not saved yet: keep the pill action on it for later
      is ICRating.PendingRating -> {
        Next(
            state.copy(
                ratings = state.ratings + mapOf(
                    ratingSteps to ICRating.PendingRating(rating.id, rating.lce, pillAction)
                )
            ),
            emptySet()
        )
      }

      is ICRating.SavedRating,
      is ICRating.VariantRating -> {
        val pillRequestEffect = reducers.prepareSendPillEffect(
            state,
            rating,
            ratingSteps,
            pillAction
        )
        Next(
            state,
            pillRequestEffect?.let { setOf(it) }.orEmpty()
        )
      }
    }
  }
}
