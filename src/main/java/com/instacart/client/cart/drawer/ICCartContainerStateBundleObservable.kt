/*
 * Turns a container state into a stream of its analytics bundle. A content state yields exactly
 * one bundle, while a loading or error state yields an empty stream.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal fun ICCartContainerStateBundleObservable(): Function<UCT<ICCartContainerState>, Observable<ICAnalyticsBundle>> = Function { uctContainerState ->
    uctContainerState
        .contentOrNull()
        ?.containerAnalyticsWrapper
        ?.let { bundle ->
            Observable.just(bundle)
        }
        ?: Observable.empty<ICAnalyticsBundle>()
}
