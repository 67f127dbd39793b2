/*
 * Pairs the reducers with three relays that carry clicks and dismissals from the service-type
 * buttons and the confirmation overlay.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenConfirmationData
import com.jakewharton.rxrelay3.BehaviorRelay

class ICStoreChooserStateEvents(
    val reducers: ICStoreChooserReducers
) {
    /**
     * A BehaviorRelay replays its latest value to each new subscriber and never errors or
     * completes.
     */
    val serviceTypeButtonClicked: BehaviorRelay<ICAction> = BehaviorRelay.create()

    val overlayButtonClicked: BehaviorRelay<ICAction> = BehaviorRelay.create()

    val overlayDismissed: BehaviorRelay<ICOpenConfirmationData> = BehaviorRelay.create()
}
