/*
 * Creates image tile rows: invoke inflates a recipe card binding, gives its rootView a ripple
 * foreground rounded to the image radius dimension, and returns an ICViewInstance pairing the root
 * view with an ICInspirationImageTileBinder over the same binding.
 */
package com.instacart.client.inspirationtab.adapter

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.inspirationtab.databinding.IcInspirationImageRecipeCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICInspirationImageTileViewBuilder : (ICViewArguments) -> ICViewInstance<ICInspirationImageTileRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICInspirationImageTileRenderModel> {
        val binding = IcInspirationImageRecipeCardBinding.inflate(args.inflater, args.parent, false)
        // The ripple is set once when the view is inflated, so the binder leaves the foreground
        // alone each time a row is rebound.
        binding.rootView.foreground = ICRippleUtils.rounded(
            binding.rootView,
            radius = Dimension.Resource(R.dimen.ds_radius_image)
        )
        return ICViewInstance(
            binding.root,
            null,
            bind = ICInspirationImageTileBinder(binding)
        )
    }
}
