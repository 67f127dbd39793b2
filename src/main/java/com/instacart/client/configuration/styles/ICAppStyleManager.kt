/*
 * Reads the current app style from ICAppStylingConfigProvider and applies it to views: text
 * colors, ripples, contour buttons and checkout button tints. Each color accessor goes through
 * getStyle, so no value is cached here and every call sees the provider's current style. The
 * state-based colors list the disabled state first, then pressed, then an empty default set,
 * because the first match wins. createContourButton builds a ContourDrawable and can wrap it in a
 * RippleDrawable. The second half of the object repeats each extension as a plain function with
 * its own JvmName.
 */
package com.instacart.client.configuration.styles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color

object ICAppStyleManager {
    /**
     * Every accessor below ends here, so a change in what the provider returns for this context is
     * seen on the next call.
     */
    fun Context.getStyle(): ICAppStyles = ICAppStylingConfigProvider.getStyle(this)

    /**
     * The lambda reads the header action color from it.context whenever it is called, not once
     * when the object is created.
     */
    val HEADER_ACTION_COLOR = Color {
        it.context.getHeaderActionColor()
    }

    fun Context.getPrimaryActionICColor(): ICColor {
        return ICColor(getPrimaryActionColor())
    }

    fun Context.getPrimaryActionColor(): Int {
        return getStyle().primaryActionColor
    }

    fun Context.getHeaderStyle(): ICHeaderStyle {
        return getStyle().headerStyle
    }

    fun Context.getHeaderActionColor(): Int {
        return getHeaderStyle().actionColor
    }

    fun Context.getHeaderBgColor(): Int {
        return getHeaderStyle().bgColor
    }

    fun Context.getButtonActionStyle(): ICButtonActionStyle {
        return getStyle().buttonActionStyle
    }

