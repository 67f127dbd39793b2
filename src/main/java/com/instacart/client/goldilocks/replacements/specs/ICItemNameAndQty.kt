/*
 * Builds rich text that shows a localized quantity label, then a space, then the item name inside
 * a normal-weight span.
 */
package com.instacart.client.goldilocks.replacements.specs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.RichTextSpec

data class ICItemNameAndQty(
    val itemName: String,
    val itemQty: String
) : RichTextSpec {
    /**
     * Returns null, so this text has no click handler for its annotations.
     */
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        // default
        return null
    }

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            // The quantity string fills the format argument of the resource string.
            append(stringResource(R.string.ic__goldilocks_replacements_qty_x, itemQty))
            append(" ")
            // Only the name gets an explicit normal weight, so the quantity label keeps whatever
            // style the caller applies.
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append(itemName)
            }
        }
    }
}
