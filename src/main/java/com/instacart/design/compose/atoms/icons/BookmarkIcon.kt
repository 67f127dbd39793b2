/*
 * Picks bookmark tint colors from the bookmarked, background and enabled flags, then draws the
 * icon as up to two stacked, tinted drawables. The state-based overload reduces its flags to a
 * fill color and an outline color and passes them to the color-based overload. That overload skips
 * any layer whose color is Color.Unspecified. A preview helper lays out all four
 * bookmarked/enabled combinations for one background.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale50

/**
 * Example: onLight=true, bookmarked and enabled gives a brand primary fill and no outline, so only
 * the filled shape shows. With onLight=false the same state also gets a SystemGrayscale00 outline
 * drawn on top.
 */
@Composable
fun BookmarkIcon(
    isBookmarked: Boolean,
    onLight: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    // Branch order matters because the onLight=false case is reached only after both unbookmarked
    // cases. So a disabled, unbookmarked icon with onLight=false gets SystemGrayscale30, not
    // SystemGrayscale00, and with onLight=true a bookmarked icon gets no outline.
    val outlineColor = when {
        onLight && isEnabled && isBookmarked.not() -> SystemGrayscale50
        isEnabled.not() && isBookmarked.not() -> SystemGrayscale30
        onLight.not() -> SystemGrayscale00
        else -> Color.Unspecified
    }

    // The disabled check comes first so a disabled bookmarked icon is gray rather than brand
    // colored; an unbookmarked icon never gets the filled layer.
    val fillColor = when {
        isEnabled.not() && isBookmarked -> SystemGrayscale30
        isBookmarked -> ColorSpec.BrandPrimaryRegular.value()
        else -> Color.Unspecified
    }

    BookmarkIcon(fillColor = fillColor, outlineColor = outlineColor, modifier = modifier)
}

@Composable
fun BookmarkIcon(
    fillColor: Color,
    outlineColor: Color,
    modifier: Modifier = Modifier
) {
    // Filled and outlined drawables are stacked; an unspecified color skips that layer.
    Box(modifier, contentAlignment = Alignment.Center) {
        // The filled layer is emitted first, so the outline layer, when present, draws over it.
        if (fillColor != Color.Unspecified) {
            // Both images use matchParentSize, so they overlap exactly at whatever size the
            // caller's modifier gives the Box. With contentDescription null, these images add no
            // accessibility label.
            Image(
                painter = painterResource(R.drawable.cp_bookmark_filled),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(fillColor)
            )
        }
        if (outlineColor != Color.Unspecified) {
            Image(
                painter = painterResource(R.drawable.cp_bookmark_outline),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(outlineColor)
            )
        }
    }
}

/**
 * Renders the four isBookmarked/isEnabled combinations top to bottom on the given background
 * color.
 */
@Composable
fun BookmarkIconsPreview(onLight: Boolean, background: Color) {
    // One shared modifier gives every icon the same 24dp box, which the stacked images then fill.
    val modifier = Modifier.size(24.dp)
    Column(modifier = Modifier.background(background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BookmarkIcon(isBookmarked = false, onLight, modifier = modifier, isEnabled = true)
        BookmarkIcon(isBookmarked = false, onLight, modifier = modifier, isEnabled = false)
        BookmarkIcon(isBookmarked = true, onLight, modifier = modifier, isEnabled = true)
        BookmarkIcon(isBookmarked = true, onLight, modifier = modifier, isEnabled = false)
    }
}
