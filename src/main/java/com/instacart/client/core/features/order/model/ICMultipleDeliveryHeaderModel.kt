/*
 * Header data for one delivery among several; only warehouseDescription is required, and every
 * other field may be null.
 */
package com.instacart.client.core.features.order.model

data class ICMultipleDeliveryHeaderModel(
    val badge: ICDeliverySummaryModel.DeliveryStatusBadge?,
    val contentDescription: String?,
    val logoUrl: String?,
    val time: String?,
    val warehouseDescription: String,
)
