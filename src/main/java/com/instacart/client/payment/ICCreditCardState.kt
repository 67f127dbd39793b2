package com.instacart.client.payment

/**
 * One card row: its display text (last four digits and any expiry note) and the card type.
 */
data class ICCreditCardState(
    val text: CharSequence,
    val type: String
)
