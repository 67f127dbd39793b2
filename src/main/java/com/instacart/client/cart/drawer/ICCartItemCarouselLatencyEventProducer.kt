/*
 * Declares a channel that reports image load outcomes as success flags.
 */
package com.instacart.client.cart.drawer

import io.reactivex.rxjava3.core.Observable

interface ICCartItemCarouselLatencyEventProducer {
    fun imageLoadEvents(): Observable<Boolean>
    fun imageLoaded(success: Boolean)
}
