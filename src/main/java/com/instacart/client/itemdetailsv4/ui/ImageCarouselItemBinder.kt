/*
 * Each bind builds an instrumented image from the model, applies it to the view and replaces the
 * click listener, so a reused view reports only its current model.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ImageCarouselImageBinding

/**
 * Loads the carousel image into the bound view and forwards clicks to the row.
 */
class ImageCarouselItemBinder(
    private val binding: ViewBinding
) : (ICImageCarouselItemRenderModel) -> Unit {
    override fun invoke(model: ICImageCarouselItemRenderModel) {
        binding.run {
            // Expects the binding made by ImageCarouselItemInstanceFactory, since any other
            // ViewBinding fails this cast.
            this as IcItemDetailV4ImageCarouselImageBinding
            // wasParentScrolled answers true for every image past index 0.
            val image = CoilItemImage.InstrumentedGraphImage(
                model.image,
                onImageLoaded = ImageLoadedCallback(model),
                wasParentScrolled = IsNotFirstImagePredicate(model)
            )
            image.apply(this.rootView)
            this.rootView.setOnClickListener(ImageClickListener(model, this))
        }
    }
}
