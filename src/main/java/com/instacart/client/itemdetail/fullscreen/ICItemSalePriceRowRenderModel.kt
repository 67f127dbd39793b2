/*
 * Carries everything a sale-price row shows, including whether express-discount colours and icon
 * apply.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory

class ICItemSalePriceRowRenderModel(
    val regularPriceRenderModel: ICItemPriceRenderModelFactory.RegularPriceRenderModel,
    val saleLabel: String,
    val isExpressDiscount: Boolean
)
