/*
 * Holds the title, subtitle and tooltip text that a promo code card displays.
 */
package com.instacart.client.promocode

data class ICPromoCodeCardRenderModel(
    val titleText: String,
    val subtitleText: String,
    val tooltipText: String
)
