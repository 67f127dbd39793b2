/*
 * Effect that marks the home on-load modal as seen in its cache.
 */
package com.instacart.client.home

import com.instacart.formula.Effects

class OnLoadModalSeenEffects(
    private val formula: ICHomeFormula
) : Effects {
  override fun execute() {
    formula.homeOnLoadModalCache.setSeen()
  }
}
