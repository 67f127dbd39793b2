/*
 * Forwards each module tab click to the tab-click relay unchanged, so callers report tab selection
 * through a plain function.
 */
package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.tabs.view.ICModuleTabClick
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerTabClickAccept(
  private val relay: PublishRelay<ICModuleTabClick>
) : (ICModuleTabClick) -> Unit {
  override fun invoke(click: ICModuleTabClick) {
    relay.accept(click)
  }
}
