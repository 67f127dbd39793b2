/*
 * Adapts a no-argument callback into one Unit emission on the close-filter relay.
 */
package com.instacart.client.browse.containers

import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerCloseFilterAccept(
  private val closeFilterRelay: PublishRelay<Unit>
) : () -> Unit {
  override fun invoke() {
    closeFilterRelay.accept(Unit)
  }
}
