/*
 * Holds a public BehaviorRelay of Unit signals, which replays the latest signal to new
 * subscribers.
 */
package com.instacart.client.home

import com.jakewharton.rxrelay3.BehaviorRelay

class ICOrderHistoryShowingUseCase {
  val relay = BehaviorRelay.create<Unit>()
}
