/*
 * State for the payment selection screen: an optional error row, the card rows, and the add-card
 * callback.
 */
package com.instacart.client.express.payment

import com.instacart.client.payment.ICClickableCreditCardRow

data class ICExpressSelectPaymentContentState(
    val errorRow: ICExpressSelectPaymentErrorRow?,
    val creditCards: List<ICClickableCreditCardRow>,
    val onAddCreditCardSelected: () -> Unit
)
