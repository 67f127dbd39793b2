package com.instacart.client.containers.banners

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Factory used to create a new [ICAdapterDelegate]
 * responsible for binding an [ICImageBannerRenderModel].
 */
interface ICImageBannerDelegateFactory {
    /**
     * Each call returns a new delegate instance.
     */
    fun createDelegate(): ICAdapterDelegate<*, ICImageBannerRenderModel>
}
