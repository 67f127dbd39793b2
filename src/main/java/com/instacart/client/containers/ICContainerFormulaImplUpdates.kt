/*
 * Declares the formula's streams on each evaluation. A fetch is declared while params have content
 * and no container valid for them exists, the view-event trigger is declared always, and step
 * changes only once a container is loaded.
 */
package com.instacart.client.containers

import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.formula.StreamBuilder

internal class ICContainerFormulaImplUpdates<C>(
    private val configuration: ICContainerFormula.Configuration<C>,
    private val impl: ICContainerFormulaImpl<C>
) : (StreamBuilder<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>) -> Unit {
  override fun invoke(builder: StreamBuilder<ICContainerFormula.Input<C>, ICContainerFormulaState<C>>) {
    val containerParams = builder.input.containerParams.contentOrNull()
    val container = builder.state.container

    // Example: params present with a null container, or with a container whose isValid fails for
    // those params, start a fetch. After a successful fetch stores a valid container, the fetch is
    // no longer declared.
    if (containerParams != null && (container == null || !container.isValid(containerParams))) {
      // Fetch container
      builder.events(
          ICContainerFormulaImplFetchStream(
              streamKey = containerParams,
              configuration = configuration,
              impl = impl,
              containerParams = containerParams,
              container = container
          ),
          ICContainerFormulaImplFetchTransition(impl = impl)
      )
    }

    // track view events
    builder.onEvent(
        ICContainerFormulaImplTriggerViewEventsStream(configuration),
        ICContainerFormulaImplEventTransition(impl = impl)
    )

    // track step changes
    container?.let {
      builder.onEvent(
          ICContainerFormulaImplStepChangesStream(configuration),
          ICContainerFormulaImplStepTransition(
              container = container,
              impl = impl,
              configuration = configuration
          )
      )
    }
  }
}
