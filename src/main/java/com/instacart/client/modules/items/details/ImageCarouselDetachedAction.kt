/*
 * Callable that reports a CarouselDetached event for its held item through the provider's router,
 * matching the onCarouselDetached lambda built in createSection.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.items.ICV3Item

private class ImageCarouselDetachedAction(
    private val provider: ICItemDetailImageCarouselSectionProvider,
    private val item: ICV3Item
) : () -> Unit {
    override fun invoke() {
        provider.router.onImageCarouselEvent(ICItemDetailImageCarousel.ViewEvent.CarouselDetached(item))
    }
}
