/*
 * Listener that takes the focused ImageView and first reports its fixed index to
 * onFocusedPosition. It then routes an ImageFocused event carrying the item, image and view
 * through the provider's router, in the same order as createSection's onRowFocused.
 */
package com.instacart.client.modules.items.details

import android.widget.ImageView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item

private class ImageCarouselImageFocusedListener(
    private val onFocusedPosition: (Int) -> Unit,
    private val index: Int,
    private val provider: ICItemDetailImageCarouselSectionProvider,
    private val item: ICV3Item,
    private val image: ICImageModel
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        onFocusedPosition(index)
        provider.router.onImageCarouselEvent(ICItemDetailImageCarousel.ViewEvent.ImageFocused(item, image, imageView))
    }
}
