/*
 * Builds a shown money-amount input dialog for one split payment, with its starting amount taken
 * from the delegate or, failing that, from the payment data. Its button callback writes the
 * entered amount back through the delegate, then closes the dialog by setting the relay's dialog
 * state to None and logs a submit event. Showing the dialog logs a view event.
 */
package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.api.checkout.v3.actions.ICSplitPaymentData
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.core.dialog.ICMoneyAmountInputRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel

class ICCheckoutSplitTenderDialogRenderModelGenerator(
    private val paymentMethodActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    private val relay: ICCheckoutV3Relay,
    private val checkoutAnalytics: ICCheckoutAnalyticsService
) {
    fun renderModel(data: ICSplitPaymentData, submit: Boolean): ICDialogRenderModel<ICMoneyAmountInputRenderModel> {
        // The submit flag picks the source, the confirmed amount when true and the selected amount
        // when false, and is passed on unchanged as isConfirmed.
        val amount = if (submit) {
            paymentMethodActions.getConfirmedAmount(data.paymentId)
        } else {
            paymentMethodActions.getSelectedAmount(data.paymentId)
        }

        // Inside the button listener, it is the amount entered in the dialog; it replaces the
        // instrument's amount for this payment id before the dialog is cleared.
        return ICDialogRenderModel.Shown(
            state = ICMoneyAmountInputRenderModel(
                title = data.headerFormatted,
                subtitle = data.subHeaderFormatted,
                initialAmount = amount ?: data.amount,
                maxAmount = data.maxAmount,
                buttonText = data.confirmButtonLabel,
                onButtonClickListener = {
                    paymentMethodActions.updateSplitTenderAttributes(
                        paymentId = data.paymentId,
                        isConfirmed = submit
                    ) { paymentInstrument ->
                        paymentInstrument.copy(amount = it)
                    }

                    relay.setState { it.copy(dialogRenderModel = ICDialogRenderModel.None) }
                    checkoutAnalytics.trackCheckoutAction("submit", data)
                }
            ),
            onDialogShown = { checkoutAnalytics.trackCheckoutAction("view", data) },
            onDialogDismissedByUser = { relay.setState { it.copy(dialogRenderModel = ICDialogRenderModel.None) } }
        )
    }
}
