package com.instacart.client.ui.slimbanner

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The implementation supplies the inflate and bind logic for the slim text banner.
 */
interface ICSlimTextBannerDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICSlimTextBannerRenderModel>
}
