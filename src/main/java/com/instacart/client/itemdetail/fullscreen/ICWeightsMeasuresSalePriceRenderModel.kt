/*
 * Holds the data for one sale-price row: regular pricing, sale label and express-discount flag.
 */
package com.instacart.client.itemdetail.fullscreen

class ICWeightsMeasuresSalePriceRenderModel(
    val regularPriceRenderModel: ICWeightsMeasuresRegularPriceRenderModel,
    val saleLabel: String?,
    val isExpressDiscount: Boolean
)
