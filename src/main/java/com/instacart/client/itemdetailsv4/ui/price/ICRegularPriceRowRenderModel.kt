/*
 * Carries the texts shown by a price row; the sale row reuses it inside its own model.
 */
package com.instacart.client.itemdetailsv4.ui.price

data class ICRegularPriceRowRenderModel(
    val fullPrice: String?,
    val fullPriceLabel: String?,
    val price: String,
    val priceAffix: String,
    val pricePerMeasure: String?,
    val priceDisclaimer: String?
)
