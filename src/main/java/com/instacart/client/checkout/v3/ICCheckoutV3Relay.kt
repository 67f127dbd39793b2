package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.functions.Consumer

class ICCheckoutV3Relay : Consumer<ICV3MetaResponse> {
    /**
     * The meta part of every order update and order creation response, as the order service gets
     * them.
     */
    val metaResponseRelay: Relay<ICV3MetaResponse> = PublishRelay.create()

    override fun accept(response: ICV3MetaResponse) {
        metaResponseRelay.accept(response)
    }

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

    /**
     * Performs a server action (a link in a step's formatted text, a module's button).
     */
    fun onAction(action: ICAction) {
        postIntent(ICCheckoutIntent.PerformAction(action))
    }

    fun setState(reducer: Function1<ICCheckoutState, ICCheckoutState>) {
        reducerRelay.accept(reducer)
    }
}
