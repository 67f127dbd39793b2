/*
 * Turns a footer button tap into a call that hands the footer's primaryButtonAction to the given
 * action callback.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.footer.ICModalFooter

internal class ICQuickSearchFooterButtonAction(
  private val onAction: (ICAction) -> Unit,
  private val data: ICModalFooter,
) : () -> Unit {
  override fun invoke() {
    onAction(data.primaryButtonAction)
  }
}
