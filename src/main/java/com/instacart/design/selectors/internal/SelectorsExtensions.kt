/*
 * Loads a drawable and tints it with a three-entry color state list, so selector icons change
 * color with the view's enabled and checked states. The brand color comes from the config override
 * when that is set and from the resource color otherwise.
 */
package com.instacart.design.selectors.internal

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig

/**
 * Prepare drawables for certain states such as checked, enabled, disabled etc
 */
fun View.prepareDrawable(drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(context, drawableRes)?.apply {
        // A non-null override from IDSConfig wins over the resource color.
        val primary = IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
        val unselected = ContextCompat.getColor(context, R.color.ds_interactive_unselected)
        val disabled = ContextCompat.getColor(context, R.color.ds_interactive_disabled)

        // ColorStateList uses the first row that matches, so order matters. Enabled and checked
        // gives primary, enabled alone gives unselected, and not enabled gives disabled. Putting
        // the checked row after the enabled-only row would make it unreachable.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(primary, unselected, disabled)

        val colorStateList = ColorStateList(states, colors)

        // Tints the loaded drawable in place, inside apply, and the same drawable is returned.
        setTintList(colorStateList)
    }
}
