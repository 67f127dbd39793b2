package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec

@Composable
fun IconPlaceholder(
    color: ColorSpec,
    modifier: Modifier = Modifier
) {
    // Resolves the ColorSpec within composition, so both overloads draw the same way.
    IconPlaceholder(color = color.value(), modifier = modifier)
}

@Composable
fun IconPlaceholder(
    color: Color,
    modifier: Modifier = Modifier
) {
    // This size comes after the caller's modifier in the chain, so a size the caller has already
    // set constrains it.
    val modifierFinal = modifier.size(DefaultIconSize)
    Canvas(
        modifier = modifierFinal,
        onDraw = remember(color) {
            {
                // Circle diameter is 20/24 of the smaller side
                drawCircle(
                    color = color,
                    radius = size.minDimension * (10f / 24f)
                )
            }
        }
    )
}

val DefaultIconSize = 24.dp

@Preview
@Composable
private fun PlaceholderIconDarkPreview() {
    IconPlaceholder(color = ColorSpec.SystemGrayscale70)
}


@Preview
@Composable
private fun PlaceholderIconLightPreview() {
    IconPlaceholder(color = ColorSpec.SystemGrayscale30)
}
