/*
 * Pairs a credit card state with the callback run when clicked.
 */
package com.instacart.client.payment

data class ICClickableCreditCardRow(
    val state: ICCreditCardState,
    val onClick: () -> Unit
)
