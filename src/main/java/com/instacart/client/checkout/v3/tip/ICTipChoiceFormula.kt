/*
 * Runs the tip-choice checkout screen as a render loop that starts from a default ICTipChoiceState
 * and changes it through reducers fed by checkout store updates and the screen's own events. A
 * render model generator turns that state into the view model. This class handles each effect:
 * keyboard and toast effects go to the caller's callbacks, and show and up-navigation effects are
 * logged to analytics. Saving a tip logs analytics, writes the amount into the checkout relay's
 * order attributes and then closes the screen.
 */
package com.instacart.client.checkout.v3.tip

import androidx.collection.ArrayMap
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ICTipChoiceFormula(
    val relay: ICCheckoutV3Relay,
    val analyticsService: ICCheckoutAnalyticsService,
    val tipChoiceHelper: ICTipChoiceHelper
) : RenderFormula<ICTipChoiceFormula.Input, ICTipChoiceState, ICTipChoiceEffect, ICTipChoiceRenderModel> {

    data class Input(
        val onCloseScreen: () -> Unit,
        val onToggleKeyboard: (showKeyboard: Boolean) -> Unit,
        val onShowToast: (text: String) -> Unit
    )

    override fun createRenderLoop(input: Input): RenderLoop<ICTipChoiceState, ICTipChoiceEffect, ICTipChoiceRenderModel> {
        /**
         * A new reducer set is built for each render loop and shares the tip helper with the
         * render model generator.
         */
        val reducers = ICTipChoiceReducers(tipChoiceHelper)
        /**
         * Store updates are delivered on the Android main thread before they reach the reducers.
         */
        val onNewCheckoutState = relay.store.stateChanges().observeOn(AndroidSchedulers.mainThread())
        // Merges checkout state changes with the screen's own UI event relays into one reducer stream
        val stateEvents = ICTipChoiceStateEvents(reducers)
        return RenderLoop(
            initialState = ICTipChoiceState(),
            reducers = stateEvents.bindEvents(onNewCheckoutState),
            renderModelGenerator = ICTipChoiceRenderModelGenerator(stateEvents, tipChoiceHelper),
            onEffect = { effect ->
                when (effect) {
                    is ICTipChoiceEffect.ToggleKeyboard -> {
                        input.onToggleKeyboard(effect.showKeyboard)
                    }
                    is ICTipChoiceEffect.OnShow -> {
                        analyticsService.trackTipScreenEvent(
                            trackable = effect.explicitTip,
                            params = effect.moduleTrackingParams,
                            eventName = "view",
                            extraParams = mapOf()
                        )
                    }
                    is ICTipChoiceEffect.OnUpNav -> {
                        analyticsService.trackTipScreenEvent(
                            trackable = effect.explicitTip,
                            params = effect.moduleTrackingParams,
                            eventName = "close",
                            extraParams = mapOf()
                        )
                        // The close event is tracked before the screen is closed.
                        input.onCloseScreen()
                    }
                    is ICTipChoiceEffect.SaveTip -> {
                        analyticsService.trackTipScreenSave(
                            trackable = effect.explicitTipData,
                            params = effect.moduleTrackingParams,
                            amount = effect.trackingAmount
                        )
                        // The attributes are copied into a new ArrayMap sized to the old map, so
                        // the previous state's map is left unchanged. "initial_tip" replaces any
                        // earlier value.
                        relay.setState { checkoutState ->
                            checkoutState.copy(
                                modifiedByUser = true,
                                orderAttributes = ArrayMap<String, Any>(checkoutState.orderAttributes.size).also { attributes ->
                                    attributes.putAll(checkoutState.orderAttributes)
                                    attributes["initial_tip"] = effect.amount
                                }
                            )
                        }
                        // The screen closes only after the new tip has been written into the
                        // checkout state.
                        input.onCloseScreen()
                    }
                    is ICTipChoiceEffect.ShowToast -> {
                        input.onShowToast(effect.text)
                    }
                }
            }
        )
    }
}
