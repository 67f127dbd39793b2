/*
 * Pairs a regular price model with an optional sale label and a flag that selects express-discount
 * styling.
 */
package com.instacart.client.itemdetailsv4.ui.price

data class ICWeightsAndMeasuresSalePriceRenderModel(
    val regularPriceRenderModel: ICWeightsAndMeasuresRegularPriceRenderModel,
    val saleLabel: String?,
    val isExpressMemberDiscount: Boolean
)
