/*
 * Draws an item-list section header by mapping an ICItemHeaderSpec onto the design system's
 * SectionTitle. The spec's key and text pass straight through, and the title uses the Subtitle1
 * style. The surface color is applied as a background on top of any caller modifier. A preview
 * renders one sample header.
 */
package com.instacart.client.orderchanges.itemlist

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

@Composable
fun Header(spec: ICItemHeaderSpec, modifier: Modifier = Modifier) {
    SectionTitle(
        modifier = modifier.background(color = surfaceColor()),
        spec = SectionTitleSpec(
            key = spec.key,
            titleTextStyle = TextStyleSpec.Subtitle1,
            title = spec.text
        )
    )
}

@Preview
@Composable
private fun PreviewStatusBannerLoading() {
    Header(spec = ICItemHeaderSpec(
        text = ValueText("Still shopping for…"),
        key = ""
    ))
}
