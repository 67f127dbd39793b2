/*
 * Pairs a text size in sp with a font resource id.
 */
package com.instacart.client.primitive

import androidx.annotation.FontRes

class SizeAndFont(
    val sizeInSp: Float,
    @FontRes val fontRes: Int,
)
