/*
 * Passes each load result unchanged to the row's onImageLoaded listener.
 */
package com.instacart.client.itemdetailsv4.ui

internal class ImageLoadedCallback(
    private val row: ICImageCarouselItemRenderModel
) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        row.onImageLoaded.invoke(isLoaded)
    }
}
