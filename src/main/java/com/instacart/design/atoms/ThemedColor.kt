package com.instacart.design.atoms

import android.content.res.Configuration
import android.view.View
import androidx.annotation.ColorInt

/**
 * A [Color] with one value for light mode and one for dark mode, picked by the view's current
 * night-mode configuration.
 */
data class ThemedColor(@ColorInt val light: Int, @ColorInt val dark: Int) : Color {
    override fun value(view: View): Int {
        val nightMode = view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (nightMode == Configuration.UI_MODE_NIGHT_YES) dark else light
    }
}
