/*
 * Asks the formula for a navigate-to-search event built from the input and the shared state store,
 * then hands that event to the input's search navigation.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.legacy.SharedStateStore

internal class ICBrowseContainerHeaderSearchAction(
  private val input: ICBrowseContainerFormula.Input,
  private val formula: ICBrowseContainerFormula,
  private val stateStore: SharedStateStore<ICBrowseContainerState>
) : () -> Unit {
  override fun invoke() {
    input.navigateToSearch(formula.createNavigateToSearchEvent(input, stateStore))
  }
}
