/*
 * Holds whether an order has alcohol and the delivery's unattended alcohol prompt.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.orders.v2.ICUnattendedAlcoholPrompt

data class ICAddItemToOrderValidationInfo(
    val orderContainsAlcohol: Boolean,
    val unattendedAlcoholPrompt: ICUnattendedAlcoholPrompt
)
