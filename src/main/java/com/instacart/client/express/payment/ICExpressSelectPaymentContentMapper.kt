/*
 * Wraps the card rows into the screen's content state, adding the input's error row and add-card
 * action while loading and error events pass through unchanged.
 */
package com.instacart.client.express.payment

import com.instacart.client.payment.ICClickableCreditCardRow
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICExpressSelectPaymentContentMapper(private val input: ICExpressSelectPaymentFormula.Input) : Function<UCT<List<ICClickableCreditCardRow>>, UCT<ICExpressSelectPaymentContentState>> {
    override fun apply(t: UCT<List<ICClickableCreditCardRow>>): UCT<ICExpressSelectPaymentContentState> {
        return when (val cardsEvent = t.asLceType()) {
            is Type.Loading.UnitType -> cardsEvent
            is Type.Content -> {
                val cardRows: List<ICClickableCreditCardRow> = cardsEvent.value
                // The error row is null when the input has no payment error data. Otherwise its
                // info is the error's info and more-info joined by a newline, so info "A" and
                // more-info "B" render as two lines.
                Type.Content(
                    ICExpressSelectPaymentContentState(
                        errorRow = input.paymentErrorData?.let { error ->
                            ICExpressSelectPaymentErrorRow(
                                title = error.title,
                                info = "${error.info}\n${error.moreInfo}"
                            )
                        },
                        creditCards = cardRows,
                        onAddCreditCardSelected = input.onAddCreditCardSelected
                    )
                )
            }
            is Type.Error.ThrowableType -> cardsEvent
            else -> throw IllegalStateException("this should not happen: $cardsEvent")
        }
    }
}
