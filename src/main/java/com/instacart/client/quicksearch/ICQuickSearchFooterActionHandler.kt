/*
 * Forwards a footer action to the host's onAction callback, paired with the footer module it came
 * from so the host can tell where it started.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.footer.ICModalFooter
import com.instacart.client.containers.ICComputedModule

internal class ICQuickSearchFooterActionHandler(
  private val input: ICQuickSearchRowFactory.Input,
  private val module: ICComputedModule<ICModalFooter>,
) : ((ICAction) -> Unit) {
  override fun invoke(action: ICAction) {
    input.onAction(action, module)
  }
}
