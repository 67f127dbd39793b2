package com.instacart.client.orderstatus

import com.jakewharton.rxrelay3.BehaviorRelay

class ICOrderUpdateRelay {
    /**
     * Behavior relays replay their latest value, so a late subscriber still receives the most
     * recent trigger.
     */
    val manualTriggerRelay = BehaviorRelay.create<Unit>()
    val shopperLocationTriggerRelay = BehaviorRelay.create<Unit>()
}
