/*
 * Binds a Tile.B into its layout. The constructor rounds the top corners of the single image and
 * one top corner on each of the first two grid images. setConfiguration then writes the title and
 * subtext, applies any given padding, and shows either the single image or the four-image grid.
 * Visibility is set explicitly on every call, but padding changes only when one is supplied.
 */
package com.instacart.design.organisms.tiles

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.design.databinding.DsTileBBinding

class TileComponentB(
    val binding: DsTileBBinding,
    cornerRadius: Float
) : TileTypeView<Tile> {

    /**
     * gridImage1 gets only a top-left radius and gridImage2 only a top-right one; gridImage3 and
     * gridImage4 are not reshaped here.
     */
    init {
        (binding.image as ShapeableImageView).shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(AbsoluteCornerSize(cornerRadius))
            .setTopRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
        (binding.gridImage1 as ShapeableImageView).shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
        (binding.gridImage2 as ShapeableImageView).shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopRightCornerSize(AbsoluteCornerSize(cornerRadius))
            .build()
    }

    override fun setConfiguration(tile: Tile) {
        val tileB = tile as Tile.B
        binding.title.text = tileB.title
        binding.description.text = tileB.subtext
        // Subtext that is only whitespace is still assigned but hides the view; isVisible false
        // means GONE, so the view takes no space.
        binding.description.isVisible = !tileB.subtext.isNullOrBlank()

        val titlePadding = tileB.textOptions?.titlePadding
        // With no title padding, the view keeps whatever padding it already had, including any set
        // by an earlier tile bound to the same views.
        if (titlePadding != null) {
            // Each side is converted through Dimension.value against the title view, and the
            // relative setter maps start and end by layout direction.
            binding.title.setPaddingRelative(
                titlePadding.paddingStart.value(binding.title),
                titlePadding.paddingTop.value(binding.title),
                titlePadding.paddingEnd.value(binding.title),
                titlePadding.paddingBottom.value(binding.title)
            )
        }

        val subtextPadding = tileB.textOptions?.subtextPadding
        if (subtextPadding != null) {
            binding.description.setPaddingRelative(
                subtextPadding.paddingStart.value(binding.description),
                subtextPadding.paddingTop.value(binding.description),
                subtextPadding.paddingEnd.value(binding.description),
                subtextPadding.paddingBottom.value(binding.description),
            )
        }

        // Both branches set both containers' visibility, because the same views may have shown the
        // other variant on an earlier bind.
        when (val imageType = tileB.imageType) {
            is Tile.B.ImageType.Single -> {
                (binding.imageGrid as View).isVisible = false
                (binding.image as View).isVisible = true

                imageType.image.apply(binding.image as ImageView)
            }
            is Tile.B.ImageType.Grid -> {
                (binding.imageGrid as View).isVisible = true
                (binding.image as View).isVisible = false

                // The four images map in order: image to gridImage1, through image4 to gridImage4.
                imageType.image.apply(binding.gridImage1 as ImageView)
                imageType.image2.apply(binding.gridImage2 as ImageView)
                imageType.image3.apply(binding.gridImage3 as ImageView)
                imageType.image4.apply(binding.gridImage4 as ImageView)
            }
        }
    }
}
