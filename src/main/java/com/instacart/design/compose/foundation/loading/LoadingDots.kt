/*
 * Draws a three-dot loading indicator in which each dot pulses from a half-alpha shade to the full
 * color and back, one dot after another, forever. The spec overload sizes a Box from the spec's
 * radius and spacing and centers the color overload inside it. The color overload starts three
 * phase-shifted color animations and paints the dots at the center, minus spacing and plus
 * spacing.
 */
package com.instacart.design.compose.foundation.loading

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

@Composable
fun LoadingDots(spec: LoadingDotsSpec, modifier: Modifier = Modifier) {
    val size = spec.size
    // With a radius of 4 dp and a spacing of 10 dp, the box is 8 + 30 = 38 dp wide and 8 dp tall.
    val circleSize = size.circleRadius * 2
    Box(
        modifier = modifier.size(
            width = circleSize + size.circleSpacing * 3,
            height = circleSize
        )
    ) {
        LoadingDots(spec.contentColor.value(), Modifier.align(Alignment.Center), spec.size)
    }
}

@Composable
fun LoadingDots(contentColor: Color, modifier: Modifier = Modifier, size: LoadingDotsSpec.Size = LoadingDotsSpec.Size.Regular) {
    // The copy sets alpha to an absolute 0.5, so the subdued shade is the same even if
    // contentColor is already translucent.
    val subdued = contentColor.copy(alpha = 0.5f)
    // Each dot is offset in phase so they light up one after another.
    val button1 = loadingColor(0, contentColor, subdued)
    // The phases fall at 0, 500 and 1000 ms within the shared 1750 ms cycle.
    val button2 = loadingColor(500, contentColor, subdued)
    val button3 = loadingColor(1000, contentColor, subdued)
    // The dots carry this label as their content description, so screen readers announce loading
    // rather than unlabeled shapes.
    val loadingText = stringResource(id = R.string.cp_loading)
    Canvas(modifier = modifier.semantics { contentDescription = loadingText }) {
        val radius = size.circleRadius.toPx()
        val spacing = size.circleSpacing.toPx()
        drawCircle(brush = SolidColor(button1), radius = radius, center = center - Offset(spacing, 0F))
        drawCircle(brush = SolidColor(button2), radius = radius, center = center)
        drawCircle(brush = SolidColor(button3), radius = radius, center = center + Offset(spacing, 0F))
    }
}

@Composable
fun loadingColor(phaseFactor: Int, color: Color, colorSubdued: Color): Color {
    val infiniteTransition = rememberInfiniteTransition()
    return infiniteTransition.animateColor(
        initialValue = colorSubdued,
        targetValue = colorSubdued,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // For phase 500, the dot holds subdued until 500 ms, brightens linearly to full at
                // 750 ms, fades back by 1000 ms, and then holds until 1750 ms.
                durationMillis = 1_750
                colorSubdued at phaseFactor with LinearEasing
                color at phaseFactor + 250 with LinearEasing
                colorSubdued at phaseFactor + 500
            }
        )
    ).value
}

@Preview(showBackground = true)
@Composable
fun LoadingPreview() {
    Box(modifier = Modifier.size(100.dp)) {
        LoadingDots(SystemGrayscale00, modifier = Modifier.align(Alignment.Center))
    }
}
