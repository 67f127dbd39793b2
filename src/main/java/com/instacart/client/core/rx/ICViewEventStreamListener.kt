/*
 * Forwards events from the most recently set event stream to onEvent. The subscription is made
 * through bindToLifecycle on the given view.
 */
package com.instacart.client.core.rx

import com.instacart.client.core.views.util.bindToLifecycle
import android.view.View
import androidx.core.R
import com.instacart.formula.events.ICEventStream
import com.instacart.formula.events.toObservable
import com.jakewharton.rxrelay3.BehaviorRelay

class ICViewEventStreamListener<Event : Any>(
  view: View,
  onEvent: (Event) -> Unit
) {
  /**
   * A BehaviorRelay replays the latest stream to a new subscriber, so a stream set before
   * subscription is not lost.
   */
  val observableRelay = BehaviorRelay.create<ICEventStream<Event>>()

  init {
    bindToLifecycle(view) {
      // distinctUntilChanged ignores a stream equal to the current one, so it is not
      // re-subscribed; switchMap disposes of the previous stream when a new one arrives.
      observableRelay
          .distinctUntilChanged()
          .switchMap { observable -> observable.toObservable() }
          .subscribe { onEvent(it) }
    }
  }
}
