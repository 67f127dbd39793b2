/*
 * Carries the data for one delivery summary row: the retailer, item thumbnails, optional
 * actionables, display flags and a listener from ICDeliverySummaryAdapterDelegate. Either header
 * type may be null.
 */
package com.instacart.client.core.features.order.model

import com.instacart.client.browse.orders.ICDeliveryStatus
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.views.ICActionable
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.receipt.orderdelivery.summary.ICDeliverySummaryAdapterDelegate

data class ICDeliverySummaryModel(
    override val id: String,
    val isAddItemWarningDisplayed: Boolean,
    val isBottomBorderDisplayed: Boolean,
    val actionables: List<ICActionable>?,
    val retailerId: String,
    val items: List<ICItemThumbModel>,
    val multipleDeliveriesHeader: ICMultipleDeliveryHeaderModel?,
    val singleDeliveryHeader: SingleDeliveryHeader?,
    val listener: ICDeliverySummaryAdapterDelegate.Listener
) : ICIdentifiable, ICUsesCustomPayload {
    /**
     * Plain header text with its accessibility description, the single-delivery counterpart of
     * multipleDeliveriesHeader.
     */
    data class SingleDeliveryHeader(
        val contentDescription: String,
        val header: String,
    )
    /**
     * Pairs a delivery status with the text shown for it.
     */
    data class DeliveryStatusBadge(
        val status: ICDeliveryStatus,
        val label: String
    )
}
