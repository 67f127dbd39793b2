/*
 * A no-argument callback that, when invoked, asks the split-tender action delegate to select the
 * captured payment method within the captured payment category for the captured split-tender
 * checkout step.
 */
package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class SelectPaymentMethodAction(
    private val paymentActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    private val step: ICCheckoutStep.PaymentSplitTender,
    private val paymentMethod: ICV3PaymentMethod,
    private val paymentCategory: ICV3PaymentCategory
) : () -> Unit {
    override fun invoke() {
        paymentActions.selectPaymentMethod(step, paymentMethod, paymentCategory)
    }
}
