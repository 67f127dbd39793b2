/*
 * Collects auth-flow events in RxRelay BehaviorRelays, which pass each new value to subscribers
 * and replay the latest one to anyone who subscribes later. The two methods push auth effects and
 * error dialogs into their matching relays.
 */
package com.instacart.client.auth

import com.instacart.client.api.dynamicdata.ICDynamicDataClientStoreSetActionData
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay

class ICAuthStateEvents(
    val reducers: ICAuthReducers
) {
    /**
     * Each relay starts empty, so a subscriber gets nothing until the first accept, then the
     * latest value and every later one.
     */
    val onPrimitiveEffect: BehaviorRelay<ICPrimitiveEffect> = BehaviorRelay.create()
    val onMoveToStep: BehaviorRelay<String> = BehaviorRelay.create()
    val onNavigateToUrl: BehaviorRelay<String> = BehaviorRelay.create()
    val onNavigateBack: BehaviorRelay<ICBottomDrawer.State> = BehaviorRelay.create()
    val onMoveToNextStep: BehaviorRelay<String> = BehaviorRelay.create()
    val onDynamicDataClientStoreSet: BehaviorRelay<ICDynamicDataClientStoreSetActionData> = BehaviorRelay.create()
    val onDynamicDataSendRequest: BehaviorRelay<ICAuthEffect.SendDataAction> = BehaviorRelay.create()
    val onAuthEffect: BehaviorRelay<ICAuthEffect> = BehaviorRelay.create()
    val onErrorDialogChanged: BehaviorRelay<ICDialogRenderModel<*>> = BehaviorRelay.create()

    val generatedReducers: ICAuthStateGeneratedReducers<ICAuthEffect> = ICAuthStateGeneratedReducers()

    /**
     * This method shares its name with the relay property, and onAuthEffect.accept resolves to the
     * property, so the call only forwards the effect.
     */
    fun onAuthEffect(effect: ICAuthEffect) {
        onAuthEffect.accept(effect)
    }

    fun onErrorDialogChanged(action: ICDialogRenderModel<*>) {
        onErrorDialogChanged.accept(action)
    }
}
