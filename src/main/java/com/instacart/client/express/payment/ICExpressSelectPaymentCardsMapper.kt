/*
 * Turns payment-method load events into clickable credit card rows, passing loading and error
 * events through untouched. Content keeps only methods with no card product type, builds each
 * row's label from the card's last four digits, adds a red expired or expiring-soon note when one
 * applies, and wires the row's click to the input's card-selected callback. The resources come
 * from the formula, and each row's click captures its own payment method.
 */
package com.instacart.client.express.payment

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.payment.ICClickableCreditCardRow
import com.instacart.client.payment.ICCreditCardState
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICExpressSelectPaymentCardsMapper(private val formula: ICExpressSelectPaymentFormula, private val input: ICExpressSelectPaymentFormula.Input) : Function<UCT<ICGetPaymentMethodsResponse>, UCT<List<ICClickableCreditCardRow>>> {
    override fun apply(t: UCT<ICGetPaymentMethodsResponse>): UCT<List<ICClickableCreditCardRow>> {
        return when (val cardsEvent = t.asLceType()) {
            is Type.Loading.UnitType -> cardsEvent
            is Type.Content -> {
                // Payment methods with any non-null card product type are dropped and get no row.
                val paymentMethods: List<ICV3PaymentMethod> = cardsEvent.value
                    .paymentMethods
                    .filter { it.data.cardProductType == null }
                val creditCardRows = paymentMethods.map { paymentMethod ->
                    val data = paymentMethod.data
                    val resources = formula.resources
                    val cardNumber: CharSequence = resources.getString(
                        com.instacart.client.api.R.string.ic__creditcards_text_cardnumbertemplate,
                        data.lastFour
                    )
                    // Expired is checked before expiring soon, so a card that is flagged as both
                    // shows only the expired note.
                    val text: CharSequence = when {
                        data.isExpired -> appendColoredNote(
                            cardNumber,
                            resources.getString(com.instacart.client.starmarket.R.string.ic__core_text_card_expired)
                        )
                        data.isExpiringSoon -> appendColoredNote(
                            cardNumber,
                            resources.getString(com.instacart.client.starmarket.R.string.ic__core_text_card_expiring_soon)
                        )
                        else -> cardNumber
                    }
                    ICClickableCreditCardRow(
                        ICCreditCardState(
                            text,
                            paymentMethod.data.type
                        ),
                        {
                            // Each lambda captures its own payment method, so tapping a row
                            // reports that row's card rather than the last one mapped.
                            input.onCreditCardSelected(paymentMethod)
                        }
                    )
                }

                // Row order follows the filtered response order.
                Type.Content(creditCardRows)
            }
            is Type.Error.ThrowableType -> cardsEvent
            else -> throw IllegalStateException("this should not happen: $cardsEvent")
        }
    }
}

// Appends the note after a space, colored red.
private fun appendColoredNote(text: CharSequence, note: CharSequence): CharSequence {
    val builder = SpannableStringBuilder()
    builder.append(text)
    builder.append(' ')
    // The start is taken after the space is appended, so only the note turns red and the card
    // number keeps its color.
    val start = builder.length
    builder.append(note)
    builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // The builder is copied into an immutable SpannedString, so callers get text that can't be
    // edited later.
    return SpannedString(builder)
}
