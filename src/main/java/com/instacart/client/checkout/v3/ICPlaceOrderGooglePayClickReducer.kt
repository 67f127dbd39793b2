/*
 * Handles a place-order click paid with Google Pay by storing the token as form attributes on the
 * state and scheduling the same place-order side effect a plain click gets.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import com.instacart.client.logging.ICLog

class ICPlaceOrderGooglePayClickReducer(
    private val token: ICGooglePayToken,
    private val useCase: ICPlaceOrderUseCase,
    private val click: ICCheckoutIntent.PlaceOrderClick,
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // A LinkedHashMap keeps payment_method ahead of stripe_token in insertion order.
        val formData = LinkedHashMap<String, Any>()
        formData["payment_method"] = "android_pay"
        formData["stripe_token"] = token
        ICLog.d("Setting google pay attributes")

        return state.copy(
            googlePayAttributes = formData,
            sideEffect = ICPlaceOrderSideEffect(click.placeOrderClickAction, useCase)
        )
    }
}
