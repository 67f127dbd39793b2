/*
 * Cart operations for callers: batched item updates, item count, forced refresh and update
 * notifications.
 */
package com.instacart.client.cart

import com.instacart.client.core.time.Milliseconds
import io.reactivex.rxjava3.core.Observable

interface ICCartManager {
    fun batchCartUpdate(updates: List<ICCartItemUpdate>)
    val itemCount: Int
    fun forceRefresh()
    fun cartUpdatedStream(): Observable<Pair<String, Milliseconds?>>
}
