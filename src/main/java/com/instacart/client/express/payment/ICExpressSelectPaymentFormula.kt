/*
 * Builds the Express payment screen's render-model stream from the logged-in configuration. Each
 * configuration event is switched to a stream of payment-method events, then mapped in order to
 * card rows, to content state, and to a render model. The input's callbacks and error data are
 * captured when the stream is built, so a different input needs a new call to state.
 */
package com.instacart.client.express.payment

import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICExpressSelectPaymentFormula(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val paymentListUseCase: ICPaymentsRepo,
    val resources: ICResourceLocator
) {

    /**
     * Error data for the optional error row, plus callbacks for picking an existing card and for
     * adding a new one.
     */
    data class Input(
        val paymentErrorData: ICSubscriptionPaymentErrorModalData?,
        val onCreditCardSelected: (ICV3PaymentMethod) -> Unit,
        val onAddCreditCardSelected: () -> Unit
    )

    /**
     * The screen's render models: the Express payment cards once the logged-in configuration has
     * loaded, with the input's error row and add-card action.
     */
    fun state(input: Input): Observable<ICExpressSelectPaymentRenderModel> =
        loggedInConfigurationFormula.toObservable()
            .map { it.event }
            .switchMap(ICExpressSelectPaymentSwitchMapper(this))
            .map(ICExpressSelectPaymentCardsMapper(this, input))
            .map(ICExpressSelectPaymentContentMapper(input))
            .map(::ICExpressSelectPaymentRenderModel)
}
