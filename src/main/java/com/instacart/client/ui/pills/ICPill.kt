/*
 * Shows a checkable pill button from a render model and colors it per state in one of two styles.
 * The renderer copies the label, the checked and enabled flags and the optional icon onto the
 * button, and wires taps to the model's callback. The style is read from XML attributes in init,
 * and setStyle picks its color lists from it. Every color list shares STATES, so each list gives
 * its colors in the order disabled, checked, default. onMeasure keeps the ends round by tying the
 * corner radius to the height.
 */
package com.instacart.client.ui.pills

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import arrow.core.None
import arrow.core.Some
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.button.SecondaryButton

class ICPill(context: Context, attrs: AttributeSet?) : SecondaryButton(context, attrs), RenderView<ICPillRenderModel> {
    override val render = Renderer { model: ICPillRenderModel ->
        text = model.label
        isEnabled = true
        isChecked = model.isChecked
        isEnabled = model.enabled
        // None clears any earlier icon, so a reused pill does not keep the icon from a previous
        // model.
        when (val drawable = model.iconRes) {
            None -> icon = null
            is Some -> setIconResource(drawable.value)
        }
        // The listener is replaced on each render, so taps always reach the latest model's
        // callback.
        setOnClickListener { model.functions.onPillTap() }
    }

    var pillStyle = PillStyle.NORMAL

    init {
        context.obtainStyledAttributes(attrs, com.instacart.client.ui.R.styleable.ICPill, 0, 0).apply {
            // Reads index 0 of the ICPill styleable; only the value 1 selects SEMI_TRANSPARENT,
            // and a missing attribute (default 0) or any other value gives NORMAL.
            val styleInt = getInteger(0, 0)
            pillStyle = if (styleInt == 1) PillStyle.SEMI_TRANSPARENT else PillStyle.NORMAL
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super.onMeasure so measuredHeight is final; for example, a height of 40 px
        // gives a radius of 20, making both ends half circles.
        val radius = measuredHeight / 2
        cornerRadius = radius
    }

    override fun setStyle(style: SnacksStyle) {
        super.setStyle(style)
        when (pillStyle) {
            PillStyle.NORMAL -> {
                // A checked pill shows text-on-accent text on a brand fill, while disabled and
                // default pills show brand text on the surface color.
                val brandColorSelector = ColorStateList(
                    STATES,
                    intArrayOf(
                        style.brandColor,
                        ContextCompat.getColor(context, R.color.ic__text_on_accent),
                        style.brandColor
                    )
                )
                rippleColor = brandColorSelector

                val surfaceColor = ContextCompat.getColor(context, R.color.ic__surface)
                ViewCompat.setBackgroundTintList(
                    this,
                    ColorStateList(
                        STATES,
                        intArrayOf(
                            surfaceColor,
                            style.brandColor,
                            surfaceColor
                        )
                    )
                )

                setTextColor(brandColorSelector)
                setIconTint(brandColorSelector)
            }
            PillStyle.SEMI_TRANSPARENT -> {

                val shouldInvert = invertedColors
                val surfaceColor = ContextCompat.getColor(context, R.color.ic__surface)
                val contourColor = ContextCompat.getColor(context, R.color.ic__contour)

                // Keeps the brand hue but replaces its alpha with the low value 0x28, giving a
                // faint tint.
                val tintColorPressed = ColorUtils.setAlphaComponent(style.brandColor, 0x28)

                // With accessibility on or colors inverted, checked pills get surface-colored text
                // and stroke instead of brand-colored ones.
                val varyingTextColors = style.isAccessibilityEnabled || shouldInvert

                val stateList = if (varyingTextColors) {
                    ColorStateList(STATES, intArrayOf(contourColor, style.brandColor, surfaceColor))
                } else {
                    ColorStateList(STATES, intArrayOf(contourColor, style.brandColor, style.brandColor))
                }

                val strokeList = if (varyingTextColors) {
                    ColorStateList(STATES, intArrayOf(contourColor, surfaceColor, surfaceColor))
                } else {
                    ColorStateList(STATES, intArrayOf(contourColor, style.brandColor, contourColor))
                }

                strokeColor = strokeList
                rippleColor = stateList



                // The two cases are mirrored: the varying case fills checked pills with the
                // surface color and tints the others, while the plain case tints only checked
                // pills.
                val tintList = if (varyingTextColors) {
                    ColorStateList(STATES, intArrayOf(tintColorPressed, surfaceColor, tintColorPressed))
                } else {
                    ColorStateList(STATES, intArrayOf(surfaceColor, tintColorPressed, surfaceColor))
                }

                ViewCompat.setBackgroundTintList(this, tintList)

                setTextColor(stateList)
                setIconTint(stateList)
            }
        }
    }

    enum class PillStyle {
        NORMAL,
        SEMI_TRANSPARENT
    }

    companion object {
        /**
         * ColorStateList uses the first entry that matches, so a disabled pill that is also
         * checked gets the disabled color; the empty set matches every state and must stay last.
         */
        private val STATES: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), // Disabled.
            intArrayOf(android.R.attr.state_checked), // Checked and enabled.
            IntArray(0) // Default.
        )
    }
}
