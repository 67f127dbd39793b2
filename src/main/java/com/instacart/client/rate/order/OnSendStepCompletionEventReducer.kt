/*
 * Handles the result of a step completion request. On content, it marks the current ratings
 * module's step as saved, clears stepLce and emits StepComplete. Otherwise it stores the event in
 * stepLce and emits nothing.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.ICModules
import com.pelvora.lce.UCT
import com.instacart.formula.Next

internal class OnSendStepCompletionEventReducer(
    private val event: UCT<Unit>,
    private val reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    return if (event.isContent()) {
      val ratingsModule = state.containerEvent?.currentContainer?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
      // With no container or no ratings module, savedRatingsSteps stays as it is, but StepComplete
      // is still emitted.
      val newSavedRatingsSteps = ratingsModule?.let { state.savedRatingsSteps + (it.module.steps to true) }
      val newState = state.copy(
          savedRatingsSteps = newSavedRatingsSteps ?: state.savedRatingsSteps,
          stepLce = null
      )
      Next(newState, setOf(ICOrderRatingEffect.StepComplete))
    } else {
      // stepLce keeps the latest non-content result until a content event resets it to null.
      val newState = state.copy(stepLce = event)
      Next(newState, emptySet())
    }
  }
}
