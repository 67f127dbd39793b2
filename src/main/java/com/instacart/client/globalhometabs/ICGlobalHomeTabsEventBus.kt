package com.instacart.client.globalhometabs

import com.jakewharton.rxrelay3.BehaviorRelay

class ICGlobalHomeTabsEventBus {
    /**
     * BehaviorRelay replays the latest action to each new subscriber.
     */
    val relay = BehaviorRelay.create<ICHomeTabAction>()
}
