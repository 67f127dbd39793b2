/*
 * Declares a stream of pickup location search responses: publish() hands in a response context and
 * events() exposes the published contexts as an Observable.
 */
package com.instacart.pickup.location.chooser

import com.instacart.pickup.location.chooser.ui.ICPickupLocationSearchResponseContext
import io.reactivex.rxjava3.core.Observable

interface ICPickupLocationSearchEventBus {
    fun events(): Observable<ICPickupLocationSearchResponseContext>

    fun publish(responseContext: ICPickupLocationSearchResponseContext)
}
