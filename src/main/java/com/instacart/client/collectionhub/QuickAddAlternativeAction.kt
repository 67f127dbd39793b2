/*
 * Success callback that hands the quick-add delegate to the row input's alternative action. It
 * does nothing when that action is null.
 */
package com.instacart.client.collectionhub

import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.item.cards.ICQuickAddDelegate

internal class QuickAddAlternativeAction(private val input: ICFlashSaleRowFormula.Input, private val delegate: ICQuickAddDelegate) : (() -> Unit) {
  override fun invoke() {
    input.quickAddAlternativeAction?.invoke(delegate)
  }
}
