/*
 * Immutable payment editor form state, holding loading and focus flags, a chosen address, a Stripe
 * card, error text and a card product type.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.stripe.android.model.Card

data class ICPaymentEditorState(
    val isLoading: Boolean = false,
    val clearNextInput: Boolean = true,
    val requestFocus: Boolean = true,
    val selectedAddress: ICV3Address? = null,
    val card: Card? = null,
    val error: String = "",
    val creditCardProductType: ICV3CreditCardProductType? = null,
    val autofillImprovements: Boolean = false
) {
    /**
     * Only isLoading shapes the result, so a non-empty error still maps to Content.
     */
    fun asUCT(): UCT<Unit> {
        return if (isLoading) Type.Loading.UnitType else Type.Content(Unit)
    }
}
