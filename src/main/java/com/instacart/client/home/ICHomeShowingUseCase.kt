/*
 * Callers push Unit into the public relay, and onHomeShowing returns that same BehaviorRelay,
 * which replays the latest signal to new subscribers.
 */
package com.instacart.client.home

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ICHomeShowingUseCase {
  val relay = BehaviorRelay.create<Unit>()

  fun onHomeShowing(): Observable<Unit> {
    return relay
  }
}
