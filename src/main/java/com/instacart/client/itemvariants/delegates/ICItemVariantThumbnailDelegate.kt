package com.instacart.client.itemvariants.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The delegate for one variant thumbnail of a thumbnail row, its view built by
 * ThumbnailViewFactory.
 */
fun ICItemVariantThumbnailDelegateFactoryImpl.createDelegate(): ICItemDelegate<ICItemVariantThumbnailRenderModel> =
    ICAdapterDelegate.builder<ICItemVariantThumbnailRenderModel>().build(ThumbnailViewFactory())
