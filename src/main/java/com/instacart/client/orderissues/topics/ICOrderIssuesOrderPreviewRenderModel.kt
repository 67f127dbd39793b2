/*
 * Immutable display data for one order preview row: the retailer header, the item image preview,
 * and the text announced for the row as a whole.
 */
package com.instacart.client.orderissues.topics

import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel

data class ICOrderIssuesOrderPreviewRenderModel(
    val header: Header,
    val itemImages: ICOrderItemsPreviewRenderModel,
    val contentDescription: CharSequence
) {

    data class Header(
        val retailerImage: OrderDeliveriesQuery.LogoImage,
        val retailerName: String,
        val description: String
    )
}
