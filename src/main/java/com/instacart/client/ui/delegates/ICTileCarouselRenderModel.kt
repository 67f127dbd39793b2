/*
 * Holds an id and the ordered list of tiles that make up one tile carousel row.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.organisms.tiles.Tile

data class ICTileCarouselRenderModel(
    override val id: String,
    val tiles: List<Tile>
) : ICIdentifiable
