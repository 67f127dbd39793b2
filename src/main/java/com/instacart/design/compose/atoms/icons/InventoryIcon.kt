/*
 * Draws an inventory-level indicator as three centered, rounded horizontal bars, each narrower
 * than the one above. The level decides which bars use the active color and which use the disabled
 * color, so higher levels light more bars. All geometry sits on a 48-unit grid that is scaled to
 * the canvas size at draw time. Accessibility semantics are attached only when a content
 * description is given.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec

internal val InventoryDefaultActiveColor = ColorSpec.SystemGrayscale70
internal val InventoryDefaultDisabledColor = ColorSpec.SystemGrayscale30
private val IconSize = 24.dp

@Composable
internal fun InventoryIcon(
  level: InventoryIcons,
  modifier: Modifier = Modifier,
  activeColor: ColorSpec = InventoryDefaultActiveColor,
  disabledColor: ColorSpec = InventoryDefaultDisabledColor,
  contentDescription: TextSpec? = null
) {
  val activeColorValue = activeColor.value()
  val disabledColorValue = disabledColor.value()

  val topLineColor: Color
  val middleLineColor: Color
  // The bottom bar is lit at every level: Low lights only it, Good adds the middle bar, and Better
  // lights all three.
  val bottomLineColor = activeColorValue
  when (level) {
    InventoryIcons.Low -> {
      topLineColor = disabledColorValue
      middleLineColor = disabledColorValue
    }
    InventoryIcons.Good -> {
      topLineColor = disabledColorValue
      middleLineColor = activeColorValue
    }
    InventoryIcons.Better -> {
      topLineColor = activeColorValue
      middleLineColor = activeColorValue
    }
  }

  val effectiveContentDescription = contentDescription?.stringValue()

  // The caller's modifier comes before size(IconSize), so a size the caller sets (such as 96.dp in
  // the large preview) takes precedence over the 24dp default.
  val iconModifier = modifier
    .size(IconSize)
    .run {
      // Without a description the modifier is returned unchanged, so no Image role is exposed.
      if (effectiveContentDescription != null) {
        semantics {
          this.contentDescription = effectiveContentDescription
          role = Role.Image
        }
      } else {
        this
      }
    }

  // The lambda is keyed only on the three colors. Size is read inside it on each draw, so a resize
  // does not need a new lambda.
  val onDraw: DrawScope.() -> Unit = remember(topLineColor, middleLineColor, bottomLineColor) {
    {
      val width = size.width
      val factor = size.height

      val vStroke = toRatioValue(6, factor)
      // On a 24x24 canvas the stroke is 3, the top bar sits at y 6 from x 4.5 to 19.5, the middle
      // bar at y 12 from 7 to 17, and the bottom bar at y 18 from 9.5 to 14.5. Adding half the
      // stroke keeps the top edge of the top bar at the 9-unit margin.
      val topLineY = toRatioValue(9, factor) + vStroke / 2
      drawLine(
        color = topLineColor,
        start = Offset(toRatioValue(9, factor), topLineY),
        end = Offset(width - toRatioValue(9, factor), topLineY),
        strokeWidth = vStroke,
        cap = StrokeCap.Round
      )
      val middleLineY = topLineY + toRatioValue(6, factor) + vStroke
      drawLine(
        color = middleLineColor,
        start = Offset(toRatioValue(14, width), middleLineY),
        end = Offset(width - toRatioValue(14, width), middleLineY),
        strokeWidth = vStroke,
        cap = StrokeCap.Round,
      )

      // The gap here is scaled by height, like the lines above, so spacing stays even on a
      // non-square canvas.
      val bottomLineY = middleLineY + toRatioValue(6, factor) + vStroke
      drawLine(
        color = bottomLineColor,
        start = Offset(toRatioValue(19, width), bottomLineY),
        end = Offset(width - toRatioValue(19, width), bottomLineY),
        strokeWidth = vStroke,
        cap = StrokeCap.Round,
      )
    }
  }

  Canvas(modifier = iconModifier, onDraw = onDraw)
}

@Composable
private fun InventoryPreview() {
  InventoryIcon(level = InventoryIcons.Low)
}

@Composable
private fun InventoryPreviewLarge() {
  InventoryIcon(level = InventoryIcons.Better, modifier = Modifier.size(96.dp))
}

// Scales a value given on a 48-unit grid to the actual dimension.
private fun toRatioValue(input: Int, dimension: Float): Float {
  return dimension * input / 48.0f
}
