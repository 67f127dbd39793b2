/*
 * Listener that routes an ImageSelected event carrying the held item and image, plus the tapped
 * ImageView, through the provider's router. Unlike the focus listener, it does not report a
 * position.
 */
package com.instacart.client.modules.items.details

import android.widget.ImageView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item

private class ImageCarouselImageSelectedListener(
    private val provider: ICItemDetailImageCarouselSectionProvider,
    private val item: ICV3Item,
    private val image: ICImageModel
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        provider.router.onImageCarouselEvent(ICItemDetailImageCarousel.ViewEvent.ImageSelected(item, image, imageView))
    }
}
