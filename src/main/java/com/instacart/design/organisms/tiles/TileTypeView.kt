/*
 * Lets one tile variant's view bind a tile of type T through setConfiguration.
 */
package com.instacart.design.organisms.tiles

public interface TileTypeView<T: Tile> {
    public fun setConfiguration(tile: T)
}
