/*
 * Shows a preview grid of the state-driven FavoriteIcon, with one column on a light background and
 * one on a dark background. Each column steps through all four isFavorite and isEnabled
 * combinations, so every branch of both color choices can be checked at a glance.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale70

@Preview
@Composable
private fun FavoritePreview() {
    Row {
        // One fixed size is shared by every icon; it gives each Box its bounds, since the
        // drawables only match the Box's size.
        val modifier = Modifier.size(24.dp)
        Column(
            modifier = Modifier.background(color = SystemGrayscale00),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onLight is true to match the Grayscale00 background. The unfavorited icons show only
            // an outline: Grayscale50 when enabled, Grayscale30 when disabled.
            FavoriteIcon(isFavorite = false, onLight = true, modifier = modifier, isEnabled = true)
            FavoriteIcon(isFavorite = false, onLight = true, modifier = modifier, isEnabled = false)
            // Favorites on light have no outline, so the brand or Grayscale30 fill draws at full
            // size.
            FavoriteIcon(isFavorite = true, onLight = true, modifier = modifier, isEnabled = true)
            FavoriteIcon(isFavorite = true, onLight = true, modifier = modifier, isEnabled = false)
        }
        Column(
            modifier = Modifier.background(color = SystemGrayscale70),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dark column: unfavorited icons get OnDarkUnselectedFill under a Grayscale00 outline
            // when enabled, or under a Grayscale30 outline when disabled.
            FavoriteIcon(isFavorite = false, onLight = false, modifier = modifier, isEnabled = true)
            FavoriteIcon(isFavorite = false, onLight = false, modifier = modifier, isEnabled = false)
            // Favorites on dark get a brand or Grayscale30 fill shrunk to 95% under a Grayscale00
            // outline.
            FavoriteIcon(isFavorite = true, onLight = false, modifier = modifier, isEnabled = true)
            FavoriteIcon(isFavorite = true, onLight = false, modifier = modifier, isEnabled = false)
        }
    }
}
