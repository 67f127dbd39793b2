package com.instacart.client.delegates

import com.instacart.client.ICExpressToolkitSelectedPlanRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Makes the plan card delegate; it is also passed on to the bind step, which does not read it.
 */
class ICExpressToolkitPlanCardDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressToolkitSelectedPlanRenderModel>().build(ICExpressToolkitPlanCardViewFactory(this))
}
