/*
 * Asks the formula for a navigate-to-search event from the input and the shared state store, and
 * sends it through the input's search navigation.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.legacy.SharedStateStore

internal class ICBrowseContainerOpenSearchAction(
  private val input: ICBrowseContainerFormula.Input,
  private val formula: ICBrowseContainerFormula,
  private val stateStore: SharedStateStore<ICBrowseContainerState>
) : () -> Unit {
  override fun invoke() {
    input.navigateToSearch(formula.createNavigateToSearchEvent(input, stateStore))
  }
}
