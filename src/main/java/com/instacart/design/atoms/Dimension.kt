/*
 * Describes a size that becomes pixels only when given a view: dp scaled by display density, raw
 * pixels, or a dimension resource.
 */
package com.instacart.design.atoms

import android.view.View
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

sealed interface Dimension {
    fun value(view: View): Int

    data class Dp(val dp: Int): Dimension {
        override fun value(view: View): Int {
            // Example: 4 dp at density 2.625 is 10.5, rounded to 11 px.
            return (dp * view.context.resources.displayMetrics.density).roundToInt()
        }
    }
    data class Pixel(val px: Int): Dimension {
        override fun value(view: View): Int {
            return px
        }
    }
    data class Resource(@DimenRes val dimensionResource: Int): Dimension {
        override fun value(view: View): Int {
            return view.context.resources.getDimensionPixelSize(dimensionResource)
        }
    }
}
