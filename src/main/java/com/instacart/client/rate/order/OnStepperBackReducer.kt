/*
 * Moves the rating wizard one step back along the stepper's graphSteps list, or asks to close when
 * there is no earlier step.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.formula.Next

internal class OnStepperBackReducer(
    private val reducers: ICOrderRatingReducers,
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val currentStep = state.currentStep
    val stepper = state.stepper
    // A null stepper, or data without graphSteps, gives an empty list.
    val stepsGraph = (stepper?.data as ICRatingsStepWizardStepper?)?.graphSteps.orEmpty()
    // indexOf returns -1 when the current step is not in the graph.
    val currentStepIndex = stepsGraph.indexOf(currentStep)

    // Example: with graph [a, b, c] and current step b, the index is 1, so the wizard moves to a.
    // With current step a, the index is 0, so RequestClose is sent. An empty or unknown step also
    // closes.
    return if (currentStep.isEmpty() || currentStepIndex <= 0) {
      Next(state, setOf(ICOrderRatingEffect.RequestClose))
    } else {
      val newCurrentStep = stepsGraph[currentStepIndex - 1]
      Next(state.copy(currentStep = newCurrentStep), setOf(ICOrderRatingEffect.MovedToStep(newCurrentStep)))
    }
  }
}
