/*
 * Holds at most one cached order output stream, tagged with the order id it belongs to, which may
 * be null.
 */
package com.instacart.client.browse.orders

import io.reactivex.rxjava3.core.Observable

class ICOrderMemoryCache {
    var cachedStream: CachedOrderStream? = null

    class CachedOrderStream(
        val orderId: String?,
        val stream: Observable<ICOrderV2Output>
    )
}
