/*
 * Handles each view-event trigger by firing the container's view analytics as an effect and leaves
 * state unchanged. Nothing is sent while no container is loaded.
 */
package com.instacart.client.containers

import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICContainerFormulaImplEventTransition<C>(
    private val impl: ICContainerFormulaImpl<C>
) : Transition<ICContainerFormula.Input<C>, ICContainerFormulaState<C>, Unit> {
  override fun TransitionContext<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>.toResult(
      event: Unit
  ): Transition.Result<ICContainerFormulaState<C>> {
    return transition(Effects {
      state.container?.let { container -> impl.fireViewEvents(input, container) }
    })
  }
}
