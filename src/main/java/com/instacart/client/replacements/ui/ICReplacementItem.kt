/*
 * Renders one replacement choice as a clickable card: an image square, a label of up to three
 * lines and a price, with ReplacementPicker overlaid in the top-right corner. Taps on the card go
 * to spec.onItemClick, while the picker gets its own callback and state flags. The card's alpha
 * comes from enabledAlpha(spec.enabled), but that alpha covers only the image and texts.
 */
package com.instacart.client.replacements.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Used both as the card's horizontal inset and as the corner radius of RippleShape, so the two
 * always match.
 */
val Padding = 6.dp

// Rounded shape that clips the item together with its ripple
val RippleShape = RoundedCornerShape(Padding)

/**
 * The default interactionSource is remembered, so it survives recomposition. Callers can pass
 * their own to observe the card's press state.
 */
@Composable
fun ReplacementItem(spec: ICReplacementItemSpec, modifier: Modifier = Modifier, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }) {
  val indication = rememberRipple()

  // Order matters here. Clip comes before clickable so the ripple stays inside the rounded
  // corners. Padding comes after clickable so the 6dp margins still take taps. Total width is
  // ReplacementChoiceWidth plus 12dp.
  Box(
    modifier = modifier
      .clip(RippleShape)
      .clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = spec.onItemClick
      )
      .padding(horizontal = Padding)
      .width(ReplacementChoiceWidth),
    contentAlignment = Alignment.TopStart
  ) {
    // The picker sits outside this Column, so this alpha layer never applies to it.
    Column(
      modifier = Modifier.graphicsLayer {
        alpha = enabledAlpha(spec.enabled)
      }
    ) {
      Box(modifier = Modifier.size(ReplacementChoiceWidth)) {
        with(spec.image) { Content() }
      }

      Spacer(Modifier.height(8.dp))

      // The minimum height keeps the price line at the same height whether a label wraps to one
      // line or three.
      Text(
        spec.label,
        Modifier.defaultMinSize(minHeight = 62.dp),
        style = TextStyleSpec.BodyMedium1,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
      )

      Text(spec.price, style = TextStyleSpec.BodyMedium1)
    }

    // It is placed after the Column in the Box, so it draws on top of the image.
    ReplacementPicker(
      spec.selected,
      spec.loading,
      spec.enabled,
      spec.onPickerClick,
      spec.pickerContentDescription,
      Modifier.align(Alignment.TopEnd)
    )
  }
}

@Preview @Composable private fun PreviewReplacementItem() {
  ReplacementItem(
    ICReplacementItemSpec(
      key = "",
      image = ItemPlaceholderSpec(),
      label = ValueText("2 lbs x Beef Skirt Steak"),
      pickerContentDescription = ValueText("2 lbs x Beef Skirt Steak"),
      price = ValueText("$16.84"),
      selected = false,
      enabled = true,
      loading = false,
      onPickerClick = {},
      onItemClick = {}
    )
  )
}
