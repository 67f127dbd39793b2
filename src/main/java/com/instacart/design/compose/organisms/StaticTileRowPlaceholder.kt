/*
 * Draws a row of one or two TileSpec.B tiles through StaticTileRowMeasurePolicy, which gives both
 * slots the same width and the taller tile's height.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.organisms.specs.TileSpec

internal class StaticTileRowPlaceholder(
    private val startTile: TileSpec.B,
    private val endTile: TileSpec.B?,
    private val modifier: Modifier = Modifier,
    private val horizontalPadding: Dp = Keyline,
    private val verticalPadding: Dp = TileStackVerticalPadding
) {

    @Composable
    fun Content() {
        Layout(
            content = {
                Tile(startTile)
                if (endTile != null) {
                    Tile(endTile)
                } else {
                    // Placeholder end.
                    Spacer(Modifier)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .padding(vertical = verticalPadding),
            measurePolicy = StaticTileRowMeasurePolicy,
        )
    }

}
