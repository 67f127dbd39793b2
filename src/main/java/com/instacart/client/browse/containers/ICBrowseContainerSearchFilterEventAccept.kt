/*
 * Turns a search filter button event into an emission on its relay, so view code can report it
 * through a plain function.
 */
package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.header.ICSearchFilterButtonEvent
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerSearchFilterEventAccept(
  private val relay: PublishRelay<ICSearchFilterButtonEvent>
) : (ICSearchFilterButtonEvent) -> Unit {
  override fun invoke(event: ICSearchFilterButtonEvent) {
    relay.accept(event)
  }
}
