package com.instacart.client.storefront.content.banner.richtext

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.builder

/**
 * List delegate for [ICRichTextBannerRenderModel] rows, built from [ICRichTextBannerViewCreator].
 */
internal object ICRichTextBannerDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICRichTextBannerRenderModel> =
        ICAdapterDelegate.builder<ICRichTextBannerRenderModel>().build { ICRichTextBannerViewCreator().invoke(it) }
}
