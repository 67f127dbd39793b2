/*
 * Event types the image carousel reports. Focus and selection events carry the item, the image
 * model and its on-screen ImageView, a detach event carries only the item, and VisibilityEvent
 * wraps a single flag.
 */
package com.instacart.client.modules.items.details

import android.widget.ImageView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item

class ICItemDetailImageCarousel {
    sealed class ViewEvent {
        data class ImageFocused(
            val item: ICV3Item,
            val imageModel: ICImageModel,
            val imageView: ImageView
        ) : ViewEvent()

        data class ImageSelected(
            val item: ICV3Item,
            val imageModel: ICImageModel,
            val imageView: ImageView
        ) : ViewEvent()

        data class CarouselDetached(
            val item: ICV3Item
        ) : ViewEvent()
    }

    data class VisibilityEvent(
        val isVisible: Boolean
    )
}
