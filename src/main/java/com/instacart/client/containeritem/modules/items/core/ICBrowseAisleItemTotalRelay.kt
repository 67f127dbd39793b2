/*
 * Process-wide publish relay for item totals; subscribers see only later emissions.
 */
package com.instacart.client.containeritem.modules.items.core

import com.jakewharton.rxrelay3.PublishRelay

object ICBrowseAisleItemTotalRelay {
  @JvmField
  val relay = PublishRelay.create<ICTotalItemCount>()
}
