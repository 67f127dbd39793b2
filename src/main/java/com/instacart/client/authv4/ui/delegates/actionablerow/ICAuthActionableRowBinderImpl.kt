/*
 * Substitutes each action's key with its value in the template and makes each substituted value a
 * tappable span styled as an action. It then applies the model's text style, gravity and link
 * handling to the TextView.
 */
package com.instacart.client.authv4.ui.delegates.actionablerow

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICClickableSpan
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.text.setTextAppearanceCompat
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor

class ICAuthActionableRowBinderImpl : ICAuthActionableRowBinder {
    override fun bind(view: TextView, model: ICAuthActionableRowRenderModel) {
        view.text = SpannableStringBuilder().run {
            // Replacements run in list order, each on the previous result; for example, template
            // "By continuing you agree to {terms}" with key "{terms}" and value "Terms" gives "By
            // continuing you agree to Terms".
            val replaced = model.actions.fold(model.textTemplate) { acc, action ->
                acc.replace(action.key, action.value)
            }
            append(replaced)
            model.actions.forEach { action ->
                val startIndex = toString().indexOf(action.value)
                // Only the first occurrence of the value in the whole text gets a span; in the
                // example above it starts at 27 and covers 27 to 32.
                if (startIndex >= 0) {
                    setSpan(ICClickableSpan(
                        style = ICSpanStyle(
                            textColor = ICColor(TextColor.ACTION.enabled.value(view)),
                            typeface = if (action.fontStyle != null) view.context.getFontCompat(action.fontStyle)
                                else view.context.getFontCompat(R.font.ds_semibold)
                        ),
                        onClick = action.onTap
                    ), startIndex, startIndex + action.value.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                } else {
                    // A value that is missing from the text gets no span, and the other actions
                    // still bind.
                    ICLog.e(IllegalArgumentException("Failed to find replaced action value (${action.value}) start index: $this"))
                }
            }
            SpannedString(this)
        }
        if (model.textStyle != null) view.setTextAppearanceCompat(model.textStyle)
        view.gravity = model.textGravity
        // LinkMovementMethod lets the clickable spans receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
