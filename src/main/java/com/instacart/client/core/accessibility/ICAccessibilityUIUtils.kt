/*
 * Replaces a text color with black or white when high contrast is on and the color contrasts too
 * little with the opposite extreme. checkAdjustment resolves ICAccessibilityManager through
 * ICAndroidDi on every call and returns an Adjustment, which adjustTextColor maps to a
 * single-color ColorStateList.
 */
package com.instacart.client.core.accessibility

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.di.ICAndroidDi

object ICAccessibilityUIUtils {

    fun adjustTextColor(context: Context, source: ColorStateList): ColorStateList {
        // Only the default color of the list is tested. When an adjustment applies, every state
        // gets the same color.
        return when (checkAdjustment(context, source.defaultColor)) {
            Adjustment.DARKEN -> ColorStateList.valueOf(Color.BLACK)
            Adjustment.LIGHTEN -> ColorStateList.valueOf(Color.WHITE)
            else -> source
        }
    }

    internal fun checkAdjustment(context: Context, foregroundColor: Int): Adjustment {
        if (isHighContrastColorsEnabled(context)) {
            val luminance = ColorUtils.calculateLuminance(foregroundColor)
            // Pure white and pure black are never changed.
            return if (luminance == 1.0 || luminance == 0.0) {
                Adjustment.NONE
            } else if (luminance >= 0.5 && isForegroundContrastTooSmall(context, foregroundColor, Color.BLACK)) {
                Adjustment.LIGHTEN
            } else if (luminance < 0.5 && isForegroundContrastTooSmall(context, foregroundColor, Color.WHITE)) {
                Adjustment.DARKEN
            } else {
                Adjustment.NONE
            }
        } else {
            return Adjustment.NONE
        }
    }

    private fun isForegroundContrastTooSmall(context: Context, foregroundColor: Int, backgroundColor: Int): Boolean {
        // Checks the high-contrast setting again, which means a second DI lookup, before applying
        // the 4.7 contrast-ratio threshold.
        return isHighContrastColorsEnabled(context) && ColorUtils.calculateContrast(foregroundColor, backgroundColor) < 4.7f
    }

    private fun isHighContrastColorsEnabled(context: Context): Boolean {
        val manager = ICAndroidDi.getDependency<ICAccessibilityManager>(context)
        return manager.isHighContrastEnabled()
    }

    internal enum class Adjustment {
        DARKEN,
        LIGHTEN,
        NONE
    }
}
