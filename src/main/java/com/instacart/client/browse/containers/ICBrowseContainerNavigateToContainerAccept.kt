/*
 * Exposes the navigate-to-container relay as a function, so each navigation data object is
 * re-emitted unchanged to the relay's subscribers.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.action.ICNavigateToContainerData
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerNavigateToContainerAccept(
  private val relay: PublishRelay<ICNavigateToContainerData>
) : (ICNavigateToContainerData) -> Unit {
  override fun invoke(data: ICNavigateToContainerData) {
    relay.accept(data)
  }
}
