/*
 * Wraps the regular price texts with the sale label and express-discount flag.
 */
package com.instacart.client.itemdetailsv4.ui.price

data class ICSalePriceRowRenderModel(
    val regularPriceRenderModel: ICRegularPriceRowRenderModel,
    val saleLabel: String?,
    val isExpressMemberDiscount: Boolean
)
