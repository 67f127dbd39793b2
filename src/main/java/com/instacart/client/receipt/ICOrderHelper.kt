/*
 * Picks the receipt screen title for an order and an optional delivery id, using string and plural
 * resources.
 */
package com.instacart.client.receipt

import android.content.Context
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.starmarket.R

class ICOrderHelper(
    val context: Context,
    internal val dialogFactory: ICDialogRenderModelFactory
) {

    fun getScreenTitle(order: ICOrder, deliveryId: String): String {
        return when {
            // Several deliveries and no delivery id give the plural title with the count; for
            // example, three deliveries select the quantity form for 3.
            order.orderDeliveries.size > 1 && deliveryId.isBlank() -> {
                context.resources.getQuantityString(R.plurals.ic__receipt_multi_title, order.orderDeliveries.size)
            }
            else -> {
                // An unknown or blank id falls back to the first delivery. An order with no
                // deliveries makes first() throw NoSuchElementException.
                val delivery = order.orderDeliveries.firstOrNull { it.id == deliveryId } ?: order.orderDeliveries.first()
                when {
                    // Any non-blank id, even one that matched no delivery, names the chosen
                    // delivery's warehouse with pickup or delivery wording.
                    deliveryId.isNotBlank() -> {
                        val title = context.getString(
                            if (delivery.isPickup) R.string.ic__receipt_pickup_warehouse_title else R.string.ic__receipt_delivery_warehouse_title,
                            delivery.warehouseName
                        )
                        title
                    }
                    else -> context.getString(R.string.ic__order_title_single_delivery, delivery.warehouseName)
                }
            }
        }
    }
}
