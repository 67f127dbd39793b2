/*
 * Renders a two-option selector where the user picks between replacing an item and refunding it.
 * ReplacementPills lays out two ChoicePill instances side by side. It marks one as selected by
 * comparing the passed choice, and reports each tap through onChoiceClick with the tapped choice.
 * The caller owns the selection, so a pill's look changes only when a new choice is passed back
 * in. ChoicePill draws one pill that shows either its label or loading dots.
 */
package com.instacart.client.replacements.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.molecules.PillBox

@Composable
fun ChoicePill(
  spec: TextSpec,
  selected: Boolean,
  enabled: Boolean,
  loading: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Clicks are blocked while loading even when enabled is true, so a pending pill can't be tapped
  // again. The alpha follows only enabled, so a loading pill keeps its normal opacity.
  PillBox(
    selected = selected,
    enabled = enabled && !loading,
    onClick = onClick,
    modifier = modifier
      .fillMaxWidth()
      .defaultMinSize(minHeight = 33.dp)
      .graphicsLayer {
        alpha = enabledAlpha(enabled)
      }
  ) {
    // Loading replaces the label entirely, while the pill keeps its full width and 33dp minimum
    // height.
    if (loading) {
      LoadingDots(
        spec = LoadingDotsSpec(
          contentColor = ColorSpec.SystemGrayscale70,
          size = LoadingDotsSpec.Size.Small
        ),
        modifier = Modifier.align(Alignment.Center)
      )
    } else {
      // Selected labels use the darker grayscale 70, the same color as the loading dots, and
      // unselected labels use grayscale 50.
      Text(
        modifier = Modifier
          .align(Alignment.Center)
          .padding(vertical = 4.dp, horizontal = 12.dp),
        spec = spec,
        style = TextStyleSpec.BodyMedium1.copy(if (selected) ColorSpec.SystemGrayscale70 else ColorSpec.SystemGrayscale50)
      )
    }
  }
}

@Composable
fun ReplacementPills(
  choice: ICReplacementCardSpec.Choice,
  onChoiceClick: (ICReplacementCardSpec.Choice) -> Unit,
  enabled: Boolean,
  refundLoading: Boolean,
) {
  Row(
    modifier = Modifier.graphicsLayer {
      alpha = enabledAlpha(enabled)
    },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Replace always passes loading = false, so only the refund pill can show loading dots.
    ChoicePill(
      spec = ResourceText(R.string.ic_replacement_replace),
      selected = choice == ICReplacementCardSpec.Choice.Replace,
      enabled = enabled,
      onClick = { onChoiceClick(ICReplacementCardSpec.Choice.Replace) },
      loading = false,
      modifier = Modifier.weight(weight = 0.5f)
    )
    // The 12dp gap is laid out first, and the two 0.5-weighted pills split the remaining width
    // evenly.
    Spacer(modifier = Modifier.width(12.dp))
    ChoicePill(
      spec = ResourceText(R.string.ic_replacement_refund),
      selected = choice == ICReplacementCardSpec.Choice.Refund,
      enabled = enabled,
      loading = refundLoading,
      onClick = { onChoiceClick(ICReplacementCardSpec.Choice.Refund) },
      modifier = Modifier.weight(weight = 0.5f)
    )
  }
}
