/*
 * Title and info text for the optional error row in the payment selection state.
 */
package com.instacart.client.express.payment

data class ICExpressSelectPaymentErrorRow(
    val title: String,
    val info: String
)
