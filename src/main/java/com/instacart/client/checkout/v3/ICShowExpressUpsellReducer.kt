/*
 * Chooses between showing the express trial bottom sheet and placing the order directly, returning
 * the checkout state unchanged either way.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.steps.ICPaymentAttribute
import com.instacart.library.util.isNotNullOrBlank
import com.jakewharton.rxrelay3.PublishRelay

class ICShowExpressUpsellReducer(
    private val upsell: ICCheckoutIntent.ShowExpressUpsell,
    private val state: ICCheckoutState,
    private val navigationStream: PublishRelay<ICCheckoutNavigationEvent>,
    private val useCase: ICPlaceOrderUseCase
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(checkoutState: ICCheckoutState): ICCheckoutState {
        // The sheet shows only with a non-blank path and no confirmed EBT payment; otherwise a new
        // PlaceOrderClick goes to the intent relay, so placement proceeds through the click
        // intent.
        if (upsell.path.isNotNullOrBlank() && !confirmedPaymentsAttributes(state).any { it is ICPaymentAttribute.Ebt }) {
            navigationStream.accept(ICCheckoutNavigationEvent.ExpressUniversalTrialBottomSheet(upsell.path))
        } else {
            useCase.relay.intentRelay.accept(ICCheckoutIntent.PlaceOrderClick())
        }
        return checkoutState
    }
}
