package com.instacart.client.modules.items.details

import io.reactivex.rxjava3.core.Observable

class ICItemDetailImageCarouselSectionProvider(
    val router: Router,
    visibilityEvents: Observable<ICItemDetailImageCarousel.VisibilityEvent>,
    val carouselPlaceholder: ICImageCarouselPlaceholder
) {
    /**
     * Emits one Boolean per visibility event, in order, and does not filter out repeated values.
     */
    val isVisibleProperty: Observable<Boolean> = visibilityEvents.map { it.isVisible }

    data class Router(
        val onImageCarouselEvent: (ICItemDetailImageCarousel.ViewEvent) -> Unit,
        val onImageLoaded: (Boolean) -> Unit
    )
}
