/*
 * Draws a small bordered label from a MarkerSpec, picking the layout by which spec variant it
 * gets. Every variant goes through MarkerRow, which puts a fixed-height, padded Row inside
 * MarkerBox's 1dp rounded border. MarkerIcon and MarkerText draw the parts, and all of them take
 * the spec's one color, so the border, icons and text share a single tint. The preview functions
 * wrap Marker in DesignTheme in light and dark modes.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

private val MarkerStrokeWidth = 1.dp
private val MarkerBorderShape = RoundedCornerShape(4.dp)
private val MarkerIconDefaultSize = 16.dp
/**
 * The 24dp height minus 3dp vertical padding on each side leaves 18dp for content, which fits the
 * 16dp default icon.
 */
private val MarkerRowHeight = 24.dp

@Composable
fun Marker(
    markerSpec: MarkerSpec,
    modifier: Modifier = Modifier
) {
    // Child order inside each row decides which side of the text the icon sits on, and the Row's
    // 4dp spacing separates them.
    when (markerSpec) {
        is MarkerSpec.Default -> MarkerRow(strokeColor = markerSpec.color, modifier = modifier) {
            MarkerText(spec = markerSpec.text, color = markerSpec.color)
        }
        is MarkerSpec.IconLeft -> MarkerRow(strokeColor = markerSpec.color, modifier = modifier) {
            MarkerIcon(slot = markerSpec.icon, color = markerSpec.color)
            MarkerText(spec = markerSpec.text, color = markerSpec.color)
        }
        is MarkerSpec.IconRight -> MarkerRow(strokeColor = markerSpec.color, modifier = modifier) {
            MarkerText(spec = markerSpec.text, color = markerSpec.color)
            MarkerIcon(slot = markerSpec.icon, color = markerSpec.color)
        }
        is MarkerSpec.Icons -> MarkerRow(strokeColor = markerSpec.color, modifier = modifier) {
            // An empty icons list still draws the border around the padding alone, so the box is
            // 16dp wide (8dp each side) and 24dp tall.
            markerSpec.icons.forEach { MarkerIcon(slot = it, color = markerSpec.color) }
        }
    }
}

@Composable
fun MarkerBox(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The border is chained after the caller's modifier, so any padding the caller passes, as in
    // the previews, lies outside the border.
    Box(
        modifier = modifier.border(
            border = BorderStroke(MarkerStrokeWidth, color),
            shape = MarkerBorderShape
        ),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

@Composable
private fun MarkerRow(
    strokeColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {

    MarkerBox(color = strokeColor, modifier = modifier) {
        // The Row starts from a fresh Modifier, so the caller's modifier shapes only the outer
        // box.
        Row(
            modifier = Modifier
                .height(MarkerRowHeight)
                .padding(horizontal = 8.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

@Composable
private fun MarkerIcon(
    slot: IconSlot,
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = MarkerIconDefaultSize
) {
    // The size is applied after the caller's modifier, so it overrides any size the caller set,
    // and it defaults to 16dp.
    IconBox(slot, color, modifier.size(size))
}

@Composable
private fun MarkerText(
    spec: TextSpec,
    color: Color,
    modifier: Modifier = Modifier
) {
    // A single line with an ellipsis means long text is cut off instead of overflowing the
    // fixed-height row.
    Text(
        spec = spec,
        modifier = modifier,
        style = TextStyleSpec.BodySmall1,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun PreviewBaseMarker() {
    DesignTheme {
        Marker(markerSpec = MarkerSpec.Default(TextSpec("Marker Text")))
    }
}

@Composable
private fun PreviewMarker(spec: MarkerSpec) {
    DesignTheme {
        Marker(
            markerSpec = spec,
            modifier = Modifier.padding(4.dp)
        )
    }
}

@Composable
private fun PreviewMarkerDark(spec: MarkerSpec) {
    // Passing isLight = false shows the same spec under the dark theme.
    DesignTheme(isLight = false) {
        Marker(
            markerSpec = spec,
            modifier = Modifier.padding(4.dp)
        )
    }
}
