/*
 * Draws the tip header in Compose as a column: an 88 dp box holding the spec's avatar slot, with
 * keyline padding at the sides and 16 dp on top, above a section title. A preview renders it with
 * sample text and a placeholder avatar.
 */
package com.instacart.client.ordersatisfaction.tips.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.placeholders.spec.AvatarPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

@Composable
fun TipHeader(
    spec: ICOrderSatisfactionTipHeaderSpec,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // Padding comes before size in the chain, so the avatar area itself stays 88 by 88 dp and
        // the padding is added outside it.
        Box(
            modifier = Modifier.padding(start = HorizontalPadding, top = TopPadding, end = HorizontalPadding).size(88.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content is called with the avatar slot as receiver, which is why it is wrapped in
            // with.
            with(spec.avatar) { Content() }
        }
        // The title gets no padding of its own here, so its spacing comes from SectionTitle.
        SectionTitle(spec = spec.title)
    }
}

private val HorizontalPadding = Keyline
private val TopPadding = 16.dp


@Preview(showBackground = true)
@Composable
private fun PreviewTipHeader() {
    // The sample title and subtitle texts are passed twice, once inside the nested Pair and once
    // as separate arguments.
    val title = ValueText("Add extra tip for great service?")
    val subtitle = ValueText("Alicia shopped 23 items and delivered your order. ")
    TipHeader(
        spec = ICOrderSatisfactionTipHeaderSpec(
            avatar = AvatarPlaceholderSpec,
            title = SectionTitleSpec(
                Pair(Pair(title, subtitle), null),
                TextStyleSpec.Title2,
                title,
                subtitle,
                null,
            )
        )
    )

}
