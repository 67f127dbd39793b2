/*
 * Defines Color as a value resolved against a view. Brand colors come from IDSConfig's override
 * when it is set, and otherwise from the brand resource.
 */
package com.instacart.design.atoms

import android.graphics.Color as AndroidColor
import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig

fun interface Color {
    fun value(view: View): Int

    companion object {
        val BRAND = Color { view ->
            IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(view.context, R.color.ds_brand_primary_regular)
        }
        val BRAND_DARK = Color { view ->
            val brandColor = IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(view.context, R.color.ds_brand_primary_regular)
            // Scales the HSV value to 60% while keeping hue and saturation, e.g. 1.0 becomes 0.6;
            // HSVToColor returns the result fully opaque.
            val hsv = FloatArray(3)
            AndroidColor.colorToHSV(brandColor, hsv)
            hsv[2] *= 0.6f // value component
            AndroidColor.HSVToColor(hsv)
        }
        val BRAND_EXTRA_DARK = Color { view ->
            val brandColor = BRAND_DARK.value(view)
            val hsv = FloatArray(3)
            AndroidColor.colorToHSV(brandColor, hsv)
            hsv[2] *= 0.6f // value component
            AndroidColor.HSVToColor(hsv)
        }
    }
}
