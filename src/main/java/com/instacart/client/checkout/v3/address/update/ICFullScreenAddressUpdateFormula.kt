/*
 * Runs the full-screen address editor as a render loop. Checkout state changes and save results
 * are merged into one event stream, and each event is mapped through a reducer. The render model
 * generator gets callbacks that send editor updates, autofill selection and save to the action
 * delegate. It also gets callbacks that log autofill view, selection and unavailable events. A
 * Close effect is handled by calling the input's onCloseScreen.
 */
package com.instacart.client.checkout.v3.address.update

import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import io.reactivex.rxjava3.core.Observable

class ICFullScreenAddressUpdateFormula(
    private val relay: ICCheckoutV3Relay,
    private val addressActions: ICFullScreenAddressUpdateActionDelegate
) : RenderFormula<ICFullScreenAddressUpdateFormula.Input, ICFullScreenAddressUpdateState, ICFullScreenAddressUpdateEffect, ICFullScreenAddressUpdateRenderModel> {

    data class Input(
        val onCloseScreen: () -> Unit
    )

    override fun createRenderLoop(input: Input): RenderLoop<ICFullScreenAddressUpdateState, ICFullScreenAddressUpdateEffect, ICFullScreenAddressUpdateRenderModel> {
        val reducers = ICFullScreenAddressUpdateReducers()
        /**
         * distinctUntilChanged drops a checkout state equal to the one before it, so repeats do
         * not rebuild the screen state.
         */
        val onNewCheckoutState = relay.store.stateChanges().distinctUntilChanged()
        val onAddressSaveRequestCompleted = relay.addressSaveRequestRelay
        return RenderLoop(
            ICFullScreenAddressUpdateState(),
            Observable.merge(
                listOf(
                    onNewCheckoutState.map(reducers::onNewCheckoutState),
                    onAddressSaveRequestCompleted.map(reducers::onAddressSaveRequestCompleted)
                )
            ),
            ICFullScreenAddressUpdateRenderModelGenerator(
                addressActions::onAddressEditorUpdateState,
                addressActions::onSelectAutoCompletedAddress,
                { step ->
                    addressActions.analyticsService.trackStepEvent(step, "view_address_form_autofill")
                },
                { step ->
                    addressActions.analyticsService.trackStepEvent(step, "selected_address_form_autofill")
                },
                { step ->
                    addressActions.analyticsService.trackStepEvent(step, "unavailable_address_form_autofill")
                },
                addressActions::onAddressEditorSave
            ),
            onEffect = { effect ->
                when (effect) {
                    is ICFullScreenAddressUpdateEffect.Close -> {
                        // Called once for each Close effect, and the reducers emit one only when a
                        // save succeeds.
                        input.onCloseScreen()
                    }
                }
            }
        )
    }
}
