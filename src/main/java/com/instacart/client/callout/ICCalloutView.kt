/*
 * A frame layout hosting a callout image. It fetches its analytics service through an entry point
 * when created, and after inflation gives the image a rounded ripple as pseudo foreground. The
 * style stays null until the adapter delegate assigns it and is read back at bind time.
 */
package com.instacart.client.callout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILForegroundImageView

internal class ICCalloutView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val analyticsService = entryPoint<ICCalloutAnalytics>()
    var style: Style? = null

    val imageView by bindView<ILForegroundImageView>(R.id.ic__core_image_callout)

    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView.setPseudoForeground(ICRippleUtils.rounded(this))
    }

    /**
     * Background resource, maximum image width in pixels, scale type and padding applied to the
     * callout when it is bound.
     */
    data class Style(
        val backgroundColorResId: Int,
        val spaceWidthPx: Float,
        val scaleType: ImageView.ScaleType,
        val margin: Rect,
    )
}
