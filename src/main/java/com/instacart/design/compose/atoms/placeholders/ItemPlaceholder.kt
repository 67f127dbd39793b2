/*
 * Draws a tinted placeholder item image filling a box that can have a background colour and
 * rounded corners. The first overload takes colours and radius directly. The spec overload reads
 * tint, corner radius and background from an ItemPlaceholderSpec and delegates to the first. Three
 * previews show it at 96dp and 48dp with different radii.
 */
package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.spec.DefaultItemPlaceholderCornerRadius
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
fun ItemPlaceholder(
    modifier: Modifier = Modifier,
    tint: Color = LocalColors.current.systemGrayscale00,
    cornerRadius: Dp = DefaultItemPlaceholderCornerRadius,
    backgroundColor: Color = LocalColors.current.systemGrayscale20,
    contentDescription: TextSpec? = null
) {
  // Clip comes before background in the chain, so the background is painted inside the rounded
  // shape; swapping them would paint square corners.
  Box(
      modifier = modifier
          // Corners are only clipped when there is a background to show them.
          .then(if (cornerRadius > 0.dp && backgroundColor != Color.Unspecified) Modifier.clip(RoundedCornerShape(cornerRadius)) else Modifier)
          .then(if (backgroundColor != Color.Unspecified) Modifier.background(backgroundColor) else Modifier),
      contentAlignment = Alignment.TopStart
  ) {
    // matchParentSize fits the image to the box without changing its size, so the caller's
    // modifier sets the size. Fit keeps the drawable's aspect ratio, and a null description leaves
    // the image with no accessibility label.
    Image(
        painter = painterResource(id = R.drawable.cp_placeholder_item),
        modifier = Modifier.matchParentSize(),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(tint),
        contentDescription = contentDescription?.stringValue(),
    )
  }
}

@Preview
@Composable
fun ItemPlaceholderPreview() {
  ItemPlaceholder(modifier = Modifier.size(96.dp))
}

@Preview
@Composable
fun ItemPlaceholderPreviewSmall() {
  ItemPlaceholder(modifier = Modifier.size(48.dp), cornerRadius = 8.dp)
}

@Preview
@Composable
fun ItemPlaceholderPreviewSquare() {
  // A radius of 0.dp fails the greater-than-zero check, so no clip is added and the corners stay
  // square.
  ItemPlaceholder(modifier = Modifier.size(96.dp), cornerRadius = 0.dp)
}

@Composable
fun ItemPlaceholder(
    spec: ItemPlaceholderSpec,
    modifier: Modifier = Modifier,
    contentDescription: TextSpec? = null,
) {
  // If valueOrUnspecified yields Color.Unspecified, the other overload skips both the clip and the
  // background.
  ItemPlaceholder(
      modifier = modifier,
      tint = spec.tint.value(),
      cornerRadius = spec.cornerRadius,
      backgroundColor = spec.backgroundColor.valueOrUnspecified(),
      contentDescription = contentDescription,
  )
}
