/*
 * Works like the event-stream listener but over plain Observables. Only the most recently set
 * Observable feeds onEvent, and bindToLifecycle ties the subscription to the view.
 */
package com.instacart.client.core.rx

import com.instacart.client.core.views.util.bindToLifecycle
import android.view.View
import androidx.core.R
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ICViewObservableListener<Event : Any>(
    view: View,
    val onEvent: (Event) -> Unit
) {
  val observableRelay = BehaviorRelay.create<Observable<Event>>()

  init {
    bindToLifecycle(view) {
      // An Observable equal to the current one is ignored, and a new one replaces the old
      // subscription.
      observableRelay
          .distinctUntilChanged()
          .switchMap { observable -> observable }
          .subscribe { onEvent(it) }
    }
  }
}
