/*
 * Routes an action raised inside the quick search module to the host's onAction, tagged with the
 * module read from the module input when the action fires.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.containers.ICModuleInput

internal class ICQuickSearchModuleActionHandler(
  private val input: ICQuickSearchRowFactory.Input,
  private val moduleInput: ICModuleInput<ICQuickSearch>,
) : ((ICAction) -> Unit) {
  override fun invoke(action: ICAction) {
    input.onAction(action, moduleInput.module)
  }
}
