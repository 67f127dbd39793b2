package com.instacart.client.promotedaisles

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The promoted-aisles carousel row delegate: one row per carousel, rebound in place on update
 * (PromotedCarouselDiffer), its view built by PromotedCarouselViewBuilder from this factory.
 */
fun ICPromotedItemCardCarouselDelegateFactory.createDelegate(): ICItemDelegate<ICPromotedAislesCarouselRenderModel> =
    ICAdapterDelegate.builder<ICPromotedAislesCarouselRenderModel>(differ = PromotedCarouselDiffer())
        .build(PromotedCarouselViewBuilder(this))
