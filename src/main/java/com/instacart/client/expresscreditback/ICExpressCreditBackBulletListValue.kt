/*
 * Builds one immutable styled text from a list of bullet lines and an optional legal disclaimer.
 */
package com.instacart.client.expresscreditback

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.text.HtmlCompat
import com.instacart.design.atoms.Text

internal data class ICExpressCreditBackBulletListValue(val bulletPoints: List<String>, val legalDisclaimer: String?) : Text {
    override fun asText(view: View): CharSequence {
        return SpannableStringBuilder().apply {
            bulletPoints.forEachIndexed { index, bullet ->
                append(HtmlCompat.fromHtml("&#8226; ", HtmlCompat.FROM_HTML_MODE_LEGACY))
                append(bullet)
                // Newlines go only between items, so ["a", "b"] gives "• a\n• b" with no trailing
                // newline, and an empty list adds nothing.
                if (index != bulletPoints.lastIndex) {
                    append('\n')
                }
            }
            if (legalDisclaimer != null) {
                // Two newlines leave a blank line before the disclaimer; with no bullets the text
                // starts with that blank line.
                append("\n").append('\n')
                append(legalDisclaimer)
            }
        }.let { SpannedString(it) }
    }
}
