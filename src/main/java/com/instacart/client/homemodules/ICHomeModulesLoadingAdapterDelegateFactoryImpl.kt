package com.instacart.client.homemodules

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Holds the adapter factory that the delegate creator reads.
 */
internal class ICHomeModulesLoadingAdapterDelegateFactoryImpl(
    val adapterFactory: ICHomeModulesLoadingAdapterFactory
) : ICHomeModulesLoadingAdapterDelegateFactory {

    /**
     * Delegate for the loading placeholder row of the home modules, built by
     * [ICHomeModulesLoadingViewFactory].
     */
    fun createDelegate(): ICItemDelegate<ICHomeModulesLoadingRenderModel> =
        ICAdapterDelegate.builder<ICHomeModulesLoadingRenderModel>().build(ICHomeModulesLoadingViewFactory(this))
}
