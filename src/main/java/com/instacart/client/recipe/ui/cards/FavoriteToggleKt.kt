/*
 * Draws the favorite icon as a toggle. A 48dp touch target wraps a 24dp icon, and each tap reports
 * the flipped value through onFavoriteToggled. No state is held here, so the caller must pass that
 * value back as isFavorite for the icon to change. The ripple is unbounded with a radius equal to
 * the icon size, so feedback centres on the icon rather than filling the larger box.
 */
package com.instacart.client.recipe.ui.cards

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.icons.FavoriteIcon
import com.instacart.design.compose.foundation.rememberRipple

private val ToggleSize = 24.dp

@Composable
fun FavoriteToggle(
    isFavorite: Boolean,
    onFavoriteToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onLight: Boolean = false
) {
    // Remembered so the same interaction source survives recomposition and keeps feeding presses
    // to the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple(
        bounded = false,
        radius = ToggleSize
    )
    // Resolved outside the semantics block because stringResource is composable and cannot be
    // called inside that lambda.
    val favoritesContentDescription = stringResource(R.string.ic__add_to_favorites)
    Box(
        modifier = modifier
            .size(48.dp)
            .toggleable(
                value = isFavorite,
                enabled = enabled,
                interactionSource = interactionSource,
                indication = indication,
                onValueChange = onFavoriteToggled
            )
            .semantics { contentDescription = favoritesContentDescription },
        contentAlignment = Alignment.Center
    ) {
        // The enabled flag goes both to toggleable, which then ignores taps, and to the icon
        // itself.
        FavoriteIcon(
            isFavorite = isFavorite,
            onLight = onLight,
            modifier = Modifier.size(ToggleSize),
            isEnabled = enabled
        )
    }
}
