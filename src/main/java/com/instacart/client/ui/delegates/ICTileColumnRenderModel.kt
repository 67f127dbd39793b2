/*
 * A row model for a column of tiles, identified by its id and marked as using a custom payload.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.organisms.tiles.Tile

data class ICTileColumnRenderModel(
    override val id: String,
    val tiles: List<Tile>
) : ICIdentifiable, ICUsesCustomPayload
