/*
 * Holds drawable helpers for this module: it builds identifier icon drawables with
 * night-mode-aware colours, and it squares a drawable's bounds for the IconResource
 * implementations.
 */
package com.instacart.design.icon

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.IdentifierIconDrawable

internal object IconUtils {
    fun createIdentifierIconDrawable(
        context: Context,
        text: String,
        @ColorInt textColorOverride: Int? = null,
        @ColorInt backgroundColor: Int? = null,
        size: IdentifierIconDrawable.Size = IdentifierIconDrawable.Size.REGULAR
    ): Drawable {
        val defaultBackgroundColor = ResourcesCompat.getColor(context.resources, R.color.ds_pepper_70, context.theme)
        // The two night-mode checks swap the colour pair. By day, defaultTextColor is white and
        // textColor is pepper_70; at night it is the reverse. With no overrides,
        // IdentifierIconDrawable therefore gets (pepper_70, white) by day and (white, pepper_70)
        // at night.
        val defaultTextColor = if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            defaultBackgroundColor
        } else Color.WHITE
        // textColorOverride reaches the drawable only through the fallback below, so it has no
        // effect when backgroundColor is given.
        val textColor = textColorOverride ?: if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) Color.WHITE else defaultBackgroundColor
        // backgroundColor, if given, fills the circle (the drawable's first colour).
        return IdentifierIconDrawable(context, text, backgroundColor ?: textColor, defaultTextColor, size)
    }

    fun setSize(drawable: Drawable, size: Int) {
        // Takes pixels, not dp; callers convert first.
        drawable.setBounds(0, 0, size, size)
    }
}
