/*
 * Lays out one row of up to two TileSpec.A tiles of equal width, inset by the given paddings and
 * separated by TileStackSpacing.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.organisms.specs.TileSpec

internal class StaticTileRowContent(
    private val startTile: TileSpec.A,
    private val endTile: TileSpec.A?,
    private val modifier: Modifier = Modifier,
    private val horizontalPadding: Dp = Keyline,
    private val verticalPadding: Dp = TileStackVerticalPadding
) {

    @Composable
    fun Content() {
        Row(
            modifier = modifier
                .padding(horizontal = horizontalPadding)
                .padding(vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(TileStackSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Equal 0.5 weights split the width left after spacing: a 400dp inner width minus 8dp
            // gives 196dp per tile.
            Tile(startTile, Modifier.weight(0.5f))
            if (endTile != null) {
                Tile(endTile, Modifier.weight(0.5f))
            } else {
                // With no end tile the spacer takes the second half, so the start tile stays half
                // width instead of stretching across the row.
                Spacer(modifier = Modifier.weight(0.5f))
            }
        }
    }

}
