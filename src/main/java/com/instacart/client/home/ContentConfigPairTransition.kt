/*
 * Stateless transition that turns a retailer id and slug pair into a result holding a
 * ContentConfigCollectionEffects, so the collection navigation runs as an effect and no new state
 * is set.
 */
package com.instacart.client.home

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ContentConfigPairTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, Pair<String, String>> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      input: Pair<String, String>
  ): Transition.Result<ICHomeFormula.State> {
    // Pair order matters: the first value is taken as the retailer id, the second as the slug.
    val (retailerId, slug) = input
    return transition(ContentConfigCollectionEffects(context = this, retailerId = retailerId, slug = slug))
  }
}
