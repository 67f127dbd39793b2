/*
 * Adapts a quick search module input into the module formula's input, passing the host's callbacks
 * through and adding an action handler bound to this module input.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.containers.ICModuleInput

internal class ICQuickSearchModuleInputMapper(
  private val input: ICQuickSearchRowFactory.Input,
) : ((ICModuleInput<ICQuickSearch>) -> ICQuickSearchModuleFormula.Input) {
  override fun invoke(moduleInput: ICModuleInput<ICQuickSearch>): ICQuickSearchModuleFormula.Input {
    return ICQuickSearchModuleFormula.Input(
      moduleInput = moduleInput,
      onItemClicked = input.onItemClicked,
      onUpdateOrderMessage = { message -> message?.let(input.onUpdateOrderMessage) },
      onUpdateUpdateSuccess = input.onUpdateUpdateSuccess,
      onAction = ICQuickSearchModuleActionHandler(input, moduleInput)
    )
  }
}
