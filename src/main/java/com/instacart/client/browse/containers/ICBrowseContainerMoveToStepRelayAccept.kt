/*
 * Adapts the step string relay into a function, and each call emits the given value unchanged.
 */
package com.instacart.client.browse.containers

import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerMoveToStepRelayAccept(
  private val relay: PublishRelay<String>
) : (String) -> Unit {
  override fun invoke(value: String) {
    relay.accept(value)
  }
}
