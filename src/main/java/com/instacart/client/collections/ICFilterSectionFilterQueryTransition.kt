/*
 * Copies every filter query event into State.filterQueryEvent, whether it is loading, content or
 * error, and attaches an effect that warns on errors. Evaluation therefore always reads filters
 * from the most recent emission.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionFilterOptionsQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal object ICFilterSectionFilterQueryTransition : Transition<ICFilterSection.Input, ICFilterSection.State, UCT<CollectionFilterOptionsQuery.Data>> {
  override fun TransitionContext<ICFilterSection.Input, ICFilterSection.State>.toResult(event: UCT<CollectionFilterOptionsQuery.Data>): Transition.Result<ICFilterSection.State> {
    return transition(
      state = state.copy(filterQueryEvent = event),
      effects = ICFilterSectionFilterQueryEffects(event)
    )
  }
}
