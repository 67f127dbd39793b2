package com.instacart.client.globalhometabs

import com.jakewharton.rxrelay3.BehaviorRelay

class ICGlobalHomeTabsEventBus {
    /**
     * BehaviorRelay replays the latest action to each new subscriber.
     */
    val relay = BehaviorRelay.create<ICHomeTabAction>()

    /**
     * Marks [event] handled, so a later subscriber doesn't get it replayed; a newer action is kept.
     */
    fun processedEvent(event: ICHomeTabAction.Change) {
        if (event == relay.value) {
            relay.accept(ICHomeTabAction.Consumed)
        }
    }
}
