/*
 * Describes one item thumbnail: image URL, accessibility text, backing order item and whether it
 * is editable.
 */
package com.instacart.client.core.features.order.model

import com.instacart.client.api.orders.v2.ICOrderItem

interface ICItemThumbModel {
    val contentDescription: String
    val thumbUrl: String
    val orderItem: ICOrderItem
    val isEditable: Boolean
}
