package com.instacart.client.checkout.v3

import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

class ICCheckoutV3Relay {
    /**
     * Publish relays keep no last value, so anything posted before a subscriber attaches is lost.
     */
    val intentRelay: Relay<ICCheckoutIntent> = PublishRelay.create()
    /**
     * Reducers are queued here rather than applied directly, so state changes happen in whatever
     * order subscribers take them.
     */
    val reducerRelay: Relay<Function1<ICCheckoutState, ICCheckoutState>> = PublishRelay.create()
    val addressSaveRequestRelay: Relay<Boolean> = PublishRelay.create()

    val store = SharedStateStore<ICCheckoutState>()

    // onboarding
    val onboardingRelay = ICOnboardingAnimationFormulaRelay()

    fun postIntent(intent: ICCheckoutIntent) {
        intentRelay.accept(intent)
    }

    fun setState(reducer: Function1<ICCheckoutState, ICCheckoutState>) {
        reducerRelay.accept(reducer)
    }
}
