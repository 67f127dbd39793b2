/*
 * Holds two rating helpers: one tints the layers of a RatingBar's progress drawable with two
 * design gray colors, and the other scales a percentage onto five stars.
 */
package com.instacart.client.itemratings

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import android.graphics.drawable.LayerDrawable
import android.widget.RatingBar
import com.instacart.client.starmarket.R

fun RatingBar.applyRatingDrawableTint() {
    val secondaryColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_30)
    val primaryBlendFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        secondaryColor,
        BlendModeCompat.SRC_ATOP
    )

    val primaryColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_70)
    val tertiaryBlendFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        primaryColor,
        BlendModeCompat.SRC_ATOP
    )

    // The cast requires a LayerDrawable progress drawable and throws ClassCastException for any
    // other type. Every layer but the last gets the ds_system_grayscale_30 filter, and the last
    // layer gets the ds_system_grayscale_70 filter.
    val progressDrawable = (progressDrawable as LayerDrawable)
    (0 until progressDrawable.numberOfLayers).forEach { i ->
        if (i < progressDrawable.numberOfLayers - 1) {
            progressDrawable.getDrawable(i).colorFilter = primaryBlendFilter
        } else {
            progressDrawable.getDrawable(i).colorFilter = tertiaryBlendFilter
        }
    }
}
/**
 * Treats the number as a percent: 80 gives 80 / 100 * 5 = 4.0, and values above 100 give more than
 * 5.
 */
fun Number.toFiveStarPercent(): Float = this.toFloat().div(100).times(5)
