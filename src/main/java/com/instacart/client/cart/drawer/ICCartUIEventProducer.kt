package com.instacart.client.cart.drawer

import io.reactivex.rxjava3.core.Observable

/**
 * Supplies cart drawer UI state and cache-check triggers as observable streams.
 */
interface ICCartUIEventProducer {
    /**
     * Cart container state. `true` if open, `false` otherwise
     */
    fun isCartOpenState(): Observable<Boolean>

    /**
     * Emits whenever the cart cache should be checked.
     */
    fun checkCacheEvents(): Observable<Unit>
}
