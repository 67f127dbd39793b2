/*
 * Turns a row click into effects only and leaves state unchanged, so clicking never triggers
 * re-evaluation on its own.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionFilterOptionsQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICFilterSectionRenderModelTransition(
  private val filters: List<CollectionFilterOptionsQuery.CollectionProductFilter>?
) : Transition<ICFilterSection.Input, ICFilterSection.State, Unit> {
  /**
   * The context passed to the effects supplies the input that is current at click time: layout,
   * selections, slug and onFilterClick.
   */
  override fun TransitionContext<ICFilterSection.Input, ICFilterSection.State>.toResult(event: Unit): Transition.Result<ICFilterSection.State> {
    return transition(
      effects = ICFilterSectionRenderModelEffects(
        filters = filters,
        context = this
      )
    )
  }
}
