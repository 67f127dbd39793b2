package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Supplies the delegate of one card in a simple card collection.
 */
interface ICSimpleCardCollectionDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICSimpleCardCollectionRenderModel>
}
