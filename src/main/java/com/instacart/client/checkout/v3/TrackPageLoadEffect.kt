/*
 * Records a page-load latency event under the fixed name "checkout", using the given elapsed-time
 * tracker and the analytics bundle's params, then completes empty.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.performance.ICElapsedTimeTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TrackPageLoadEffect<T, R>(private val formula: ICCheckoutV3Formula, private val pageTracker: ICElapsedTimeTracker) : Function<ICAnalyticsBundle, Observable<Nothing>> {
  override fun apply(analytics: ICAnalyticsBundle): Observable<Nothing> {
    // Each bundle that arrives triggers its own trackPageLoad call.
    formula.latencyAnalytics.trackPageLoad("checkout", pageTracker, analytics.params.params.all)
    return Observable.empty()
  }
}
