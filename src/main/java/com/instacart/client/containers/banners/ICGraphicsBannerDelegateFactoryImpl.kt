package com.instacart.client.containers.banners

import com.instacart.client.core.recycler.ICAdapterDelegate

class ICGraphicsBannerDelegateFactoryImpl : ICGraphicsBannerDelegateFactory {

    /**
     * Returns a new delegate on every call, so no state is shared between adapters.
     */
    override fun createDelegate(): ICAdapterDelegate<*, ICGraphicsBannerRenderModel> {
        return ICGraphicsBannerAdapterDelegate(ICGraphicsImageLoadingUseCase())
    }
}
