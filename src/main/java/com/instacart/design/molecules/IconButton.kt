/*
 * An image button with a checked state that tints its icon by state. It keeps at least a 44dp
 * touch area and draws the icon centered without scaling. The tint list is built once in init. Its
 * checked color comes from a configured brand override when one is set, and from the theme
 * resource otherwise.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig
import com.instacart.design.icon.Icon
import com.instacart.design.view.CheckableImageView
import kotlin.math.roundToInt

class IconButton : CheckableImageView {

    /**
     * Read once, in pixels, from the standard icon size dimension. It sets the square bounds used
     * in setImageDrawable.
     */
    val iconSize = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs after the superclass constructor for both constructors.
     */
    init {
        ImageViewCompat.setImageTintList(this, createTintList())
        // A 44dp minimum. At density 3.0 this is 132px in each direction.
        minimumWidth = (44f * context.resources.displayMetrics.density).roundToInt()
        minimumHeight = (44f * context.resources.displayMetrics.density).roundToInt()
        scaleType = ImageView.ScaleType.CENTER
    }

    fun createTintList(): ColorStateList {
        // A non-null override wins over the color resource.
        val brandPrimary = IDSConfig.brandPrimaryColorOverride
            ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
        val active = ContextCompat.getColor(context, R.color.ds_interactive_secondary)
        val disabled = ContextCompat.getColor(context, R.color.ds_interactive_disabled)

        // States are listed in order of precedence:
        //      checked-enabled = brandPrimary
        //      enabled = active
        //      not enabled = disabled
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        // Colors pair with states by index. The first matching spec wins: enabled and checked
        // gives brandPrimary, enabled and unchecked gives active, and any disabled state gives
        // disabled.
        val colors = intArrayOf(brandPrimary, active, disabled)
        return ColorStateList(states, colors)
    }

    override fun getHitRect(outRect: Rect?) {
        super.getHitRect(outRect)
    }

    fun setIcon(icon: Icon) {
        setImageResource(icon.resId)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // A null drawable skips the bounds call. Any other drawable gets square bounds of
        // iconSize.
        drawable?.setBounds(0, 0, iconSize, iconSize)
        super.setImageDrawable(drawable)
    }
}
