/*
 * Builds one spannable text from a list of labelled actions, joined by the separator. Each element
 * is built in its own builder, so each action's span covers only its own label and icon, never the
 * separator. Icons come from ICIcon.fromSnacks at the given dp size.
 */
package com.instacart.client

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.span.toSpan
import com.instacart.client.icon.ICIcon
import com.instacart.client.ui.spans.BetterImageSpan

import com.instacart.design.internal.tint

/**
 * Joins the labelled actions into one text: each label is followed by its icon (if shown)
 * and, unless its action is empty, spanned with that action.
 */
fun List<@JvmSuppressWildcards ICLabelledAction>.toCharSequence(
    context: Context,
    separator: String = " \u2022 ",
    actionHandler: ((ICAction) -> Unit)? = null,
    style: ICSpanStyle = ICSpanStyle.DEFAULT,
    showIcons: Boolean = true,
    iconSizeDp: Int = 24,
    enableIDS: Boolean = false
): CharSequence {
    return joinTo(SpannableStringBuilder(), separator) { action ->
        val element: CharSequence = action.label
        SpannableStringBuilder().apply {
            append(element)
            // The icon is dropped if its name is empty or showIcons is false; if any step of the
            // lookup yields null, the element is text only.
            val icon: Drawable? = action.icon.takeIf { it.isNotEmpty() && showIcons }?.let {
                ICIcon.fromSnacks(it, enableIDS)?.toDrawable(context, iconSizeDp)?.let { drawable ->
                    val textColor = style.textColor
                    // The icon is tinted only when the style sets a text colour, so it matches the
                    // label.
                    if (textColor != null) drawable.tint(textColor.colorInt) else drawable
                }
            }
            if (icon != null) {
                // With three spaces and the image over index 1 to 2, a plain space stays on each
                // side of the icon.
                val iconText = SpannableString("   ")
                // the icon takes the place of the middle space
                iconText.setSpan(BetterImageSpan(icon, 2), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(iconText)
            }
            if (action.action != ICAction.EMPTY) {
                // This runs after the icon is appended, so the range 0 to length covers both the
                // label and the icon, and tapping either fires the action.
                setSpan(action.action.toSpan(context, style, actionHandler), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
