/*
 * Emits Unit each time the layout's refresh gesture fires, using one object as both the refresh
 * listener and the subscription's disposable.
 */
package com.jakewharton.rxbinding4.swiperefreshlayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.client.cart.badge.MainThreadGuard
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import kotlin.Unit

class SwipeRefreshLayoutRefreshObservable(
  private val view: SwipeRefreshLayout,
) : Observable<Unit>() {

  override fun subscribeActual(observer: Observer<in Unit>) {
    // When MainThreadGuard.checkMainThread returns false, subscription stops here and no listener
    // is set.
    if (!MainThreadGuard.checkMainThread(observer)) {
      return
    }

    val listener = Listener(view, observer)
    // onSubscribe runs before the listener is attached, so the observer holds its disposable
    // before any refresh arrives.
    observer.onSubscribe(listener)
    // The view holds a single refresh listener, so a later subscription replaces this one.
    view.setOnRefreshListener(listener)
  }

  private class Listener(
    private val view: SwipeRefreshLayout,
    private val observer: Observer<in Unit>,
  ): MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {

    override fun onDispose() {
      view.setOnRefreshListener(null)
    }

    override fun onRefresh() {
      if (!isDisposed) observer.onNext(Unit)
    }
  }
}
