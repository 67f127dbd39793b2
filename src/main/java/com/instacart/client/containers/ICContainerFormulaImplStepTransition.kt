/*
 * Moves the loaded container to a new flow step, keeping the stored container and its content
 * event in step with each other. Loading and error events stay as they are, and a null event stays
 * null. After the state update, the effect reports the step view and, for the completion step,
 * hands the updated container to onFlowFinished.
 */
package com.instacart.client.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type

internal class ICContainerFormulaImplStepTransition<C>(
    private val container: ICComputedContainer<C>,
    private val impl: ICContainerFormulaImpl<C>,
    private val configuration: ICContainerFormula.Configuration<C>
) : Transition<ICContainerFormula.Input<C>, ICContainerFormulaState<C>, String> {
  override fun TransitionContext<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>.toResult(
      step: String
  ): Transition.Result<ICContainerFormulaState<C>> {
    // The container captured when the stream was declared is copied, so the change replaces only
    // currentStep.
    val updatedContainer = container.copy(currentStep = step)
    // Only the content of the current event is replaced by the updated container
    val containerEvent = state.containerEvent?.let { containerEvent ->
      when (val type = containerEvent.asLceType()) {
        is Type.Loading.UnitType -> type
        is Type.Content -> Type.Content(updatedContainer)
        is Type.Error.ThrowableType -> type
        else -> throw IllegalStateException("this should not happen: $type")
      }
    }
    return transition(
        state = state.copy(containerEvent = containerEvent, container = updatedContainer),
        effects = Effects {
          impl.analyticsService.handleFlowStepView(
              updatedContainer,
              step,
              configuration.analyticsStrategy
          )
          // The "flow_complete" step ends the flow.
          if (step == ICContainer.EVENT_STEP_VALUE_FLOW_COMPLETE) input.callbacks.onFlowFinished(updatedContainer)
        }
    )
  }
}
