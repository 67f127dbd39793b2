/*
 * Pairs the given reducers with replay relays that carry actions, tab picks by index or name, and
 * chosen times.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.api.action.ICAction
import com.jakewharton.rxrelay3.BehaviorRelay

internal class ICRetailerInfoStateEvents(
    val reducers: ICRetailerInfoStateReducers
) {
    val onAction: BehaviorRelay<ICAction> = BehaviorRelay.create()
    val onSelectTabIndex: BehaviorRelay<Int> = BehaviorRelay.create()
    val onSelectTabName: BehaviorRelay<String> = BehaviorRelay.create()
    val onMoreTimeSelected: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * Later subscribers to the relay receive this action, since it keeps its latest value.
     */
    fun onAction(action: ICAction) {
        onAction.accept(action)
    }
}
