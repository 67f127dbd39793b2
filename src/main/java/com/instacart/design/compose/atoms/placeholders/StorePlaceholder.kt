/*
 * Draws a store placeholder icon that can sit on a circular background with a circular border. The
 * spec overload turns spec colors into plain Colors and hands off to the Color overload. That
 * overload builds the modifier chain, background first and then border, and places a tinted store
 * image that fills the Box.
 */
package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Border thickness used by the Color overload whenever a stroke color is given.
 */
val StrokeWidth = 1.dp

@Composable
fun StorePlaceholder(
    spec: StorePlaceholderSpec,
    modifier: Modifier = Modifier,
    contentDescription: TextSpec? = null,
) {
    // Background and stroke go through valueOrUnspecified, so a value that resolves to
    // Color.Unspecified switches that layer off in the other overload.
    StorePlaceholder(
        modifier = modifier,
        tint = spec.tint.value(),
        background = spec.backgroundColor.valueOrUnspecified(),
        stroke = spec.strokeColor.valueOrUnspecified(),
        contentDescription = contentDescription,
    )
}

@Composable
fun StorePlaceholder(
    modifier: Modifier = Modifier,
    // The default tint depends on whether the light theme is active
    tint: Color = if (LocalLightMode.current) {
        LocalColors.current.systemGrayscale30
    } else {
        LocalColors.current.systemGrayscale70
    },
    background: Color = LocalColors.current.systemGrayscale20,
    stroke: Color = LocalColors.current.systemGrayscale30,
    contentDescription: TextSpec? = null,
) {
    // Color.Unspecified means no fill is drawn, leaving the caller's modifier unchanged.
    val modifierWithBg = if (background != Color.Unspecified) {
        modifier.background(background, CircleShape)
    } else {
        modifier
    }

    // The border is chained after the background, so it draws on top of the fill's edge.
    val modifierWithBgAndBorder = if (stroke != Color.Unspecified) {
        modifierWithBg.border(StrokeWidth, stroke, CircleShape)
    } else {
        modifierWithBg
    }

    Box(
        modifier = modifierWithBgAndBorder,
        contentAlignment = Alignment.TopStart
    ) {
        // A null description passes null to Image, which marks the image as decorative for
        // accessibility.
        val contentDescValue = contentDescription?.stringValue()
        // matchParentSize takes the Box's size, so the caller's modifier sets the icon size; Fit
        // keeps the drawable's aspect ratio inside it.
        Image(
            painter = painterResource(R.drawable.cp_placeholder_store),
            contentDescription = contentDescValue,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

@Preview
@Composable
private fun StorePlaceholderPreview() {
    // Shows the default theme colors at a large size; the next preview shows a small size.
    StorePlaceholder(modifier = Modifier.size(96.dp))
}

@Preview
@Composable
private fun StorePlaceholderPreviewSmall() {
    StorePlaceholder(modifier = Modifier.size(48.dp))
}
