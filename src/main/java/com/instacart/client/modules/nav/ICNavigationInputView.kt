/*
 * Shows an input row as a label plus an optional icon inside a frame. Once inflation finishes,
 * onFinishInflate sets a rounded ripple as the foreground and tints the icon view, so icons set
 * later through setIcon take the same tint.
 */
package com.instacart.client.modules.nav

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.instacart.design.icon.createDrawable
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource

class ICNavigationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val labelView by bindView<TextView>(R.id.ic__navigation_input_view_label)
    private val iconView by bindView<ImageView>(R.id.ic__navigation_input_view_icon)

    override fun onFinishInflate() {
        super.onFinishInflate()
        foreground = ICRippleUtils.rounded(this)
        // SRC_IN keeps only the icon's shape and paints it in the app style's primary action
        // color.
        iconView.setColorFilter(ICAppStylingConfigProvider.getStyle(context).primaryActionColor, PorterDuff.Mode.SRC_IN)
    }

    fun setIcon(icon: IconResource?) {
        // A null icon clears the image; otherwise a drawable is created at size 24.
        iconView.setImageDrawable(icon?.let { icon ->
            icon.createDrawable(context, 24)
        })
    }

    fun setLabel(label: CharSequence) {
        labelView.text = label
    }
}
