/*
 * Builds rich text from the shopper string, a space and an inline placeholder keyed "icon", whose
 * alternate text is a localized string. The companion's InlineContent map supplies what fills that
 * key: a gray information icon in an 18sp square, centered vertically. value() and inlineContent()
 * must use the same key, or the icon is not drawn.
 */
package com.instacart.client.replacements.ui.text

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.colors.ColorSpec
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.RichTextSpec

data class ICShopperText(val shopperString: String) : RichTextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> {
        // Returns the shared companion map, so every instance hands out the same map.
        return InlineContent
    }

    /**
     * Composable because stringResource reads resources through the composition.
     */
    @Composable
    override fun value(): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.append(shopperString)
        builder.append(" ")
        // The second argument is alternate text, shown when no inline content matches the key.
        builder.appendInlineContent("icon", stringResource(R.string.ic_replacement_tap_for_more_info))
        return builder.toAnnotatedString()
    }

    companion object {
        @JvmField
        val InlineContent: Map<String, InlineTextContent> = mapOf(
            "icon" to InlineTextContent(
                Placeholder(18.sp, 18.sp, PlaceholderVerticalAlign.Center),
                // Information icon drawn in place of the inline "icon" placeholder
                { Icon(Icons.Information, null, tint = ColorSpec.SystemGrayscale30.value()) }
            )
        )
    }
}
