/*
 * Holds two replaying relays, one for manual triggers and one for shopper-location triggers, and
 * exposes the second as a running count.
 */
package com.instacart.client.orderstatus

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ICOrderUpdateRelay {
    val manualTriggerRelay = BehaviorRelay.create<Unit>()
    val shopperLocationTriggerRelay = BehaviorRelay.create<Unit>()

    fun trigger() {
        manualTriggerRelay.accept(Unit)
    }

    /** The number of shopper location triggers so far: 0, then 1, 2, ... */
    fun getCount(): Observable<Int> = shopperLocationTriggerRelay.scan(0, ICOrderUpdateRelayIncrement)
}
