package com.instacart.client.primitive

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.instacart.client.api.primitive.HasMarginMutliplier
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.api.primitive.ICText
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.design.internal.tint
import com.instacart.design.molecules.Button
import kotlin.math.roundToInt

/**
 * Binders shared by the primitive row delegates (buttons, graphics, inputs and text modules that
 * the server lays out).
 */

/**
 * A module's top and bottom margins are its multipliers times the standard 8pt spacing, so the
 * default multiplier of 1 gives 8pt and 0 removes the margin. The caller assigns params back.
 */
fun View.bind(model: HasMarginMutliplier, params: ViewGroup.MarginLayoutParams) {
    val space = resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
    params.topMargin = (space * model.marginTopMultiplier).roundToInt()
    params.bottomMargin = (space * model.marginBottomMultiplier).roundToInt()
}

/**
 * Shows the button's label; without one, the icon description is read out instead.
 */
fun Button.bind(button: ICButton) {
    setButtonText(button.labelText)
    contentDescription = button.labelText ?: button.iconAccessibilityDescription
}

/**
 * Aligns the text, marks headings for accessibility and places the module's icon on the side it
 * names, tinted with its color when that parses. The caller sets the text itself.
 */
fun TextView.bind(text: ICText, enableIDS: Boolean) {
    gravity = when (text.alignText) {
        "center" -> Gravity.CENTER_HORIZONTAL
        "right" -> Gravity.END
        else -> Gravity.START
    }
    ViewCompat.setAccessibilityHeading(this, text.role == ICText.ROLE_HEADING || text.role == ICText.ROLE_SUBHEADING)

    val icon = text.icon
    val drawable = icon?.let { ICIcon.fromSnacks(it.name, enableIDS)?.toDrawable(context) }
        ?.let { drawable -> ICColorUtils.parse(icon.color)?.let { drawable.tint(it) } ?: drawable }
    if (icon?.position == ICText.Icon.POSITION_RIGHT) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    } else {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
