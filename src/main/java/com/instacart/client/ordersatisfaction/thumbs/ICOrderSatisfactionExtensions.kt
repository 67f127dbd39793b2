/*
 * Reads the delivery id from nullable order satisfaction data, returning an empty string and
 * logging an error when the id is blank or missing.
 */
package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula

fun ICOrderSatisfactionDataFormula.Data?.getDeliveryId(): String {
    return (this?.delivery?.orderDelivery?.id ?: "")
        .also {
            if (it.isBlank()) {
                ICLog.e("missing delivery id")
            }
        }
}
