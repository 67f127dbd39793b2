/*
 * Wraps a PublishRelay so each posted effect reaches the relay's current subscribers.
 */
package com.instacart.client.replacements.choice

import com.jakewharton.rxrelay3.PublishRelay

class ICPickReplacementRelay {
  val relay = PublishRelay.create<ICPickReplacementEffect>()

  fun post(effect: ICPickReplacementEffect) {
    relay.accept(effect)
  }
}
