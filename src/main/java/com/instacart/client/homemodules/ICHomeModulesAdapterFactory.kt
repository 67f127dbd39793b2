/*
 * Builds the adapter for one module's nested list. Store and Category render models each go to
 * their own view factory, matched by the model class. Each delegate is wrapped by the injected
 * trackable-row factory before the adapter is built.
 */
package com.instacart.client.homemodules

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter

class ICHomeModulesAdapterFactory(
    val trackableRowDelegateFactory: ICTrackableRowDelegateFactory
) {
    /**
     * The nested list of one module: store and category items, each wrapped for view tracking.
     */
    fun createAdapter(): ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
        trackableRowDelegateFactory.decorate(
            ICAdapterDelegate.builder(ICHomeModulesItemRenderModel.Store::class.java).build(ICHomeModulesStoreViewFactory())
        ),
        trackableRowDelegateFactory.decorate(
            ICAdapterDelegate.builder(ICHomeModulesItemRenderModel.Category::class.java).build(ICHomeModulesCategoryViewFactory())
        ),
    )
}
