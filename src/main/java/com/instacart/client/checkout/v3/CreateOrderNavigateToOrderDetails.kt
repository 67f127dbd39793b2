/*
 * Wraps the finished-checkout use case's order-details navigation as a plain function of the
 * navigation model and delegates each call unchanged.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICNavigateToOrderModel

internal class CreateOrderNavigateToOrderDetails(
    private val receiver: ICCheckoutFinishedUseCase
) : (ICNavigateToOrderModel) -> Unit {
    override fun invoke(navigationModel: ICNavigateToOrderModel) {
        receiver.navigateToOrderDetails(navigationModel)
    }
}
