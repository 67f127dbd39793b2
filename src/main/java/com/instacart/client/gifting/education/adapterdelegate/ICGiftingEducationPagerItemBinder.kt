/*
 * Loads an item's image into the item's root view with Coil and sets the view's content
 * description.
 */
package com.instacart.client.gifting.education.adapterdelegate

import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.gifting.education.impl.databinding.IcGiftingEducationViewpagerItemBinding

class ICGiftingEducationPagerItemBinder(
    private val viewBinding: IcGiftingEducationViewpagerItemBinding
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        // Unchecked cast: passing any other item type throws ClassCastException.
        val renderModel = item as ICGiftingEducationPagerItemRenderModel

        val imageView = viewBinding.rootView
        val imageModel = ICImageModel(renderModel.imageUrl, renderModel.imageContentDescription)
        val imageLoader = imageView.context.imageLoader
        // Set before the asynchronous load, so the description is present whether or not the image
        // loads.
        imageView.contentDescription = imageModel.alt
        val request = ImageRequest.Builder(imageView.context)
            .data(imageModel)
            .target(imageView)
            .build()
        // Non-blocking; Coil delivers the image to the target view later.
        imageLoader.enqueue(request)
    }
}
