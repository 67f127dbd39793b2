/*
 * A text label paired with a color given as a packed ARGB int.
 */
package com.instacart.client.retailerrow

import androidx.annotation.ColorInt

data class ICRetailerBadge(
    val label: String,
    @ColorInt val color: Int
)
