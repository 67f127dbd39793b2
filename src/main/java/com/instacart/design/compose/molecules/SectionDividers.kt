package com.instacart.design.compose.molecules

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors

/**
 * Draws a 1dp horizontal line across the vertical center of its bounds.
 */
@Composable
fun DividerImpl(modifier: Modifier = Modifier) {
    val lineColor = LocalColors.current.systemGrayscale20
    // The line spans the full width of the canvas, so horizontal padding on the modifier shortens
    // it while vertical padding only adds space above and below.
    Canvas(modifier = modifier) {
        // Converted inside the draw scope so the stroke is 1dp at any density, e.g. 3px at density
        // 3.
        val width = 1.dp.toPx()
        drawLine(
            color = lineColor,
            start = center - Offset(size.width / 2, 0f),
            end = center + Offset(size.width / 2, 0f),
            strokeWidth = width,
        )
    }
}

/**
 * A divider with 12dp vertical padding, filling the max width unless disabled.
 */
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = true,
) {
    // Padding is applied after the width constraint, so the 12dp sits inside the filled width;
    // with fillMaxWidth false the canvas needs a width from the caller or nothing shows.
    DividerImpl(modifier = modifier.run { if(fillMaxWidth) fillMaxWidth() else this }
        .padding(vertical = 12.dp))
}

/**
 * An inset divider, padded horizontally by the Keyline and 8dp vertically.
 */
@Composable
fun SubSectionDivider(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = true,
) {
    // Horizontal Keyline padding insets both ends of the line equally.
    DividerImpl(
        modifier = modifier
            .run { if (fillMaxWidth) fillMaxWidth() else this }
            .padding(horizontal = Keyline)
            .padding(vertical = 8.dp),
    )
}

@Preview
@Composable
private fun SectionDividerPreview() {
    SectionDivider()
}

@Preview
@Composable
private fun SubSectionDividerPreview() {
    SubSectionDivider()
}
