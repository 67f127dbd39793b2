package com.instacart.client.containers.banners

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICGraphicsBannerDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICGraphicsBannerRenderModel>
}
