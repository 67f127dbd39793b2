/*
 * Builds the styled label shown for one tip option. The option's variant picks the bold, darker
 * text: the percent string, the flat amount, or, for a custom tip, a localized custom label when
 * nothing is saved or the saved amount after a dollar sign. Any other variant logs an error and
 * appends an empty string. Percentage options then add a space and the amount in a lighter,
 * normal-weight style.
 */
package com.instacart.client.ordersatisfaction.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.instacart.client.graphql.core.type.OrderIssuesTipVariant
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.tips.TipsQuery
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

internal data class ICTipAmountRichTextSpec(
    val tipOption: TipsQuery.TipOption,
    val savedCustomTip: String
): RichTextSpec {
    /**
     * Null strings on the view section become empty, so a percentage option with no percent string
     * shows only its amount part.
     */
    val percentString = tipOption.viewSection.percentString ?: ""
    val amountString = tipOption.viewSection.amountString ?: ""
    val tipVariant = tipOption.tipVariant

    @Composable
    override fun value(): AnnotatedString {
        // Resolved on every call, even when the variant is not custom.
        val customLabel = stringResource(R.string.ic__order_satisfaction_tip_custom_label)
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = ColorSpec.SystemGrayscale70.value(), fontWeight = FontWeight.SemiBold)) {
                append(
                    when (tipVariant) {
                        OrderIssuesTipVariant.PERCENTAGE -> percentString
                        OrderIssuesTipVariant.FLAT -> amountString
                        // An empty saved tip shows the label; a saved tip of "12" shows "$12".
                        OrderIssuesTipVariant.CUSTOM -> if (savedCustomTip.isEmpty()) {
                            customLabel
                        } else {
                            "$$savedCustomTip"
                        }
                        else -> {
                            ICLog.e("Unexpected tip variant $tipVariant")
                            ""
                        }
                    }
                )
            }

            // Only percentage options get a second span; for example "15%" and "$3.00" render as
            // "15% $3.00" with the amount lighter.
            if (tipVariant == OrderIssuesTipVariant.PERCENTAGE) {
                append(" ")
                withStyle(SpanStyle(color = ColorSpec.SystemGrayscale50.value(), fontWeight = FontWeight.Normal)) {
                    append(amountString)
                }
            }
        }
        return text
    }
}
