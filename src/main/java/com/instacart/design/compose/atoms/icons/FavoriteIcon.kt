/*
 * Maps a favorite flag, a light or dark background and an enabled flag to one fill color and one
 * outline color, then passes both to a second overload that stacks up to two tinted drawables in
 * one Box. Color.Unspecified is the signal between the two functions that a layer is not drawn.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale50

/**
 * Renders the favorite icon, picking fill and outline colors from the
 * favorite, background and enabled state.
 */
@Composable
fun FavoriteIcon(
    isFavorite: Boolean,
    onLight: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    // Branch order matters here. An enabled, unfavorited icon on light is caught before the plain
    // onLight branch and gets Grayscale50. A favorited icon on light reaches Unspecified, so it
    // has no outline. On dark, every case except disabled-and-unfavorited gets Grayscale00.
    val outlineColor = when {
        onLight && isEnabled && !isFavorite -> SystemGrayscale50
        isEnabled.not() && isFavorite.not() -> SystemGrayscale30
        onLight -> Color.Unspecified
        else -> SystemGrayscale00
    }
    val fillColor = when {
        // This is checked before the isFavorite branch, so a disabled favorite turns gray instead
        // of taking the brand color. An unfavorited icon on light reaches else and has no fill, so
        // only its outline shows.
        isEnabled.not() && isFavorite -> SystemGrayscale30
        isFavorite -> ColorSpec.BrandPrimaryRegular.value()
        isFavorite.not() && onLight.not() -> OnDarkUnselectedFill
        else -> Color.Unspecified
    }

    // For example, a favorited, enabled icon on dark gets the brand fill plus a Grayscale00
    // outline, so both layers draw and the fill is shrunk.
    FavoriteIcon(
        fillColor = fillColor,
        outlineColor = outlineColor,
        modifier = modifier
    )
}

/**
 * Renders the favorite icon with the given fill and outline colors;
 * a layer whose color is Color.Unspecified is not drawn.
 */
@Composable
fun FavoriteIcon(
    fillColor: Color,
    outlineColor: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Both layers only match the Box, so the caller's modifier must set the icon's size.
        val baseModifier = Modifier.matchParentSize()
        val hasOutline = outlineColor != Color.Unspecified
        if (fillColor != Color.Unspecified) {
            Image(
                painter = painterResource(id = R.drawable.cp_favorite_fill),
                contentDescription = null,
                modifier = if (hasOutline) {
                    //if we are rendering an outline, scale down the filled icon
                    baseModifier.graphicsLayer(scaleX = 0.95f, scaleY = 0.95f)
                } else {
                    baseModifier
                },
                colorFilter = ColorFilter.tint(fillColor)
            )
        }

        // The outline is emitted after the fill, so it draws on top of it.
        if (hasOutline) {
            Image(
                painter = painterResource(id = R.drawable.cp_favorite_outline),
                contentDescription = null,
                modifier = baseModifier,
                colorFilter = ColorFilter.tint(outlineColor)
            )
        }
    }
}

/**
 * Fill used for unfavorited icons on a dark background.
 */
val OnDarkUnselectedFill = Color(0xCC343538)
