package com.instacart.client.home.categories

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Builds the delegate for the loading placeholders; while the categories load the row list holds
 * Unit items, one per placeholder.
 */
class ICHomeCategoryLoadingDelegateFactoryImpl {
    fun createDelegate(): ICAdapterDelegate<*, Unit> {
        return ICAdapterDelegate.builder(Unit::class.java).build(ICHomeCategoryLoadingViewInstanceFactory())
    }
}
