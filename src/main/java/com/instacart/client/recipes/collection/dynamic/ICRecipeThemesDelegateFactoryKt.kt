/*
 * Lays out recipe theme tiles in rows of equal-width slots and maps a theme collection to a tile
 * spec. DynamicTileRow splits the row width into spanCount weighted slots separated by
 * TileStackSpacing. asTile supplies the tiles and wires each tile's click back to the caller's
 * selection callback, passing the collection the tile came from.
 */
@file:JvmName("ICRecipeThemesDelegateFactoryKt")

package com.instacart.client.recipes.collection.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.recipes.model.ICRecipeCollections
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.Tile
import com.instacart.design.compose.organisms.specs.TileSpec

/**
 * Horizontal gap that Row puts between adjacent slots, spacers included.
 */
internal val TileStackSpacing = 8.dp
private val TileStackVerticalPadding = 4.dp

@Composable
fun DynamicTileRow(
    vararg tiles: TileSpec.A,
    modifier: Modifier = Modifier,
    spanCount: Int = tiles.size,
    horizontalPadding: Dp = Keyline,
    verticalPadding: Dp = TileStackVerticalPadding,
) {
    Row(
        modifier
            .padding(horizontal = horizontalPadding)
            .padding(vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(TileStackSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Each slot gets weight 1/spanCount. With spanCount 3 and two tiles, each tile and the
        // trailing spacer get a third of the width left after the two 8.dp gaps. If spanCount is
        // below tiles.size, tiles past spanCount are not drawn.
        val spanWeight = 1f / spanCount
        // Slots past the last tile are filled with spacers so every tile keeps the same width.
        repeat(spanCount) { index ->
            if (index < tiles.size) {
                Tile(
                    spec = tiles[index],
                    modifier = Modifier.weight(spanWeight)
                )
            } else {
                Spacer(Modifier.weight(spanWeight))
            }
        }
    }
}

/**
 * The click lambda captures this collection, so tapping the tile passes that same collection to
 * onThemeSelected; the image is cropped to fill the tile.
 */
internal fun ICRecipeCollections.Theme.Collection.asTile(
    imageFactory: ICNetworkImageFactory,
    onThemeSelected: (ICRecipeCollections.Theme.Collection) -> Unit,
): TileSpec.A {
    return TileSpec.A(
        title = title.toTextSpec(),
        image = imageFactory.image(model = tileImage, contentScale = ContentScale.Crop),
        onClick = {
            onThemeSelected(this)
        }
    )
}
