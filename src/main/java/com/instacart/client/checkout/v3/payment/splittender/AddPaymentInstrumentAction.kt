/*
 * A no-argument callback that, when invoked, posts an add-payment-instrument intent for the
 * captured payment category through the relay of the split-tender action delegate.
 */
package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.checkout.v3.ICCheckoutIntent

internal class AddPaymentInstrumentAction(
    private val paymentActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    private val paymentCategory: ICV3PaymentCategory
) : () -> Unit {
    override fun invoke() {
        paymentActions.relay.postIntent(ICCheckoutIntent.PerformAddPaymentInstrument(paymentCategory))
    }
}
