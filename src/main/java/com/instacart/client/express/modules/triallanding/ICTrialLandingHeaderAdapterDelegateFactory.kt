package com.instacart.client.express.modules.triallanding

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The trial landing header, built by ICTrialLandingHeaderInflater.
 */
object ICTrialLandingHeaderAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICTrialLandingHeaderRenderModel>().build(ICTrialLandingHeaderInflater())
}
