package com.instacart.client.itemdetail.container

import coil.imageLoader
import coil.util.CoilUtils
import com.instacart.client.itemdetail.fullscreen.ICItemViewerRenderModel
import com.instacart.client.itemdetail.fullscreen.ICUpdateItemImageViewer
import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ItemImageViewerUpdatesMapper : Function<ICItemDetailImageCarousel.ViewEvent, ObservableSource<ICUpdateItemImageViewer>> {
    override fun apply(event: ICItemDetailImageCarousel.ViewEvent): ObservableSource<ICUpdateItemImageViewer> {
        // A focus updates the viewer's image and a selection shows the viewer. Any other event maps
        // to null and emits nothing.
        val itemViewerModel = when (event) {
            is ICItemDetailImageCarousel.ViewEvent.ImageFocused -> {
                ICUpdateItemImageViewer(
                    state = ICItemViewerRenderModel(image = event.imageModel),
                    show = false
                )
            }
            is ICItemDetailImageCarousel.ViewEvent.ImageSelected -> {
                // The loader comes from the view's context so its memory cache is the one the
                // carousel used.
                val imageLoader = event.imageView.context.imageLoader
                ICUpdateItemImageViewer(
                    show = true,
                    state = ICItemViewerRenderModel(
                        image = event.imageModel,
                        // Reuse the bitmap already shown in the carousel, if it is still cached
                        placeholder = CoilUtils.metadata(event.imageView)?.memoryCacheKey?.let { imageLoader.memoryCache.get(it) }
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
