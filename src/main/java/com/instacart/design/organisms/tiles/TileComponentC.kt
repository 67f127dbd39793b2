/*
 * Binds a full-width Tile.C to its view binding: title and subtext text, subtext visibility, and
 * the leading image or icon. setConfiguration branches on the tile's image option, and both
 * branches first call applyImageBackground to repaint the image container's background before
 * setting the image. The background is built fresh on each call as a rounded-rectangle
 * ShapeDrawable.
 */
package com.instacart.design.organisms.tiles

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.databinding.DsTileCBinding

internal class TileComponentC(val binding: DsTileCBinding) : TileTypeView<Tile.C> {
    val context = binding.root.context

    fun applyImageBackground(backgroundColor: Color?) {
        binding.imageContainer.also {
            // The small button radius is used for all four corners; RoundRectShape takes eight
            // floats as x/y radius pairs, and null inner shapes give a filled rectangle.
            val cornerRadius = context.resources.getDimension(R.dimen.ds_radius_button_small)
            val willChange = ContextCompat.getColor(context, R.color.ds_background)
            val round = RoundRectShape(
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                ), null, null
            )
            ShapeDrawable(round).also { drawable ->
                drawable.colorFilter = PorterDuffColorFilter(willChange, PorterDuff.Mode.SRC_IN)
                it.background = drawable
            }
        }
    }

    override fun setConfiguration(tile: Tile.C) {
        binding.title.setText(tile.title)
        binding.subtext.setText(tile.subtext)
        // The subtext is hidden for null, empty or whitespace-only text, so it takes up no space.
        binding.subtext.isVisible = !tile.subtext.isNullOrBlank()

        when (tile.image) {
            is Tile.C.Option.Image -> {
                applyImageBackground(null)

                tile.image.image.apply(binding.image)
            }
            is Tile.C.Option.Icon -> {
                applyImageBackground(tile.image.backgroundColor)

                binding.image.setImageDrawable(tile.image.icon.toDrawable(context))
            }
        }
    }
}
