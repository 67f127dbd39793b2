/*
 * Finds the card input widget in the view and hides its postal code field. It then passes each
 * validity change to an optional callback.
 */
package com.instacart.client.account.payments.nux

import android.view.View
import com.instacart.client.starmarket.R
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardValidCallback

class ICCreditCardScreen(view: View) {
    val cardInput: CardMultilineWidget = view.findViewById(R.id.ic__account_card_input)
    /**
     * While this is null, validity changes are dropped.
     */
    var onCreditCardFormValidityChanged: ((Boolean) -> Unit)? = null

    init {
        cardInput.setShouldShowPostalCode(false)
        cardInput.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(
                isValid: Boolean,
                invalidFields: Set<CardValidCallback.Fields>
            ) {
                // Only the overall validity is passed on, not the set of invalid fields.
                onCreditCardFormValidityChanged?.invoke(isValid)
            }
        })
    }
}
