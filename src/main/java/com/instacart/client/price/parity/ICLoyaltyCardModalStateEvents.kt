/*
 * Holds one relay per user action on the loyalty card modal, next to the reducers passed in when
 * it is built.
 */
package com.instacart.client.price.parity

import com.instacart.client.api.action.ICNavigateToRetailerInfo
import com.instacart.client.api.action.ICReloadStorefrontWithOverlay
import com.instacart.client.api.action.ICSendRequestData
import com.jakewharton.rxrelay3.BehaviorRelay

class ICLoyaltyCardModalStateEvents(
    val reducers: ICLoyaltyCardModalReducers
) {
    /**
     * BehaviorRelay replays its latest value to each new subscriber and never emits an error or
     * completion, so a late subscriber still gets the last action.
     */
    val onDismiss = BehaviorRelay.create<ICSendRequestData>()
    val onSubmit = BehaviorRelay.create<ICSendRequestData>()
    val onLearnMore = BehaviorRelay.create<ICNavigateToRetailerInfo>()
    val onLoyaltyCodeEntered = BehaviorRelay.create<String>()
    val onOverlay = BehaviorRelay.create<ICReloadStorefrontWithOverlay>()
    /**
     * Typed Any, so any value pushed here counts as a press.
     */
    val onBackPressed = BehaviorRelay.create<Any>()
}
