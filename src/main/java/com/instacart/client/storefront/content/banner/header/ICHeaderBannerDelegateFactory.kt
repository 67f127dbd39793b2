package com.instacart.client.storefront.content.banner.header

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.builder

/**
 * List delegate for [ICHeaderBannerRenderModel] rows, built from [ICHeaderBannerViewCreator].
 */
object ICHeaderBannerDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICHeaderBannerRenderModel> =
        ICAdapterDelegate.builder<ICHeaderBannerRenderModel>().build { ICHeaderBannerViewCreator().invoke(it) }
}
