package com.instacart.client.receipt

import android.widget.ImageView
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.core.features.order.model.ICItemThumbModel
import com.instacart.client.receipt.model.ICOrderedItemRenderModel
import com.instacart.library.util.ILDateUtil
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Display texts of a receipt's deliveries: when a delivery arrives (or arrived), who shops it and
 * the rows of its items.
 */
class ICReceiptService @Inject constructor() {

    /**
     * The delivered time once delivered (e.g. "Dec 14, 3:05 PM"), nothing for a canceled delivery,
     * else the delivery's estimate.
     */
    fun getDeliveryStatusTime(order: ICOrder, delivery: ICOrderDelivery): String {
        return when {
            delivery.isCanceled || order.isCanceled -> ""
            delivery.isDelivered && delivery.deliveredAt.isNotEmpty() -> {
                val deliveredAt = ILDateUtil.getDateFromServerDateString(delivery.deliveredAt) ?: return ""
                SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(deliveredAt)
            }
            delivery.currentPromise.timeWindow != null || delivery.deliveryWindow.isNotEmpty() ||
                (delivery.windowStartsAt != null && delivery.windowEndsAt != null) -> delivery.formattedTimeEstimate
            else -> ""
        }
    }

    /**
     * The first name of the shopper in the store, else of the driver; empty before one is assigned.
     */
    fun getShopper(delivery: ICOrderDelivery): String {
        return delivery.inStoreShopper.firstName.ifEmpty { delivery.driver.firstName }
    }

    /**
     * One row per item of the delivery, in the order's order.
     */
    fun getOrderedItemRenderModels(
        order: ICOrder,
        orderDelivery: ICOrderDelivery,
        onItemTapped: (model: ICItemThumbModel, sourceView: ImageView?, transitionName: String) -> Unit = { _, _, _ -> },
    ): List<ICOrderedItemRenderModel> {
        return order.orderItems
            .filter { it.orderDeliveryId == orderDelivery.id }
            .map { orderItem ->
                val item = orderItem.purchaseItem()
                val isDiscounted = orderItem.displayPriceDiscounted.isNotEmpty() &&
                    orderItem.displayPriceDiscounted != orderItem.displayPriceFull
                val editable = orderDelivery.areItemsEditable && orderItem.editable
                ICOrderedItemRenderModel(
                    badgeLabel = if (orderItem.isReplaced() || orderItem.isRefunded()) orderItem.substituteReasonDisplay else "",
                    specialInstructions = orderItem.specialInstructions,
                    finalPrice = if (isDiscounted) orderItem.displayPriceDiscounted else orderItem.displayPriceFull,
                    imageUrl = item.itemImageUrl,
                    name = item.displayName,
                    originalPrice = if (isDiscounted) orderItem.displayPriceFull else "",
                    subtitle = item.size,
                    isDiscounted = isDiscounted,
                    quantity = orderItem.qtyWithUnit,
                    quantityBd = orderItem.qty,
                    orderItem = orderItem,
                    showEditButton = editable,
                    editable = editable,
                    onViewItemDetails = onItemTapped
                )
            }
    }
}
