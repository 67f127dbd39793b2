/*
 * Stores each fetch emission in state and, on content, also the fetched container, then runs
 * follow-up effects. Loading and error emissions replace only the stored event and keep the
 * previous container, so a refetch does not blank content that is already shown.
 */
package com.instacart.client.containers

import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

internal class ICContainerFormulaImplFetchTransition<C>(
    private val impl: ICContainerFormulaImpl<C>
) : Transition<ICContainerFormula.Input<C>, ICContainerFormulaState<C>, UCE<ICFetchContainerResult<C>, Throwable>> {
  override fun TransitionContext<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>.toResult(
      event: UCE<ICFetchContainerResult<C>, Throwable>
  ): Transition.Result<ICContainerFormulaState<C>> {
    // Content is narrowed from the fetch result to its computed container, so the stored event has
    // the shape evaluate reads. Any other type fails fast.
    val containerResult = when (val type = event.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> Type.Content(type.value.computedContainer)
      is Type.Error -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }
    val newContainerEvent = containerResult.asUCT()
    val updatedState = state.copy(containerEvent = newContainerEvent)
    return event.contentOrNull()
        ?.let {
          transition(
              state = updatedState.copy(container = it.computedContainer),
              effects = ICContainerFetchedEffects(
                  fetchResult = it,
                  impl = impl,
                  context = this,
                  container = it.computedContainer
              )
          )
        } ?: transition(updatedState)
  }
}

/**
 * Runs after a successful fetch. A triggered action from the response metadata, if any, reaches
 * the input callback before the view events for the new container are fired.
 */
internal class ICContainerFetchedEffects<C>(
    private val fetchResult: ICFetchContainerResult<C>,
    private val impl: ICContainerFormulaImpl<C>,
    private val context: TransitionContext<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>,
    private val container: ICComputedContainer<C>
) : Effects {
  override fun execute() {
    fetchResult.meta?.triggeredAction?.let { action ->
      context.input.callbacks.onTriggeredAction(action)
    }
    impl.fireViewEvents(context.input, container)
  }
}
