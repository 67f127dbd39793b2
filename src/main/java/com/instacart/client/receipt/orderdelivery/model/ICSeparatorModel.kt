/*
 * Describes a separator's pixel height, its top and bottom border visibility, and its color.
 */
package com.instacart.client.receipt.orderdelivery.model

data class ICSeparatorModel(
    val heightPx: Float,
    val isBottomBorderShown: Boolean,
    val isTopBorderShown: Boolean,
    val color: Int = 0
)
