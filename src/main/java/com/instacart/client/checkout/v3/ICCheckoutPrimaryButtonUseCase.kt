package com.instacart.client.checkout.v3

/**
 * Keeps the primary (place order) button in step with the checkout: it is enabled once no step is
 * left incomplete, shows loading while the order is being placed, and gives way to the Google Pay
 * button when Google Pay is the confirmed payment method.
 */
class ICCheckoutPrimaryButtonUseCase(
    private val relay: ICCheckoutV3Relay
) {
    fun relay(): ICCheckoutV3Relay = relay

    /**
     * The reducer for one state of the store; it changes nothing once the button matches it, so
     * the state stream (distinct) settles.
     */
    fun stateReducer(state: ICCheckoutState): (ICCheckoutState) -> ICCheckoutState {
        val isEnabled = state.rowState.incompleteSteps().none()
        val isLoading = (state.placingOrderLoadingState as? ICCheckoutPlacingOrderLoadingState.Static)?.mode ==
            ICCheckoutPlacingOrderLoadingState.Static.Mode.LOADING
        return { current ->
            val button = current.primaryButtonState
            if (button.isEnabled == isEnabled && button.isLoading == isLoading) {
                current
            } else {
                current.copy(primaryButtonState = button.copy(isEnabled = isEnabled, isLoading = isLoading))
            }
        }
    }

    /**
     * Whether Google Pay is the confirmed payment method of the state (the selector of the store).
     */
    fun isGooglePaySelected(state: ICCheckoutState): Boolean {
        val payment = state.rows.firstOrNull { it is ICCheckoutStep.Payment } as? ICCheckoutStep.Payment
        return payment?.confirmedValue?.paymentMethod?.isGooglePay() ?: false
    }

    fun googlePayReducer(isGooglePay: Boolean): (ICCheckoutState) -> ICCheckoutState = { state ->
        if (state.primaryButtonState.isGooglePay == isGooglePay) {
            state
        } else {
            state.copy(primaryButtonState = state.primaryButtonState.copy(isGooglePay = isGooglePay))
        }
    }
}
