/*
 * A filled button whose background tint, text, icon and ripple colours are built from a
 * SnacksStyle, with an inverted variant. As in the other buttons, the inverted flag comes from XML
 * during init. setStyle runs after inflation and again on each change of invertedColors. Normal
 * mode fills the background with the style's button colours and draws text and icon in the
 * on-accent colour. Inverted mode swaps the two state lists between background and ripple and uses
 * the brand colour for enabled text.
 */
package com.instacart.snacks.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.instacart.client.starmarket.R
import com.instacart.snacks.R.styleable
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.snacks.utils.Utils

open class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.primaryButtonStyle
) : MaterialButton(context, attrs, defStyleAttr), SnacksStyleable {
    /**
     * Backing field exposed to Java; writing it directly skips the restyle that the setter
     * triggers.
     */
    @JvmField var _invertedColors: Boolean = false

    var invertedColors: Boolean
        get() = _invertedColors
        set(value) {
            // Only a real change restyles, so repeated assignments of the same value cost nothing.
            if (value != _invertedColors) {
                _invertedColors = value
                setStyle(SnacksUtils.getStyle(this))
            }
        }

    init {
        context.obtainStyledAttributes(attrs, styleable.PrimaryButton, 0, 0).also {
            // Reads the first PrimaryButton styleable attribute, defaulting to not inverted.
            _invertedColors = it.getBoolean(0, false)
            it.recycle()
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        setStyle(SnacksUtils.getStyle(this))
    }

    /**
     * Both lists are built up front because each branch uses one for the background and the other
     * for the ripple.
     */
    override fun setStyle(style: SnacksStyle) {
        val invertedColorStateList = Utils.createInvertedButtonColorStateList(context, style)
        val colorStateList = Utils.createButtonColorStateList(context, style)
        val textOnAccentColor = ContextCompat.getColor(context, R.color.snacks_text_on_accent)
        if (invertedColors) {
            // ColorStateList matches states in order, so the enabled entry is checked before the
            // not-enabled one.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )

            val textColors = intArrayOf(style.brandColor, textOnAccentColor)
            val disabledTextColor = ContextCompat.getColor(context,
                if (!style.isAccessibilityEnabled) R.color.snacks_text_disabled else R.color.gray_46)
            val textColorStatesList =
                ColorStateList(states, textColors.toMutableList().also { it.add(disabledTextColor) }.toIntArray())

            // Inverted: the background takes the inverted list and the ripple the normal one, the
            // reverse of the other branch.
            ViewCompat.setBackgroundTintList(this, invertedColorStateList)
            setTextColor(textColorStatesList)
            iconTint = textColorStatesList
            rippleColor = colorStateList
        } else {
            // Replacing the brand color makes the enabled state slot below resolve to the on-accent
            // color. Disabled text takes the disabled color.
            val updatedStyle = style.copy(brandColor = textOnAccentColor)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            // With accessibility enabled, disabled text uses gray_46 instead of the standard
            // disabled text colour.
            val disabledTextColor = ContextCompat.getColor(context,
                if (!updatedStyle.isAccessibilityEnabled) R.color.snacks_text_disabled else R.color.gray_46)
            val textColorStatesList =
                ColorStateList(
                    states,
                    intArrayOf(updatedStyle.brandColor, disabledTextColor)
                )

            // Normal: the background takes the style's button list, and the ripple uses the
            // inverted list.
            ViewCompat.setBackgroundTintList(this, colorStateList)
            setTextColor(textColorStatesList)
            iconTint = textColorStatesList
            rippleColor = invertedColorStateList
        }

        // Redraw so that the new tints show right away.
        invalidate()
    }
}
