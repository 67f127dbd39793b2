/*
 * Applies a tile render model to a recipe card: title text, a preview image loaded with Coil, and
 * the model's click callback on rootView.
 */
package com.instacart.client.inspirationtab.adapter

import coil.clear
import coil.load
import com.instacart.client.inspirationtab.databinding.IcInspirationImageRecipeCardBinding
import com.instacart.design.view.setOnClick

class ICInspirationImageTileBinder(
    private val binding: IcInspirationImageRecipeCardBinding
) : (ICInspirationImageTileRenderModel) -> Unit {
    override fun invoke(renderModel: ICInspirationImageTileRenderModel) {
        binding.run {
            // Clearing first cancels any load still pending from the model this recycled card
            // showed before.
            binding.image.clear()
            binding.image.load(renderModel.data.imagePreviewUrl)
            binding.recipeName.text = renderModel.data.title
            rootView.setOnClick(renderModel.onClick)
        }
    }
}
