/*
 * Produces rich text describing a price change. The direction picks both a direction word and a
 * colour, and the template is then filled with that word and the amount. The result is appended as
 * one span with no decoration. It has no click handler.
 */
package com.instacart.client.orderchanges.change

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

data class ICPriceDifferenceTextSpec(
    val priceDifference: String,
    val direction: Direction,
): RichTextSpec {
    /**
     * Returning null means no range in this text reacts to clicks.
     */
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        return null
    }

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            // The template and word are read through stringResource, so this only works inside a
            // composition.
            val template = stringResource(R.string.ic__order_changes_price_change_template)
            val style: Int
            val color: ColorSpec
            // Increase pairs the increased word with the detrimental colour, and Decrease pairs
            // the decreased word with the brand primary colour. The when covers both enum values,
            // so style and color are always set.
            when (direction) {
                Direction.Increase -> {
                    style = R.string.ic__order_changes_price_increased
                    color = ColorSpec.SystemDetrimentalRegular
                }
                Direction.Decrease -> {
                    style = R.string.ic__order_changes_price_decreased
                    color = ColorSpec.BrandPrimaryRegular
                }
            }
            val styleText = stringResource(style)
            // The single style covers the whole expanded string, so the word and the amount share
            // one colour.
            withStyle(SpanStyle(color = color.value(), textDecoration = TextDecoration.None)) {
                // expandTemplate puts styleText in place of ^1 and priceDifference in place of ^2.
                // toString then drops any spans the template carried.
                append(
                    TextUtils.expandTemplate(
                        template,
                        styleText,
                        priceDifference
                    ).toString()
                )
            }
        }
    }

    enum class Direction {
        Increase,
        Decrease
    }
}
