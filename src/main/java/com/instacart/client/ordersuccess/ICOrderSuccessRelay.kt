/*
 * Wraps a publish relay, so posted effects reach only the subscribers present at the time.
 */
package com.instacart.client.ordersuccess

import com.jakewharton.rxrelay3.PublishRelay

class ICOrderSuccessRelay {
  val relay = PublishRelay.create<ICOrderSuccessEffect>()

  fun post(effect: ICOrderSuccessEffect) {
    relay.accept(effect)
  }
}
