/*
 * Contract for turning an item card config into a recycler adapter delegate.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemCardStandaloneDelegateFactory {
    fun createDelegate(
        itemCardConfig: ICItemCardConfig
    ): ICAdapterDelegate<*, *>
}
