/*
 * Carries the strings a regular price row shows; priceAffix alone is non-null.
 */
package com.instacart.client.itemdetail.fullscreen

class ICItemRegularPriceRowRenderModel(
    fullPrice: String?,
    fullPriceLabel: String?,
    val price: String?,
    val priceAffix: String,
    val pricePerMeasure: String?,
    val priceDisclaimer: String?
)
