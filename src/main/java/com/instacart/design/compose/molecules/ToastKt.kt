/*
 * Draws a toast card from a ToastSpec: an elevated, rounded surface inset from the screen edges
 * and kept above the navigation bar. Inside it, a centred row holds an optional icon, the message
 * and an optional tappable action label. The message takes whatever width is left, which pushes
 * the action to the end. The padding constants are public so other code can match the toast's
 * spacing, and the preview renders it with a sample spec.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.atoms.BodyMedium1
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.ToastSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.rememberRipple

val ToastShape = RoundedCornerShape(8.dp)
val HorizontalPadding = Keyline
private val VerticalPadding = 12.dp
/**
 * Because the horizontal value is defined from this one, the content inset is 12dp on every side.
 */
val InternalVerticalPadding = 12.dp
val InternalHorizontalPadding = InternalVerticalPadding
private val IconSize = 24.dp

@Composable
fun Toast(
  spec: ToastSpec,
  modifier: Modifier = Modifier
) {
  // Padding set before the Surface acts as an outer margin, so the shadow and shape sit inside it.
  Surface(
    modifier = modifier
      .padding(horizontal = HorizontalPadding, vertical = VerticalPadding)
      .navigationBarsPadding(),
    shape = ToastShape,
    elevation = ElevationHigh
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The row has no padding of its own, so this spacer supplies the leading inset; the trailing
      // inset comes from the action's padding or the fallback spacer.
      Spacer(modifier = Modifier.width(InternalHorizontalPadding))
      // With no icon, the 8dp gap is also skipped and the message starts right after the leading
      // inset.
      spec.icon?.let { icon ->
        IconBox(icon, modifier = Modifier.size(IconSize))
        Spacer(modifier = Modifier.width(8.dp))
      }
      // Its vertical padding sets the card's height when the text fits on one line.
      BasicText(
        spec.message,
        modifier = Modifier
          .weight(1f)
          .padding(vertical = InternalVerticalPadding),
        style = BodyMedium1.copy(color = LocalColors.current.systemGrayscale70)
      )
      spec.actionLabel?.let { actionLabel ->
        val interactionSource = remember {
          MutableInteractionSource()
        }
        BasicText(
          actionLabel,
          modifier = Modifier
            .clickable(
              interactionSource = interactionSource,
              indication = rememberRipple(),
              role = Role.Button,
              onClick = {
                spec.performAction()
              }
            )
            .padding(horizontal = InternalHorizontalPadding, vertical = InternalVerticalPadding),
          style = BodyMedium1.copy(color = LocalColors.current.brandPrimaryRegular)
        )
      } ?: Spacer(modifier = Modifier.width(InternalHorizontalPadding))
    }
  }
}

@Preview
@Composable
fun ToastPreview() {
  Toast(
    spec = ToastSpecPreviewImpl()
  )
}
