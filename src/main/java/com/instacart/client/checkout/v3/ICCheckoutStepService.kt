/*
 * Turns checkout step navigation requests into pushes onto the relays of
 * ICCheckoutStepsManagementRelay. expandStep, moveToNextStep and moveToPreviousStepIfNecessary
 * each return the state, optionally cleared through updateForClear, with the relay push attached
 * through withSideEffect. onNext adds step-confirm tracking before delegating to moveToNextStep.
 * BackPressedSideEffect pushes onto backRelay whenever it is invoked.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementRelay
import com.instacart.client.models.ICIdentifiable

class ICCheckoutStepService(internal val analyticsService: ICCheckoutAnalyticsService,
                            internal val orderAttributeUseCase: ICCheckoutOrderAttributeUseCase,
                            private val stepsRelay: ICCheckoutStepsManagementRelay
) {

  fun expandStep(
      state: ICCheckoutState,
      targetStepId: String?,
      isExpanded: Boolean = true,
      clearPending: Boolean = false
  ): ICCheckoutState {
    // The relay call is passed to withSideEffect on the returned state rather than being called
    // directly in this method.
    return state.updateForClear(clearPending)
        .withSideEffect {
          // A collapsed request clears the expanded step id
          val stepIdToExpand = if (isExpanded) targetStepId else null
          // A null target or a collapse request is sent as the string from orEmpty, so subscribers
          // never receive null. For example, expandStep(state, "address", isExpanded = false)
          // sends that value.
          stepsRelay.expandedStepIdRelay.accept(stepIdToExpand.orEmpty())
        }
  }

  fun moveToNextStep(state: ICCheckoutState, clearPending: Boolean): ICCheckoutState {
    return state.updateForClear(clearPending)
        .withSideEffect {
          stepsRelay.moveToNextStepRelay.accept(Unit)
        }
  }

  // Confirms the step with the given id (its order attributes are set by the caller) and moves on.
  fun onNext(stepId: String, state: ICCheckoutState): ICCheckoutState {
    // Tracking happens only when the state holds a step with this id; an unknown id still moves to
    // the next step.
    state.stepOrNull(stepId)?.let { analyticsService.trackStepConfirm(it) }
    return moveToNextStep(state, clearPending = false)
  }

  fun moveToPreviousStepIfNecessary(state: ICCheckoutState): ICCheckoutState {
    return state.withSideEffect {
      stepsRelay.moveToPreviousStepIfNecessaryRelay.accept(Unit)
    }
  }

  object ConfirmAndMoveToNextStep : (ICIdentifiable) -> ICIdentifiable {
    override fun invoke(list: ICIdentifiable): ICIdentifiable {
      return list
    }
  }

  inner class BackPressedSideEffect : (ICCheckoutState) -> Unit {
    override fun invoke(state: ICCheckoutState) {
      // The state argument is not read; every invocation pushes Unit.
      stepsRelay.backRelay.accept(Unit)
    }
  }
}
