/*
 * Holds a badge's label text and its label and background colors.
 */
package com.instacart.design.itemcard

import com.instacart.design.atoms.Color

data class FeaturedBadge(
    val labelString: String,
    val labelColor: Color,
    val backgroundColor: Color
)
