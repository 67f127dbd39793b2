/*
 * Reacts to a PayPal result by queuing a state reducer through the formula's relay, then posting a
 * CreatePaypal intent that carries the same response. A selection clears device data, an
 * unexpected error also shows a toast and applies a failure transform, and a cancellation hides
 * PayPal.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.PublishRelay

internal class PayPalResponseHandler(
    private val formula: ICCheckoutV3Formula,
    private val toastRelay: PublishRelay<String>
) : Function1<ICPayPalResponse, Unit> {
    override fun invoke(payPalResponse: ICPayPalResponse) {
        when (payPalResponse) {
            is ICPayPalResponse.PaymentSelected -> {
                formula.relay.setState(PayPalDeviceDataClearTransform)
            }
            is ICPayPalResponse.UnexpectedError -> {
                toastRelay.accept(formula.resources.getString(R.string.ic__checkout_payment_add_error))
                formula.relay.setState(PayPalFailureStateTransform(formula, payPalResponse))
            }
            ICPayPalResponse.UserCancelled -> {
                formula.relay.setState(PayPalCancelledReducer)
            }
        }
        formula.relay.postIntent(ICCheckoutIntent.CreatePaypal(payPalResponse))
    }
}
