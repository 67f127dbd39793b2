/*
 * Supplies the slider's arrow icon: loads the right-arrow drawable from the slider's context,
 * mutates it so alpha and tint changes stay local, and tints it.
 */
package com.instacart.design.molecules

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R

internal class SliderArrowDrawableFactory(private val slider: Slider) : () -> Drawable? {
    override fun invoke(): Drawable? {
        val context = slider.context
        // Null when the drawable cannot be loaded.
        val arrow = AppCompatResources.getDrawable(context, R.drawable.ds_arrow_right)
            ?.mutate()
        arrow?.setTint(ContextCompat.getColor(context, R.color.ds_pepper_0))
        return arrow
    }
}
