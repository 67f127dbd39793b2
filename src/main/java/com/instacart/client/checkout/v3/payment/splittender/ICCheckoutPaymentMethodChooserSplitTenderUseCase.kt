package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.markToReFetch
import com.instacart.client.payments.ICPaymentsRepo
import io.reactivex.rxjava3.core.Observable

/**
 * The split-tender step's reactions to payment methods saved elsewhere (the card editor, the EBT
 * and PayPal flows).
 */
class ICCheckoutPaymentMethodChooserSplitTenderUseCase(
    private val paymentsRepo: ICPaymentsRepo,
    private val relay: ICCheckoutV3Relay,
    private val analyticsService: ICCheckoutAnalyticsService
) {

    /**
     * A saved payment method becomes the step's pending choice, and the module is fetched again:
     * the refresh selects it in its category (RefreshPaymentSplitTenderReducer).
     */
    fun paymentAddedReducer(): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return savedPaymentMethods().map { method ->
            { state: ICCheckoutState ->
                state.copy(rows = state.rows.map { row ->
                    if (row is ICCheckoutStep.PaymentSplitTender) row.copy(pendingPaymentId = method.data.id, asyncState = row.asyncState.markToReFetch()) else row
                })
            }
        }
    }

    /**
     * Once a payment method is saved the card editor closes and its input is cleared.
     */
    fun editorReducer(): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return savedPaymentMethods().map {
            { state: ICCheckoutState ->
                state.copy(rows = state.rows.map { row ->
                    if (row is ICCheckoutStep.PaymentSplitTender && row.editor.isEditing) {
                        row.copy(editor = row.editor.copy(isEditing = false, editorState = row.editor.editorState.copy(card = null)))
                    } else {
                        row
                    }
                })
            }
        }
    }

    private fun savedPaymentMethods(): Observable<ICV3PaymentMethod> =
        paymentsRepo.saveCreditCardEvents().flatMap { event: ICPaymentMethodEvent ->
            val method = event.result.contentOrNull()
            if (method != null) Observable.just(method) else Observable.empty()
        }
}
