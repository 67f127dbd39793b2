package com.instacart.client.homemodules

/**
 * Holds the adapter factory that the delegate creator reads.
 */
internal class ICHomeModulesLoadingAdapterDelegateFactoryImpl(
    val adapterFactory: ICHomeModulesLoadingAdapterFactory
) : ICHomeModulesLoadingAdapterDelegateFactory {



}
