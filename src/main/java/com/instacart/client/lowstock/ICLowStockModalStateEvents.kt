/*
 * Groups the low stock modal's event streams into one holder next to its reducers. Each event kind
 * has its own BehaviorRelay, so a subscriber that joins late still gets the latest value, and the
 * relay never completes or errors.
 */
package com.instacart.client.lowstock

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.jakewharton.rxrelay3.BehaviorRelay

class ICLowStockModalStateEvents(val reducers: ICLowStockModalReducers) {
    /**
     * Each relay keeps only the most recent value; accepting a second module replaces the first
     * for later subscribers.
     */
    val onModuleLoaded = BehaviorRelay.create<ICLowStockReplacementModule>()
    val onReplacementAccept = BehaviorRelay.create<ICLowStockModalReducers.ReplacementSelection>()
    val onChipSelected = BehaviorRelay.create<ICOption>()
    val onSpecialInstructionsEntered = BehaviorRelay.create<String>()
    val onSaveSpecialInstructions = BehaviorRelay.create<ICV3Item>()
    val onOtherOptionsSelected = BehaviorRelay.create<ICAction>()
    val onCloseModal = BehaviorRelay.create<Unit>()
}
