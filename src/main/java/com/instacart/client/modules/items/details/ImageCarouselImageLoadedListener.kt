/*
 * Forwards each image-load result unchanged to the router's onImageLoaded callback held by the
 * provider.
 */
package com.instacart.client.modules.items.details

private class ImageCarouselImageLoadedListener(
    private val provider: ICItemDetailImageCarouselSectionProvider
) : Function1<Boolean, Unit> {
    override fun invoke(loaded: Boolean) {
        provider.router.onImageLoaded(loaded)
    }
}
