/*
 * Builds the service availability line shown as Text, with an optional bold, optionally colored
 * fragment inside it and a bold badge after a bullet separator. With neither color nor styledText
 * set it returns a plain string and the badge is not bold; otherwise it returns an immutable
 * SpannedString copied from a SpannableStringBuilder.
 */
package com.instacart.client.retailer.servicesetas

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICTypefaceSpan
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Text

data class ICServiceAvailability(
    val text: String,
    val color: Color? = null,
    val styledText: String? = null,
    val badgeText: String? = null
) : Text {
    override fun asText(view: View): CharSequence {
        if (color == null && styledText == null) {
            return if (badgeText != null) {
                "$text \u2022 $badgeText"
            } else {
                text
            }
        }
        return SpannedString(SpannableStringBuilder().apply {
            append(text)

            // Only the first occurrence of styledText is styled, and nothing is styled if text
            // lacks it; a null color still leaves that fragment bold.
            if (styledText != null && text.contains(styledText)) {
                val prevStartIndex = text.indexOf(styledText)
                val prevEndIndex = prevStartIndex + styledText.length
                if (color != null) {
                    setSpan(ForegroundColorSpan(color.value(view)), prevStartIndex, prevEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                setSpan(ICTypefaceSpan(view.context.getFontCompat(R.font.ds_bold)), prevStartIndex, prevEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (badgeText != null) {
                val postfix = " \u2022 $badgeText"
                append(postfix)
                // Finds the just-appended postfix to span it, e.g. text "Pickup" and badge "New"
                // put the bold span over " • New" from index 6 to 12.
                val startIndex = indexOf(postfix)
                val endIndex = startIndex + postfix.length
                setSpan(ICTypefaceSpan(view.context.getFontCompat(R.font.ds_bold)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        })
    }
}
