package com.instacart.client.itemdetail.container

import coil.imageLoader
import coil.util.requestManager
import com.instacart.client.itemdetail.fullscreen.ICItemViewerRenderModel
import com.instacart.client.itemdetail.fullscreen.ICUpdateItemImageViewer
import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ItemImageViewerUpdatesMapper : Function<ICItemDetailImageCarousel.ViewEvent, ObservableSource<ICUpdateItemImageViewer>> {
    override fun apply(event: ICItemDetailImageCarousel.ViewEvent): ObservableSource<ICUpdateItemImageViewer> {
        // A focus keeps the viewer open and a selection dismisses it. Any other event maps to null
        // and emits nothing.
        val itemViewerModel = when (event) {
            is ICItemDetailImageCarousel.ViewEvent.ImageFocused -> {
                ICUpdateItemImageViewer(
                    dismiss = false,
                    renderModel = ICItemViewerRenderModel(image = event.imageModel)
                )
            }
            is ICItemDetailImageCarousel.ViewEvent.ImageSelected -> {
                // The loader comes from the view's context so its memory cache is the one the
                // carousel used.
                val imageLoader = event.imageView.context.imageLoader
                ICUpdateItemImageViewer(
                    dismiss = true,
                    renderModel = ICItemViewerRenderModel(
                        imageModel = event.imageModel,
                        // Reuse the bitmap already shown in the carousel, if it is still cached
                        placeholderImage = event.imageView.requestManager.metadata?.memoryCacheKey?.let { imageLoader.memoryCache.get(it) }
                    )
                )
            }
            else -> null
        }
        // The elvis operator returns early, so a null model yields an empty source rather than a
        // null emission.
        return Observable.just(itemViewerModel ?: return Observable.empty())
    }
}
