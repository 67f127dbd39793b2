package com.instacart.design.organisms.loading.internal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R

/**
 * Image view whose tint is set through a plain color Int, so callers never build a ColorStateList
 * themselves.
 */
class AnimatedTintImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Tint color of the image; setting it applies the color as the image tint list.
     */
    var tint: Int = ContextCompat.getColor(context, R.color.ds_system_grayscale_30)
        set(value) {
            // valueOf wraps one color, so the tint is the same in every view state.
            field = value
            imageTintList = ColorStateList.valueOf(value)
        }

    init {
        imageTintList = ColorStateList.valueOf(tint)
    }
}
