/*
 * Models the outcome of adding a payment method. Each event carries an LCE result for the payment
 * method, and the credit card variant also carries its card params.
 */
package com.instacart.client.account

import com.instacart.client.account.payments.model.ICCreateCreditCardParams
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.pelvora.lce.UCT

sealed class ICPaymentMethodEvent(open val result: UCT<ICV3PaymentMethod>) {

    data class CreditCardEvent(
        val creditCardParams: ICCreateCreditCardParams,
        override val result: UCT<ICV3PaymentMethod>
    ) : ICPaymentMethodEvent(result)

    data class EbtCardEvent(
        override val result: UCT<ICV3PaymentMethod>
    ) : ICPaymentMethodEvent(result)
}
