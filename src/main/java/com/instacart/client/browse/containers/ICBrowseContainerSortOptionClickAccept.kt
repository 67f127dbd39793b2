/*
 * Forwards each sort option row click to its relay unchanged, so callers report selections through
 * a plain function.
 */
package com.instacart.client.browse.containers

import com.instacart.client.sort.ICSortOptionRow
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerSortOptionClickAccept(
  private val relay: PublishRelay<ICSortOptionRow.Click>
) : (ICSortOptionRow.Click) -> Unit {
  override fun invoke(click: ICSortOptionRow.Click) {
    relay.accept(click)
  }
}
