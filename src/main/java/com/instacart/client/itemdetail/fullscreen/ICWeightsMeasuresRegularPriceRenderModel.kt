/*
 * Display strings for a weights-and-measures price row; only priceAffix is non-nullable.
 */
package com.instacart.client.itemdetail.fullscreen

class ICWeightsMeasuresRegularPriceRenderModel(
    val fullPrice: String?,
    val fullPriceLabel: String?,
    val price: String?,
    val priceAffix: String,
    val supportivePrice: String?,
    val pricingUnit: String?,
)
