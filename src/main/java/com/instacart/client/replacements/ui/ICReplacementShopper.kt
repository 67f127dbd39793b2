/*
 * Draws the shopper-suggestion replacement choice from an ICReplacementShopperSuggestionSpec: a
 * fixed-width Box holds a column with an icon and a tappable label, and a ReplacementPicker is
 * laid over its top-end corner. Tapping the label calls spec.onItemClick, and tapping the picker
 * calls spec.onPickerClick. The enabled flag fades the column through enabledAlpha and is also
 * passed to the picker. The dimensions come from ReplacementChoiceWidth and ItemPadding in the
 * shared utils.
 */
package com.instacart.client.replacements.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.client.replacements.ui.text.ICShopperText
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Corner radius equals ItemPadding (6.dp), so the label's ripple is bounded by a rounded rectangle
 * matching the padding around the text.
 */
internal val ClickShape = RoundedCornerShape(ItemPadding)

@Composable
internal fun ReplacementShopperSuggestion(
    spec: ICReplacementShopperSuggestionSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // A caller can pass its own interactionSource to observe presses on the label; the ripple
    // drawn for those presses is created here.
    val indication = rememberRipple()
    // Width is 6.dp * 2 + 129.dp = 141.dp, which fits the 129.dp image plus its 6.dp horizontal
    // padding on each side.
    Box(modifier = modifier.width(ItemPadding * 2 + ReplacementChoiceWidth)) {
        Column(
            modifier = Modifier
                .graphicsLayer {
                    // Only the column fades, to 0.7 when disabled; the picker is a sibling outside
                    // this layer and handles its own enabled state.
                    alpha = enabledAlpha(spec.enabled)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painterResource(R.drawable.ic_replacements_your_shopper),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = ItemPadding
                    )
                    .size(ReplacementChoiceWidth)
            )

            Spacer(Modifier.height(8.dp))

            // clip comes before clickable so the ripple stays inside ClickShape, and padding comes
            // after it so the padded area also accepts taps.
            Text(
                ICShopperText(spec.label),
                modifier = Modifier
                    .clip(ClickShape)
                    .clickable(interactionSource, indication, onClick = spec.onItemClick)
                    .padding(horizontal = ItemPadding),
                style = TextStyleSpec.BodyMedium2
            )
        }

        // Box draws children in order, so the picker is drawn over the top-end of the image; its
        // accessibility description reuses the label.
        ReplacementPicker(
            selected = spec.selected,
            loading = spec.loading,
            enabled = spec.enabled,
            onClick = spec.onPickerClick,
            contentDescription = ValueText(spec.label),
            modifier = Modifier.align(Alignment.TopEnd)
        )
    }
}

@Composable
@Preview
private fun PreviewReplacementShopper() {
    ReplacementShopperSuggestion(
        spec = ICReplacementShopperSuggestionSpec(
            label = "Replace with shopper’s suggestion",
            selected = true,
            loading = false,
            enabled = true,
            onPickerClick = {},
            onItemClick = {}
        )
    )
}
