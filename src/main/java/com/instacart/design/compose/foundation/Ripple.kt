/*
 * Picks a ripple color and hands it to Material's ripple: in dark mode a dark content color is
 * swapped for white, otherwise the caller's color is used unchanged.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.colors.LocalLightMode

private val LightThemeHighContrastRippleAlpha = RippleAlpha(
  draggedAlpha = 0.16f,
  focusedAlpha = 0.24f,
  hoveredAlpha = 0.08f,
  pressedAlpha = 0.24f
)

private val DarkThemeRippleAlpha = RippleAlpha(
  draggedAlpha = 0.08f,
  focusedAlpha = 0.12f,
  hoveredAlpha = 0.04f,
  pressedAlpha = 0.1f
)

@Composable
public fun rememberRipple(
  bounded: Boolean = true,
  radius: Dp = Dp.Unspecified,
  color: Color = Color.Unspecified,
  contentColor: Color = Color.Unspecified,
): Indication {
  // Example: in dark mode, a black contentColor (luminance 0) gives White; an unspecified
  // contentColor, or light mode, passes color through.
  val actualColor = if (contentColor != Color.Unspecified) {
    val luminance = contentColor.luminance()
    // luminance runs from 0 to 1, and below 0.5 counts as a dark color here.
    if (!LocalLightMode.current && luminance < 0.5) {
      Color.White
    } else {
      color
    }
  } else {
    color
  }
  // Fully qualified to call Material's ripple instead of recursing into this function.
  return androidx.compose.material.ripple(
    bounded, radius, actualColor
  )
}
