/*
 * Turns state.replacements into a "ratings" request parameter and emits a save effect paired with
 * the step-complete module's action. If no step-complete module was loaded, no effect is emitted
 * and the prepared params are dropped.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.client.rate.order.replacements.ICReplacementRating
import com.instacart.formula.Next

internal class ICOrderRatingReducersOnPrepareToSendReplacementRatingsRequestReduce(
    private val data: ICSendRequestData,
    reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      // Each rating is keyed by the position of its replacement
      val ratings = state.replacements.entries
          .withIndex()
          .associate { (index, entry) ->
              val score: Int = when (entry.value) {
                  ICReplacementRating.NONE -> 0
                  ICReplacementRating.GOOD -> 1
                  ICReplacementRating.BAD -> -1
              }
              index to mapOf(
                  "order_item_id" to entry.key.orderItemId,
                  "rating" to score,
                  "rating_type" to "thumb"
              )
          }

      val request = mapOf("ratings" to ratings)

      // Map plus lets the new "ratings" entry replace any "ratings" value already in data.params,
      // while other params are kept.
      val newParams = data.copy(
          params = data.params + request
      )

      val computedStepComplete = state.stepComplete
      // The state is returned unchanged in both branches. Only the presence of stepComplete
      // decides whether the request effect is sent.
      return if (computedStepComplete == null) {
        Next(state, emptySet())
      } else {
        Next(
            state,
            setOf(
                ICOrderRatingEffect.SendSaveReplacementRatingRequest(
                    newParams,
                    ICComputedAction(
                        computedStepComplete.data.action,
                        computedStepComplete
                    )
                )
            )
        )
    }
  }
}
