/*
 * Reduces a place-order click by returning the checkout state with a side effect that carries the
 * click's action and the use case.
 */
package com.instacart.client.checkout.v3

class ICPlaceOrderClickReducer(
    private val useCase: ICPlaceOrderUseCase,
    private val click: ICCheckoutIntent.PlaceOrderClick,
) : Function1<ICCheckoutState, ICCheckoutState> {

    override fun invoke(checkoutState: ICCheckoutState): ICCheckoutState {
        return checkoutState.copy(sideEffect = ICPlaceOrderSideEffect(click.placeOrderClickAction, useCase))
    }
}
