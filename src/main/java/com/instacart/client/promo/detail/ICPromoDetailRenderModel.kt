/*
 * Holds the formula's output: row and divider models that the screen's adapter shows in list
 * order.
 */
package com.instacart.client.promo.detail

data class ICPromoDetailRenderModel(
    val contentRows: List<Any>
)
