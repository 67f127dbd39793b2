package com.instacart.client.home.categories

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The factory that builds the home category list delegate.
 */
interface ICHomeCategoryDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICHomeCategoryRenderModel>
}
