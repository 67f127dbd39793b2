/*
 * Forwards the browse container state to the view event consumer as an exit-container-screen
 * event.
 */
package com.instacart.client.browse.containers

internal class ICBrowseContainerExitContainerScreenFunction(
  private val consumer: ICBrowseContainerViewEventRelay.Consumer
) : (ICBrowseContainerState) -> Unit {
  override fun invoke(state: ICBrowseContainerState) {
    consumer.onExitContainerScreen(state)
  }
}
