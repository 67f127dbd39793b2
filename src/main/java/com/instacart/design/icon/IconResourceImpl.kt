/*
 * Wraps any drawable resource ID, loading and sizing it the same way as the Icon enum: standard
 * dimension when no size is given, otherwise dp scaled by density.
 */
package com.instacart.design.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.instacart.client.starmarket.R
import kotlin.math.roundToInt

data class IconResourceImpl(
    @DrawableRes val resourceId: Int
) : IconResource {
    override fun toDrawable(context: Context, sizeDp: Int?): Drawable {
        // Throws NullPointerException if the ID cannot be loaded.
        val drawable = AppCompatResources.getDrawable(context, resourceId)!!

        val px = if (sizeDp == null) {
            context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)
        } else {
            (sizeDp * context.resources.displayMetrics.density).roundToInt()
        }
        IconUtils.setSize(drawable, px)
        return drawable
    }
}
