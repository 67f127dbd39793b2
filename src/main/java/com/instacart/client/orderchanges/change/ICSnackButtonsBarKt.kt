/*
 * Draws the action row for an item change, choosing its layout from the subtype of the
 * ButtonsBarSpec it receives. An Approved spec leaves the left half empty and shows a check icon
 * with its label in the right half. A Review spec shows two equal-width buttons, other options and
 * approve, both built by FlatSnacksButton. FlatSnacksButton stacks its modifiers in the order
 * click, border, padding, and shows loading dots in place of its label while loading. Two previews
 * render one bar for each variant.
 */
@file:JvmName("ICSnackButtonsBarKt")

package com.instacart.client.orderchanges.change

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

/**
 * Border shape for the approve button, with a 1dp corner radius.
 */
val BorderShape = RoundedCornerShape(1.dp)

/**
 * Applied with defaultMinSize, so the row is at least this tall but can grow with taller content.
 */
val MinHeight = 48.dp

@Composable
fun ButtonsBar(
    spec: ICItemChangeSpec.ButtonsBarSpec,
    modifier: Modifier = Modifier,
) {
  Row(
      modifier = modifier.defaultMinSize(minHeight = MinHeight),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    when (spec) {
      is ICItemChangeSpec.ButtonsBarSpec.Approved -> {
        // This weighted spacer takes the left half, so the approved label sits in the right half,
        // the same place the approve button holds in the Review layout.
        Spacer(modifier = Modifier.weight(1f))
        FlatApprovedSnacksButton(
            label = spec.label,
            modifier = Modifier.weight(1f)
        )
      }
      is ICItemChangeSpec.ButtonsBarSpec.Review -> {
        // Loading is fixed to false, so this button stays enabled whenever its click handler is
        // non-null.
        FlatSnacksButton(
            label = spec.otherOptionsText,
            loading = false,
            hasBorder = false,
            onClick = spec.onOtherOptionsClick,
            modifier = Modifier.weight(1f)
        )
        // The fixed 8dp gap is laid out first, and the two weight-1 buttons then split the
        // remaining width equally.
        Spacer(modifier = Modifier.width(8.dp))
        FlatSnacksButton(
            label = spec.approveText,
            loading = spec.isApproveLoading,
            onClick = spec.onApproveClick,
            hasBorder = true,
            modifier = Modifier.weight(1f)
        )
      }
    }
  }
}

@Composable
fun FlatApprovedSnacksButton(
    label: TextSpec,
    modifier: Modifier = Modifier,
) {
  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // No content description is given for the icon; the label text beside it carries the meaning.
    Icon(icon = Icons.Confirm, contentDescription = null, tint = ColorSpec.BrandPrimaryRegular.value())
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        spec = label, style = TextStyleSpec.BodyMedium2.copy(
        color = ColorSpec.BrandPrimaryRegular,
        textAlign = TextAlign.Center
    )
    )
  }
}

@Composable
fun FlatSnacksButton(
    label: TextSpec,
    loading: Boolean,
    hasBorder: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  val ripple = rememberRipple()
  // With a null onClick no clickable is added, so there is no button role and no ripple; while
  // loading, clicks are disabled so the action can't be fired again.
  var _modifier = if (onClick != null) {
    modifier
        .clickable(
            role = Role.Button,
            enabled = !loading,
            interactionSource = interactionSource,
            indication = ripple,
            onClick = onClick
        )
  } else {
    modifier
  }
  // The border comes after clickable, so it outlines the whole clickable area.
  if (hasBorder) {
    _modifier = _modifier
        .border(1.dp, ColorSpec.BrandPrimaryRegular.value(), BorderShape)
  }
  // The padding comes last, so it falls inside both the border and the click area, insetting the
  // label 8dp from the border.
  _modifier = _modifier
      .padding(8.dp)
  Box(
      modifier = _modifier,
      contentAlignment = Alignment.Center,
  ) {
    when {
      // While loading, small grey dots take the label's place in the centred box.
      loading -> {
        LoadingDots(
            spec = LoadingDotsSpec(
                contentColor = ColorSpec.SystemGrayscale70,
                size = LoadingDotsSpec.Size.Small
            )
        )
      }
      else -> {
        Text(
            spec = label,
            modifier = Modifier,
            style = TextStyleSpec.BodyMedium2.copy(
                color = ColorSpec.BrandPrimaryRegular,
                textAlign = TextAlign.Center
            )
        )
      }
    }
  }
}

@Composable
private fun PreviewFlatSnackButtonBar() {
  // Previews the Review variant with no-op click handlers and horizontal keyline padding.
  ButtonsBar(
      spec = ICItemChangeSpec.ButtonsBarSpec.Review(
          otherOptionsText = "Other options...".toTextSpec(),
          approveText = "Approve".toTextSpec(),
          onOtherOptionsClick = {},
          onApproveClick = {},
      ),
      modifier = Modifier
          .padding(horizontal = Keyline)
  )
}

@Composable
private fun PreviewFlatSnackButtonBarApproved() {
  // Previews the Approved variant, which takes only a label and no handlers.
  ButtonsBar(
      spec = ICItemChangeSpec.ButtonsBarSpec.Approved(
          label = "Approved".toTextSpec()
      ),
      modifier = Modifier
          .padding(horizontal = Keyline)
  )
}
