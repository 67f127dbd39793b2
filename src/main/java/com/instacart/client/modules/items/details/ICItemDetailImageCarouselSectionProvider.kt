/*
 * Builds the render model for an item's image carousel. Each image becomes a row whose callbacks
 * report focus positions to the caller and carousel events to the Router. Every model built by one
 * provider shares the same visibility stream and placeholder.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.client.itemdetails.delegates.ICImageCarouselRow
import io.reactivex.rxjava3.core.Observable

class ICItemDetailImageCarouselSectionProvider(
    val router: Router,
    visibilityEvents: Observable<ICItemDetailImageCarousel.VisibilityEvent>,
    val carouselPlaceholder: ICImageCarouselPlaceholder
) {
    /**
     * A single mapped stream, so every render model from this provider observes the same
     * visibility events.
     */
    val isVisibleProperty: Observable<Boolean> = visibilityEvents.map { it.isVisible }

    /**
     * One carousel row per item image (the main image when the list is empty), showing the page at
     * position; paging and focus report the new index to onFocusedPosition, image events go to the
     * router.
     */
    internal fun createSection(
        item: ICV3Item,
        position: Int,
        onFocusedPosition: (Int) -> Unit
    ): ICImageCarouselRenderModel {
        // An empty image list falls back to the main image, so there is always at least one row.
        val images = item.imageList.ifEmpty { listOf(item.image) }
        // Next and previous are clamped to the row range. With 3 images, next from index 2 stays
        // at 2, and previous from index 0 stays at 0.
        val rows = images.mapIndexed { index, image ->
            ICImageCarouselRow(
                image = image,
                placeholder = carouselPlaceholder.placeholder,
                onNextClick = { onFocusedPosition(minOf(index + 1, images.lastIndex)) },
                onPreviousClick = { onFocusedPosition(maxOf(index - 1, 0)) },
                onRowFocused = { imageView ->
                    onFocusedPosition(index)
                    router.onImageCarouselEvent(ICItemDetailImageCarousel.ViewEvent.ImageFocused(item, image, imageView))
                },
                onImageSelected = { imageView ->
                    router.onImageCarouselEvent(ICItemDetailImageCarousel.ViewEvent.ImageSelected(item, image, imageView))
                },
                onImageLoaded = { loaded -> router.onImageLoaded(loaded) }
            )
        }
        // The requested position is clamped to the valid rows, so position 5 with 3 rows displays
        // index 2. coerceAtLeast(0) keeps the upper bound from falling to -1.
        return ICImageCarouselRenderModel(
            id = "image carousel ${item.id}",
            images = rows,
            positionDisplayed = position.coerceIn(0, rows.lastIndex.coerceAtLeast(0)),
            isVisible = isVisibleProperty,
            onCarouselDetached = { router.onImageCarouselEvent(ICItemDetailImageCarousel.ViewEvent.CarouselDetached(item)) },
            showFullBleedImage = item.showFullBleedImage
        )
    }

    /**
     * Receives every carousel view event and every image-load result produced by the rows.
     */
    data class Router(
        val onImageCarouselEvent: (ICItemDetailImageCarousel.ViewEvent) -> Unit,
        val onImageLoaded: (Boolean) -> Unit
    )
}
