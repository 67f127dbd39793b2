package com.instacart.design.molecules.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.TextColor

/**
 * The colours and corner radius of a button: its background when enabled, pressed and disabled,
 * the colour of its lockup label and of its text.
 */
data class ButtonConfig(
    @ColorInt val enabledBackgroundColor: Int,
    @ColorInt val pressedBackgroundColor: Int,
    @ColorInt val disabledColor: Int,
    @ColorInt val lockupColor: Int,
    val textColor: TextColor,
    val radius: Float
) {

    fun enabledDrawable(): Drawable = roundRect(enabledBackgroundColor)

    /**
     * Disabled wins over pressed; any other state shows the enabled colour.
     */
    fun backgroundDrawable(): Drawable {
        return StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), roundRect(disabledColor))
            addState(intArrayOf(android.R.attr.state_pressed), roundRect(pressedBackgroundColor))
            addState(intArrayOf(), roundRect(enabledBackgroundColor))
        }
    }

    private fun roundRect(@ColorInt color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(color)
        }
    }

    companion object {
        /**
         * The brand-coloured button with white text; pressed is the darker brand colour.
         */
        fun primary(view: View): ButtonConfig {
            val context = view.context
            return ButtonConfig(
                enabledBackgroundColor = Color.BRAND.value(view),
                pressedBackgroundColor = Color.BRAND_DARK.value(view),
                disabledColor = ContextCompat.getColor(context, R.color.ds_button_disabled_background),
                lockupColor = ContextCompat.getColor(context, R.color.ds_content_white),
                textColor = TextColor.WHITE,
                radius = context.resources.getDimensionPixelSize(R.dimen.ds_radius_button_large).toFloat()
            )
        }

        /**
         * The grey button with primary text; pressed scales the background's HSV value to 60%.
         */
        internal fun secondary(context: Context, @DimenRes radius: Int): ButtonConfig {
            val background = ContextCompat.getColor(context, R.color.ds_button_secondary_background)
            val hsv = FloatArray(3)
            android.graphics.Color.colorToHSV(background, hsv)
            hsv[2] *= 0.6f
            return ButtonConfig(
                enabledBackgroundColor = background,
                pressedBackgroundColor = android.graphics.Color.HSVToColor(hsv),
                disabledColor = ContextCompat.getColor(context, R.color.ds_button_disabled_background),
                lockupColor = ContextCompat.getColor(context, R.color.ds_button_secondary_lockup),
                textColor = TextColor.PRIMARY,
                radius = context.resources.getDimensionPixelSize(radius).toFloat()
            )
        }
    }
}
