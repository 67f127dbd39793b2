/*
 * Contract for a lifecycle-bound source of active-order counts: events() streams load states,
 * lastValue gives the latest loaded content, and invalidateCacheIfNeeded requests a refresh.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

interface ICActiveOrderStore : WithLifecycle {
    val lastValue: ActiveOrders?
    fun invalidateCacheIfNeeded()
    fun events(): Observable<UCE<ActiveOrders, ICRetryableException>>

    data class ActiveOrders(
        val count: Int,
        val editableOrderCount: Int
    )
}
