/*
 * Carries the already formatted strings that one regular price row shows; the nullable fields may
 * be absent.
 */
package com.instacart.client.itemdetailsv4.ui.price

data class ICWeightsAndMeasuresRegularPriceRenderModel(
    val fullPrice: String?,
    val fullPriceLabel: String?,
    val price: String,
    val priceAffix: String,
    val supportivePrice: String?,
    val pricingUnit: String?
)
