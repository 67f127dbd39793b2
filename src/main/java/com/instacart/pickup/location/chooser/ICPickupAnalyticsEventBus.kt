/*
 * Declares a payload-free signal stream: publish() emits a signal and events() exposes the signals
 * as an Observable.
 */
package com.instacart.pickup.location.chooser

import io.reactivex.rxjava3.core.Observable

interface ICPickupAnalyticsEventBus {

    fun events(): Observable<Unit>

    fun publish()
}
