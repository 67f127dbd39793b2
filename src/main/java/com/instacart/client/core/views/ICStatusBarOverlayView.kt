/*
 * Draws a band whose height matches the top system window inset, so the status bar area can be
 * colored at runtime. Two inset callbacks store that height and request layout, and onMeasure
 * forces it. The icMode attribute, read once at construction, picks the color and may change the
 * activity's light status bar setting. In edit mode the view only shows a fixed gray band.
 */
package com.instacart.client.core.views

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.configuration.styles.setLightStatusBarEnabled
import com.instacart.client.core.isAppInLightMode
import com.instacart.client.core.views.util.activity
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.view.insets.WindowInsetProvider

/**
 * Provides manual coloring of system status bar when coloring the system status bar via the theme colors is
 * not an option because the background is different depending of interactions.
 */
public class ICStatusBarOverlayView(context: Context, attrs: AttributeSet?)
    : View(context, attrs) {

    /**
     * Read from icMode in init only: 0 uses the header color, 1 a gray overlay, 2 transparent, and
     * other values leave the background unset.
     */
    var mode: Int = 0
    /**
     * Height in px forced by onMeasure; it stays 0, collapsing the view, until an inset arrives.
     */
    var desiredHeight: Int = 0

    init {
        // Previews skip theme and activity lookups and get a fixed 32px gray band.
        if (isInEditMode) {
            setBackgroundColor(Color.GRAY)
            desiredHeight = 32
        } else {
            // Layout is requested only on a real change, and the returned insets have their system
            // window part consumed.
            setOnApplyWindowInsetsListener { _, insets ->
                if (desiredHeight != insets.systemWindowInsetTop) {
                    desiredHeight = insets.systemWindowInsetTop
                    requestLayout()
                }
                insets.consumeSystemWindowInsets()
            }
            // WindowInsetProvider updates the same height in the same way.
            WindowInsetProvider.onInsetChanged(this@ICStatusBarOverlayView, { insets ->
                if (desiredHeight != insets.systemWindowInsetTop) {
                    desiredHeight = insets.systemWindowInsetTop
                    requestLayout()
                }
            })

            val styled = context.obtainStyledAttributes(attrs, styleable.ICStatusBarOverlayView, 0, 0)
            mode = styled.getInteger(styleable.ICStatusBarOverlayView_icMode, 0)
            styled.recycle()

            when (mode) {
                0 -> configureForDefaultCase()

                1 -> {
                    activity?.let {
                        it.setLightStatusBarEnabled(it.isAppInLightMode)
                    }
                    setBackgroundColorResId(R.color.ic__status_bar_overlay_gray_alpha)
                }
                2 -> {
                    setBackgroundColorResId(android.R.color.transparent)
                }
            }
        }
    }

    fun configureForDefaultCase() {
        // do not use in edit mode because that invokes theme resources
        val bgColor = ICAppStyleManager.getHeaderBgColor(context)
        // Luminance runs from 0 to 1, so white (1.0) counts as light and black (0) does not.
        val lightBg = ColorUtils.calculateLuminance(bgColor) > 0.6

        // set foreground lighten bar color only when using lighter header background
        setBackgroundColor(when {
            // Below API 23 a light color is darkened: its HSV value is scaled by 0.7, so white
            // becomes a gray with value 0.7.
            lightBg && Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                // fallback if we cannot change the status bar
                val hsv = floatArrayOf(0f, 0f, 0f)
                Color.colorToHSV(bgColor, hsv)
                hsv[2] *= 0.7f
                Color.HSVToColor(hsv)
            }
            else -> bgColor
        })
        // This does nothing when no activity is found.
        activity?.setLightStatusBarEnabled(lightBg)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through, while the height is always exactly desiredHeight.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY))
    }
}
