package com.instacart.library.network

import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel
import io.reactivex.rxjava3.functions.Consumer

class ItemCarouselPrefetchConsumer(private val model: ICItemCarouselRenderModel) : Consumer<ICItemCollectionRenderModel> {
    override fun accept(collection: ICItemCollectionRenderModel) {
        // Copies the collection's prefetch value onto the render model each time one arrives.
        model.prefetchCallback = collection.prefetch
    }
}
