/*
 * Groups a Stripe card, an address and a credit card product type, each nullable, into one
 * immutable value.
 */
package com.instacart.client.account.payments.model

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.stripe.android.model.Card

data class ICCreateCreditCardParams(
    val card: Card?,
    val address: ICV3Address?,
    val creditCardProductType: ICV3CreditCardProductType?,
)
