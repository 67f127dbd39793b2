/*
 * Sends a Unit signal each time publish is called. A PublishRelay keeps no history, so subscribers
 * get only the signals published after they subscribe.
 */
package com.instacart.client.main.integrations

import com.instacart.pickup.location.chooser.ICPickupAnalyticsEventBus
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class PickupAnalyticsEventBusImpl : ICPickupAnalyticsEventBus {
  private val relay = PublishRelay.create<Unit>()

  override fun events(): Observable<Unit> {
    return relay
  }

  override fun publish() {
    relay.accept(Unit)
  }
}
