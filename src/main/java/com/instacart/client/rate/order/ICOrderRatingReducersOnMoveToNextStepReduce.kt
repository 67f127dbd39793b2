/*
 * Moves the rating flow forward by finding the current step in the stepper's graphSteps and taking
 * the entry after it.
 */
package com.instacart.client.rate.order

import com.instacart.client.logging.ICLog
import com.instacart.formula.Next

internal class ICOrderRatingReducersOnMoveToNextStepReduce(
    reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      val currentStep = state.currentStep
      val stepper = state.stepper
      val graphSteps = stepper?.data?.graphSteps.orEmpty()
      // If the current step is not in the list, indexOf gives -1, so the first graph step is
      // chosen. For example, graphSteps ["a","b"] with current "x" gives next "a".
      val currentStepIndex = graphSteps.indexOf(currentStep)
      val nextStep: String? = graphSteps.getOrNull(currentStepIndex + 1)

      // Reaching "flow_complete" does not change currentStep. It emits an Action carrying the
      // flow-complete module when that module has an action, and Close otherwise.
      if (nextStep == "flow_complete") {
        val action = state.flowComplete
            ?.data
          ?.action
        val effect = if (action != null) {
            ICOrderRatingEffect.Action(action, state.flowComplete)
        } else {
            ICOrderRatingEffect.Close
        }
        return Next(state, setOf(effect))

      } else if (nextStep == null) {
        ICLog.d("${state.containerEvent}")
        ICLog.e("we should have  step: $currentStepIndex / ${state.stepper}")

        return Next(state, emptySet())
      } else {
        return Next(
            state.copy(currentStep = nextStep),
            setOf(ICOrderRatingEffect.MovedToStep(nextStep))
        )
      }
    }
}
