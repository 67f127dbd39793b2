package com.instacart.client.delegates

import com.instacart.client.confirmsubscription.ICExpressToolkitLandingRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The rows of the partnership toolkit landing list.
 */
class ICExpressToolkitLandingDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressToolkitLandingRenderModel>().build(ICExpressToolkitLandingRowViewFactory())
}
