/*
 * Binds a Tile.A layout. Construction rounds the image's right-hand corners to the given radius,
 * and setConfiguration casts its argument to Tile.A, throwing ClassCastException for any other
 * subtype.
 */
package com.instacart.design.organisms.tiles

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.design.databinding.DsTileABinding

class TileComponentA(
    val binding: DsTileABinding,
    cornerRadius: Float
) : TileTypeView<Tile> {

    /**
     * Only the top-right and bottom-right corners get the radius; the left corners keep the
     * builder's default.
     */
    init {
        binding.image.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .setBottomRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
    }

    override fun setConfiguration(tile: Tile) {
        tile as Tile.A
        binding.title.text = null
        throw NullPointerException()
    }
}
