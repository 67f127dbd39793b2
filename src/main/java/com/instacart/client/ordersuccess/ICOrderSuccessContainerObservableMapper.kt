/*
 * Turns each order success state into a stream holding its container event's current computed
 * container: one item when there is one, otherwise an empty stream that emits nothing.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ICOrderSuccessContainerObservableMapper : Function<ICOrderSuccessState, Observable<ICComputedContainer<ICLoggedInAppConfiguration>>> {
    override fun apply(t: ICOrderSuccessState): Observable<ICComputedContainer<ICLoggedInAppConfiguration>> {
        return t.containerEvent?.currentContainer?.let { Observable.just(it) } ?: Observable.empty()
    }
}
