/*
 * Success callback for a retailer switch that opens the selected item through the flash sale row
 * input.
 */
package com.instacart.client.collectionhub

import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.item.cards.ICItemV4Selected

internal class FlashSaleRowShowItemAction(private val input: ICFlashSaleRowFormula.Input, private val itemSelected: ICItemV4Selected) : (() -> Unit) {
  override fun invoke() {
    input.onShowItem.invoke(itemSelected)
  }
}
