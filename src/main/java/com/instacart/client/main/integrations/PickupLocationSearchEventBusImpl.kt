/*
 * Passes pickup location search response contexts from publishers to subscribers. publish pushes a
 * context into one relay, and events exposes that same relay.
 */
package com.instacart.client.main.integrations

import com.instacart.pickup.location.chooser.ICPickupLocationSearchEventBus
import com.instacart.pickup.location.chooser.ui.ICPickupLocationSearchResponseContext
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class PickupLocationSearchEventBusImpl : ICPickupLocationSearchEventBus {
  /**
   * A PublishRelay does not replay, so a context published before anyone subscribes is dropped. It
   * never sends a terminal event, so subscribers keep receiving.
   */
  private val relay = PublishRelay.create<ICPickupLocationSearchResponseContext>()

  override fun events(): Observable<ICPickupLocationSearchResponseContext> {
    return relay
  }

  override fun publish(responseContext: ICPickupLocationSearchResponseContext) {
    relay.accept(responseContext)
  }
}
