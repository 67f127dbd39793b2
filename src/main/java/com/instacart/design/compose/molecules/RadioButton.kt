/*
 * Draws a selectable radio control on a Canvas: an outlined ring plus a filled center dot whose
 * radius animates between zero and a fixed size. The ring and dot share one color, chosen by
 * enabled and selected state. That color animates only while enabled. A preview toggles the
 * selection so both states can be seen.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.rememberRipple

internal val RadioButtonRippleRadius = 12.dp
internal val RadioButtonPadding = 2.dp

internal val RadioCircleSize = 20.dp
/**
 * Dividing a Dp by a plain float keeps it in Dp, so 20.dp / 2 gives a 10.dp radius, half the
 * circle size.
 */
internal val RadioRadius = RadioCircleSize / RadioButtonPadding.value
private val RadioButtonDotRadius = 4.dp
private val RadioStrokeWidth = RadioButtonPadding
internal val RadioButtonSize = RadioCircleSize - RadioStrokeWidth

/**
 * Radio button drawn as an outlined circle with an animated inner dot when selected.
 */
@Composable
fun RadioButton(
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  val colors = LocalColors.current
  // Keyed on the three palette colors, so a theme change rebuilds the color holder while other
  // recompositions reuse it.
  val radioButtonColors = remember(colors.brandPrimaryRegular, colors.systemGrayscale50, colors.systemGrayscale30) {
    RadioButtonColors(
      selectedColor = colors.brandPrimaryRegular,
      unselectedColor = colors.systemGrayscale50,
      disabledColor = colors.systemGrayscale30
    )
  }
  // Goes from 0.dp to 4.dp when selected and back to 0.dp when deselected, over
  // RadioAnimationDuration milliseconds.
  val dotRadius = animateDpAsState(
    targetValue = if (selected) RadioButtonDotRadius else 0.dp,
    animationSpec = tween(durationMillis = RadioAnimationDuration)
  ).value

  val radioColor by radioButtonColors.radioColor(enabled, selected)

  // The 2.dp padding around the 20.dp circle gives a 24.dp footprint, and the unbounded ripple has
  // a 12.dp radius.
  Canvas(
    modifier = modifier
      .selectable(
        selected = selected,
        interactionSource = interactionSource,
        indication = rememberRipple(
          bounded = false,
          radius = RadioButtonRippleRadius
        ),
        enabled = enabled,
        role = null,
        onClick = onClick
      )
      .wrapContentSize(Alignment.Center)
      .padding(RadioButtonPadding)
      .size(RadioCircleSize)) {
    val strokeWidth = RadioStrokeWidth.toPx()
    drawCircle(
      radioColor,
      RadioRadius.toPx() - strokeWidth / 2,
      style = Stroke(strokeWidth)
    )
    // Skipping the zero radius leaves an unselected button as just the ring.
    if (dotRadius > 0.dp) {
      drawCircle(radioColor, dotRadius.toPx(), style = Fill)
    }
  }
}

@Preview
@Composable
private fun RadioButtonPreview() {
  val (value, setValue) = remember { mutableStateOf(true) }

  RadioButton(selected = value, onClick = { setValue(!value) })
}

private const val RadioAnimationDuration = 150

@Composable
@Stable
private fun RadioButtonColors.radioColor(enabled: Boolean, selected: Boolean): State<Color> {
  // Disabled is checked first, so a disabled button uses the disabled color whether or not it is
  // selected.
  val target = when {
    !enabled -> disabledColor
    selected -> selectedColor
    else -> unselectedColor
  }

  // Only enabled colors animate. Disabled ones switch straight to the target through
  // rememberUpdatedState.
  return if (enabled) {
    animateColorAsState(
      target,
      tween(durationMillis = RadioAnimationDuration)
    )
  } else {
    rememberUpdatedState(target)
  }
}
