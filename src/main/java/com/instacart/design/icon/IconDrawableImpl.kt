/*
 * Wraps an already built drawable, returning that same instance and resizing it only when a size
 * is given.
 */
package com.instacart.design.icon

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

data class IconDrawableImpl(val drawable: Drawable) : IconResource {
    override fun toDrawable(context: Context, sizeDp: Int?): Drawable {
        // A null size leaves the bounds as they were, and each sized call overwrites the bounds
        // set by earlier calls.
        sizeDp?.run {
            drawable.setBounds(
                0,
                0,
                (sizeDp * context.resources.displayMetrics.density).roundToInt(),
                (sizeDp * context.resources.displayMetrics.density).roundToInt()
            )
        }

        return drawable
    }
}
