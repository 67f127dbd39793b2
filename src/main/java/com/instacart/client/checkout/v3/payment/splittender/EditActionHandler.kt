/*
 * A no-argument callback that, when invoked, posts a perform-action intent carrying the inner
 * action of the captured labelled edit action through the delegate's relay.
 */
package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.checkout.v3.ICCheckoutIntent

internal class EditActionHandler(
    private val paymentActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    private val editAction: ICLabelledAction
) : () -> Unit {
    override fun invoke() {
        paymentActions.relay.postIntent(ICCheckoutIntent.PerformAction(editAction.action))
    }
}
