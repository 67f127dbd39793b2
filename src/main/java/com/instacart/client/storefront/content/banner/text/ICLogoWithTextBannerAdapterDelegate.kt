package com.instacart.client.storefront.content.banner.text

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.builder

/**
 * List delegate for [ICLogoWithTextBannerRenderModel] rows, built from [ICLogoWithTextBannerViewCreator].
 */
object ICLogoWithTextBannerAdapterDelegate {
    fun createDelegate(): ICItemDelegate<ICLogoWithTextBannerRenderModel> =
        ICAdapterDelegate.builder<ICLogoWithTextBannerRenderModel>().build { ICLogoWithTextBannerViewCreator().invoke(it) }
}
