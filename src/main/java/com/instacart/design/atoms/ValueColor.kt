package com.instacart.design.atoms

import android.view.View
import androidx.annotation.ColorInt

/**
 * A [Color] that already holds its ARGB value.
 */
data class ValueColor(@ColorInt val color: Int) : Color {
    override fun value(view: View): Int {
        return color
    }
}
