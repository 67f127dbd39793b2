/*
 * Builds the display model for one delivery of an order. getModel picks at most one header: an
 * item-count header when the order has a single delivery, or, for multi-delivery orders when the
 * caller asks, a header with warehouse logo, status badge and status time. It then adds the item
 * render models and one action that calls the listener back with the delivery and the order.
 */
package com.instacart.client.receipt.orderdelivery.summary

import android.content.Context
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.retailer.v2.ICWarehouse
import com.instacart.client.browse.orders.ICDeliveryStatus
import com.instacart.client.checkout.v2.review.ICRetailerSectionHelper
import com.instacart.client.core.features.order.model.ICDeliverySummaryModel
import com.instacart.client.core.features.order.model.ICMultipleDeliveryHeaderModel
import com.instacart.client.core.views.ICActionable
import com.instacart.client.logging.ICLog
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.starmarket.R

/**
 * Context supplies the strings and plurals; receiptService supplies the status time and the item
 * render models.
 */
class ICDeliverySummaryFactory(
    val context: Context,
    val receiptService: ICReceiptService
) {

    interface Listener {
        fun onViewDeliveryDetailsSelected(delivery: ICOrderDelivery, order: ICOrder)
    }

    /**
     * The listener is captured by the action lambda and is also stored in the returned model.
     */
    fun getModel(
        order: ICOrder,
        orderDelivery: ICOrderDelivery,
        showMultipleDeliveryHeader: Boolean,
        hideBottomBorder: Boolean,
        listener: ICDeliverySummaryAdapterDelegate.Listener
    ): ICDeliverySummaryModel {
        // The count is passed twice, to choose the plural form and to fill the format argument;
        // for example, a count of 3 selects the plural form and shows 3.
        val header = if (order.isSingleDeliveryOrder) {
            val deliveryItemCount = orderDelivery.orderItemsCount
            ICDeliverySummaryModel.SingleDeliveryHeader(
                header = context.resources.getQuantityString(R.plurals.ic__core_text_items, deliveryItemCount, deliveryItemCount),
                contentDescription = ICRetailerSectionHelper.orderStatusSectionContentDescription(context, orderDelivery.warehouseName, orderDelivery.orderItemsCount)
            )
        } else {
            null
        }

        // The two headers are never both built, because this one needs a multi-delivery order. A
        // multi-delivery order with showMultipleDeliveryHeader false gets neither header.
        val multipleDeliveries = if (!order.isSingleDeliveryOrder && showMultipleDeliveryHeader) {
            // An empty list is only logged, and the fallback below still produces a header.
            if (order.warehouses.isEmpty()) {
                ICLog.e("order is missing warehouses")
            }

            // When no warehouse id matches, a default ICWarehouse is used, and the header takes
            // its logo URL from it.
            val warehouse = order.warehouses.firstOrNull { it.id == orderDelivery.warehouseId }
                ?: ICWarehouse()

            val status = ICDeliveryStatus.getDeliveryStatus(orderDelivery)
            val statusBadge: ICDeliverySummaryModel.DeliveryStatusBadge? =
                when (status) {
                    ICDeliveryStatus.SHOPPING -> {
                        ICDeliverySummaryModel.DeliveryStatusBadge(
                            status = status,
                            label = context.getString(R.string.ic__receipt_text_badge_shopping)
                        )
                    }
                    ICDeliveryStatus.CANCELED -> {
                        ICDeliverySummaryModel.DeliveryStatusBadge(
                            status = status,
                            label = context.getString(R.string.ic__receipt_text_badge_canceled)
                        )
                    }
                    ICDeliveryStatus.ON_THE_WAY -> {
                        ICDeliverySummaryModel.DeliveryStatusBadge(
                            status = status,
                            label = context.getString(R.string.ic__receipt_text_badge_delivering)
                        )
                    }
                    ICDeliveryStatus.DELIVERED -> {
                        ICDeliverySummaryModel.DeliveryStatusBadge(
                            status = status,
                            label = context.getString(R.string.ic__receipt_text_badge_complete)
                        )
                    }
                    ICDeliveryStatus.DONE_SHOPPING -> {
                        ICDeliverySummaryModel.DeliveryStatusBadge(
                            status = status,
                            label = context.getString(R.string.ic__receipt_text_badge_shopped)
                        )
                    }
                    // Only this badge carries a count: for example, 2 pending item changes passes
                    // 2 as both the plural selector and the format argument.
                    ICDeliveryStatus.PENDING_ORDER_CHANGES -> {
                        val changesCount = orderDelivery.orderItemChangesPendingCount
                        ICDeliverySummaryModel.DeliveryStatusBadge(
                            status = status,
                            label = context.resources.getQuantityString(R.plurals.ic__receipt_text_badge_changes, changesCount, changesCount)
                        )
                    }
                    else -> {
                        // Any other status shows no badge
                        null
                    }
                }

            // The content description is built the same way as the single-delivery header's, from
            // the warehouse name and the item count.
            ICMultipleDeliveryHeaderModel(
                badge = statusBadge,
                contentDescription = ICRetailerSectionHelper.orderStatusSectionContentDescription(context, orderDelivery.warehouseName, orderDelivery.orderItemsCount),
                logoUrl = warehouse.squareLogoUrl,
                time = receiptService.getDeliveryStatusTime(order, orderDelivery),
                warehouseDescription = orderDelivery.warehouseName
            )
        } else {
            null
        }

        // The status is recomputed here because the earlier one is scoped to the multi-delivery
        // branch; only SHOPPING turns on the add-item warning.
        val status: ICDeliveryStatus = ICDeliveryStatus.getDeliveryStatus(orderDelivery)
        // The id embeds the delivery id, so rows differ per delivery. The bottom border shows
        // unless hideBottomBorder is true. The single action is titled edit items when the items
        // are editable, and view details otherwise.
        return ICDeliverySummaryModel(
            id = "delivery summary ${orderDelivery.id}",
            isAddItemWarningDisplayed = status == ICDeliveryStatus.SHOPPING,
            isBottomBorderDisplayed = !hideBottomBorder,
            actionables = listOf(
                ICActionable(
                    actionTitle = context.getString(if (orderDelivery.areItemsEditable) R.string.ic__receipt_button_edit_items else R.string.ic__receipt_button_view_details),
                    action = { listener.onViewDeliveryDetailsSelected(orderDelivery, order) }
                )
            ),
            retailerId = orderDelivery.warehouseId,
            items = receiptService.getOrderedItemRenderModels(order = order, orderDelivery = orderDelivery),
            multipleDeliveriesHeader = multipleDeliveries,
            singleDeliveryHeader = header,
            listener = listener
        )
    }
}
