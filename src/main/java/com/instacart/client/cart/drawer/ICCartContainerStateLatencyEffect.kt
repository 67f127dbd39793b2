/*
 * Builds an effect that reports the cart page load to performance analytics, passing the
 * elapsed-time tracker and all of the analytics bundle's parameters, and then emits nothing.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.performance.ICElapsedTimeTracker

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

private fun ICCartContainerStateLatencyEffect(
    formula: ICCartContainerStateFormula
): Function<Pair<ICElapsedTimeTracker, ICAnalyticsBundle>, Observable<Unit>> = Function<
    Pair<ICElapsedTimeTracker, ICAnalyticsBundle>,
    Observable<Unit>
    > { (elapsedTime, bundle) ->

    formula.latencyAnalytics.trackPageLoad(
        pageName = "cart",
        tracker = elapsedTime,
        otherParams = bundle.params.params.all
    )

    // The empty stream keeps the effect silent, because the tracking call has already run by this
    // point.
    Observable.empty<Unit>()
}
