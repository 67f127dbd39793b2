package com.instacart.client.home

import com.instacart.client.home.analytics.ICHomeLoadId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

/**
 * Turns the boolean flag into zero or one fresh load id.
 */
class HomeLoadIdMapper : Function<Boolean, Observable<ICHomeLoadId>> {
  /**
   * The cast is needed because the shared empty observable has no element type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: Boolean): Observable<ICHomeLoadId> {
    // A new load id is emitted only while the flag is set; otherwise nothing is emitted
    return if (t) ObservableJust(ICHomeLoadId()) else ObservableEmpty.INSTANCE as Observable<ICHomeLoadId>
  }
}
