package com.instacart.design.atoms

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * @param colorResource The color found in your `colors.xml` resource file.
 */
data class ResourceColor(@ColorRes val colorResource: Int) : Color {
    /**
     * Resolved per call from the view's context, so theme and night-mode variants apply.
     */
    override fun value(view: View): Int {
        return ContextCompat.getColor(view.context, colorResource)
    }
}
