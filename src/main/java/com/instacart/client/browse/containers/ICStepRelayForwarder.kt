/*
 * Pushes each selected step into a behavior relay, which replays the latest step to new
 * subscribers.
 */
package com.instacart.client.browse.containers

import com.jakewharton.rxrelay3.BehaviorRelay

private class ICStepRelayForwarder(
  private val moveToStepRelay: BehaviorRelay<String>
) : (String) -> Unit {
  override fun invoke(step: String) {
    moveToStepRelay.accept(step)
  }
}
