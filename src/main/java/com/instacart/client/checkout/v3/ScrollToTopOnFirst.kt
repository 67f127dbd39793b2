/*
 * Sends one Unit to the scroll-to-top relay on the first UCT value it sees; the flag is a shared
 * BooleanRef, so later values do nothing until it is set true again.
 */
package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ScrollToTopOnFirst<T>(private val isFirst: Ref.BooleanRef,
                            private val scrollToTopRelay: Relay<Unit>) : Consumer<UCT<T>> {
  override fun accept(it: UCT<T>) {
    if (isFirst.element) {
      isFirst.element = false
      scrollToTopRelay.accept(Unit)
    }
  }
}
