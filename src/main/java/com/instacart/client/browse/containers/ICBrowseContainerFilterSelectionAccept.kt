/*
 * Exposes the filter-selection relay as a plain function, so callers push selections without
 * holding the relay.
 */
package com.instacart.client.browse.containers

import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerFilterSelectionAccept(
  private val relay: PublishRelay<ICSaveFilterSelection>
) : (ICSaveFilterSelection) -> Unit {
  override fun invoke(selection: ICSaveFilterSelection) {
    relay.accept(selection)
  }
}