    fun Context.getActionTextColor(): ColorStateList {
        // Worked example: an enabled, pressed button gets the darkened color, an enabled unpressed
        // one gets the base color, and a disabled one gets the quinary text color, even when it is
        // also pressed.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        // This color comes from the button action style's bgColor, not from primaryActionColor.
        val actionColor = getStyle().buttonActionStyle.bgColor
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.ic__text_quinary),
            ICColorUtils.darken(actionColor),
            actionColor
        )
        return ColorStateList(states, colors)
    }

    fun Context.getActionColor(actionType: ICActionType): Int {
        return when(actionType) {
            ICActionType.REGULAR -> getPrimaryActionColor()
            ICActionType.HEADER -> getHeaderActionColor()
        }
    }

    /** Styles and applies ripple drawable in foreground **/
    fun View.applyRippleForeground() {
        val rippleDrawable = ICRippleUtils.rounded(this)

        // Before API M only FrameLayout has a foreground, so on older versions any other view type
        // is left with no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = rippleDrawable
        } else if (this is FrameLayout) {
            foreground = rippleDrawable
        }
    }

    fun View.applyRippleDrawable(
        @ColorInt bgColor: Int = android.graphics.Color.TRANSPARENT,
        flat: Boolean = false
    ) {
        // A transparent bgColor leaves the ripple with no background layer under it.
        val backgroundDrawable = if (bgColor != android.graphics.Color.TRANSPARENT) {
            ColorDrawable(bgColor)
        } else {
            null
        }
        background =  if (flat) {
            ICRippleUtils.flat(this, backgroundDrawable)
        } else {
            ICRippleUtils.rounded(this, backgroundDrawable)
        }
    }

    /** Takes a base drawable to use in background and an overlay for the ripple. **/
    fun View.applyRippleDrawableToView(
        @DrawableRes baseDrawableRes: Int,
        @DrawableRes overlayRippleRes: Int
    ) {
        val backgroundDrawable = getDrawableCompat(baseDrawableRes)
        // -1 marks "no overlay"; in that case the base drawable gets the standard rounded ripple.
        val overlayRipple = if (overlayRippleRes != -1) {
            getDrawableCompat(overlayRippleRes)
        } else {
            null
        }

        background = if (overlayRipple == null) {
            ICRippleUtils.rounded(this, backgroundDrawable)
        } else {
            ICRippleUtils.create(this, backgroundDrawable, overlayRipple)
        }
    }

    fun Context.createContourButton(isRounded: Boolean, hasRipple: Boolean): Drawable {
        val style = getButtonActionStyle()
        val backgroundColor = ContextCompat.getColor(this, R.color.ic__backdrop)
        // Alpha 127 makes the ripple color a roughly half-transparent version of the darkened
        // button color.
        val darkenColor = ColorUtils.setAlphaComponent(ICColorUtils.darken(style.bgColor), 127)

        // isFlat is the inverse of isRounded, so only rounded buttons get an outline that casts a
        // shadow.
        val drawableColor = ContourDrawable(
            context = this,
            contourColor = style.bgColor,
            disabledColor = style.bgColorDisabled,
            backgroundColor = backgroundColor,
            isFlat = !isRounded
        )

        // Without a ripple the caller gets the bare ContourDrawable.
        if (!hasRipple) {
            return drawableColor
        }

        // This tinted skeleton drawable is the RippleDrawable mask, so the ripple is limited to
        // its shape.
        val default = ICContexts.getDrawableCompatTintInt(
            this,
            R.drawable.ic__core_button_footer_skeleton,
            style.bgColor
        )

        return RippleDrawable(ColorStateList.valueOf(darkenColor), drawableColor, default)
    }

    fun Button.styleCheckoutButton() {
        setTextColor(ContextCompat.getColor(this.context, R.color.ic__text_on_accent))
        val style = this.context.getButtonActionStyle()
        val bgStates = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        val bgColors = intArrayOf(style.bgColor, style.bgColorDisabled)
        // The tint list holds the style colors for enabled and disabled, while the text color
        // stays fixed whatever the state.
        ViewCompat.setBackgroundTintList(this, ColorStateList(bgStates, bgColors))
    }

    fun TextView.styleTextAction(useRipple: Boolean) {
        // A fixed REGULAR type means the text color always comes from primaryActionColor.
        val actionType = ICActionType.REGULAR
        val style = this.context.getStyle()
        val context = this.context

        if (useRipple) {
            background = ICRippleUtils.rounded(this)
        }

        val color = context.getActionColor(actionType)
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf(android.R.attr.state_pressed), // pressed
            intArrayOf() // default
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.ic__text_quinary),
            ICColorUtils.darken(color),
            color
        )
        this.setTextColor(ColorStateList(states, colors))

        // Compound drawables take textActionStyle.actionColor, which can differ from the text
        // color, and the safe call skips empty drawable slots.
        this.compoundDrawables.forEach {
            val actionColor = style.textActionStyle.actionColor
            it?.colorFilter = PorterDuffColorFilter(actionColor, PorterDuff.Mode.SRC_IN)
        }
    }
    // Plain-argument forms of the extensions above, for callers that pass the receiver first.
    @JvmName("styleTextActionOf")
    fun styleTextAction(view: TextView, useRipple: Boolean) = view.styleTextAction(useRipple)

    /**
     * JvmName is needed because each extension and its plain twin compile to the same JVM
     * signature. This overload's borderless argument is passed on as flat.
     */
    @JvmName("applyRippleDrawableOf")
    fun applyRippleDrawable(view: View, @ColorInt bgColor: Int = android.graphics.Color.TRANSPARENT, borderless: Boolean = false) =
        view.applyRippleDrawable(bgColor, borderless)

    @JvmName("applyRippleDrawableToViewOf")
    fun applyRippleDrawableToView(view: View, @DrawableRes baseDrawableRes: Int, @DrawableRes overlayRippleRes: Int) =
        view.applyRippleDrawableToView(baseDrawableRes, overlayRippleRes)

    @JvmName("applyRippleForegroundOf")
    fun applyRippleForeground(view: View) = view.applyRippleForeground()

    @JvmName("styleCheckoutButtonOf")
    fun styleCheckoutButton(button: Button) = button.styleCheckoutButton()

    @JvmName("getPrimaryActionColorOf")
    fun getPrimaryActionColor(context: Context): Int = context.getPrimaryActionColor()

    @JvmName("getPrimaryActionICColorOf")
    fun getPrimaryActionICColor(context: Context): ICColor = context.getPrimaryActionICColor()

    @JvmName("getHeaderBgColorOf")
    fun getHeaderBgColor(context: Context): Int = context.getHeaderBgColor()

    @JvmName("getHeaderActionColorOf")
    fun getHeaderActionColor(context: Context): Int = context.getHeaderActionColor()

    @JvmName("getHeaderStyleOf")
    fun getHeaderStyle(context: Context): ICHeaderStyle = context.getHeaderStyle()

    @JvmName("getActionTextColorOf")
    fun getActionTextColor(context: Context): ColorStateList = context.getActionTextColor()

    @JvmName("getActionColorOf")
    fun getActionColor(context: Context, actionType: ICActionType): Int = context.getActionColor(actionType)

    @JvmName("createContourButtonOf")
    fun createContourButton(context: Context, isRounded: Boolean, hasRipple: Boolean): Drawable =
        context.createContourButton(isRounded, hasRipple)
}
