/*
 * Exposes one BehaviorRelay for each user or lifecycle event of the delivery screen. These sit
 * beside the reducers passed in and a generated reducer set typed to ICOrderDeliveryEffect.
 */
package com.instacart.client.receipt.orderdelivery

import arrow.core.Option
import com.instacart.client.api.orders.v2.ICOrderDeliveryInstructions
import com.instacart.client.receipt.orderdelivery.reduce.ICInstructions
import com.jakewharton.rxrelay3.BehaviorRelay

class ICOrderDeliveryStateEvents(
    val reducers: ICOrderDeliveryStateReducers
) {
    /**
     * Each BehaviorRelay replays its latest value to new subscribers, so a late subscriber still
     * gets the last event; the Unit relays only signal that something happened.
     */
    val onErrorMessage = BehaviorRelay.create<String>()
    val onSendDeliveryInstructions = BehaviorRelay.create<String>()
    val onCancelOrderConfirmed = BehaviorRelay.create<Unit>()
    val onShowManageOrderDialog = BehaviorRelay.create<Boolean>()
    val onShowCancelDialog = BehaviorRelay.create<Boolean>()
    val onShowAddressNotesDialog = BehaviorRelay.create<Boolean>()
    val onShowDeliveryInstructionsDialog = BehaviorRelay.create<Option<ICOrderDeliveryInstructions>>()
    val onSaveDeliveryInstructions = BehaviorRelay.create<ICInstructions>()
    val onShowSplitTender = BehaviorRelay.create<Unit>()
    val onStart = BehaviorRelay.create<Unit>()

    val generatedReducers = ICOrderDeliveryStateGeneratedReducers<ICOrderDeliveryEffect>()

    /**
     * Inside this function the name resolves to the relay property, so the call just pushes the
     * option into it.
     */
    fun onShowDeliveryInstructionsDialog(option: Option<ICOrderDeliveryInstructions>) {
        onShowDeliveryInstructionsDialog.accept(option)
    }
}
